/*
 * Decides which shared floating views sit over the current activity. In init it registers a resume
 * callback with YouthWindowManager. Outside pure mode, and with teen mode status 0, that callback
 * maps the activity to a reward scene, removes the task, drama and withdraw views, and re-adds the
 * ones that scene allows. While the speech engine runs, it also attaches the speech status view.
 * The views are built lazily on the application context and reused, so one instance moves between
 * activities. Other code feeds them task data and animation calls, and sets or clears
 * withdrawRequested, which later scene passes read.
 */
package com.calmeno.novel.task.reward

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.torbebex.basic.BasicApplication
import com.torbebex.basic.BasicVariable
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.manager.speech.SpeechEngineManager
import com.torbebex.reader.module.cover.CoverActivity
import com.torbebex.reader.module.home.HomeActivity
import com.torbebex.reader.module.home.child.drama.DramaDetailActivity
import com.torbebex.reader.module.listener.ListenerActivity
import com.torbebex.reader.module.reader.ReaderActivity
import com.torbebex.reader.widget.window.FloatDramaFloatView
import com.torbebex.reader.widget.window.FloatGlobalWithdrawWindowView
import com.torbebex.reader.widget.window.FloatSpeechStatusWindowView
import com.torbebex.reader.widget.window.FloatTaskTimeWindowView
import com.calmeno.novel.task.reward.impl.RewardScene
import com.calmeno.novel.task.reward.impl.RewardViewV2
import com.calmeno.novel.window.OnWindowLifecycleCallbacks
import com.calmeno.novel.window.YouthWindowManager
import com.mitabex.basic.model.TaskCenterItem
import kotlin.jvm.JvmStatic

object FloatWindowManager {
    private val application = BasicApplication.getApplication()

    /**
     * Built on first use with the application context rather than an activity, so the same
     * instance can be attached to whichever activity is resumed.
     */
    private val listenerTaskView by lazy { createListenerTaskView() }
    private val speechStatusView by lazy { createSpeechStatusView() }
    private val readerTaskView by lazy { createReaderTaskView() }
    private val globalWithdrawView by lazy { createGlobalWithdrawView() }
    private val dramaFloatView by lazy { createDramaFloatView() }
    /**
     * Unlike the lazy views, rewardView is created as soon as the object is first accessed.
     */
    val rewardView = RewardViewV2(application)

    private var windowsEnabled = false

    // 是否需要显示提现悬浮按钮，default false
    private var withdrawRequested = false

    // 不需要显示悬浮窗的页面
    val excludedActivities = hashSetOf(
        "ListenerActivity",
        "ReaderActivity",
        "CoverActivity",
        "SplashActivity",
        "SplashMediaActivity",
    )

    /**
     * The callback is registered only once, on first access of this object, so nothing is attached
     * on resume until some code has touched FloatWindowManager.
     */
    init {
        YouthWindowManager.windowManager.addWindowLifecycleCallbacks(object :
            OnWindowLifecycleCallbacks {
            override fun onActivityResumed(manager: YouthWindowManager, activity: Activity) {
                // Task and withdraw windows are shown only outside pure mode and when teen mode
                // status is 0.
                if (!BasicVariable.isPureMode) {
                    if (CommonParamsUtil.getTeenModeStatus().value == 0)
                        showWindowsForScene(resolveRewardScene(activity), activity)
                }
                // The speech status window is handled separately from the reward check above, so
                // it can appear even in pure mode.
                if (SpeechEngineManager.engineRunning) {
                    // This return leaves the whole callback, but the reward windows above have
                    // already been handled by then.
                    if (!activity.localClassName.startsWith("com.torbebex.reader")) return
                    val activityName = activity.javaClass.simpleName
                    // Matching uses the simple class name, so a ReaderActivity gets no speech view
                    // whatever its package.
                    if (excludedActivities.contains(activityName)) {
                        return
                    }
                    // Forced visible on every qualifying resume before it is attached.
                    speechStatusView.visibility = View.VISIBLE
                    YouthWindowManager.windowManager.addFloatView(activity, speechStatusView, true)
                }
            }
        })
    }

