/*
 * Routes media task callbacks to the reward request that matches the source in
 * flowMediaTask.taskFrom. "BQT" and "YLH" get their own requests, and any other value falls
 * through to the CSJ request, including a null flowMediaTask, where both comparisons are false.
 * Each request is made only while isRewarded is false. For YLH, a download completion is held back
 * until enough time has passed since clickTime. An incomplete view stores a retry prompt in
 * pendingMessage instead of requesting anything.
 */
package com.torbebex.reader.adapter.task

import android.app.Activity
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.renrezo.base.utils.YouthLogger
import com.media.vortex.basic.bridge.task.IVortexMediaTaskListener

/**
 * CSJ任务回调
 */
class TaskRewardHelperMargeCsjTaskListener(private val activity: Activity) : IVortexMediaTaskListener {

    override fun downloadCompleted() {
        YouthLogger.debug(TaskRewardHelperMarge.classTarget, "CSJ taskManager callback downloadCompleted")
        if (TaskRewardHelperMarge.flowMediaTask?.taskFrom == "BQT") {
            if (!TaskRewardHelperMarge.isRewarded) {
                TaskRewardHelperMarge.handleRequestTaskAwardBQT(activity)
            }
        } else if (TaskRewardHelperMarge.flowMediaTask?.taskFrom == "YLH") {
            //  优量汇下载时长未满足条件时 等待后再领取奖励
            val diffTime = System.currentTimeMillis() - TaskRewardHelperMarge.clickTime
            // downloadTime is treated as seconds and converted to milliseconds, and it defaults to
            // 10 when the config or field is null; for example, a click 4000 ms ago with
            // downloadTime 5 gives 4000 < 5000, so the reward waits.
            if (diffTime < (ModuleMediaConfigHelper.getTaskCenterRewardTaskConfigMarge()?.downloadTime
                    ?: 10) * 1000) {
                YouthLogger.debug(TaskRewardHelperMarge.classTarget, "优量汇下载类激励任务等待试玩时长满足条件～")
                // Marks the download as deferred and returns before the isRewarded check, so this
                // callback makes no request.
                TaskRewardHelperMarge.downloadPending = true
                return
            }
            if (!TaskRewardHelperMarge.isRewarded) {
                TaskRewardHelperMarge.handleRequestTaskAwardYLH(activity)
            }
        } else { // 其余来源按CSJ任务领取
            if (!TaskRewardHelperMarge.isRewarded) {
                TaskRewardHelperMarge.handleRequestTaskAwardCSJ(activity)
            }
        }
    }

    override fun installCompleted() {
        YouthLogger.debug(TaskRewardHelperMarge.classTarget, "CSJ taskManager callback  onInstallCompleted")
        // Install completion skips the YLH wait that downloadCompleted applies.
        if (TaskRewardHelperMarge.flowMediaTask?.taskFrom == "BQT") {
            if (!TaskRewardHelperMarge.isRewarded) {
                TaskRewardHelperMarge.handleRequestTaskAwardBQT(activity)
            }
        } else if (TaskRewardHelperMarge.flowMediaTask?.taskFrom == "YLH") {
            if (!TaskRewardHelperMarge.isRewarded) {
                TaskRewardHelperMarge.handleRequestTaskAwardYLH(activity)
            }
        } else { // 其余来源按CSJ任务领取
            if (!TaskRewardHelperMarge.isRewarded) {
                TaskRewardHelperMarge.handleRequestTaskAwardCSJ(activity)
            }
        }
    }

    override fun viewCompleted() {
        YouthLogger.debug(TaskRewardHelperMarge.classTarget, "CSJ taskManager callback  onViewCompleted")
        if (TaskRewardHelperMarge.flowMediaTask?.taskFrom == "BQT") {
            if (!TaskRewardHelperMarge.isRewarded) {
                TaskRewardHelperMarge.handleRequestTaskAwardBQT(activity)
            }
        } else if (TaskRewardHelperMarge.flowMediaTask?.taskFrom == "YLH") {
            if (!TaskRewardHelperMarge.isRewarded) {
                TaskRewardHelperMarge.handleRequestTaskAwardYLH(activity)
            }
        } else {
            if (!TaskRewardHelperMarge.isRewarded) {
                TaskRewardHelperMarge.handleRequestTaskAwardCSJ(activity)
            }
        }
    }

    override fun viewIncompleted(viewedTime: Long) {
        YouthLogger.debug(TaskRewardHelperMarge.classTarget, "CSJ taskManager callback  onViewUnCompleted")
        // viewedTime is not used, and the prompt falls back to "浏览" when flowMediaTask or its
        // taskActionPrompt is null.
        TaskRewardHelperMarge.pendingMessage = "领取失败！继续${TaskRewardHelperMarge.flowMediaTask?.taskActionPrompt ?: "浏览"}领奖励"
    }
}
