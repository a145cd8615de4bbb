package com.torbebex.basic.bean.response.actual

import com.google.gson.annotations.SerializedName

/**
 * 新人任务
 */
class NewUserTask(
    @SerializedName("action") val action: String = "",
    @SerializedName("prompt") val prompt: TaskPrompt? = null,
    @SerializedName("reward_action") val rewardAction: String = "",
    @SerializedName("money") val money: String?,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("toast") val toastConfig: NewUserTaskConfig.ToastConfig?,
)
