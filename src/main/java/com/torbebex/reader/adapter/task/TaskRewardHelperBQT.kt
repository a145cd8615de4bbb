/*
 * Loads one flow media item for a position and keeps it only if it carries a BQTFlowMedia task and
 * the server returns a reward config for that task; only then does the caller's callback get true.
 * The object keeps shared state across calls: loading stops overlapping media requests, awarding
 * stops a second award request for the same loaded media, and two timestamps drive the cooldown
 * and award-interval checks. After requestMedia succeeds, insertTaskListener is expected to be
 * called so that task completion events lead into handleRequestTaskAward. Both server requests run
 * on the main dispatcher and deliver their results through callbacks or reward dialogs.
 */
package com.torbebex.reader.adapter.task

import android.app.Activity
import com.torbebex.basic.bean.response.MediaRewardConfig
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.dialog.ReadWithdrawAwardDialog
import com.torbebex.reader.manager.report.ReportManager
import com.calmeno.novel.dialog.CommonRewardDialog
import com.mitabex.basic.ext.toSafeString
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.util.toJsonOrEmpty
import com.renrezo.base.utils.ToastUtil
import com.renrezo.base.utils.YouthLogger
import com.google.gson.JsonObject
import com.media.vortex.baiQingTeng.BQTFlowMedia
import com.media.vortex.basic.bridge.task.IVortexMediaTaskListener
import com.media.vortex.basic.bridge.task.VortexFlowMediaTask
import com.media.vortex.hub.type.flow.VortexFlowMedia
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import net.ralterio.kit.mob.extension.buildFlowExtra
import net.ralterio.kit.mob.loader.MobListFlowMediaLoaderHelper

object TaskRewardHelperBQT {
    private val logTag = TaskRewardHelperBQT::class.java.simpleName

    /**
     * Set by requestMedia when a load starts and cleared on the failure, invalid-task and
     * config-result paths; while it is true, a new requestMedia call only replaces the stored
     * callback and returns.
     */
    @Volatile
    var loading: Boolean = false

    var currentMedia: VortexFlowMedia? = null
        set(value) {
            field = value
            if (value != null) {
                lastMediaTime = System.currentTimeMillis()
            }
        }

    private var lastMediaTime = 0L

    private var lastAwardTime = 0L

    /**
     * Chooses which interval isInCooldown reads; each started requestMedia resets it to false, and
     * only enableDownloadMode sets it.
     */
    var downloadMode = false
    /**
     * Set when an award request starts and cleared only when a new media load succeeds, so each
     * loaded media leads to at most one award request.
     */
    var awarding = false
    var tipMessage: String = ""
    var currentTask: VortexFlowMediaTask? = null
    var rewardConfig: MediaRewardConfig? = null
    /**
     * Holds the most recent caller's callback; it is replaced even when a load is already running,
     * so the pending result goes to that newest caller.
     */
    private var resultCallback: ((Boolean) -> Unit)? = null

    /**
     * Example: with an interval of 30 and media set 10 s ago, 10000 < 30000 gives true. A null
     * interval counts as 0, so the check is false.
     */
    fun isInCooldown() = if (!downloadMode) {
        val duration = System.currentTimeMillis() - lastMediaTime
        val refreshInterval = ModuleMediaConfigHelper.getTaskListFlowRefreshInterval() ?: 0
        duration < refreshInterval * 1000L
    } else {
        val duration = System.currentTimeMillis() - lastMediaTime
        val refreshInterval = ModuleMediaConfigHelper.getTaskListFlowClickRefreshInterval() ?: 0
        duration < refreshInterval * 1000L
    }

    /**
     * Strictly greater than the interval; before any award lastAwardTime is 0, so the duration is
     * the whole clock value and the result is true.
     */
    fun isAwardTimeout(): Boolean {
        val duration = System.currentTimeMillis() - lastAwardTime
        val showInterval = ModuleMediaConfigHelper.getTaskListFlowShowInterval() ?: 0
        return duration > showInterval * 1000L
    }

