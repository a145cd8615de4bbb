/*
 * Shows a full-screen rewarded feed ad taken from AdRuntimeHolder.flowProxy and runs a countdown
 * that grants the reward when it ends. onCreate closes at once if no proxy is held; otherwise
 * initialFlowMediaView fills the views, wires the proxy's skip, dismiss and finish callbacks and,
 * when no monitoring task is active, starts the reward countdown. The skip callback opens a
 * browse-trial or install-trial overlay; a dismiss (logged as a click) while one is up either ends
 * the install trial or records a browse start time that onResume later checks. Boolean flags
 * shared by every handler track which overlay is visible and whether the reward was claimed, and
 * each grant sets rewardClaimed before reporting it through notifyProxyClosed.
 */
package com.media.vortex.basic.activity.flow

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.PersistableBundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import cn.almenex.vortex.basic.anim.AnimationHelper
import cn.almenex.vortex.basic.binding.FlowActivityBinding
import cn.almenex.vortex.basic.config.AdRuntimeHolder
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.ext.setOnThrottledClickListener
import cn.almenex.vortex.basic.ext.toPx
import cn.almenex.vortex.basic.view.applyStrikeThrough
import com.media.vortex.basic.R
import com.media.vortex.basic.activity.MediaBrowseActivity
import com.media.vortex.basic.bridge.listener.VortexMediaDownloadListener
import com.media.vortex.basic.bridge.task.IVortexMediaTaskListener
import com.media.vortex.basic.bridge.task.VortexFlowMediaTask
import com.media.vortex.basic.helper.resource.MediaResource
import com.media.vortex.basic.helper.runMainThreadDelay
import com.media.vortex.basic.media.type.flow.MediaFlowProxy
import com.media.vortex.basic.private_.MediaPrivateLogger

/**
 * 媒体信息流激励 Activity。
 */
class MediaFlowActivity : Activity() {

    /**
     * 激励广告实例。
     */
    private var mediaProxy: MediaFlowProxy? = null
    /**
     * 广告是否已被点击。
     */
    private var mediaPlayed = false
    /**
     * 试用浏览开始时间，毫秒时间戳。
     */
    private var startTime: Long = 0
    /**
     * 标记是否已点击广告去试用浏览。
     */
    private var returnedFromBrowse = false
    /**
     * 试用视图是否展示中。
     */
    private var trialShown = false
    /**
     * 保留弹窗是否展示中。
     */
    private var retainShown = false
    /**
     * 保留弹窗是否已请求过。
     */
    private var retainRequested = false
    /**
     * 广告是否为下载类。
     */
    private var canInstall = false
    /**
     * 奖励倒计时定时器。
     */
    private var rewardTimer: CountDownTimer? = null
    /**
     * 放弃倒计时定时器。
     */
    private var discardTimer: CountDownTimer? = null
    /**
     * 安装体验期间是否点击过广告。
     */
    private var closed = false
    /**
     * 用户是否已领取奖励。
     */
    private var rewardClaimed = false
    /**
     * 标记广告是否有媒体对接任务。
     */
    private var hasTask = false
    /**
     * 广告对应的监控任务实例。
     */
    private var mediaTask: VortexFlowMediaTask? = null
    /**
     * 用于暴露 ViewBinding 实例的属性代理
     */
    private val binding by lazy { FlowActivityBinding.inflate(layoutInflater) }
    /**
     * 试用浏览时长，单位秒。
     */
    private val trialTime by lazy { GlobalConfig.rewardTrialTime }
    /**
     * 完整观看时长，单位秒。
     */
    private val completeTime by lazy { GlobalConfig.rewardCompleteTime }
    /**
     * 奖励倒计时剩余秒数，动态更新。
     */
    private var remainingSeconds = completeTime
    /**
     * 试用剩余时长，单位秒。
     */
    private val trialRemainTime by lazy { trialTime }
    /**
     * 安装放弃秒数。
     */
    private var discardSeconds = trialTime

    /**
     * 不保存实例状态。
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {}

    /**
     * 不保存实例状态。
     */
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {}

