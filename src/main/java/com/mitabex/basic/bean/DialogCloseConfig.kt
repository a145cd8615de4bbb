/*
 * Maps JSON reward_action to rewardAction and keeps score as a nullable string.
 */
package com.mitabex.basic.bean

import com.google.gson.annotations.SerializedName

data class DialogCloseConfig(
    @SerializedName("reward_action")
    var rewardAction: String? = null,
    var score: String? = null

)
