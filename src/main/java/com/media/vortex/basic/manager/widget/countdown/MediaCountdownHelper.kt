/*
 * Receives activity lifecycle events forwarded by MediaWidgetHelper for one media id. On the first
 * resume of a non-ignored activity, it attaches a full-size MediaCountdownView to that activity's
 * content view and starts the timer. Actions from the view are turned into verifyCallback calls. A
 * Close action also finishes the activity. Destroying that same activity releases the view's timer
 * and callback. clearRefs drops both weak references.
 */
package com.media.vortex.basic.manager.widget.countdown

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.improve.ImproveManager
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.private_.MediaPrivateLogger
import java.lang.ref.WeakReference

/**
 * Adds a countdown overlay to the first non-ignored activity resumed after creation.
 * verifyCallback receives the inverse of the view's claimable flag.
 */
class MediaCountdownHelper(val mediaId: String, private val mediaType: String, private val verifyCallback: (Boolean) -> Unit) {

    private val classTarget = MediaCountdownHelper::class.java.simpleName
    /**
     * Weak, so a helper kept in the global cache does not keep a destroyed activity alive.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var viewRef: WeakReference<MediaCountdownView>? = null

    /**
     * Set before any insertion attempt, so a missing content view or a thrown error still means no
     * retry on later resumes.
     */
    @Volatile
    var inserted = false

    /**
     * 清理指定广告相关的持有内存数据
     * */
    fun clearRefs() {
        activityRef = null
        viewRef = null
    }

    /**
     * Activity的 onActivityCreated 生命周期回调
     * */
    fun onActivityCreated(activity: Activity) {
        val activityName = activity::class.java.name
        if (ImproveManager.checkIgnoredActivityPackage(activityName)) return
        MediaPrivateLogger.info(classTarget, "处理广告页面Create: MediaId=${mediaId}, MediaType=$mediaType, Activity=${activity::class.java.name}")
    }

    /**
     * Activity的 onActivityDestroyed 生命周期回调
     * */
    fun onActivityDestroyed(activity: Activity) {
        val activityName = activity::class.java.name
        if (ImproveManager.checkIgnoredActivityPackage(activityName)) return
        MediaPrivateLogger.info(classTarget, "处理广告页面Destroyed: MediaId=${mediaId}, MediaType=$mediaType, Activity=${activity::class.java.name}")
        // The view is released only when the destroyed activity is the one it was inserted into;
        // release nulls the view's callback and cancels its timer, so no verifyCallback follows.
        if (activityRef?.get() != null && activityRef?.get() == activity) {
            viewRef?.get()?.release()
        }
    }

    fun onActivityResumed(activity: Activity) {
        val activityName = activity::class.java.name
        if (ImproveManager.checkIgnoredActivityPackage(activityName)) return
        MediaPrivateLogger.info(classTarget, "处理广告页面Resume: MediaId=${mediaId}, MediaType=$mediaType, Activity=${activity::class.java.name}")
        if (!inserted) {
            inserted = true
            try {
                // Returning here leaves inserted true, so this helper never inserts again.
                val content: ViewGroup = activity.findViewById(android.R.id.content) ?: return
                this.handleInsertCountdownView(activity, content)
            } catch (e: Throwable) {
                MediaPrivateLogger.logError(classTarget, "广告页面插入倒计时View失败: MediaId=${mediaId}, MediaType=$mediaType, Activity=${activity::class.java.name}, Error=${e.message}")
                MediaCommonHelper.logException(e)
            }
        }
    }

    /**
     * Activity的 onActivityResumed 生命周期回调，把View插入窗口内
     * */
    fun handleInsertCountdownView(activity: Activity, content: ViewGroup) {
        activityRef = WeakReference(activity)
        val countdownView = MediaCountdownView(activity)
        viewRef = WeakReference(countdownView)
        // The view is attached, started and wired only when the content view already has a child;
        // otherwise the references are set but no countdown runs.
        content.getChildAt(0)?.let {
            content.addView(countdownView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            // The duration is in seconds, as MediaCountdownView.startCountdown multiplies it by
            // 1000.
            countdownView.startCountdown(GlobalConfig.countdownDuration)
            // "Finish" always arrives with status false, giving verifyCallback(true). A close
            // click before that passes claimable true, giving verifyCallback(false).
            countdownView.actionCallback = { action, status ->
                if ("Finish" == action) {
                    MediaPrivateLogger.info(classTarget, "倒计时View结束: MediaId=${mediaId}, MediaType=$mediaType, CountdownStatus=${status}")
                    verifyCallback(!status)
                } else {
                    verifyCallback(!status)
                    MediaPrivateLogger.info(classTarget, "倒计时View关闭点击: MediaId=${mediaId}, MediaType=$mediaType, CountdownStatus=${status}")
                    // If the activity was already collected, nothing is finished.
                    activityRef?.get()?.finish()
                }
            }
        }
    }

}
