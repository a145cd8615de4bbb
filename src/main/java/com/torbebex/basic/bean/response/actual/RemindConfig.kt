/*
 * Reminder settings that SignConfig reads from its note_confg key.
 */
package com.torbebex.basic.bean.response.actual

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class RemindConfig(
        @SerializedName("reward_action")
        val rewardAction: String?,
        @SerializedName("param")
        val param: String?,
        @SerializedName("status")
        val status: Int
) {
}
