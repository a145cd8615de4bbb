/*
 * Forwards app-wide activity lifecycle events to overridable hooks, but only for the one activity
 * given to the constructor, matched with equals. Building the object registers the callbacks with
 * that activity's application, and the default onDestroyed removes them again. A subclass that
 * overrides onDestroyed without calling super must call unregisterCallbacks itself, or the
 * listener stays registered. With a null activity nothing is registered and no hook ever fires.
 */
package com.torbebex.basic

import android.app.Activity
import android.app.Application
import android.os.Bundle

open class BasicActivityLifecycle(private val currentActivity: Activity?) {

    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (currentActivity == activity) {
                onCreated()
            }
        }

        override fun onActivityStarted(activity: Activity) {
            if (currentActivity == activity) {
                onStarted()
            }
        }

        override fun onActivityResumed(activity: Activity) {
            if (currentActivity == activity) {
                onResumed()
            }
        }

        override fun onActivityPaused(activity: Activity) {
            if (currentActivity == activity) {
                onPaused()
            }
        }

        override fun onActivityStopped(activity: Activity) {
            if (currentActivity == activity) {
                onStopped()
            }
        }

        // Save-state events are ignored and have no hook.
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {
            if (currentActivity == activity) {
                onDestroyed()
            }
        }
    }

    init {
        currentActivity?.application?.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    open fun onCreated() {

    }

    open fun onStarted() {

    }

    open fun onResumed() {

    }

    open fun onPaused() {

    }

    open fun onStopped() {

    }

    open fun onDestroyed() {
        currentActivity?.application?.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     * Detaches the hooks early, before the activity is destroyed; after this no hook fires for it.
     */
    fun unregisterCallbacks() {
        currentActivity?.application?.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
    }
}
