package com.renrezo.base.utils.interfaces

import android.app.Activity
import androidx.lifecycle.Lifecycle

/**
 * Lifecycle events of an activity (or of every activity) as [com.renrezo.base.utils.YouthAppLifecycleUtils]
 * dispatches them: [onLifecycleChanged] for each event, then the method of that event.
 */
interface OnActivityLifecycleChangeListener {
    fun onLifecycleChanged(activity: Activity, event: Lifecycle.Event) {}
    fun onActivityCreated(activity: Activity) {}
    fun onActivityStarted(activity: Activity) {}
    fun onActivityResumed(activity: Activity) {}
    fun onActivityPaused(activity: Activity) {}
    fun onActivityStopped(activity: Activity) {}
    fun onActivityDestroyed(activity: Activity) {}
}
