/*
 * A singleton runs one in-feed ad reward task. It loads a flow ad for a position id and keeps it
 * only when the loaded instance is a YLHFlowMedia with a task. It then fetches a reward config
 * from the server and reports success or failure through the callback that requestAd stored. The
 * flags requesting, rewardHandling, playStarted and pendingPlayCheck are shared by the load path,
 * the task listener and onActivityResume. Callers load with requestAd, register with
 * insertTaskListener, call markPlayStarted when play begins and forward resumes; a listener
 * completion or a qualifying resume calls requestTaskAward, which claims the reward and shows a
 * dialog.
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
import com.mitabex.basic.model.CommonReward
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.util.toJsonOrEmpty
import com.renrezo.base.utils.ToastUtil
import com.renrezo.base.utils.YouthLogger
import com.google.gson.JsonObject
import com.media.vortex.basic.bridge.task.IVortexMediaTaskListener
import com.media.vortex.basic.bridge.task.VortexFlowMediaTask
import com.media.vortex.hub.type.flow.VortexFlowMedia
import com.media.vortex.youLiangHui.YLHFlowMedia
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import net.ralterio.kit.mob.common.bean.YouthMediaExtra
import net.ralterio.kit.mob.extension.buildFlowExtra
import net.ralterio.kit.mob.loader.MobListFlowMediaLoaderHelper

/**
 * 优量汇任务奖励 Helper 单例。
 * 管理信息流广告的请求、展示生命周期、奖励领取逻辑。
 */
object TaskRewardHelperYLH {
    private val classTarget = TaskRewardHelperYLH::class.java.simpleName
    /**
     * Stamped at the start of each claim and read only by isRewardCooldownOver; while it is 0,
     * elapsed is the full epoch time, so the first check passes.
     */
    private var rewardRequestTime: Long = 0
        private set

    // ===== 广告生命周期 =====
    var flowMedia: VortexFlowMedia? = null
        set(value) {
            // Only a non-null assignment restamps adLoadTime; the null assignment in onAdLoaded
            // keeps the old stamp.
            field = value
            if (value != null) adLoadTime = System.currentTimeMillis()
        }
    private var adLoadTime: Long = 0
        private set

    var flowMediaTask: VortexFlowMediaTask? = null
    var rewardConfig: MediaRewardConfig? = null

    // ===== 展示状态 =====
    @Volatile
    var requesting: Boolean = false
    /**
     * Set true when a claim starts and cleared only by onAdLoaded, so at most one claim runs per
     * loaded ad.
     */
    var rewardHandling: Boolean = false
    var playStarted: Boolean = false
    private var playStartTime: Long = 0L
    /**
     * Set when a download completes before the required play time; onActivityResume then rechecks
     * it, and markPlayStarted or onAdLoaded clear it.
     */
    private var pendingPlayCheck: Boolean = false  // 待播出时长校验后领奖标志
    var statusPrompt: String = ""

    /** 广告请求结果回调 */
    private var resultCallback: ((Boolean) -> Unit)? = null

    // 是否仍在冷却时间内
    fun isInCooldown(): Boolean {
        // Example: with a 30-second interval and 12 seconds since the ad was set, 12000 < 30000
        // returns true; a null interval counts as 0, which gives false.
        val elapsed = System.currentTimeMillis() - adLoadTime
        // The interval depends on playStarted: the refresh interval before play starts and the
        // click refresh interval after.
        val cooldown = if (!playStarted) {
            ModuleMediaConfigHelper.getTaskListFlowRefreshInterval() ?: 0
        } else {
            ModuleMediaConfigHelper.getTaskListFlowClickRefreshInterval() ?: 0
        }
        return elapsed < cooldown * 1000L
    }

    // 广告的领奖冷却时间是否结束
    fun isRewardCooldownOver(): Boolean {
        val elapsed = System.currentTimeMillis() - rewardRequestTime
        val cooldown = ModuleMediaConfigHelper.getTaskListFlowShowInterval() ?: 0
        // The comparison is strict, so an elapsed time exactly equal to the interval still counts
        // as cooling down.
        return elapsed > cooldown * 1000L
    }

    // ===== 广告请求 =====
    fun requestAd(
        activity: Activity, positionId: String,
        resultCallback: (Boolean) -> Unit
    ) {
        // The callback is stored before the duplicate check, so a call made during an in-flight
        // request replaces it, and the pending result goes to the newest caller.
        this.resultCallback = resultCallback
        // 正在请求中，不重复请求
        if (requesting) {
            Logger.t(classTarget).d("信息流广告正在请求中: PositionId=$positionId")
            return
        }
        // PositionId为空，不请求广告
        if (positionId.isEmpty()) {
            // An empty id fails at once and leaves the earlier flowMedia and task untouched.
            requesting = false
            this.resultCallback?.invoke(false)
            return
        }
        // 发起广告请求
        statusPrompt = ""
        requesting = true
        playStarted = false
        Logger.t(classTarget).d("发起信息流广告请求: PositionId=$positionId")
        // 销毁之前的信息流广告任务
        flowMediaTask?.destroy()
        flowMediaTask = null
        // 发起请求
        val loaderHelper = MobListFlowMediaLoaderHelper()
        loaderHelper.loadFlowMedia(activity, positionId, onFailed = { code, message ->
            onAdLoadFailed(code, message)
        }, onSuccess = { listFlowMedia ->
            onAdLoaded(listFlowMedia)
        })
    }

