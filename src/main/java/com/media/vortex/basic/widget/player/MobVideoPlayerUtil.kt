/*
 * Plays a MobVideoPlayerView inside a caller's FrameLayout, and plays it only while the caller's
 * container is really on screen. createVideoPlayerView records the container and attaches a
 * window-attach listener to it. It then builds the player, registers an Activity lifecycle
 * listener and runs a first visibility check. Each check resumes the player when the container is
 * visible enough and pauses it otherwise. videoShowCheckRunnable repeats the check every 500 ms on
 * the main thread while the attached flag is true. Detach, Activity pause, destroy and release all
 * remove the pending runnable.
 */
package com.media.vortex.basic.widget.player

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.almenex.vortex.basic.lifecycle.ActivityLifecycleListener
import com.media.vortex.basic.bridge.listener.VortexMediaVideoPlayListener
import com.media.vortex.basic.helper.removeMainCallback
import com.media.vortex.basic.helper.runMainThreadDelay
import com.media.vortex.basic.helper.common.MediaCommonHelper

/**
 * 视频播放工具类
 */
class MobVideoPlayerUtil {

    private val classTarget = MobVideoPlayerUtil::class.java.simpleName

    /**
     * 是否开始UI 上屏
     */
    @Volatile
    private var showed = false

    /**
     * 是否已附加到窗口
     */
    @Volatile
    private var attached = false

    /**
     * 是否自动播放
     */
    internal var autoPlay: Boolean = false

    /**
     * 播放视图
     */
    internal var videoPlayerView: MobVideoPlayerView? = null

    /**
     * 播放容器
     */
    private var viewContainer: ViewGroup? = null

    /**
     * Activity 生命周期监听器
     */
    private var mediaActivityLifecycle: ActivityLifecycleListener? = null

    /**
     * 取消显示视频媒资UI
     */
    internal fun cancelVideoViewShowCheck() {
        // Removes any queued videoShowCheckRunnable, which stops the repeating check until
        // something schedules it again.
        removeMainCallback(videoShowCheckRunnable)
    }

    /**
     * A reused buffer that getLocalVisibleRect fills in on every visibility check.
     */
    private val rect = Rect()

    /**
     * 视频显示检测
     */
    private val videoShowCheckRunnable = Runnable {
        // 开始检查视频显示
        startMediaViewShowCheck()

        // 继续插入上屏检测
        insertVideoViewShowCheck()
    }

    /**
     * 检查视图及其父视图的透明度
     */
    private fun checkMediaViewAlphaValue(): Boolean {
        // Walks up from the container through every parent that is a View and fails on the first
        // alpha below 0.6. For example, a container at alpha 1.0 inside a parent at 0.5 returns
        // false. Reaching a parent that is not a View, or null, returns true.
        var view: View? = viewContainer
        while (view != null) {
            if (view.alpha < 0.6f) {
                return false
            }

            val parentPool = view.parent
            if (parentPool != null && parentPool is View) {
                view = parentPool
            } else {
                return true
            }
        }
        return true
    }

    /**
     * 媒资视图上屏参数检查
     */
    private fun checkMediaViewVisibleRect(): Boolean {
        // With no container, the check fails, so the player is paused rather than resumed.
        val binding = viewContainer ?: return false
        // The visible-area test is strict. For a 200x100 view, half the area is 10000: a visible
        // 200x60 region (12000) passes, but exactly 200x50 (10000) fails.
        return binding.run {
            isShown
                    // 检查 viewContainer 的 alpha 值
                    && checkMediaViewAlphaValue()
                    // 获取视图在屏幕上的实际可见区域
                    && getLocalVisibleRect(rect)
                    // 检查视图实际可见区域，是否大于视图所占区域的50%
                    && width * height / 2 < rect.width() * rect.height()
        }
    }

    /**
     * 视频上屏检测监听器
     */
    private val attachStateChangeListener = object :
        View.OnAttachStateChangeListener {
        // attached must be set before the check, because startMediaViewShowCheck returns at once
        // while attached is false.
        override fun onViewAttachedToWindow(view: View) {
            attached = true

            // 视图插入上屏
            if (!showed) {
                startMediaViewShowCheck()
            }
        }

        // Clearing showed makes the next attach run a fresh check. Clearing attached stops any
        // later rescheduling.
        override fun onViewDetachedFromWindow(view: View) {
            showed = false
            attached = false
            handleViewDetachedWindow()
        }
    }

    /**
     * 视频移除窗口视图
     */
    private fun handleViewDetachedWindow() {
        // A later reattach does not register a lifecycle listener again; only
        // createMaterialVideoView does that.
        removeActivityLifecycle()

        // 停止视频播放
        videoPlayerView?.pauseVideoPlayer()

        // 取消视频显示检查
        cancelVideoViewShowCheck()
    }

    /**
     * 视频移除生命周期
     */
    private fun removeActivityLifecycle() {
        // Null-safe, so repeated calls from detach, destroy and release do nothing extra.
        mediaActivityLifecycle?.unregisterActivityLifecycle()
        mediaActivityLifecycle = null
    }

    /**
     * 视频上屏状态检测
     */
    internal fun insertVideoViewShowCheck() {
        // Nothing is scheduled while detached, which ends the 500 ms loop after a detach.
        if (!attached) {
            return
        }

        // 延迟执行检查
        runMainThreadDelay(500, videoShowCheckRunnable)
    }