    fun enableDownloadMode() {
        downloadMode = true
    }

    fun handleRequestTaskAward(activity: Activity) {
        // The flag is set before any network work, so repeated completion events for one task
        // produce a single request.
        if (awarding) return
        awarding = true
        lastAwardTime = System.currentTimeMillis()
        val scene = rewardConfig?.rewardAction ?: ""
        val rewardRequest = if (currentMedia != null) {
            currentMedia!!.buildFlowExtra()
        } else {
            null
        }
        val extraRequest = hashMapOf(
            Pair("reward_score", rewardConfig?.score ?: 0),
            Pair("score_type", rewardConfig?.scoreType ?: 0)
        )
        // The scope is unbound, so the request can outlive the activity; no dialog is shown once
        // the activity has finished.
        CoroutineScope(Dispatchers.Main).launch {
            val reward = async {
                try {
                    val response = ApiService.requestService.requestCommonReward(
                        scene,
                        rewardRequest.toJsonOrEmpty(),
                        extraRequest.toJsonOrEmpty()
                    )
                    // A response that fails checkRequestSuccess yields null with no toast; the
                    // toast shows only when the call throws.
                    val result = if (response?.checkRequestSuccess() == true) response.data else null
                    return@async result
                } catch (e: Throwable) {
                    e.printStackTrace()
                    ToastUtil.showCharSequence("接口请求失败，请稍后重试~")
                    return@async null
                }
            }.await()

            if (reward != null && !activity.isFinishing && !activity.isDestroyed) {
                // scoreType 0 uses CommonRewardDialog; any other value uses
                // ReadWithdrawAwardDialog.
                if (reward.scoreType == 0) {
                    CommonRewardDialog.show(activity, reward)
                } else {
                    ReadWithdrawAwardDialog(activity).showReward(reward)
                }
            }
        }

        // Sent right after the coroutine is launched, whether or not the reward request later
        // succeeds.
        ReportManager.reportEventCollect(
            "bqtTask", JsonObject().apply {
                addProperty("scene", "task")
                addProperty("action", "complete")
            }.toSafeString()
        )
    }


    /**
     * Registers on whatever task is current at call time, so it must run after requestMedia has
     * set currentTask. Download, install and view completion all share the award path, and the
     * awarding flag lets only the first one through.
     */
    fun insertTaskListener(activity: Activity) {
        currentTask?.insertMediaTaskStatusListener(
            object : IVortexMediaTaskListener {
                override fun downloadCompleted() {
                    YouthLogger.debug(logTag, "BQT taskManager callback  onDownloadCompleted")
                    if (!awarding) {
                        handleRequestTaskAward(activity)
                    }
                }

                override fun installCompleted() {
                    YouthLogger.debug(logTag, "BQT taskManager callback  onInstallCompleted")
                    if (!awarding) {
                        handleRequestTaskAward(activity)
                    }
                }

                override fun viewCompleted() {
                    YouthLogger.debug(logTag, "BQT taskManager callback  onViewCompleted")
                    if (!awarding) {
                        handleRequestTaskAward(activity)
                    }
                }

                override fun viewIncompleted(viewedTime: Long) {
                    YouthLogger.debug(logTag, "BQT taskManager callback  onViewUnCompleted")
                    // Falls back to a default prompt when the task has none; the message is only
                    // stored in tipMessage, not shown here.
                    val flowActionPrompt = currentTask?.taskActionPrompt ?: "浏览"
                    tipMessage = "领取失败！继续${flowActionPrompt}领奖励"
                }
            }
        )
    }

