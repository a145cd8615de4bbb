/*
 * Runs a guided trial round for an advertised app and invokes a reward callback once the user has
 * stayed away longer than trialTime seconds. resetState, called from setRewardCallback or from the
 * trial view's action, starts timing only when the target package is installed or none is given;
 * otherwise it registers installListener. A round ends either when the tracked activity set
 * empties after having held entries, or when onAppEntered follows onAppExited. If the elapsed time
 * is long enough, the reward fires; otherwise the remaining time shrinks, as long as the app is
 * installed. improveCheckStarted then stays false until the next resetState.
 */
package com.media.vortex.basic.manager.improve

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.SpannableString
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.almenex.vortex.basic.improve.ImproveManager
import cn.almenex.vortex.basic.util.PackageInstallListener
import cn.almenex.vortex.basic.lifecycle.ActivityLifecycleTracker
import com.media.vortex.basic.bridge.improve.VortexImproveConfig
import com.media.vortex.basic.bridge.improve.VortexImproveParams
import com.media.vortex.basic.bridge.improve.VortexImproveReward
import com.media.vortex.basic.helper.common.AppLaunchHelper
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.helper.common.MediaInstallHelper
import com.media.vortex.basic.helper.common.MediaToastHelper
import com.media.vortex.basic.helper.runMainThreadDelay
import com.media.vortex.basic.manager.improve.view.MediaImproveTipsPopup
import com.media.vortex.basic.manager.improve.view.MediaImproveTrialView
import com.media.vortex.basic.private_.MediaPrivateLogger
import java.lang.ref.WeakReference

/**
 *  脚本广告的引导式体验
 */