    private fun onAdLoadFailed(code: Int, message: String) {
        YouthLogger.info(classTarget, "信息流广告请求失败: Code=$code, Message=$message")
        requesting = false
        this.resultCallback?.invoke(false)
    }

    private fun onAdLoaded(listFlowMedia: VortexFlowMedia) {
        YouthLogger.info(classTarget, "信息流广告请求成功: Platform=${listFlowMedia.platform}")
        // A fresh ad re-enables claiming and clears any pending play check left from the previous
        // ad.
        rewardHandling = false
        pendingPlayCheck = false
        flowMedia?.destroy()
        // flowMedia stays null until the reward config arrives, so a failed config leaves no ad
        // set at all.
        flowMedia = null
        // Non-YLH platforms, or a YLH instance without a task, end the request as a failure.
        if (listFlowMedia.loadMediaInstance() is YLHFlowMedia) {
            flowMediaTask = (listFlowMedia.loadMediaInstance() as YLHFlowMedia).getVortexFlowMediaTask()
            val currentFlowMediaTask = flowMediaTask
            if (currentFlowMediaTask != null) {
                // The flag picks taskType 1 or 0 in the config request.
                val downloadFlag = TaskRewardHelper.isTaskActionValid(currentFlowMediaTask)
                requestTaskRewardConfig(listFlowMedia, downloadFlag) { rewardConfig ->
                    onRewardConfigLoaded(listFlowMedia, rewardConfig)
                }
            } else {
                YouthLogger.info(classTarget, "优量汇信息流广告任务无效～")
                requesting = false
                this.resultCallback?.invoke(false)
            }
        } else {
            YouthLogger.info(classTarget, "信息流广告平台非优量汇平台: Platform=${listFlowMedia.platform}")
            requesting = false
            this.resultCallback?.invoke(false)
        }
    }

    private fun onRewardConfigLoaded(media: VortexFlowMedia, rewardConfig: MediaRewardConfig?) {
        YouthLogger.info(classTarget, "请求优量汇任务奖励配置结果: RewardConfig=$rewardConfig")
        // requesting is cleared before the callback runs, so the callback may start a new
        // requestAd without it being treated as a duplicate.
        requesting = false
        if (rewardConfig != null) {
            this.rewardConfig = rewardConfig
            // This assignment goes through the setter, so cooldown timing starts when the config
            // arrives, not when the ad loaded.
            flowMedia = media
            resultCallback?.invoke(true)
            val showTimeYlh = CommonParamsUtil.getTaskCenterListFlowShowTimeYlh()
            // The counter rises once for each load that ends with a config.
            showTimeYlh.value = showTimeYlh.value + 1
        } else {
            this.resultCallback?.invoke(false)
        }
    }