    fun runWhenCreated(originActivity: Activity, scene: RewardScene?) {
        // A null scene becomes Empty, which makes isValidScene false in showWindowsForScene, so
        // the reader task view and the withdraw view are added with false.
        val rewardScene = scene ?: RewardScene.Empty
        // Waits until the activity's lifecycle reaches creation before applying the same gates as
        // the resume callback.
        originActivity.runOnCreate { activity -> showForSceneIfAllowed(rewardScene, activity) }
    }

    fun canShowWindows(): Boolean {
        return true
    }

    // 空实现
    fun release() {
    }

    /**
     * Applies the same pure-mode and teen mode gates as the resume callback before showing scene
     * windows.
     */
    private fun showForSceneIfAllowed(scene: RewardScene, activity: Activity) {
        if (!BasicVariable.isPureMode) {
            if (CommonParamsUtil.getTeenModeStatus().value == 0) {
                showWindowsForScene(scene, activity)
            }
        }
    }

    /**
     * All four views are removed first, so a view attached for the previous page does not stay
     * over the new one.
     */
    private fun showWindowsForScene(scene: RewardScene, activity: Activity) {
        val windowManager = YouthWindowManager.windowManager
        windowManager.removeFloatView(listenerTaskView)
        windowManager.removeFloatView(dramaFloatView)
        windowManager.removeFloatView(readerTaskView)
        windowManager.removeFloatView(globalWithdrawView)
        // Empty counts as invalid and blocks both the reader task view and the withdraw view.
        val isValidScene = scene != RewardScene.Empty
        val isListenerPage = scene.name == "listener_page"
        val isDramaFloatPage = scene.name == "drama_page"
        // Only one task-style view is chosen. listener_page gets the listener view, drama_page
        // gets the drama view, reader_page gets none of them, and any other scene gets the reader
        // task view. The withdraw view is handled after this for every scene.
        if (isListenerPage) {
            // A close count above 0 is passed as false to addFloatView, so the listener window stays
            // off.
            val allowFloat =
                CommonParamsUtil.getListenerFloatWindowCloseCount().value <= 0
            windowManager.addFloatView(activity, listenerTaskView, allowFloat)
        } else if (isDramaFloatPage) {
            windowManager.addFloatView(activity, dramaFloatView, true)
        } else if (scene.name != "reader_page") {
            // For example, a home scene with a reader close count of 0 gives true, while Empty
            // gives false whatever the count is.
            val allowFloat =
                isValidScene && CommonParamsUtil.getReaderFloatWindowCloseCount().value <= 0
            windowManager.addFloatView(activity, readerTaskView, allowFloat)
        }
        // All three must hold. If showGlobalWithdraw was called, the scene is not Empty and the
        // close count is 0, the result is true; a close count of 1 makes it false.
        val allowWithdrawFloat = withdrawRequested && isValidScene
                && CommonParamsUtil
                .getGlobalWithdrawFloatWindowCloseCount().value <= 0
        windowManager.addFloatView(activity, globalWithdrawView, allowWithdrawFloat)
    }

    private fun resolveRewardScene(activity: Activity): RewardScene {
        // HomeActivity and ReaderActivity report their own current scene, which may be null.
        // Listener, cover and drama pages get fixed NewTaskScene values.
        val scene = when (activity) {
            is HomeActivity -> activity.currentRewardScene
            is ReaderActivity -> activity.currentRewardScene
            is ListenerActivity -> RewardScene.NewTaskScene.getListenerPage()
            is CoverActivity -> RewardScene.NewTaskScene.getDetailPage()
            is DramaDetailActivity -> RewardScene.NewTaskScene.getDramaPage()
            else -> null
        }
        return scene ?: RewardScene.Empty
    }

    private fun createListenerTaskView(): FloatTaskTimeWindowView {
        // The two FloatTaskTimeWindowView instances differ only in fromType, which is set right
        // after construction.
        return FloatTaskTimeWindowView(application).apply { fromType = "Listener" }
    }

    private fun createReaderTaskView(): FloatTaskTimeWindowView {
        return FloatTaskTimeWindowView(application).apply { fromType = "Reader" }
    }

    private fun createDramaFloatView(): FloatDramaFloatView {
        return FloatDramaFloatView(application)
    }

    private fun createGlobalWithdrawView(): FloatGlobalWithdrawWindowView {
        return FloatGlobalWithdrawWindowView(application)
    }

