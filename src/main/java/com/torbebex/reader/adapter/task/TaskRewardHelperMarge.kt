/*
 * Runs one flow-ad reward task at a time, with all state held in this object. requestFlowMedia
 * loads an ad. onMediaLoaded takes the ad's task from whichever network class it is and requests
 * that network's reward config. onRewardConfigLoaded then stores the ad and config and reports the
 * result to the caller's callback. insertTaskListener attaches the matching per-network listener,
 * whose handleRequestTaskAward call claims the reward at most once per loaded ad. isInCooldown and
 * isTaskPeriodElapsed gate refreshes and claims using the timestamps kept here.
 */
package com.torbebex.reader.adapter.task

import android.app.Activity
import com.torbebex.basic.bean.response.MediaRewardConfig
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.reader.manager.report.ReportManager
import com.mitabex.basic.ext.toSafeString
import com.mitabex.basic.model.CommonReward
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.util.toJsonOrEmpty
import com.renrezo.base.utils.ToastUtil
import com.renrezo.base.utils.YouthLogger
import com.google.gson.JsonObject
import com.media.vortex.baiQingTeng.BQTFlowMedia
import com.media.vortex.basic.bridge.task.VortexFlowMediaTask
import com.media.vortex.gromore.GMFlowMedia
import com.media.vortex.hub.type.flow.VortexFlowMedia
import com.media.vortex.youLiangHui.YLHFlowMedia
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.ralterio.kit.mob.common.bean.YouthMediaExtra
import net.ralterio.kit.mob.extension.buildFlowExtra
import net.ralterio.kit.mob.loader.MobListFlowMediaLoaderHelper

/**
 * 合并的信息流任务奖励 Helper：one flow ad of any network (BQT, YLH or CSJ through GroMore) drives
 * the reward task; the per-network listeners (TaskRewardHelperMarge*TaskListener) claim it.
 */
object TaskRewardHelperMarge {
    val classTarget: String = TaskRewardHelperMarge::class.java.simpleName

    var flowMedia: VortexFlowMedia? = null
        set(value) {
            field = value
            // Every non-null assignment restarts the cooldown clock; setting the field to null
            // keeps the old load time.
            if (value != null) adLoadTime = System.currentTimeMillis()
        }
    private var adLoadTime = 0L
    var flowMediaTask: VortexFlowMediaTask? = null
    var rewardConfig: MediaRewardConfig? = null

    /**
     * Volatile so writes are seen across threads. It is true from requestFlowMedia until the load
     * fails, no task is found, or the config answer arrives.
     */
    @Volatile
    var requesting = false
    /** Set once the loaded ad's reward is claimed; a new ad clears it. */
    var isRewarded = false
    /** A YLH download finished before the required play time. */
    var downloadPending = false
    var clickTime = 0L
    var pendingMessage = ""
    private var rewardRequestTime = 0L
    private var resultCallback: ((Boolean) -> Unit)? = null

    fun isRequesting(): Boolean = requesting

    // 是否仍在冷却时间内
    fun isInCooldown(): Boolean {
        val elapsed = System.currentTimeMillis() - adLoadTime
        // A click at or after the last load switches to the click refresh interval. A missing
        // interval counts as 0, which means no cooldown. E.g. with an interval of 30 and an ad
        // loaded 20s ago, 20000 < 30000, so it is still cooling down.
        val cooldown = if (clickTime < adLoadTime) {
            ModuleMediaConfigHelper.getTaskListFlowRefreshInterval() ?: 0
        } else {
            ModuleMediaConfigHelper.getTaskListFlowClickRefreshInterval() ?: 0
        }
        return elapsed < cooldown * 1000L
    }

    // 领奖间隔是否已过
    fun isTaskPeriodElapsed(): Boolean {
        // rewardRequestTime is 0 until the first claim, so before any claim the elapsed time is
        // the whole time since the epoch and this returns true.
        val elapsed = System.currentTimeMillis() - rewardRequestTime
        val cooldown = ModuleMediaConfigHelper.getTaskListFlowShowInterval() ?: 0
        return elapsed > cooldown * 1000L
    }

    fun onRewardClick() {
        clickTime = System.currentTimeMillis()
        // Clears downloadPending so an earlier early-finished download is not carried into this
        // click.
        downloadPending = false
    }

    fun requestFlowMedia(activity: Activity, positionId: String, resultCallback: (Boolean) -> Unit) {
        // The callback is replaced even when a load is already running, so that load reports to
        // the latest caller and the earlier caller is never called back.
        this.resultCallback = resultCallback
        if (requesting) {
            YouthLogger.debug(classTarget, "信息流广告正在请求中: PositionId=$positionId")
            return
        }
        // An empty position ID fails at once, without changing requesting or the current task.
        if (positionId.isEmpty()) {
            this.resultCallback?.invoke(false)
            return
        }
        pendingMessage = ""
        requesting = true
        // The old task is destroyed before loading, but flowMedia is kept until a new ad arrives
        // in onMediaLoaded.
        flowMediaTask?.destroy()
        flowMediaTask = null
        MobListFlowMediaLoaderHelper().loadFlowMedia(activity, positionId, onFailed = { code, message ->
            YouthLogger.info(classTarget, "信息流广告请求失败: Code=$code, Message=$message")
            requesting = false
            this.resultCallback?.invoke(false)
        }, onSuccess = { media -> onMediaLoaded(media) })
    }

