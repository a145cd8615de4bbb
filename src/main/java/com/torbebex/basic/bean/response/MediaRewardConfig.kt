package com.torbebex.basic.bean.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 媒体奖励信息的配置
 */
data class MediaRewardConfig(
        @SerializedName("score") val score: Int = 0,
        @SerializedName("score_type") val scoreType: Int = 0,
        @SerializedName("desc") val desc: String? = null,
        @SerializedName("reward_action") val rewardAction: String? = null
) : Serializable