    fun requestMedia(activity: Activity, positionId: String, resultCallback: (Boolean) -> Unit) {
        // Stored before the loading check, so a caller turned away by a running load still gets
        // that load's result.
        this.resultCallback = resultCallback
        if (loading) {
            Logger.t(logTag).d("信息流广告正在请求中: PositionId=${positionId}")
            return
        }
        // An empty position reports false at once and leaves the current task and media untouched.
        if (positionId.isEmpty()) {
            loading = false
            this.resultCallback?.invoke(false)
            return
        }

        tipMessage = ""
        loading = true
        downloadMode = false
        Logger.t(logTag).d("发起信息流广告请求: PositionId=${positionId}")
        // The previous task is destroyed and cleared before loading, so currentTask stays null
        // until a new BQT task arrives.
        currentTask?.destroy()
        currentTask = null
        val mediaFlowLoader = MobListFlowMediaLoaderHelper()
        mediaFlowLoader.loadFlowMedia(
            activity,
            positionId,
            onFailed = { code: Int, message: String -> onRequestFailed(code, message) },
            onSuccess = { media: VortexFlowMedia -> onRequestSucceeded(media) }
        )
    }

    private fun onRequestFailed(
        code: Int,
        message: String,
    ) {
        YouthLogger.debug(logTag, "信息流广告请求失败: Code=$code, Message=${message}")
        loading = false
        resultCallback?.invoke(false)
    }

    private fun onRequestSucceeded(
        listFlowMedia: VortexFlowMedia,
    ) {
        YouthLogger.debug(logTag, "信息流广告请求成功: Platform=${listFlowMedia.platform}")
        // Reset on every successful load, before the task is checked, so a new award becomes
        // possible even if this media later turns out to be unusable.
        awarding = false
        // The old media is dropped here, before the config arrives; currentMedia is set again only
        // in onRewardConfigResult, so a failed config leaves it null.
        currentMedia?.destroy()
        currentMedia = null
        if (listFlowMedia.loadMediaInstance() is BQTFlowMedia) {
            currentTask = (listFlowMedia.loadMediaInstance() as BQTFlowMedia).vortexFlowMediaTask
            if (currentTask != null) {
                // The boolean from TaskRewardHelper.isTaskActionValid is sent to the server as 1
                // or 0.
                requestTaskRewardConfig(listFlowMedia, TaskRewardHelper.isTaskActionValid(currentTask)) { rewardConfig: MediaRewardConfig? ->
                    onRewardConfigResult(listFlowMedia, rewardConfig)
                }
            } else {
                YouthLogger.debug(logTag, "百青藤信息流广告任务无效～")
                loading = false
                resultCallback?.invoke(false)
            }
        } else {
            YouthLogger.debug(
                logTag,
                "信息流广告平台非百青藤平台: Platform=${listFlowMedia.platform}"
            )
            loading = false
            resultCallback?.invoke(false)
        }
    }

    private fun onRewardConfigResult(
        listFlowMedia: VortexFlowMedia,
        rewardConfig: MediaRewardConfig?,
    ) {
        YouthLogger.debug(logTag, "请求百青藤任务奖励配置结果: RewardConfig=$rewardConfig")
        // Cleared on both outcomes so the next requestMedia can start.
        loading = false
        if (rewardConfig != null) {
            this.rewardConfig = rewardConfig
            currentMedia = listFlowMedia
            resultCallback?.invoke(true)
            // The show counter only grows when a media with a config was accepted.
            CommonParamsUtil.getTaskCenterListFlowShowTimeBqt().value++
        } else {
            resultCallback?.invoke(false)
        }
    }

    /**
     * Changes no fields of this object; the callback runs on the main dispatcher with null when
     * the call throws or the result fails checkResultAvailable.
     */
    fun requestTaskRewardConfig(listFlowMedia: VortexFlowMedia,
                                downloadType: Boolean,
                                resultCallback: (MediaRewardConfig?) -> Unit) {
        val extraRequest = listFlowMedia.buildFlowExtra("")
        CoroutineScope(Dispatchers.Main).launch {
            val rewardConfig = async {
                try {
                    val response = ApiService.requestService.requestTaskConfigBQT(extraRequest.toJsonOrEmpty(), if (downloadType) 1 else 0)
                    return@async if (response?.checkResultAvailable() == true) response.data else null
                } catch (e: Throwable) {
                    e.printStackTrace()
                    return@async null
                }
            }.await()
            resultCallback.invoke(rewardConfig)
        }
    }

}