    fun requestTaskRewardConfig(
        listFlowMedia: VortexFlowMedia,
        downloadType: Boolean,
        resultCallback: (MediaRewardConfig?) -> Unit,
    ) {
        val mediaExtra = listFlowMedia.buildFlowExtra("")
        // The scope is created per call and has no owner, so the work is not cancelled with any
        // screen; the callback runs on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            val rewardConfig = async { requestTaskRewardConfig(mediaExtra, downloadType) }.await()
            resultCallback.invoke(rewardConfig)
        }
    }

    private suspend fun requestTaskRewardConfig(mediaExtra: YouthMediaExtra, downloadType: Boolean): MediaRewardConfig? {
        val taskType = if (downloadType) {
            1
        } else {
            0
        }
        var rewardConfig: MediaRewardConfig?
        try {
            val requestService = ApiService.requestService
            val baseResponse = requestService.requestTaskConfigYLH(mediaExtra.toJsonOrEmpty(), taskType)
            // A null response, an unavailable result and a thrown exception all come back as a
            // single null.
            rewardConfig = if (baseResponse != null && baseResponse.checkResultAvailable()) {
                baseResponse.data
            } else {
                null
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            rewardConfig = null
        }
        return rewardConfig
    }

    // ===== 任务执行 =====
    fun requestTaskAward(activity: Activity) {
        if (rewardHandling) return
        rewardHandling = true
        // The timestamp is taken before the network call, so the reward cooldown counts from the
        // claim attempt.
        rewardRequestTime = System.currentTimeMillis()
        val action = rewardConfig?.rewardAction ?: ""
        val mediaExtra = flowMedia?.buildFlowExtra()
        val extraParams = HashMap<String, Any>()
        // Without a config, both score fields are sent as 0 and the action is an empty string.
        extraParams["reward_score"] = rewardConfig?.score ?: 0
        extraParams["score_type"] = rewardConfig?.scoreType ?: 0
        CoroutineScope(Dispatchers.Main).launch {
            val commonReward = async {
                fetchCommonReward(action, mediaExtra, extraParams)
            }.await()
            // A dialog appears only for a non-null reward while the activity is still alive;
            // scoreType 0 opens CommonRewardDialog, and any other value opens the withdraw dialog.
            commonReward?.takeIf { !activity.isFinishing && !activity.isDestroyed }?.let {
                if (it.scoreType == 0) {
                    CommonRewardDialog.show(activity, it)
                } else {
                    ReadWithdrawAwardDialog(activity).showReward(it)
                }
            }
        }
        // This report is sent right after launching the coroutine, before and regardless of the
        // reward result.
        val obj = JsonObject()
        obj.addProperty("scene", "task")
        obj.addProperty("action", "complete")
        ReportManager.reportEventCollect("ylhTask", obj.toSafeString())
    }

    private suspend fun fetchCommonReward(
        action: String, mediaExtra: YouthMediaExtra?,
        extraParams: HashMap<String, Any>
    ): CommonReward? {
        var commonReward: CommonReward?
        try {
            val baseResponse = ApiService.requestService.requestCommonReward(
                action = action,
                mediaExtra = mediaExtra.toJsonOrEmpty(),
                extra = extraParams.toJsonOrEmpty()
            )
            // Success is checked with checkRequestSuccess here, while the config request uses
            // checkResultAvailable.
            commonReward = if (baseResponse != null && baseResponse.checkRequestSuccess()) {
                baseResponse.data
            } else {
                null
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            commonReward = null
            // The toast appears only on an exception; an unsuccessful response returns null
            // silently.
            ToastUtil.showToast("接口请求失败，请稍后重试~")
        }
        return commonReward
    }

    // ===== 任务状态监听 =====
    fun insertTaskListener(activity: Activity) {
        flowMediaTask?.insertMediaTaskStatusListener(object : IVortexMediaTaskListener {
            override fun downloadCompleted() {
                // If markPlayStarted was never called, playStartTime is 0 and this check always
                // passes.
                val elapsed = System.currentTimeMillis() - playStartTime
                val config = ModuleMediaConfigHelper.getTaskCenterRewardTaskConfigYLH()
                val downloadTime = config?.downloadTime ?: 10
                // Example: with the default 10 seconds and a download finishing 6 seconds after
                // play started, 6000 < 10000 defers the claim to onActivityResume.
                if (elapsed < downloadTime * 1000) {
                    YouthLogger.info(classTarget, "优量汇下载类激励任务等待试玩时长满足条件～")
                    pendingPlayCheck = true  // 等待条件满足继续领奖
                    return
                }
                YouthLogger.info(classTarget, "YLH taskManager callback  onDownloadCompleted")
                if (!rewardHandling) {
                    requestTaskAward(activity)
                }
            }

            override fun installCompleted() {
                YouthLogger.info(classTarget, "YLH taskManager callback  onInstallCompleted")
                if (!rewardHandling) {
                    requestTaskAward(activity)
                }
            }

            override fun viewCompleted() {
                YouthLogger.info(classTarget, "YLH taskManager callback  onViewCompleted")
                if (!rewardHandling) {
                    requestTaskAward(activity)
                }
            }

            override fun viewIncompleted(viewedTime: Long) {
                YouthLogger.info(classTarget, "YLH taskManager callback  onViewUnCompleted")
                // This prompt is the only effect of an incomplete view; no claim is made, and "浏览"
                // is used when the task gives no action prompt.
                statusPrompt = "领取失败！继续${flowMediaTask?.taskActionPrompt ?: "浏览"}领奖励"
            }
        })
    }

    // ===== Activity 生命周期 =====
    fun onActivityResume(activity: Activity?) {
        val task = flowMediaTask
        if (task != null && activity != null) {
            // The task is told about the resume before the pending play check runs.
            task.handleActivityResume()

            if (pendingPlayCheck) {
                val elapsed = System.currentTimeMillis() - playStartTime
                val config = ModuleMediaConfigHelper.getTaskCenterRewardTaskConfigYLH()
                val downloadTime = config?.downloadTime ?: 10
                // pendingPlayCheck is not cleared here, so each short resume shows the toast
                // again; once a claim starts, rewardHandling blocks repeats.
                if (elapsed >= downloadTime * 1000) {
                    YouthLogger.info(classTarget, "优量汇下载类激励任务试玩时长满足条件~")
                    if (!rewardHandling) {
                        requestTaskAward(activity)
                    }
                } else {
                    ToastUtil.showToast("体验时长不足${downloadTime}秒~")
                }
            }
        }
    }

    fun markPlayStarted() {
        playStarted = true
        playStartTime = System.currentTimeMillis()
        // Restarting play drops any deferred claim, so the required time counts again from this
        // moment.
        pendingPlayCheck = false
    }
}