    private fun onMediaLoaded(listFlowMedia: VortexFlowMedia) {
        // A new ad makes the reward claimable again, and the previous ad is destroyed before the
        // new one is kept.
        isRewarded = false
        flowMedia?.destroy()
        flowMedia = null
        // Each network class hands out its task through a different call; any other class gives
        // null, and the request ends as failed.
        val task = when (val instance = listFlowMedia.loadMediaInstance()) {
            is BQTFlowMedia -> instance.vortexFlowMediaTask
            is YLHFlowMedia -> instance.getVortexFlowMediaTask()
            is GMFlowMedia -> instance.createFlowTask()
            else -> null
        }
        flowMediaTask = task
        if (task == null) {
            YouthLogger.info(classTarget, "信息流广告任务无效: Platform=${listFlowMedia.platform}")
            requesting = false
            resultCallback?.invoke(false)
            return
        }
        val downloadType = TaskRewardHelper.isTaskActionValid(task)
        val onConfig: (MediaRewardConfig?) -> Unit = { onRewardConfigLoaded(listFlowMedia, it) }
        val mediaExtra = listFlowMedia.buildFlowExtra("")
        // The config requests are suspend calls, launched on the main dispatcher in a new scope.
        // Any class other than BQTFlowMedia or YLHFlowMedia, GMFlowMedia included, uses the CSJ
        // request.
        CoroutineScope(Dispatchers.Main).launch {
            when (listFlowMedia.loadMediaInstance()) {
                is BQTFlowMedia -> requestTaskRewardConfigBqt(onConfig, mediaExtra, downloadType)
                is YLHFlowMedia -> requestTaskRewardConfigYLH(this, onConfig, mediaExtra, downloadType)
                else -> requestTaskRewardConfigCSJ(this, onConfig, mediaExtra, downloadType)
            }
        }
    }

    private fun onRewardConfigLoaded(media: VortexFlowMedia, config: MediaRewardConfig?) {
        YouthLogger.info(classTarget, "请求合并的任务奖励配置结果: RewardConfig=$config")
        // requesting drops whatever the answer is. On a null config, flowMedia stays null from
        // onMediaLoaded, while rewardConfig keeps its previous value.
        requesting = false
        if (config != null) {
            rewardConfig = config
            flowMedia = media
            resultCallback?.invoke(true)
        } else {
            resultCallback?.invoke(false)
        }
    }

    fun insertTaskListener(activity: Activity) {
        // A null flowMedia falls through to the CSJ listener; the listener is attached only if
        // flowMediaTask is set.
        val listener = when (flowMedia?.loadMediaInstance()) {
            is BQTFlowMedia -> TaskRewardHelperMargeBqtTaskListener(activity)
            is YLHFlowMedia -> TaskRewardHelperMargeYlhTaskListener(activity)
            else -> TaskRewardHelperMargeCsjTaskListener(activity)
        }
        flowMediaTask?.insertMediaTaskStatusListener(listener)
    }

    fun handleRequestTaskAwardBQT(activity: Activity) = requestTaskAward("bqtTask") { action, extra, params ->
        showBqtRewardAfterRequest(activity, action, extra, params)
    }

    fun handleRequestTaskAwardCSJ(activity: Activity) = requestTaskAward("csjTask") { action, extra, params ->
        showCsjRewardAfterRequest(activity, action, extra, params)
    }

    fun handleRequestTaskAwardYLH(activity: Activity) = requestTaskAward("ylhTask") { action, extra, params ->
        handleRequestTaskAwardYlhJob(activity, action, extra, params)
    }

    /** Claims the reward once per loaded ad; the network's award job shows the reward dialog. */
    private fun requestTaskAward(
        event: String,
        award: suspend CoroutineScope.(String, YouthMediaExtra, HashMap<String, Any>) -> Unit
    ) {
        // isRewarded is set before the award job starts, so a second completion for the same ad
        // does nothing, even if the job later fails.
        if (isRewarded) return
        isRewarded = true
        rewardRequestTime = System.currentTimeMillis()
        // Missing config values become an empty action and zeros, e.g. with no config,
        // reward_score 0 and score_type 0 are sent.
        val action = rewardConfig?.rewardAction ?: ""
        val mediaExtra = flowMedia?.buildFlowExtra("") ?: YouthMediaExtra()
        val extraParams = hashMapOf<String, Any>(
            "reward_score" to (rewardConfig?.score ?: 0),
            "score_type" to (rewardConfig?.scoreType ?: 0)
        )
        // The award job runs asynchronously, so the report below is sent right away, not after the
        // award.
        CoroutineScope(Dispatchers.Main).launch {
            award(action, mediaExtra, extraParams)
        }
        ReportManager.reportEventCollect(event, JsonObject().apply {
            addProperty("scene", "task")
            addProperty("action", "complete")
        }.toSafeString())
    }
}

/**
 * 请求任务奖励：null when the request fails or the answer is not a success.
 */
internal suspend fun requestTaskAwardYlhJob(
    action: String,
    mediaExtra: YouthMediaExtra,
    extraParams: HashMap<String, Any>
): CommonReward? {
    return try {
        // Any exception is caught: the user sees a toast and the caller gets null, the same result
        // as a non-success answer.
        val response = ApiService.requestService.requestCommonReward(
            action, mediaExtra.toJsonOrEmpty(), extraParams.toJsonOrEmpty()
        )
        if (response != null && response.checkRequestSuccess()) response.data else null
    } catch (e: Throwable) {
        e.printStackTrace()
        ToastUtil.showToast("接口请求失败，请稍后重试~")
        null
    }
}