    /**
     * 视频上屏状态检测
     */
    internal fun startMediaViewShowCheck() {
        if (!attached) {
            return
        }

        // 检查是否执行
        showed = checkMediaViewVisibleRect()
        // On success the player resumes; on failure it pauses and another check is queued 500 ms
        // later.
        if (showed) {
            // 播放视频
            videoPlayerView?.resumeVideoPlayer()
        } else {
            // 注册检查
            insertVideoViewShowCheck()

            // 暂停视频播放
            videoPlayerView?.pauseVideoPlayer()
        }
    }

    /**
     * 插入视频生命周期监听器
     */
    private fun insertActivityLifecycle(context: Context) {
        // With a non-Activity context, no lifecycle listener is created, so Activity pause and
        // resume have no effect on playback.
        if (context is Activity) {
            mediaActivityLifecycle = object : ActivityLifecycleListener(context) {
                override fun activityPaused() {
                    super.activityPaused()

                    videoPlayerView?.pauseVideoPlayer()

                    // 取消视频显示检查
                    cancelVideoViewShowCheck()
                }

                override fun activityResumed() {
                    super.activityResumed()
                    // Returning to the Activity restarts checking only when autoPlay was set from
                    // the play params.
                    if (autoPlay) {
                        // 视图插入上屏
                        startMediaViewShowCheck()

                        // 开始视频显示检查
                        insertVideoViewShowCheck()
                    }
                }
            }
        }
    }

    /**
     * 插入视频状态监听器
     */
    private fun insertAttachStateChangeListener(container: ViewGroup) {
        // Stores the container, because every visibility check measures this view.
        viewContainer = container
        container.addOnAttachStateChangeListener(attachStateChangeListener)
    }

    /**
     * [AD] 创建并显示视频视图
     */
    fun createVideoPlayerView(
        viewContainer: ViewGroup?,
        mediaView: FrameLayout?,
        videoUrl: String?,
        mobVideoPlayParams: MobVideoPlayParams,
        vortexMediaVideoPlayListener: VortexMediaVideoPlayListener?
    ) {
        // 检查UI模块
        val pool = viewContainer ?: return
        // A missing container, a missing media view or an empty URL returns before any state
        // changes.
        val view = mediaView ?: return
        if (videoUrl.isNullOrEmpty()) {
            return
        }

        // 初始化状态
        this.viewContainer = pool
        // The attach listener reports only later changes, so the current attach state is copied
        // here.
        attached = pool.isAttachedToWindow
        autoPlay = mobVideoPlayParams.autoPlay

        // 插入视频显示状态监听器
        insertAttachStateChangeListener(pool)

        // 创建显示视频
        createMaterialVideoView(pool, view, videoUrl, mobVideoPlayParams, vortexMediaVideoPlayListener)

        // If the container is not attached yet, this does nothing, and onViewAttachedToWindow
        // starts checking later.
        startMediaViewShowCheck()
    }

    /**
     * 创建视频播放View
     */
    private fun createMaterialVideoView(
        container: ViewGroup, playerView: FrameLayout,
        videoUrl: String?, videoParams: MobVideoPlayParams,
        mediaVideoPlayListener: VortexMediaVideoPlayListener?
    ) {
        if (videoUrl.isNullOrEmpty()) {
            return
        }

        // 视频播放器系统版本检查
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below Android O no player is created. videoPlayerView stays null, and every later
            // null-safe player call does nothing.
            return
        }

        // An existing player is reused, and its URL and params are replaced by
        // insertMediaVideoParams.
        if (videoPlayerView == null) {
            videoPlayerView = MobVideoPlayerView(container.context)
        }
        videoPlayerView?.insertMediaVideoParams(videoUrl, videoParams)

        // 移除之前UI
        playerView.removeAllViews()

        // 设置播放监听
        videoPlayerView?.mediaVideoPlayListener = mediaVideoPlayListener

        // 添加视图
        videoPlayerView?.apply {
            (parent as? ViewGroup)?.removeView(this)
            // The player was first removed from any earlier parent, because a View with a parent
            // cannot be added to a second ViewGroup.
            playerView.addView(this)
        }

        // 注册 Activity 生命周期监听器
        insertActivityLifecycle(container.context)
    }

    /**
     * 销毁并释放视图资源
     */
    fun destroy() {
        // 移除视频播放器
        videoPlayerView?.apply {
            // Any exception from removeView is logged, so the player is still destroyed.
            if (parent != null && parent is ViewGroup) {
                try {
                    (parent as? ViewGroup)?.removeView(this)
                } catch (e: Throwable) {
                    MediaCommonHelper.logException(e)
                }
            }
        }
        videoPlayerView?.destroy()
        // Clearing the reference makes the next createVideoPlayerView build a new player.
        videoPlayerView = null

        // 删除监听视图
        viewContainer?.removeOnAttachStateChangeListener(attachStateChangeListener)
        // With the container cleared, any later check fails early and never measures a stale view.
        viewContainer = null

        removeActivityLifecycle()

        // 取消显示检查
        cancelVideoViewShowCheck()
    }

    /**
     * 释放视图资源
     */
    fun release() {
        // 移除视频播放器
        videoPlayerView?.apply {
            // Unlike destroy, release keeps videoPlayerView and the container's attach listener,
            // so a later createVideoPlayerView reuses the same player.
            if (parent != null && parent is ViewGroup) {
                try {
                    (parent as? ViewGroup)?.removeView(this)
                } catch (e: Throwable) {
                    MediaCommonHelper.logException(e)
                }
            }
        }
        removeActivityLifecycle()

        // 取消显示检查
        cancelVideoViewShowCheck()
    }

}