    /**
     * 释放全部资源。
     */
    private fun releaseResources() {
        // Both timers are cancelled and dropped first, so neither can tick or finish after the ad
        // is gone; the video container is emptied before the task and then the proxy are
        // destroyed.
        discardTimer?.cancel()
        discardTimer = null
        rewardTimer?.cancel()
        rewardTimer = null
        binding.video.removeAllViews()
        mediaTask?.destroy()
        mediaTask = null
        mediaProxy?.destroy()
        mediaProxy = null
    }

    /**
     * 关闭 Activity。
     */
    private fun closeActivity() {
        // An unclaimed close reports rewardClaimed (false here) to the proxy. A claimed close does
        // not report it again, because the path that set the flag already did. onSkip then reaches
        // the proxy before the Activity finishes.
        if (!rewardClaimed) notifyProxyClosed()
        mediaProxy?.onSkip()
        finish()
    }

    /**
     * 页面恢复后处理试用结果与倒计时。
     */
    private fun onResumeFlow() {
        // The proxy is resumed on every return. While a monitoring task is active, all trial and
        // reward logic is left to the task, whose listener calls claimReward or showTrialFailed.
        mediaProxy?.resume()
        if (hasTask) {
            mediaTask?.handleActivityResume()
            return
        }
        // With no browse in progress, the countdown is rebuilt from the current remainingSeconds.
        // On the first resume after onCreate, this replaces the timer that initialFlowMediaView
        // has just started, using the same count.
        if (!returnedFromBrowse) {
            if (!rewardClaimed) startRewardCountdown()
        } else {
            // Example: with trialTime 10 the user must be away at least 10000 ms; a return after
            // 9500 ms shows the failure text, while one after 10000 ms passes.
            val viewProfit = System.currentTimeMillis() - startTime >= trialTime * 1000
            if (viewProfit) {
                // A passing time grants the reward only while the trial overlay is still up; if it
                // was already closed, nothing changes. showTrialFailed rewrites the overlay only
                // when canInstall is false.
                if (trialShown) {
                    rewardClaimed = true
                    notifyProxyClosed()
                    showRewardTrial()
                }
            } else showTrialFailed()
            // The flag is cleared in both outcomes, so the next resume takes the countdown branch
            // again.
            returnedFromBrowse = false
        }
    }

    /**
     * 领取奖励。
     */
    private fun claimReward() {
        // The guard makes task events that each call this (download, install, view completion)
        // grant the reward once. Events arriving while no trial overlay is shown are ignored.
        if (rewardClaimed) return
        if (trialShown){
            rewardClaimed = true
            notifyProxyClosed()
            showRewardTrial()
        }
    }

    /**
     * 放弃保留弹窗。
     */
    private fun giveUpRetain() {
        retainShown = false
        binding.retain.root.visibility = View.GONE
        closeActivity()
    }

    /**
     * 关闭试用视图并恢复奖励倒计时。
     */
    @SuppressLint("SetTextI18n")
    private fun onTrialRewardDone() {
        // Shared by every give-up path and by the end of the discard timer. It hides both
        // overlays, stops the discard timer and, unless the reward is claimed, restarts the reward
        // countdown from remainingSeconds.
        trialShown = false
        binding.trialBrowse.root.visibility = View.GONE
        binding.trialInstall.root.visibility = View.GONE
        // remainingSeconds holds either the count left when updateActionText cancelled the
        // countdown, or trialTime when the dismiss callback set it just before this call.
        binding.tooltip.text = "${remainingSeconds}s"
        cancelTimer(discardTimer)
        if (!rewardClaimed) startRewardCountdown()
    }

    /**
     * 向广告同步奖励状态。
     */
    private fun notifyProxyClosed() {
        // rewardClaimed is passed as it stands, so the same call reports both a granted reward
        // (true) and a close without one (false).
        mediaProxy?.notifyVisibility(rewardClaimed)
    }

