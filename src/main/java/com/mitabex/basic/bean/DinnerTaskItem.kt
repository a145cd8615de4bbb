/*
 * Holds one task entry read from JSON, with the JSON key reward_action mapped onto rewardAction.
 */
package com.mitabex.basic.bean

import com.mitabex.basic.model.YouthMediaConfig
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so fields missing from the JSON keep these values.
 */
data class DinnerTaskItem(
    val title: String = "",
    val start: Int = 0,
    val end: Int = 0,
    val type: String = "",
    @SerializedName("reward_action")
    var rewardAction:String? = null,
    val score: String = "",
    val current: Int? = 0,
    var status: Int = 0,
    var youth_media_config: YouthMediaConfig?=null
)
