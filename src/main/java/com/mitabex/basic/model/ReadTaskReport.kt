/*
 * Holds a reading-task reward response, with the coin amounts kept as strings and an optional
 * double-reward object read from speed_red.
 */
package com.mitabex.basic.model

import com.google.gson.annotations.SerializedName

class ReadTaskReport {
    @SerializedName("speed_red")
    var doubleRewardBean: DoubleRewardBean? = null

    /**
     * Gson fills this from either the score key or the add_score key.
     */
    @SerializedName(value = "score", alternate = ["add_score"])
    var score = ""//将要发的金币

    @SerializedName("total_score")
    var totalScore = ""//金币总数

    @SerializedName("pending_score")
    var pendingScore = ""//待领取的金币
}