    /**
     * 初始化信息流广告视图。
     */
    @SuppressLint("SetTextI18n")
    private fun initialFlowMediaView() {
        // Without a proxy, nothing is set up and no countdown starts.
        val adProxy = mediaProxy ?: return
        binding.container.visibility = View.VISIBLE
        binding.material.visibility = View.VISIBLE
        binding.tooltip.text = "${remainingSeconds}s"
        binding.behavior.text = "跳过"
        // bindTaskListener has to run before canInstall is computed below, because it sets
        // mediaTask and hasTask, which choose the branch.
        bindTaskListener()
        binding.behavior.setOnThrottledClickListener(::onActionClick)
        // 大图
        if (adProxy.getImageUrl().orEmpty().isNotEmpty()) {
            // The cover prefers the large image URL and falls back to the icon; the icon view
            // prefers the icon and falls back to the image URL. One available picture therefore
            // fills both views, with corner radius 0 for the cover and 4 for the icon.
            GlobalConfig.imageLoader?.loadRoundImage(adProxy.getImageUrl().orEmpty(), binding.cover, 0)
        } else if (adProxy.getIcon().isNotEmpty()) {
            GlobalConfig.imageLoader?.loadRoundImage(adProxy.getIcon(), binding.cover, 0)
        }
        if (adProxy.getIcon().isNotEmpty()) {
            GlobalConfig.imageLoader?.loadRoundImage(adProxy.getIcon(), binding.icon, 4)
        } else if (adProxy.getImageUrl().orEmpty().isNotEmpty()) {
            GlobalConfig.imageLoader?.loadRoundImage(adProxy.getImageUrl().orEmpty(), binding.icon, 4)
        }
        // The app name wins when non-empty; otherwise the ad title is used, and a fixed fallback
        // text is used when that is empty too.
        binding.title.text = if (adProxy.getAppName().isNullOrEmpty()) {
            adProxy.getTitle().ifEmpty { "广告推广" }
        } else adProxy.getAppName()?.ifEmpty { "广告推广" }
        binding.description.text = adProxy.getDescription().ifEmpty { "点推为您推荐" }
        // With a task, install mode follows the task's action code. Without one, the app name,
        // publisher, privacy URL and permission URL must all be non-empty.
        canInstall = if (hasTask) {
            mediaTask?.taskAction == "1" || mediaTask?.taskAction == "2"
        } else {
            !adProxy.getAppName().isNullOrEmpty() && !adProxy.getPublisher().isNullOrEmpty()
                    && !adProxy.getPrivacyUrl().isNullOrEmpty() && !adProxy.getPermissionUrl().isNullOrEmpty()
        }
        // This sets the starting label and type of the action button; the download listener below
        // may replace both later.
        if (canInstall) {
            binding.action.actionText = "立即下载"
            binding.action.actionType = 3
        } else {
            binding.action.actionText = "立即查看"
            binding.action.actionType = 1
        }
        if (canInstall) {
            binding.details.visibility = View.VISIBLE
            binding.developer.text = "开发者: ${adProxy.getPublisher()}"
            binding.version.text =
                if (adProxy.getVersionName().isNullOrEmpty()) "" else "版本号: ${adProxy.getVersionName()}"
            // With a task, install mode does not check the URLs, so each link row is hidden when
            // its URL is missing and opens its page otherwise.
            if (!adProxy.getPrivacyUrl().isNullOrEmpty()) {
                binding.privacy.visibility = View.VISIBLE
                binding.privacy.setOnClickListener { openPrivacyPage(adProxy, it) }
            } else {
                binding.privacy.visibility = View.GONE
            }
            if (!adProxy.getPermissionUrl().isNullOrEmpty()) {
                binding.permission.visibility = View.VISIBLE
                binding.permission.setOnClickListener { openPublisherPage(adProxy, it) }
            } else {
                binding.permission.visibility = View.GONE
            }
            if (!adProxy.getFunctionDescUrl().isNullOrEmpty()) {
                binding.function.visibility = View.VISIBLE
                binding.function.setOnClickListener { openDetailPage(adProxy, it) }
            } else {
                binding.function.visibility = View.GONE
            }
            // The listener keeps the action button in step with the download. Only the active
            // state binds the open click; idle, paused, finished and failed states unbind it, and
            // the installed state leaves the binding as it is.
            adProxy.setDownloadListener(object : VortexMediaDownloadListener() {
                override fun downloadIdle() {
                    MediaPrivateLogger.logError(
                        classTarget, "信息流激励视频广告等待下载"
                    )
                    unbindActionClick()
                    binding.action.actionText = "立即下载"
                    binding.action.actionType = 3
                }

                override fun downloadActive(
                    totalBytes: Long,
                    currentBytes: Long,
                    fileName: String?,
                    appName: String?
                ) {
                    MediaPrivateLogger.logError(
                        classTarget, "信息流激励视频广告下载中: TotalBytes=${totalBytes}, CurrentBytes=${currentBytes}, FileName=${fileName}, AppName=${appName}"
                    )
                    bindActionClick()
                    // Example: 2,500,000 of 10,000,000 bytes gives 25, shown as a 25% label. A
                    // total of 0 or less gives progress 0 and a label without a percentage, which
                    // also avoids dividing by zero. The multiplication is done in Long.
                    val progress = if (totalBytes > 0) (currentBytes * 100 / totalBytes).toInt() else 0
                    val text = if (totalBytes <= 0) "下载中…" else "下载中…（${progress}%）"
                    binding.action.setProgress(progress)
                    binding.action.actionText = text
                    binding.action.actionType = 4
                }

                override fun downloadPaused(
                    totalBytes: Long,
                    currentBytes: Long,
                    fileName: String?,
                    appName: String?
                ) {
                    MediaPrivateLogger.logError(
                        classTarget, "信息流激励视频广告下载暂停: TotalBytes=${totalBytes}, CurrentBytes=${currentBytes}, FileName=${fileName}, AppName=${appName}"
                    )
                    unbindActionClick()
                    binding.action.actionText = "立即下载"
                    binding.action.actionType = 5
                }

                override fun downloadFinished(
                    totalBytes: Long,
                    fileName: String?,
                    appName: String?
                ) {
                    MediaPrivateLogger.logError(
                        classTarget, "信息流激励视频广告下载完成: TotalBytes=${totalBytes}, FileName=${fileName}, AppName=${appName}"
                    )
                    unbindActionClick()
                    binding.action.actionText = "下载完成，立即安装"
                    binding.action.actionType = 2
                }

                override fun downloadFailed(
                    totalBytes: Long,
                    currentBytes: Long,
                    fileName: String?,
                    appName: String?
                ) {
                    MediaPrivateLogger.logError(
                        classTarget, "信息流激励视频广告下载失败: TotalBytes=${totalBytes}, CurrentBytes=${currentBytes}, FileName=${fileName}, AppName=${appName}"
                    )
                    unbindActionClick()
                    binding.action.actionText = "立即下载"
                    binding.action.actionType = 3
                }

                override fun appInstalled(fileName: String?, appName: String?) {
                    MediaPrivateLogger.logError(
                        classTarget, "信息流激励视频广告安装完成: FileName=${fileName}, AppName=${appName}"
                    )
                    binding.action.actionText = "立即打开"
                    binding.action.actionType = 1
                }
            })
        } else {
            binding.details.visibility = View.GONE
        }
        // The actual slot platform is used first, and the configured one when it is empty; any
        // platform string not listed gets the generic drawable.
        val realPlatform = adProxy.getSlotConfig().actualSlotPlatform.ifEmpty { adProxy.getSlotConfig().slotPlatform }
        binding.platform.setImageResource(
            when (realPlatform) {
                "CSJ" -> R.drawable.vortex_platform_csj
                "YLH" -> R.drawable.vortex_platform_ylh
                "BQT" -> R.drawable.vortex_platform_bqt
                "KS" -> R.drawable.vortex_platform_ks
                else -> R.drawable.vortex_platform_adx
            }
        )
        // The trial view opens after GlobalConfig.rewardPromptDelayTime seconds when that value is positive,
        // otherwise at once; e.g. 3 delays it by 3000 ms.
        adProxy.setSkipCallback {
            MediaPrivateLogger.logError(classTarget, "信息流激励视频广告展示")
            if (GlobalConfig.rewardPromptDelayTime > 0) {
                runMainThreadDelay(GlobalConfig.rewardPromptDelayTime * 1000L) {
                    // mediaPlayed is checked only when the delay ends, so a dismiss during the
                    // wait stops the overlay from opening.
                    if (!mediaPlayed) updateActionText()
                }
            } else if (!mediaPlayed) {
                updateActionText()
            }
        }
        adProxy.setDismissCallback {
            // When a task is active, only mediaPlayed is set. Otherwise, an open install trial
            // ends at once, an open browse trial stores its start time for onResumeFlow, and an
            // open retain dialog is closed with the countdown resumed.
            mediaPlayed = true
            if (!hasTask) {
                if (trialShown) {
                    if (canInstall) {
                        closed = true
                        // remainingSeconds is set before onTrialRewardDone so the restarted
                        // countdown runs trialTime seconds; with trialTime 15, it runs 15 seconds
                        // whatever was left before.
                        remainingSeconds = trialTime
                        onTrialRewardDone()
                    } else {
                        returnedFromBrowse = true
                        startTime = System.currentTimeMillis()
                    }
                } else if (retainShown) {
                    retainShown = false
                    binding.retain.root.visibility = View.GONE
                    if (!rewardClaimed) startRewardCountdown()
                }
            }
            MediaPrivateLogger.logError(
                classTarget, "信息流激励视频广告点击"
            )
        }
        adProxy.setFinishCallback {
            MediaPrivateLogger.logError(
                classTarget, "信息流激励视频广告关闭"
            )
        }
        // The action buttons of the main view, both trial overlays and the retain dialog are all
        // passed to the proxy together with the container, video and material views.
        adProxy.registerClickViews(binding.container, binding.video, binding.material, arrayListOf<View>(
            binding.action, binding.trialBrowse.action, binding.trialInstall.action, binding.retain.action
        ))
        // With a task, no countdown starts here; the reward can only come from the task's
        // completion events.
        if (!hasTask) startRewardCountdown()
    }