class MediaImproveHelper(
    val improveConfig: VortexImproveConfig,
    val improveParams: VortexImproveParams,
    val mediaType: String
) {

    /**
     * 日志打印的TAG
     */
    private val classTarget = MediaImproveHelper::class.java.simpleName

    /**
     * Activity 对象缓存，如果Activity开启，入队，关闭，出队
     */
    private var activityCache: HashSet<String> = HashSet<String>()

    // 是否开启体验监测，为了多线程，所以采用volatile来防止优化问题
    @Volatile
    var improveCheckStarted: Boolean = false

    // 开启体验的时间毫米
    private var startTime: Long = 0L

    // 当前应用是否在退出状态
    private var appExited: Boolean = false

    // 当前Activity是否在Resume状态，如果是，弹窗以后，Resume的时候不要展示弹窗
    private var resumePending: Boolean = false

    // 是否进入过有效的Order页面，方便于判断是否是专业的脚本广告点击跳转的过程
    private var hasTrackedActivity: Boolean = false

    // 可变的试玩时长
    private var trialTime : Int = 15

    /**
     * 不直接返回，等待广告播出来的奖励回调
     */
    private var rewardCallback: (() -> Unit)? = null

    /**
     * 获取当前的Activity对象，因为很多都是该页面上展示的
     *  管理 Activity 生命周期
     */
    private var hostActivityRef: WeakReference<Activity>? = null

    /**
     * 弱应用试玩组件
     */
    private var trialViewRef : WeakReference<MediaImproveTrialView> ?= null

    /**
     * 退出应用弹窗组件
     */
    @SuppressLint("StaticFieldLeak")
    private var tipsPopup: MediaImproveTipsPopup? = null

    // 应用是否在等待安装
    @Volatile
    private var installWaiting = false

    // 应用是否已经安装好了
    private var appInstalled = false

    /**
     * 包安装完成监听回调
     */
    private val installListener = object : PackageInstallListener {
        override fun packageInstalled(packageName: String) {
            // Installs of other packages are ignored. This only updates the flag and the view;
            // timing starts on the next resetState.
            if (packageName == improveParams.appPackage) {
                appInstalled = true
                trialViewRef?.get()?.updateTrialState (
                    appInstalled, improveParams
                )
                // Falls back to a generic word when no app name is configured.
                val showName = improveParams.appName.ifEmpty { "应用" }
                val tipsMessage = "${showName}安装成功！\n点击广告并注册体验即可领取额外奖励"
                MediaToastHelper.showCenterToast(tipsMessage)
            }
        }
    }

    /**
     * 释放资源
     */
    fun releaseViews() {
        // The views are removed while the reference can still reach the trial view, before that
        // reference is dropped.
        trialViewRef?.get()?.removeAllViews()
        trialViewRef = null
        rewardCallback = null
        hostActivityRef?.clear()
        hostActivityRef = null
        trialViewRef?.clear()
        trialViewRef = null
        // The popup is dismissed before the field is cleared, so it is not left on screen.
        tipsPopup?.dismiss()
        tipsPopup = null
    }

    /**
     * Activity 生命周期的回到回调
     */
    fun onActivityChanged(activity: Activity) {
        // The class name is the key, so two instances of the same Activity class share one entry.
        onActivityStateChanged(activity.javaClass.name)
    }

    /**
     * Activity 的开启，关闭管理
     */
    fun onActivityStateChanged(activityName: String) {

        // Changes are ignored until resetState starts a round, so activities seen before
        // installation are not counted.
        if (!improveCheckStarted) return
        // Each call flips membership: an activity reported once on entering and once on leaving
        // returns the set to its earlier size.
        if (activityCache.contains(activityName)) {
            activityCache.remove(activityName)
        } else {
            activityCache.add(activityName)
        }

        if (!activityCache.isEmpty()) {
            // Once set, this stays true until resetState, so an empty set at the very start of a
            // round does not count as the end of the trial.
            hasTrackedActivity = true
        }
        MediaPrivateLogger.info(
            classTarget,
            "处理Activity状态变化: Activity=$activityName, StartImproveCheck=$improveCheckStarted, ActivityCache=${activityCache.size}"
        )
        if (activityCache.isEmpty() && hasTrackedActivity) {
            // 关闭弹窗
            tipsPopup?.dismiss()
            tipsPopup = null
            // 计算当前用户使用的时间
            val userTime = ((System.currentTimeMillis() - startTime) / 1000).toInt()
            if (userTime > trialTime) {
                // 体验时长符合要求，回调奖励
                rewardCallback?.invoke()
                // 隐藏体验框的部分区域
                trialViewRef?.get()?.hideTrial()
                MediaPrivateLogger.logError(classTarget, "非跳出类广告点击的页面展示达到奖励要求: ${System.currentTimeMillis() - startTime}")
            } else {
                // 体验时长不足，重新计算体验时长
                if (appInstalled) {
                    // The shortfall carries over: 15 − 12 leaves 3, so the next round needs more
                    // than 3 s.
                    trialTime -= userTime
                    trialViewRef?.get()?.updateCountdown(trialTime, appInstalled)
                }
                MediaCommonHelper.showMediaImproveToast(SpannableString("试玩时长不足，无法获得奖励"), Gravity.CENTER)
            }
            // 结束弱引导式体验的监测
            improveCheckStarted = false
        }
    }

    /**
     * 提示用户已经获得奖励，让用户点击弹框领取奖励
     */
    fun onRewardReceived(reward: VortexImproveReward?) {
        if (reward == null) return
        trialViewRef?.get()?.showRewardDialog(reward)
    }

    /**
     * 展示弹窗，但一个页面只提示一次弹窗，在判断合理的时机进行弹窗展示
     */
    fun showTipsPopup(activity: Activity, anchorView : View?, improveConfig: VortexImproveConfig, improveParams: VortexImproveParams) {
        // 如果弹窗正在展示补播放，先关闭弹窗，保证每次都是最新的
        tipsPopup?.dismiss()
        // The old popup is dismissed before the early return, so it is closed even when no new one
        // can be shown.
        tipsPopup = null
        if (anchorView == null || activity.isFinishing || activity.isDestroyed) return
        // A failure to build or show the popup is logged instead of being thrown to the caller.
        runCatching {
            val popup = MediaImproveTipsPopup(activity, improveConfig, improveParams)
            tipsPopup = popup
            popup.show(anchorView)
        }.onFailure { exception ->
            MediaCommonHelper.logException(exception)
        }
    }

    /**
     * 开启弱引导试玩支持弹窗的提醒
     */
    fun setRewardCallback(callback: (() -> Unit)?=null) {
        // The state is reset first, so the callback belongs to a freshly started round.
        resetState()
        rewardCallback = callback
    }

    /**
     * 当前Activity重新回到前台
     */
    fun onActivityResumed(activity: Activity) {
        // 处理Activity生命周期管理
        onActivityStateChanged(activity.javaClass.name)
        // 如果之前没有开启过有效的Activity，则直接跳转下一个
        if (!activityCache.isEmpty()) {
            // 如果当前状态还没有准备好，则直接返回
            if (!hasTrackedActivity || !resumePending) return
            // 重新回到前台状态的准备工作
            resumePending = false
            // Reaching this point needs resumePending, which resetState sets and this method
            // clears, so at most one popup is scheduled per reset. Ignored activity packages get
            // none.
            if (!ImproveManager.checkIgnoredActivityPackage(activity.javaClass.name)) {
                // 延迟提醒不会那么地抖动
                runMainThreadDelay(280) {
                    if (!appExited) {
                        scheduleTipsPopup()
                    }
                }
            }
        }
    }

    /**
     * 一些场景是无法直接体验、购买的情况下，不需要打扰用户
     * 非跳出类广告则直接完成已经可以试玩了
     */
    fun showTrialView(activity: Activity) {
        // Ignored activity packages get no trial view at all.
        if (ImproveManager.checkIgnoredActivityPackage(activity.javaClass.name)) return
        if (activity.isFinishing || activity.isDestroyed) return
        runCatching {
            // Without a content container, nothing is attached and the references stay unchanged.
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return@runCatching
            // 添加上去
            hostActivityRef = WeakReference(activity)
            trialViewRef = WeakReference (
                MediaImproveTrialView(activity).apply {
                    // The trial view's action restarts the round through resetState.
                    actionCallback = { resetState() }
                    showTrial(improveConfig, improveParams)
                }
            )
            trialViewRef?.get()?.let {
                // The overlay is attached only when the content has a first child; that child's
                // background is set to black.
                content.getChildAt(0)?.run {
                    setBackgroundColor(Color.BLACK)
                    content.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                }
            }
        }.onFailure { exception ->
            MediaCommonHelper.logException(exception)
        }
    }

    /**
     * 展示退出引导弹窗
     */
    fun scheduleTipsPopup() {
        // The current activity is read when the delay ends, not when this is called.
        runMainThreadDelay( 200) {
            val activity = ActivityLifecycleTracker.currentActivity()
            val anchorView = activity?.window?.decorView

            if (activity != null && anchorView != null) {
                if (activity.isFinishing || activity.isDestroyed) return@runMainThreadDelay
                // The popup is skipped on the activity that hosts the trial view and shown only on
                // other activities.
                if (activity != hostActivityRef?.get()) {
                    showTipsPopup(activity, anchorView, improveConfig, improveParams)
                }
            }
        }
    }

    /**
     * 当前应用回到前台
     */
    fun onAppEntered() {
        MediaPrivateLogger.info(classTarget, "处理应用Entry状态: StartImproveCheck=$improveCheckStarted")
        // Both conditions are needed: a round must be running and onAppExited must have marked the
        // app as away.
        if (improveCheckStarted && appExited) {
            appExited = false
            // 计算用户的体验时长，如果用户行为同意
            val userTime = ((System.currentTimeMillis() - startTime) / 1000).toInt()
            if (userTime > trialTime) {
                // 体验时长符合要求，回调奖励
                rewardCallback?.invoke()
                // 隐藏体验框的部分区域
                trialViewRef?.get()?.hideTrial()
                MediaPrivateLogger.logError(classTarget, "跳出类广告点击的页面展示达到奖励要求: ${System.currentTimeMillis() - startTime}")
            } else {
                // 体验时长不足，重新计算体验时长
                if (appInstalled) {
                    // The remaining time is reduced only while installed, so time spent before
                    // installation is not counted.
                    trialTime -= userTime
                    trialViewRef?.get()?.updateCountdown(trialTime, appInstalled)
                }
                MediaCommonHelper.showMediaImproveToast(SpannableString("试玩时长不足，无法获得奖励"), Gravity.CENTER)
            }
            // 关闭弱引导的检测
            improveCheckStarted = false
        }
    }

    /**
     * 当前应用离开前台
     */
    fun onAppExited() {
        MediaPrivateLogger.info(classTarget, "处理应用Exit状态: StartImproveCheck=$improveCheckStarted ")
        // Exits outside a running round are not recorded, so they cannot trigger a reward on the
        // next entry.
        if (improveCheckStarted) {
            appExited = true
        }
    }

    /**
     * 重置弱引导状态信息，准备开始下一次引导
     */
    fun resetState() {
        // This clears activity tracking so the new round starts with an empty set.
        activityCache.clear()
        hasTrackedActivity = false
        appExited = false
        // This re-arms the single popup that onActivityResumed may schedule.
        resumePending = true
        // This refills from the config only once the time is used up. With 15 − 15 = 0, the next
        // reset reloads the configured value; a partial remainder carries over.
        if (trialTime <= 0) {
            trialTime = improveConfig.trialTime
        }
        // 初始化安装状态，防止重复初始化
        appInstalled = improveParams.appPackage.isEmpty()
                || AppLaunchHelper.isPackageNameResolvable(improveParams.appPackage)

        // 如果应用没有安装好
        if (improveParams.appPackage.isNotEmpty() && !appInstalled) {
            if (!installWaiting) {
                installWaiting = true
            }
            // 开启安装监听
            MediaInstallHelper.registerInstallCallback(improveParams.appPackage, installListener)
        }
        // Timing starts only for an installed app, or when no package is given. Otherwise
        // improveCheckStarted stays false and activity changes are ignored.
        if (appInstalled) {
            // 开始弱引导监测
            improveCheckStarted = true
            startTime = System.currentTimeMillis()
        }

        // This tells the trial view whether this round is a trial of an installed app or still a
        // download click.
        trialViewRef?.get()?.reportTrialOrClick(appInstalled, improveParams)
    }

    /**
     * 延迟展示弱引导试玩提示
     */
    fun showTrialViewDelayed() {
        // After a 1500 ms delay, this uses whatever activity is current at that time.
        runMainThreadDelay(1500) {
            ActivityLifecycleTracker.currentActivity()?.let { hostActivity ->
                if (!hostActivity.isFinishing && !hostActivity.isDestroyed) {
                    showTrialView(hostActivity)
                }
            }
        }
    }
}
