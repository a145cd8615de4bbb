package com.torbebex.basic.bean.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 内容提升时长，金币信息配置
 */
data class MediaImproveConfig(
        @SerializedName("promotion_trial_time") val improveTrialTime: Int = 15,
        @SerializedName("promotion_award_unit") val improveAwardUnit: String = "金币",
        @SerializedName("promotion_award_amount") val improveAwardAmount: Int = 0,
        @SerializedName("promotion_reward_action") val improveRewardAction: String = ""
) : Serializable {}
