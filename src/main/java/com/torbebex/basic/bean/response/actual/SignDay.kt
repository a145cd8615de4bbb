/*
 * Describes one day entry that Gson fills from JSON; fields without SerializedName, such as
 * send_reward, are matched by their own names.
 */
package com.torbebex.basic.bean.response.actual

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from renaming or removing the class and its fields, which Gson's
 * reflective field matching relies on.
 */
@Keep
data class SignDay(
    @SerializedName("day")
    val day: Int,
    @SerializedName("dates")
    val dates: String,
    // whether is today
    @SerializedName("is_today")
    var today: Int,

    val score: String,
    val send_reward: String,
    val icon: String,
    val title: String,
    val tip: String,

    @SerializedName("show_reward")
    val rewardAmount: String,
    val show_style: Int,


    @SerializedName("status")
    var status: Int
)
