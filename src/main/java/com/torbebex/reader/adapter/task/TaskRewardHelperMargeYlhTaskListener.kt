/*
 * Handles media task callbacks for the YLH source and turns completion events into YLH reward
 * requests through the shared TaskRewardHelperMarge state, made only while isRewarded is false.
 * Download completion first checks that enough time has passed since clickTime, and otherwise only
 * sets downloadPending. Install and view completion request right away, and an incomplete view
 * stores a retry prompt in pendingMessage.
 */
package com.torbebex.reader.adapter.task

import android.app.Activity
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.renrezo.base.utils.YouthLogger
import com.media.vortex.basic.bridge.task.IVortexMediaTaskListener

/**
 * 优量汇回调
 */
class TaskRewardHelperMargeYlhTaskListener(private val activity: Activity) : IVortexMediaTaskListener {

    override fun downloadCompleted() {
        //  优量汇下载时长未满足条件时 等待后再领取奖励
        val diffTime = System.currentTimeMillis() - TaskRewardHelperMarge.clickTime
        // The threshold is downloadTime seconds times 1000, or 10000 ms when no config is
        // available; for example, a download finished 12000 ms after the click passes a 10-second
        // threshold.
        if (diffTime < (ModuleMediaConfigHelper.getTaskCenterRewardTaskConfigMarge()?.downloadTime
                ?: 10) * 1000) {
            YouthLogger.debug(TaskRewardHelperMarge.classTarget, "优量汇下载类激励任务等待试玩时长满足条件～")
            TaskRewardHelperMarge.downloadPending = true
            return
        }
        YouthLogger.debug(TaskRewardHelperMarge.classTarget, "YLH taskManager callback downloadCompleted")
        if (!TaskRewardHelperMarge.isRewarded) {
            TaskRewardHelperMarge.handleRequestTaskAwardYLH(activity)
        }
    }

    override fun installCompleted() {
        YouthLogger.debug(TaskRewardHelperMarge.classTarget, "YLH taskManager callback installCompleted")
        if (!TaskRewardHelperMarge.isRewarded) {
            TaskRewardHelperMarge.handleRequestTaskAwardYLH(activity)
        }
    }

    override fun viewCompleted() {
        YouthLogger.debug(TaskRewardHelperMarge.classTarget, "YLH taskManager callback viewCompleted")
        if (!TaskRewardHelperMarge.isRewarded) {
            TaskRewardHelperMarge.handleRequestTaskAwardYLH(activity)
        }
    }

    override fun viewIncompleted(viewedTime: Long) {
        YouthLogger.debug(TaskRewardHelperMarge.classTarget, "YLH taskManager callback viewUnCompleted")
        TaskRewardHelperMarge.pendingMessage = "领取失败！继续${TaskRewardHelperMarge.flowMediaTask?.taskActionPrompt ?: "浏览"}领奖励"
    }
}
