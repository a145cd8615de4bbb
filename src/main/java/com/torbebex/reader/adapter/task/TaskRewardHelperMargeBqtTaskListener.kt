/*
 * Receives media task callbacks for the BQT source and turns each completion event into a BQT
 * reward request through the shared TaskRewardHelperMarge state. Download, install and view
 * completion all lead to the same request, made only while isRewarded is false. An incomplete view
 * requests nothing and instead stores a retry prompt in pendingMessage.
 */
package com.torbebex.reader.adapter.task

import android.app.Activity
import com.renrezo.base.utils.YouthLogger
import com.media.vortex.basic.bridge.task.IVortexMediaTaskListener

/**
 * BQT任务回调
 */
class TaskRewardHelperMargeBqtTaskListener(private val activity: Activity) : IVortexMediaTaskListener {

    override fun downloadCompleted() {
        YouthLogger.debug(TaskRewardHelperMarge.classTarget, "BQT taskManager callback downloadCompleted")
        // Checking isRewarded first means a completion that arrives after the flag is set requests
        // nothing.
        if (!TaskRewardHelperMarge.isRewarded) {
            TaskRewardHelperMarge.handleRequestTaskAwardBQT(activity)
        }
    }

    override fun installCompleted() {
        YouthLogger.debug(TaskRewardHelperMarge.classTarget, "BQT taskManager callback installCompleted")
        if (!TaskRewardHelperMarge.isRewarded) {
            TaskRewardHelperMarge.handleRequestTaskAwardBQT(activity)
        }
    }

    override fun viewCompleted() {
        YouthLogger.debug(TaskRewardHelperMarge.classTarget, "BQT taskManager callback viewCompleted")
        if (!TaskRewardHelperMarge.isRewarded) {
            TaskRewardHelperMarge.handleRequestTaskAwardBQT(activity)
        }
    }

    override fun viewIncompleted(viewedTime: Long) {
        YouthLogger.debug(TaskRewardHelperMarge.classTarget, "BQT taskManager callback viewUnCompleted")
        TaskRewardHelperMarge.pendingMessage = "领取失败！继续${TaskRewardHelperMarge.flowMediaTask?.taskActionPrompt ?: "浏览"}领奖励"
    }
}