    /**
     * 绑定操作按钮点击。
     */
    private fun bindActionClick() {
        // clickBound stops the listener from being set again on every progress callback.
        if (clickBound) return
        clickBound = true
        binding.action.setOnClickListener { onOpenClick(it) }
    }
    /**
     * This is shared by bindActionClick and unbindActionClick to record whether the open click is
     * currently attached.
     */
    private var clickBound = false

    /**
     * 展示试用失败提示。
     */
    @SuppressLint("SetTextI18n")
    private fun showTrialFailed() {
        // Only browse mode is rewritten. The prompt becomes a retry, and the struck-through text
        // now gives up through onTrialSkipClick, which restarts the full countdown.
        if (!canInstall) {
            binding.trialBrowse.message.text = "任务失败，未完整浏览${trialTime}秒"
            binding.trialBrowse.action.text = "再试一次"
            binding.trialBrowse.proceed.applyStrikeThrough()
            binding.trialBrowse.proceed.setOnThrottledClickListener(::onTrialSkipClick)
            binding.trialBrowse.guide.text = "上滑或点击跳转到详情页或第三方应用"
            binding.trialBrowse.content.setOnThrottledClickListener { }
        }
    }

    /**
     * 展示领取到奖励视图。
     */
    @SuppressLint("SetTextI18n")
    private fun showRewardTrial() {
        // The top bar shows the claim. In install mode the overlay is simply hidden, while in
        // browse mode it stays up with a success message and a struck-through close link.
        binding.tooltip.text = "奖励已领取"
        binding.behavior.text = "跳过"
        if (!canInstall) {
            binding.trialBrowse.message.text = "恭喜提前获得奖励"
            binding.trialBrowse.action.text = "返回继续体验"
            binding.trialBrowse.proceed.applyStrikeThrough()
            binding.trialBrowse.proceed.setOnThrottledClickListener(::onTrialCloseClick)
            binding.trialBrowse.guide.text = "上滑或点击跳转到详情页或第三方应用"
            binding.trialBrowse.content.setOnThrottledClickListener { }
        } else {
            trialShown = false
            binding.trialInstall.root.visibility = View.GONE
        }
    }