    private fun createSpeechStatusView(): FloatSpeechStatusWindowView {
        return FloatSpeechStatusWindowView(application)
    }

    fun onSpeechStatusChanged(status: String) {
        // Only the exact string "Destroy" detaches the view. Any other status is passed to
        // updateStatus, and a later resume while the engine runs re-attaches the same instance.
        if (status == "Destroy"){
            YouthWindowManager.windowManager.removeFloatView(speechStatusView)
        } else {
            speechStatusView.updateStatus(status)
        }
    }

    fun playListenerTask() {
        if (BasicVariable.isPureMode) {
            return
        }
        listenerTaskView.resumeAnimation()
    }

    fun stopListenerTask() {
        if (BasicVariable.isPureMode) {
            return
        }
        listenerTaskView.pauseAnimation()
    }

    /**
     * This uses hideFloatView, whereas hideListenerTask below uses removeFloatView.
     */
    fun pauseListenerTask() {
        val windowManager = YouthWindowManager.windowManager
        windowManager.hideFloatView(listenerTaskView)
    }

    fun hideListenerTask() {
        val windowManager = YouthWindowManager.windowManager
        windowManager.removeFloatView(listenerTaskView)
    }

    /**
     * This binds data and sets visibility but attaches nothing. The view only appears once
     * showWindowsForScene adds it for a listener scene.
     */
    fun showListenerTask(taskCenterItem: TaskCenterItem, animate: Boolean = false){
        if (BasicVariable.isPureMode) {
            return
        }
        listenerTaskView.apply {
            visibility = View.VISIBLE
            bindTask(taskCenterItem, animate)
        }
    }

    fun showReaderTask(taskCenterItem: TaskCenterItem, animate: Boolean = false) {
        if (BasicVariable.isPureMode) {
            return
        }
        readerTaskView.apply {
            visibility = View.VISIBLE
            bindTask(taskCenterItem, animate)
        }
    }

    fun hideReaderTask() {
        YouthWindowManager.windowManager.removeFloatView(readerTaskView)
    }

    fun stopDramaFloat() {
        dramaFloatView.refreshVisibility()
    }

    /**
     * If keepVisible is true, the flag is kept, so the next scene pass can re-add the view. If it
     * is false, the flag is cleared. The view is detached in both cases.
     */
    fun updateGlobalWithdraw(keepVisible: Boolean) {
        val windowManager = YouthWindowManager.windowManager
        if (!keepVisible) {
            withdrawRequested = false
        }
        windowManager.removeFloatView(globalWithdrawView)
    }

    fun showGlobalWithdraw(taskCenterItem: TaskCenterItem, animate: Boolean = false){
        if (BasicVariable.isPureMode) {
            return
        }
        // The flag is set before any attach attempt, so a later resume shows the view even when no
        // activity can take it now.
        withdrawRequested = true
        // With no top activity only the view data is updated below.
        val topActivity = ActivityUtils.getTopActivity()
        val scene = if (topActivity != null) resolveRewardScene(topActivity) else RewardScene.Empty
        if (topActivity != null && scene != RewardScene.Empty) {
            val windowManager = YouthWindowManager.windowManager
            // This check stops the same view from being added a second time when this method is
            // called repeatedly.
            if (!windowManager.containsFloatView(globalWithdrawView)) {
                val allowShow =
                    CommonParamsUtil.getGlobalWithdrawFloatWindowCloseCount().value <= 0

                if (allowShow)
                windowManager.addFloatView(topActivity, globalWithdrawView, true)
            }
        }
        // Runs even when the view was not attached, so the view already holds the latest data when
        // a scene pass adds it later.
        globalWithdrawView.show(taskCenterItem, animate)
    }

    fun getContext(): BasicApplication {
        return application
    }

    /**
     * This lets Java callers use FloatWindowManager.startDramaVideo() as a static method without
     * going through INSTANCE.
     */
    @JvmStatic
    fun startDramaVideo() {
        dramaFloatView.isVideoPlaying = true
        dramaFloatView.start()
    }

    fun stopDramaVideo() {
        dramaFloatView.isVideoPlaying = false
        dramaFloatView.pause()
    }
}
