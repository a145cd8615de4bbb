package cn.almenex.vortex.basic.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Follows the pause, resume and destroy of one Activity; subclasses override the events they need.
 * Registers itself on creation and unregisters when the Activity is destroyed or on request.
 */
abstract class ActivityLifecycleListener(activity: Activity) : Application.ActivityLifecycleCallbacks {

    private val application: Application = activity.application
    private val activityHash = activity.hashCode()

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    open fun activityPaused() {}

    open fun activityResumed() {}

    open fun activityDestroyed() {}

    fun unregisterActivityLifecycle() {
        application.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {
        if (activity.hashCode() == activityHash) activityResumed()
    }
    override fun onActivityPaused(activity: Activity) {
        if (activity.hashCode() == activityHash) activityPaused()
    }
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        if (activity.hashCode() == activityHash) {
            activityDestroyed()
            unregisterActivityLifecycle()
        }
    }
}
