/*
 * Holds nullable list entries, title, desc, but/but1/but2 strings, a reward action and a
 * YouthMediaConfig.
 */
package com.mitabex.basic.bean

import com.mitabex.basic.model.YouthMediaConfig
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null; only rewardAction takes a JSON key differing from its name,
 * reward_action.
 */
data class CloneTaskCenterWaterConfig(
    var list: ArrayList<CloneTaskCenterWaterItem>? = null,
    var title: String? = null,
    var desc: String? = null,
    var but: String? = null,
    var but1: String? = null,
    var but2: String? = null,
    @SerializedName("reward_action")
    var rewardAction: String? = null,
    var youth_media_config: YouthMediaConfig? = null
)
