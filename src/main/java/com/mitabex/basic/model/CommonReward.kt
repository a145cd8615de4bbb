/*
 * Extends a task center item with an extra score, a video ad flag and a first-time flag.
 */
package com.mitabex.basic.model

import com.google.gson.annotations.SerializedName

class CommonReward : TaskCenterItem() {

    @SerializedName("score_extra")
    val extraScore: String = ""

    val videoAd: Int? = 0

    @SerializedName("is_first")
    var firstStatus = false
}
