/*
 * Gson-parsed, serializable score, score type, reward action, trial time and display time.
 */
package com.torbebex.basic.bean.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so keys absent from the JSON keep them, e.g. trialTime 15.
 */
data class MediaImprove(@SerializedName("score") val score: String = "", @SerializedName("score_type") val scoreType: Int = 0, @SerializedName("reward_action") val rewardAction: String = "",
                        @SerializedName("trial_time") val trialTime: Int = 15, @SerializedName("display_time") val displayTime: Int = 5) : Serializable
