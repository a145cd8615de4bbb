/*
 * Gson response model for the daily sign-in panel: sign-in state and day count, per-day entries,
 * reminder settings and the sign and break buttons.
 */
package com.torbebex.basic.bean.response.actual

import androidx.annotation.Keep

import com.mitabex.basic.model.TaskCenterItem
import com.google.gson.annotations.SerializedName

@Keep
data class SignConfig(
    @SerializedName("every_sign_day") val every_sign_day: Int,
    @SerializedName("isBroken") val broken: Int,
    @SerializedName("is_sign") var signed: Int,
    @SerializedName("sign_day") val signDay: Int,
    @SerializedName("max_reward") val maxRewardAmount: String,
    @SerializedName("list") val signDays: List<SignDay>,
    @SerializedName("reward_action")var rewardAction: String? = null,
    @SerializedName("note_confg") var remindConfig: RemindConfig? = null,
    var title: String? = null,
    @SerializedName("sub_title") var subTitle: String? = null,
    @SerializedName("button_sign") var buttonSign: TaskCenterItem? = null,
    @SerializedName("button_break") var buttonBreak: TaskCenterItem? = null
)
