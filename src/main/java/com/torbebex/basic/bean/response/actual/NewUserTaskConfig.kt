/*
 * Gson response model for the new-user task panel: pending and received amounts, an opening
 * prompt, and the task list read from the reward_circle_config key.
 */
package com.torbebex.basic.bean.response.actual

import com.mitabex.basic.model.YouthMediaConfig
import com.google.gson.annotations.SerializedName

class NewUserTaskConfig(
    val buttonText: String?,
    val label: String?,
    @SerializedName("pending_money") val pendingMoney: Double = 0.0,
    @SerializedName("prompt_init") val promptInit: PromptInit?,
    @SerializedName("received_money")val receivedMoney: Double = 0.0,
    @SerializedName("reward_circle_config") val taskList: List<NewUserTask> = ArrayList(),
    @SerializedName("youth_media_config") val youthMediaConfig: YouthMediaConfig?
) {
    /**
     * Toast settings that each NewUserTask reads from its toast key; score is a var, so it can be
     * reassigned after parsing.
     */
    class ToastConfig(
        var score: String? = null,
        val content1: String?,
        val content2: String?,
        val icon: String?,
        @SerializedName("show_style") val showStyle: Int?)
}