    /**
     * 取消操作按钮点击。
     */
    private fun unbindActionClick() {
        if (!clickBound) return
        clickBound = false
        // Only the clickable flag is cleared. Because setting a listener makes the view clickable
        // again, bindActionClick re-enables it when a download becomes active.
        binding.action.isClickable = false
    }

    /**
     * 展示退出保留弹窗。
     */
    @SuppressLint("SetTextI18n")
    private fun showRetainDialog() {
        // The countdown stays paused while the dialog shows, and the text quotes the count from
        // the last tick. The dismiss callback resumes the countdown; the close link ends the
        // Activity through giveUpRetain.
        cancelTimer(rewardTimer)
        retainShown = true
        binding.retain.root.visibility = View.VISIBLE
        binding.retain.tips.text = "继续观看${remainingSeconds}秒或下载应用\n即可领奖，确定要退出吗？"
        binding.retain.close.text = "坚持退出"
        binding.retain.close.setOnThrottledClickListener(::onRetainCloseClick)
    }

    /**
     * 安全停止定时器。
     */
    private fun cancelTimer(countDownTimer: CountDownTimer?) {
        // Cancel only stops the timer; the reference is kept, so the restart paths assign a new
        // timer each time.
        countDownTimer?.let {
            it.cancel()
        }
    }

