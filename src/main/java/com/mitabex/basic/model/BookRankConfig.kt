/*
 * Rank configuration: categories from rank_category and an icon string from rank_icon, both
 * settable only inside the class.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BookRankConfig {
    @SerializedName("rank_category")
    var rankCategory: List<RankCategory>? = null
        private set

    @SerializedName("rank_icon")
    var rankIcon: String? = null
        private set
}
