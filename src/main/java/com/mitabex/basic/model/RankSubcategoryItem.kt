/*
 * One ranking entry in a channel: a display name, an icon URL, and a show_gender_pref integer that
 * defaults to 0.
 */
package com.mitabex.basic.model

import com.google.gson.annotations.SerializedName

class RankSubcategoryItem(
        @SerializedName("name")
        val name: String = "",
        @SerializedName("rank_icon")
        val rankIcon: String = "",
        @SerializedName("show_gender_pref")
        val showGenderPref: Int = 0,
)
