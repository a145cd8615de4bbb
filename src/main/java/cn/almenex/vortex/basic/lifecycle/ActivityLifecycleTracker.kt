package cn.almenex.vortex.basic.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.media.vortex.basic.bridge.task.VortexMediaTaskManager
import java.lang.ref.WeakReference

/**
 * Registered once the media SDK initialises: keeps the Activity on top, and while an ad is marked as
 * displaying, the time the ad's own Activity came up, so reward callbacks can tell how long it was shown.
 * Hands the app's entry and exit (blankj's count, kept from the Application's start), and the pause and resume of Activities outside the ignored
 * packages (an ad's landing page), to the flow tasks (VortexMediaTaskManager).
 */
object ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    private var topActivity: WeakReference<Activity>? = null

    @Volatile
    private var mediaDisplaying = false

    @Volatile
    private var displayTime = 0L

    fun currentActivity(): Activity? = topActivity?.get()

    fun isMediaDisplaying(): Boolean = mediaDisplaying

    fun setMediaDisplaying(displaying: Boolean) {
        mediaDisplaying = displaying
    }

    fun mediaDisplayTime(): Long = displayTime

    fun resetDisplayState() {
        mediaDisplaying = false
        displayTime = 0L
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        topActivity = WeakReference(activity)
        if (mediaDisplaying && displayTime == 0L) {
            displayTime = System.currentTimeMillis()
        }
    }

    init {
        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity?) = VortexMediaTaskManager.handleApplicationEnter()
            override fun onBackground(activity: Activity?) = VortexMediaTaskManager.handleApplicationExit()
        })
    }

    private fun isTaskPage(activity: Activity) = !VortexMediaTaskManager.checkIgnoredActivityPackage(activity.javaClass.name)

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        topActivity = WeakReference(activity)
        if (isTaskPage(activity)) VortexMediaTaskManager.handleActivityResumed(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        if (isTaskPage(activity)) VortexMediaTaskManager.handleActivityPaused(activity)
    }

    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (topActivity?.get() === activity) topActivity = null
    }
}