    /**
     * 展示试用浏览视图。
     */
    @SuppressLint("SetTextI18n")
    private fun showTrialView() {
        val adProxy = mediaProxy ?: return
        // trialShown set here is what lets onResumeFlow, claimReward and the dismiss callback
        // treat the overlay as open.
        trialShown = true
        binding.trialBrowse.root.visibility = View.VISIBLE
        if (adProxy.getIcon().isNotEmpty()) {
            GlobalConfig.imageLoader?.loadRoundImage(adProxy.getIcon(), binding.trialBrowse.icon, 4)
        } else if (adProxy.getImageUrl().orEmpty().isNotEmpty()) {
            GlobalConfig.imageLoader?.loadRoundImage(adProxy.getImageUrl().orEmpty(), binding.trialBrowse.icon, 4)
        }
        binding.trialBrowse.title.text = if (adProxy.getAppName().isNullOrEmpty()) {
            adProxy.getTitle().ifEmpty { "广告推广" }
        } else adProxy.getAppName()?.ifEmpty { "广告推广" }
        binding.trialBrowse.description.text = adProxy.getDescription().ifEmpty { "追书阅读为您推荐" }
        val secondsText = trialTime.toString()
        val rewardHintText = SpannableString("去浏览${secondsText}秒可直接领奖励")
        // Example with trialTime 10: "去浏览" takes indices 0–2, and the span runs from 3 to 6
        // exclusive, covering "10秒". Length plus 4 reaches one character past the digits, and both
        // spans use the same range.
        rewardHintText.setSpan(ForegroundColorSpan(MediaResource.colorFFFD3458), 3, secondsText.length + 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        rewardHintText.setSpan(AbsoluteSizeSpan(24.6.toPx()), 3, secondsText.length + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.trialBrowse.message.text = rewardHintText
        binding.trialBrowse.action.text = "我要加速"
        // While a task is active, the give-up link is hidden, so the overlay can only be left by a
        // task event or the back key.
        binding.trialBrowse.proceed.visibility = if (hasTask) View.GONE else View.VISIBLE
        binding.trialBrowse.proceed.applyStrikeThrough()
        binding.trialBrowse.proceed.setOnThrottledClickListener(::onTrialProceedClick)
        binding.trialBrowse.guide.text = "上滑或点击跳转到详情页或第三方应用"
        binding.trialBrowse.content.setOnThrottledClickListener {  }
        AnimationHelper.pulse(binding.trialBrowse.guide, 8f, 1000L)
    }

    /**
     * 展示安装并体验视图。
     */
    @SuppressLint("SetTextI18n")
    private fun showInstallView() {
        val adProxy = mediaProxy ?: return
        trialShown = true
        binding.trialInstall.root.visibility = View.VISIBLE
        if (adProxy.getIcon().isNotEmpty()) {
            GlobalConfig.imageLoader?.loadRoundImage(adProxy.getIcon(), binding.trialInstall.icon, 4)
        } else if (adProxy.getImageUrl().orEmpty().isNotEmpty()) {
            GlobalConfig.imageLoader?.loadRoundImage(adProxy.getImageUrl().orEmpty(), binding.trialInstall.icon, 4)
        }
        binding.trialInstall.title.text = if (adProxy.getAppName().isNullOrEmpty()) {
            adProxy.getTitle().ifEmpty { "广告推广" }
        } else adProxy.getAppName()?.ifEmpty { "广告推广" }
        binding.trialInstall.description.text = adProxy.getDescription().ifEmpty { "点推为您推荐" }
        binding.trialInstall.action.text = "我要免看广告"
        // While a task is active, both the give-up link and the auto-discard prompt are hidden,
        // and no discard timer starts below.
        binding.trialInstall.prompt.visibility = if (hasTask) View.GONE else View.VISIBLE
        binding.trialInstall.proceed.visibility = if (hasTask) View.GONE else View.VISIBLE
        binding.trialInstall.proceed.applyStrikeThrough()
        binding.trialInstall.proceed.setOnThrottledClickListener(::onInstallProceedClick)
        binding.trialInstall.prompt.setOnThrottledClickListener(::onInstallPromptClick)
        binding.trialInstall.guide.text = "上滑或点击跳转到详情页或第三方应用"
        binding.trialInstall.content.setOnThrottledClickListener {  }
        AnimationHelper.pulse(binding.trialInstall.others, 8f, 1000L)
        // Without a task, the overlay closes itself when the discard timer ends, just as if the
        // user had given up.
        if (!hasTask) startDiscardCountdown()
    }

    /**
     * 启动广告完整观看倒计时。
     */
    private fun startRewardCountdown() {
        cancelTimer(rewardTimer)
        // Example with 30 left: a 30000 ms timer ticks every second. A tick at 29400 ms gives 29 +
        // 1 = 30, so the label rounds up and remainingSeconds is ready for any later restart.
        rewardTimer = object : CountDownTimer(remainingSeconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                remainingSeconds = (millisUntilFinished / 1000).toInt() + 1
                binding.tooltip.text = "${remainingSeconds}秒后可领奖"
            }

            override fun onFinish() {
                // The end of the countdown grants the reward and relabels the skip button, so the
                // next press of it closes the Activity directly through onActionClick.
                rewardClaimed = true
                notifyProxyClosed()
                cancelTimer(rewardTimer)
                binding.tooltip.text = "奖励已领取"
                binding.behavior.text = "关闭"
            }
        }.start()
    }

    /**
     * 启动无操作自动放弃倒计时。
     */
    private fun startDiscardCountdown() {
        cancelTimer(discardTimer)
        // discardSeconds starts at trialTime and is overwritten on every tick without being reset,
        // so a later run continues from the last shown value.
        discardTimer = object : CountDownTimer(discardSeconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                discardSeconds = (millisUntilFinished / 1000).toInt() + 1
                binding.trialInstall.prompt.text = "${discardSeconds}秒后自动放弃"
            }

            override fun onFinish() {
                cancelTimer(discardTimer)
                binding.trialInstall.prompt.text = ""
                onTrialRewardDone()
            }
        }.start()
    }

