/*
 * Describes a reward that can be doubled: its base and high scores, multiplier, action and media
 * settings.
 */
package com.mitabex.basic.model

import com.google.gson.annotations.SerializedName

class DoubleRewardBean {
    val type: Int = 1

    @SerializedName("base_score")
    val baseScore: Int = 0

    @SerializedName("high_score")
    val highScore: Int = 0

    val multiple: Int = 0

    @SerializedName("reward_action")
    val rewardAction: String = ""

    @SerializedName(value = "youth_media_config")
    var mediaConfig: YouthMediaConfig? = null

    /**
     * Gson skips transient fields, so rewardStatus is never read from or written to JSON and
     * serves only as local state.
     */
    @Transient
    var rewardStatus: Boolean = false
}
