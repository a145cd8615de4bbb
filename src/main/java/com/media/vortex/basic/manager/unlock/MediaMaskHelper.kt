/*
 * Adds an unlock prompt and a close button to a network's ad Activity, driven by that Activity's
 * lifecycle callbacks. onActivityResume inserts the views once per helper and keeps the Activity
 * and views only through weak references. onActivityDestroyed for that same Activity drops them
 * through clearReferences. Every callback skips Activities that ImproveManager marks as ignored.
 */
package com.media.vortex.basic.manager.unlock

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.improve.ImproveManager
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.private_.MediaPrivateLogger
import com.media.vortex.basic.widget.MediaCloseView
import com.media.vortex.basic.widget.MediaUnlockView
import java.lang.ref.WeakReference

/**
 * Lays the unlock prompt and/or the close button over a network's ad Activity, as the show
 * params ask ("ShowUnlockView", "ShowCloseView"); the close button counts down before it closes
 * the page.
 */
class MediaMaskHelper(
    val mediaId: String,
    private val mediaType: String,
    private val extraParams: HashMap<String, Any>
) {

    private val classTarget = MediaMaskHelper::class.java.simpleName
    /**
     * Weak references, so the helper does not keep a finished ad page or its views in memory.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var unlockViewRef: WeakReference<MediaUnlockView>? = null
    private var closeViewRef: WeakReference<MediaCloseView>? = null

    /**
     * Never reset, not even by clearReferences, so a helper overlays at most one Activity in its
     * lifetime.
     */
    @Volatile
    private var inserted = false

    fun clearReferences() {
        // The unlock view's click callback is cleared and the close view is reset before the
        // references are dropped.
        unlockViewRef?.get()?.clearClickCallback()
        closeViewRef?.get()?.reset()
        activityRef = null
        unlockViewRef = null
        closeViewRef = null
    }

    fun onActivityCreated(activity: Activity) {
        if (ImproveManager.checkIgnoredActivityPackage(activity::class.java.name)) return
        MediaPrivateLogger.info(classTarget, "处理广告页面Create: MediaId=$mediaId, MediaType=$mediaType, Activity=${activity::class.java.name}")
    }

    fun onActivityDestroyed(activity: Activity) {
        if (ImproveManager.checkIgnoredActivityPackage(activity::class.java.name)) return
        // Only the Activity that got the overlay clears the references. Destroying any other
        // Activity leaves them alone.
        if (activityRef?.get() === activity) clearReferences()
    }

    fun onActivityResume(activity: Activity) {
        if (ImproveManager.checkIgnoredActivityPackage(activity::class.java.name)) return
        if (inserted) return
        // Set before the attempt, so a missing content view or a thrown error is not retried on a
        // later resume.
        inserted = true
        try {
            val content: ViewGroup = activity.findViewById(android.R.id.content) ?: return
            activityRef = WeakReference(activity)
            // A missing key reads as null, so no unlock view is added unless the flag is exactly
            // true.
            if (extraParams["ShowUnlockView"] as Boolean? == true) {
                val unlockView = MediaUnlockView(activity)
                (extraParams["UnlockPrompt"] as? String)?.let { unlockView.unlockPrompt = it }
                // Tapping the prompt only removes it; the ad page stays open.
                unlockView.clickCallback = { content.removeView(unlockView) }
                content.addView(unlockView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                unlockViewRef = WeakReference(unlockView)
            }
            if (extraParams["ShowCloseView"] as Boolean? == true) {
                val closeView = MediaCloseView(activity)
                // The weak reference is read at tap time, so a collected Activity makes the tap do
                // nothing.
                closeView.clickCallback = { activityRef?.get()?.finish() }
                content.addView(closeView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
                // The countdown length comes from GlobalConfig.closeCountdownTime.
                closeView.startCountDown(GlobalConfig.closeCountdownTime)
                closeViewRef = WeakReference(closeView)
            }
        } catch (e: Throwable) {
            // Views added before the error stay in place. The error is only logged.
            MediaPrivateLogger.logError(classTarget, "广告页面插入遮罩View失败: MediaId=$mediaId, MediaType=$mediaType, Error=${e.message}")
            MediaCommonHelper.logException(e)
        }
    }
}