    /**
     * 绑定监控任务的状态监听。
     */
    private fun bindTaskListener() {
        val adProxy = mediaProxy ?: return
        // createFlowTask may return null. hasTask ends up true only for a task whose taskFrom is
        // not "GM", yet the listener below is registered for any non-null task, so a "GM" task
        // still reports events while the rest of the screen acts as if no task were active.
        mediaTask = adProxy.createFlowTask()
        hasTask = mediaTask != null
        if (mediaTask != null) {
            if (mediaTask?.taskFrom == "GM") hasTask = false
            mediaTask?.insertMediaTaskStatusListener(object : IVortexMediaTaskListener {
                // All three completion events go through claimReward, which guards against
                // granting twice; an incomplete view only logs its viewProfit and shows the
                // failure text.
                override fun downloadCompleted() {
                    MediaPrivateLogger.info(classTarget, "信息流激励视频广告下载完成")
                    claimReward()
                }

                override fun installCompleted() {
                    MediaPrivateLogger.info(classTarget, "信息流激励视频广告安装完成")
                    claimReward()
                }

                override fun viewCompleted() {
                    MediaPrivateLogger.info(classTarget, "信息流激励视频广告浏览完成")
                    claimReward()
                }

                override fun viewIncompleted(viewProfit: Long) {
                    MediaPrivateLogger.info(classTarget, "信息流激励视频广告浏览未完成，观看时长: $viewProfit")
                    showTrialFailed()
                }
            })
        }
    }

    /**
     * 展示试用视图并更新提示文案。
     */
    @SuppressLint("SetTextI18n")
    private fun updateActionText() {
        // The overlay opens first and the countdown is then paused. Only an install-mode ad with a
        // task gets the install wording; every other case shows the browse wording, with
        // trialRemainTime equal to trialTime.
        if (canInstall) showInstallView() else showTrialView()
        cancelTimer(rewardTimer)
        binding.tooltip.text = if (hasTask) {
            if (canInstall) "安装并体验${trialRemainTime}秒立即领奖" else "去体验${trialRemainTime}秒立即领奖"
        } else "去体验${trialRemainTime}秒立即领奖"
    }

