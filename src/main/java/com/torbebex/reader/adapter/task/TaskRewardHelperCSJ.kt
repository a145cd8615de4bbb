/*
 * Loads a GroMore flow ad as a reward task, fetches its reward config from the server, and
 * requests the reward once the task reports completion. The flow is: requestFlowMedia, then
 * onMediaLoaded, then requestTaskRewardConfig, then onRewardConfigLoaded, which fires the stored
 * callback. insertTaskListener only registers anything once mediaTask has been set by that flow.
 * The singleton's flags (isRequesting, isRewardHandling) and timestamps are shared by every
 * caller, and the ad-load and reward-request times drive the cooldown and expiry checks.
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
import com.media.vortex.basic.bridge.task.IVortexMediaTaskListener
import com.media.vortex.basic.bridge.task.VortexFlowMediaTask
import com.media.vortex.gromore.GMFlowMedia
import com.media.vortex.hub.type.flow.VortexFlowMedia
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import net.ralterio.kit.mob.extension.buildFlowExtra
import net.ralterio.kit.mob.loader.MobListFlowMediaLoaderHelper

object TaskRewardHelperCSJ {

    private val classTarget = TaskRewardHelperCSJ::class.java.simpleName

    /**
     * Holds the callback from the latest requestFlowMedia call, and every later result in the
     * chain is delivered to it.
     */
    private var resultCallback: ((Boolean) -> Unit)? = null

    var mediaTask: VortexFlowMediaTask? = null // 任务
    /**
     * Only a non-null assignment stamps mediaLoadTime, so setting it to null keeps the cooldown
     * measured from the last successful load.
     */
    var flowMedia: VortexFlowMedia? = null // 信息流广告
        set(value) {
            field = value
            if (value != null) mediaLoadTime = System.currentTimeMillis()
        }

    var rewardConfig: MediaRewardConfig? = null // 任务奖励配置
    /**
     * Set by viewIncompleted and cleared at the start of each new ad request.
     */
    var tipMessage = ""

    // 决定 isInCooldown 使用哪一个刷新间隔配置
    var altConfig = false

    /**
     * Starts at 0, so before any load the elapsed time is huge and isInCooldown returns false.
     */
    private var mediaLoadTime = 0L // 广告加载的时间点
    private var rewardRequestTime = 0L // 奖励请求的时间点

    @Volatile
    var isRequesting = false // 信息流广告是否在请求中
    /**
     * Set in handleRequestTaskAward and cleared only in onMediaLoaded, so at most one reward
     * request is made per loaded ad.
     */
    var isRewardHandling = false // 奖励是否在处理中

    /**
     * 处于信息流广告的刷新间隔内，不允许请求信息流广告
     */
    fun isInCooldown(): Boolean {
        val loadTime = System.currentTimeMillis() - mediaLoadTime
        val interval = if (!altConfig)
            ModuleMediaConfigHelper.getTaskListFlowRefreshInterval()
        else
            ModuleMediaConfigHelper.getTaskListFlowClickRefreshInterval()
        // With a 30-second interval and a load 10 s ago, 10000 < 30000 gives true; a null interval
        // becomes 0, which never reports cooldown.
        return loadTime < (interval ?: 0) * 1000L
    }

    /**
     * 距上次奖励请求是否已超过展示间隔
     */
    fun isRewardRequestExpired(): Boolean {
        val showTime = System.currentTimeMillis() - rewardRequestTime
        val interval = ModuleMediaConfigHelper.getTaskListFlowShowInterval()
        // The comparison is strict, so with a 5-second interval exactly 5000 ms elapsed is still
        // not expired; a null interval expires after any positive gap.
        return showTime > (interval ?: 0) * 1000L
    }

    /**
     * Stays on until the next requestFlowMedia resets altConfig to false.
     */
    fun enableAltConfig() {
        altConfig = true
    }

    fun handleRequestTaskAward(activity: Activity) {
        if (isRewardHandling) return
        isRewardHandling = true

        // The time is stamped before the network call, so the show interval counts from the
        // attempt rather than from its result.
        rewardRequestTime = System.currentTimeMillis()
        val action = rewardConfig?.rewardAction ?: ""
        val extra = flowMedia?.buildFlowExtra()
        val score = rewardConfig?.score ?: 0
        val scoreType = rewardConfig?.scoreType ?: 0
        val user = hashMapOf<String, Any>(
            "reward_score" to score,
            "score_type" to scoreType,
        )
        // A failure shows a toast, while a response that is not successful yields null without any
        // message.
        CoroutineScope(Dispatchers.Main).launch {
            val job = async {
                kotlin.runCatching {
                    val response = ApiService.requestService
                        .requestCommonReward(action, extra.toJsonOrEmpty(), user.toJsonOrEmpty())
                    if (response != null && response.checkRequestSuccess()) response.data else null
                }.onFailure {
                    it.printStackTrace()
                    ToastUtil.showCharSequence("接口请求失败，请稍后重试~")
                }.getOrNull()
            }
            val result = job.await()
            // The dialog is skipped when the activity is finishing or destroyed, even if the
            // reward was granted.
            result?.takeIf { !activity.isFinishing && !activity.isDestroyed }?.let {
                // A scoreType of 0 uses the common dialog, and any other value uses the withdraw
                // dialog.
                if (it.scoreType == 0) {
                    CommonRewardDialog.show(activity, it)
                } else {
                    ReadWithdrawAwardDialog(activity).showReward(it)
                }
            }
        }
        // The completion event is reported right away, without waiting for the reward response.
        ReportManager.reportEventCollect("csjTask", JsonObject().apply {
            addProperty("scene", "task")
            addProperty("action", "complete")
        }.toSafeString())
    }

    fun insertTaskListener(activity: Activity) {
        // If mediaTask is null, no listener is registered and completions are never rewarded.
        mediaTask?.insertMediaTaskStatusListener(object : IVortexMediaTaskListener {
            override fun downloadCompleted() {
                YouthLogger.debug(classTarget, "CSJ taskManager callback  onDownloadCompleted")
                if (!isRewardHandling) {
                    handleRequestTaskAward(activity)
                }
            }

            override fun installCompleted() {
                YouthLogger.debug(classTarget, "CSJ taskManager callback  onInstallCompleted")
                if (!isRewardHandling) {
                    handleRequestTaskAward(activity)
                }
            }

            override fun viewCompleted() {
                YouthLogger.debug(classTarget, "CSJ taskManager callback  onViewCompleted")
                if (!isRewardHandling) {
                    handleRequestTaskAward(activity)
                }
            }

            override fun viewIncompleted(viewedTime: Long) {
                YouthLogger.debug(classTarget, "CSJ taskManager callback  onViewUnCompleted")
                // Falls back to a default prompt when the task gives no action text.
                val text = mediaTask?.taskActionPrompt ?: "浏览"
                tipMessage = "领取失败！继续${text}领奖励"
            }
        })
    }

    fun requestFlowMedia(activity: Activity, positionId: String, resultCallback: (Boolean) -> Unit) {
        // The callback is replaced before the duplicate check, so a call rejected as a duplicate
        // still receives the in-flight request's result.
        this.resultCallback = resultCallback

        // 验证请求状态：正在请求中的，不再重复请求
        if (isRequesting) {
            Logger.t(classTarget).d("信息流广告正在请求中: PositionId=$positionId")
            return
        }

        // 验证广告ID：广告ID为空
        if (positionId.isEmpty()) {
            // An empty position id fails at once without touching the current ad or task.
            isRequesting = false
            this.resultCallback?.invoke(false)
            return
        }

        tipMessage = ""
        isRequesting = true
        // Each new request goes back to the normal refresh interval.
        altConfig = false

        Logger.t(classTarget).d("发起信息流广告请求: PositionId=$positionId")

        // 请求新的广告
        mediaTask?.destroy()
        mediaTask = null
        MobListFlowMediaLoaderHelper().loadFlowMedia(
            activity,
            positionId,
            onFailed = { code, msg -> onRequestFailed(code, msg) },
            onSuccess = { media -> onMediaLoaded(media) }
        )
    }

    private fun onRequestFailed(code: Int, message: String) {
        YouthLogger.debug(classTarget, "信息流广告请求失败: Code=$code, Message=$message")
        // 重置状态
        isRequesting = false
        resultCallback?.invoke(false)
    }

    private fun onMediaLoaded(listFlowMedia: VortexFlowMedia) {
        val platform = listFlowMedia.platform
        val action = listFlowMedia.mediaExtraParams?.get("reward_task_type")
        val downloadApk = listFlowMedia.mediaExtraParams?.get("ad_package_name")
        YouthLogger.debug(classTarget, "信息流广告请求成功: Platform=$platform, Action=$action, Package=$downloadApk")
        // 重置状态
        isRewardHandling = false

        // 释放旧的广告
        flowMedia?.destroy()
        flowMedia = null
        // 判断是否是GroMore平台
        if (listFlowMedia.loadMediaInstance() is GMFlowMedia) {
            mediaTask = (listFlowMedia.loadMediaInstance() as GMFlowMedia).createFlowTask()
            val task = mediaTask
            if (task != null) {
                // The task validity result is sent to the server as type 1 if valid, or 0
                // otherwise.
                val isTask = TaskRewardHelper.isTaskActionValid(task)
                requestTaskRewardConfig(listFlowMedia, isTask) {
                    onRewardConfigLoaded(listFlowMedia, it)
                }
            } else {
                YouthLogger.debug(classTarget, "穿山甲信息流广告任务无效～")
                // 重置状态
                isRequesting = false
                resultCallback?.invoke(false)
            }
        } else {
            YouthLogger.debug(classTarget, "信息流广告平台非GroMore平台: Platform=${listFlowMedia.platform}")
            // 重置状态
            isRequesting = false
            resultCallback?.invoke(false)
        }
    }

    fun requestTaskRewardConfig(
        listFlowMedia: VortexFlowMedia, downloadType: Boolean,
        resultCallback: (MediaRewardConfig?) -> Unit
    ) {
        val extra = listFlowMedia.buildFlowExtra("")
        CoroutineScope(Dispatchers.Main).launch {
            val job = async {
                val type = if (downloadType) 1 else 0
                kotlin.runCatching {
                    val response = ApiService.requestService.requestTaskConfigCSJ(extra.toJsonOrEmpty(), type)
                    // Errors are only printed, so the callback receives null for exceptions and
                    // for responses that are not available alike.
                    if (response != null && response.checkResultAvailable()) response.data else null
                }.onFailure {
                    it.printStackTrace()
                }.getOrNull()
            }
            resultCallback.invoke(job.await())
        }
    }

    private fun onRewardConfigLoaded(media: VortexFlowMedia, config: MediaRewardConfig?) {
        YouthLogger.debug(classTarget, "请求穿山甲任务奖励配置结果: RewardConfig=$config")
        // 重置状态
        isRequesting = false
        if (config != null) {
            rewardConfig = config
            flowMedia = media
            resultCallback?.invoke(true)
            // The CSJ show counter goes up only after a config is obtained and the ad is stored.
            CommonParamsUtil.getTaskCenterListFlowShowTimeCsj().value++
        } else {
            resultCallback?.invoke(false)
        }
    }

}