    /**
     * 点击跳过或关闭按钮。
     */
    private fun onActionClick(view: View) {
        // The first press before any reward opens the retain dialog once. Every later press, and
        // any press after the reward, closes the Activity.
        if (rewardClaimed || retainRequested) closeActivity()
        else {
            retainRequested = true
            showRetainDialog()
        }
    }

    /**
     * 点击操作按钮。
     */
    private fun onOpenClick(view: View) {
        // A tap while a download is active forwards the click to the proxy.
        mediaProxy?.onClick()
    }

    /**
     * 关闭试用浏览并重新开始奖励倒计时。
     */
    private fun onTrialSkipClick(view: View) {
        // Giving up after a failed browse starts the full countdown again; with completeTime 30,
        // it restarts at 30 even if only 5 were left before.
        trialShown = false
        binding.trialBrowse.root.visibility = View.GONE
        if (!rewardClaimed) {
            remainingSeconds = completeTime
            startRewardCountdown()
        }
    }

    /**
     * 关闭试用浏览。
     */
    private fun onTrialCloseClick(view: View) {
        // This only hides the overlay, because the reward has already been granted and no
        // countdown needs restarting.
        trialShown = false
        binding.trialBrowse.root.visibility = View.GONE
    }

    /**
     * 退出保留弹窗。
     */
    private fun onRetainCloseClick(view: View) {
        giveUpRetain()
    }

    /**
     * 放弃试用浏览。
     */
    private fun onTrialProceedClick(view: View) {
        // All three give-up handlers (browse proceed, install proceed, install prompt) end the
        // trial the same way, through onTrialRewardDone.
        onTrialRewardDone()
    }

    /**
     * 放弃安装体验。
     */
    private fun onInstallProceedClick(view: View) {
        onTrialRewardDone()
    }

    /**
     * 放弃体验。
     */
    private fun onInstallPromptClick(view: View) {
        onTrialRewardDone()
    }

    /**
     * 跳转隐私政策。
     */
    private fun openPrivacyPage(adProxy: MediaFlowProxy, view: View) {
        // Each detail link opens its URL in MediaBrowseActivity with this Activity as the context.
        MediaBrowseActivity.launch(this, adProxy.getPrivacyUrl())
    }

    /**
     * 跳转权限说明。
     */
    private fun openPublisherPage(adProxy: MediaFlowProxy, view: View) {
        MediaBrowseActivity.launch(this, adProxy.getPermissionUrl())
    }

    /**
     * 跳转功能介绍。
     */
    private fun openDetailPage(adProxy: MediaFlowProxy, view: View) {
        MediaBrowseActivity.launch(this, adProxy.getFunctionDescUrl())
    }

    /**
     * 处理返回键。
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The order matters. A claimed reward closes first; an open trial overlay is given up
        // next; a retain dialog already requested closes; otherwise the dialog is shown once.
        if (rewardClaimed) closeActivity()
        else if (trialShown) onTrialRewardDone()
        else if (retainRequested) closeActivity()
        else {
            retainRequested = true
            showRetainDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before the proxy check; with no proxy, closeActivity reaches no
        // proxy methods, since each call on it is null-safe, and finishes at once.
        setContentView(binding.root)
        mediaProxy = AdRuntimeHolder.flowProxy
        if (mediaProxy == null) {
            closeActivity()
            return
        }
        initialFlowMediaView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resources are released after the platform's own teardown, including the timers, task and
        // proxy.
        releaseResources()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first one right after onCreate.
        onResumeFlow()
    }

    companion object {
        /**
         * 启动入口。
         */
        @JvmField
        val launcher = Launcher()
    }

    /**
     * 用于启动 [MediaFlowActivity]。
     */
    class Launcher {
        
        /**
         * 启动广告视图的 Activity。
         */
        fun start(context: Context) {
            // No extras are sent: the Activity reads the ad from AdRuntimeHolder.flowProxy, which
            // must be set before start is called, or the Activity closes right after it opens.
            context.startActivity(Intent(context, MediaFlowActivity::class.java))
        }
    }
    /**
     * The simple class name is used as the tag for every log call in this Activity.
     */
    private var classTarget: String = MediaFlowActivity::class.java.simpleName
}
