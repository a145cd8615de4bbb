/*
 * Tracks the app's activities through one ActivityLifecycleCallbacks object, which keeps them in
 * creation order and derives foreground state from start/stop counts. Each lifecycle event goes
 * first to listeners stored under that activity, then to global listeners stored under a
 * placeholder key. App-status listeners hear about foreground and background transitions. Stop and
 * resume also save and restore the window's soft input mode. register must run with the
 * Application before any of this tracking starts.
 */
package com.renrezo.base.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.Utils
import com.torbebex.basic.BasicApplication
import com.torbebex.helper.BaseTrialHelper
import com.mitabex.basic.ext.lifecycle
import com.renrezo.base.utils.interfaces.OnActivityLifecycleChangeListener
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Description: 应用生命周期工具类
 */
@SuppressLint("StaticFieldLeak")
object YouthAppLifecycleUtils {

    /**
     * Entries are created on first add and dropped after the activity's ON_DESTROY dispatch or by
     * removeActivityListeners. Copy-on-write lists let a listener remove itself during dispatch
     * without breaking the iteration.
     */
    private val activityListeners = ConcurrentHashMap<Activity, MutableList<OnActivityLifecycleChangeListener>>()
    /**
     * Copy-on-write, so add and remove from any thread are safe to mix with an ongoing
     * notifyAppStatus loop.
     */
    private val appStatusListeners: CopyOnWriteArrayList<Utils.OnAppStatusChangedListener> = CopyOnWriteArrayList()

    // Key under which listeners for every activity are stored
    private val placeholderActivity = Activity()

    /**
     * Returns the live list, not a copy, ordered oldest-created first.
     */
    fun getActivities(): MutableList<Activity> {
        return YouthActivityLifecycleCallbacks.activities
    }

    /**
     * Compares fully qualified class names.
     */
    fun hasActivityOfClass(className: String): Boolean {
        return getActivities().any { it.javaClass.name == className }
    }

    fun isAppForeground(): Boolean {
        return YouthActivityLifecycleCallbacks.isAppForeground()
    }

    /**
     * Scans newest to oldest. An activity whose lifecycle is null compares unequal to RESUMED and
     * is skipped.
     */
    fun getTopResumedActivity(): Activity? {
        getActivities().reversed().forEach { activity ->
            if (activity.lifecycle?.currentState == Lifecycle.State.RESUMED) {
                return activity
            }
        }
        return null
    }

    /**
     * Unlike getTopResumedActivity, this also rejects finishing or destroyed activities and those
     * that are not LifecycleOwners.
     */
    fun getResumedActivity(): Activity? = findAliveResumedActivity()

    /**
     * Falls back to the application context when no live resumed activity exists.
     */
    fun getTopContext(): Context = findAliveResumedActivity() ?: BasicApplication.getApplication()

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(YouthActivityLifecycleCallbacks)
    }

    fun addActivityListener(activity: Activity?, listener: OnActivityLifecycleChangeListener?) {
        if (activity != null && listener != null) {
            // runOnUiThread runs at once on the UI thread and posts otherwise, so an off-thread
            // caller returns before the listener is stored.
            activity.runOnUiThread { addActivityListenerInternal(activity, listener) }
        }
    }

    /**
     * Listeners stored under the placeholder key receive every activity's events.
     */
    fun addGlobalListener(listener: OnActivityLifecycleChangeListener?) {
        addActivityListener(placeholderActivity, listener)
    }

    fun addAppStatusListener(listener: Utils.OnAppStatusChangedListener) {
        appStatusListeners.add(listener)
    }

    fun removeActivityListeners(activity: Activity?) {
        activity?.let {
            it.runOnUiThread { removeActivityListenersInternal(it) }
        }
    }

    fun removeActivityListener(activity: Activity?, listener: OnActivityLifecycleChangeListener?) {
        if (activity != null && listener != null) {
            activity.runOnUiThread { removeActivityListenerInternal(activity, listener) }
        }
    }

    fun removeGlobalListener(listener: OnActivityLifecycleChangeListener?) {
        removeActivityListener(placeholderActivity, listener)
    }

    fun removeAppStatusListener(listener: Utils.OnAppStatusChangedListener) {
        appStatusListeners.remove(listener)
    }

    /**
     * Runs on the UI thread, so the get-then-put below does not race with other adds.
     */
    private fun addActivityListenerInternal(activity: Activity, listener: OnActivityLifecycleChangeListener) {
        var callbacks = activityListeners[activity]
        if (callbacks == null) {
            callbacks = CopyOnWriteArrayList()
            activityListeners[activity] = callbacks
        } else if (callbacks.contains(listener)) {
            return
        }
        callbacks.add(listener)
    }

    private fun removeActivityListenersInternal(activity: Activity) {
        activityListeners.remove(activity)
    }

    private fun removeActivityListenerInternal(activity: Activity, listener: OnActivityLifecycleChangeListener) {
        // Does nothing if the activity has no entry.
        activityListeners[activity]?.remove(listener)
    }

    private fun findAliveResumedActivity(): Activity? {
        getActivities().reversed().forEach { activity ->
            if (isActivityAlive(activity) && isActivityResumed(activity)) {
                return activity
            }
        }
        return null
    }

    private fun isActivityAlive(activity: Activity?): Boolean {
        return activity != null && !activity.isFinishing && !activity.isDestroyed
    }

    private fun isActivityResumed(activity: Activity?): Boolean {
        // Activities that are not LifecycleOwners never count as resumed here.
        return (activity as? LifecycleOwner)?.lifecycle?.currentState == Lifecycle.State.RESUMED
    }

    private fun notifyAppStatus(foreground: Boolean, activity: Activity) {
        if (appStatusListeners.isEmpty()) {
            return
        }

        for (listener in appStatusListeners) {
            if (foreground) {
                listener.onForeground(activity)
            } else {
                listener.onBackground(activity)
            }
        }
    }

    private object YouthActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

        /**
         * A plain LinkedList, mutated only from these lifecycle callbacks.
         */
        val activities = LinkedList<Activity>()

        /**
         * Number of started minus stopped activities, not counting stops caused by a configuration
         * change.
         */
        private var startedCount = 0
        /**
         * Goes negative when an activity stops for a configuration change. The next start restores
         * it instead of bumping startedCount. Rotation example: stop gives configChangeCount -1
         * with startedCount still 1, then the recreated start gives 0 and 1, so no background
         * notification fires.
         */
        private var configChangeCount = 0
        private var foreground = false

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // An empty list means this is the first live activity, so listeners get onForeground
            // here. onActivityResumed may notify them again if foreground is still false.
            if (activities.isEmpty()) {
                YouthAppLifecycleUtils.notifyAppStatus(true, activity)
            }
            activities.add(activity)
            dispatchLifecycleEvent(activity, Lifecycle.Event.ON_CREATE)
        }

        override fun onActivityStarted(activity: Activity) {
            if (configChangeCount < 0) {
                ++configChangeCount
            } else {
                ++startedCount
            }
            dispatchLifecycleEvent(activity, Lifecycle.Event.ON_START)
        }

        override fun onActivityResumed(activity: Activity) {
            // The flag limits foreground notification from resume to one per
            // background-to-foreground transition.
            if (!foreground) {
                foreground = true
                YouthAppLifecycleUtils.notifyAppStatus(true, activity)
                BaseTrialHelper.onForeground()
            }
            updateSoftInputMode(activity, false)
            dispatchLifecycleEvent(activity, Lifecycle.Event.ON_RESUME)
            BaseTrialHelper.onResumed(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            dispatchLifecycleEvent(activity, Lifecycle.Event.ON_PAUSE)
            BaseTrialHelper.onPaused(activity)
        }

        override fun onActivityStopped(activity: Activity) {
            if (activity.isChangingConfigurations) {
                --configChangeCount
            } else {
                --startedCount
                // The app counts as background once no non-config-change start remains.
                if (startedCount <= 0) {
                    foreground = false
                    YouthAppLifecycleUtils.notifyAppStatus(false, activity)
                    BaseTrialHelper.onBackground()
                }
            }
            // Runs on every stop, including configuration changes.
            updateSoftInputMode(activity, true)
            dispatchLifecycleEvent(activity, Lifecycle.Event.ON_STOP)
        }

        override fun onActivityDestroyed(activity: Activity) {
            // Removed before dispatch, yet the activity's own listeners still get ON_DESTROY;
            // notifyListeners then drops their entry.
            activities.remove(activity)
            YouthKeyboardUtils.clear(activity)
            dispatchLifecycleEvent(activity, Lifecycle.Event.ON_DESTROY)
        }

        override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityPreStarted(activity: Activity) {
        }

        override fun onActivityPostStarted(activity: Activity) {
        }

        override fun onActivityPreResumed(activity: Activity) {
        }

        override fun onActivityPostResumed(activity: Activity) {
        }

        override fun onActivityPrePaused(activity: Activity) {
        }

        override fun onActivityPostPaused(activity: Activity) {
        }

        override fun onActivityPreStopped(activity: Activity) {
        }

        override fun onActivityPostStopped(activity: Activity) {
        }

        override fun onActivityPreSaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityPostSaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityPreDestroyed(activity: Activity) {
        }

        override fun onActivityPostDestroyed(activity: Activity) {
        }

        fun isAppForeground(): Boolean {
            return foreground
        }

        /**
         * Changes the flag without notifying anyone. If it is set to false, the next resume will
         * report foreground.
         */
        fun setAppForeground(isForeground: Boolean) {
            foreground = isForeground
        }

        private fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            // The activity's own listeners run before the global ones.
            notifyListeners(activity, event, activityListeners[activity])
            notifyListeners(activity, event, activityListeners[placeholderActivity])
        }

        private fun notifyListeners(activity: Activity, event: Lifecycle.Event, listeners: MutableList<OnActivityLifecycleChangeListener>?) {
            // Each listener first gets the generic onLifecycleChanged, then the event-specific
            // callback. Events outside the six listed get only the generic one.
            listeners?.forEach { listener ->
                listener.onLifecycleChanged(activity, event)
                when (event) {
                    Lifecycle.Event.ON_CREATE -> listener.onActivityCreated(activity)
                    Lifecycle.Event.ON_START -> listener.onActivityStarted(activity)
                    Lifecycle.Event.ON_RESUME -> listener.onActivityResumed(activity)
                    Lifecycle.Event.ON_PAUSE -> listener.onActivityPaused(activity)
                    Lifecycle.Event.ON_STOP -> listener.onActivityStopped(activity)
                    Lifecycle.Event.ON_DESTROY -> listener.onActivityDestroyed(activity)
                    else -> {
                    }
                }
            }

            // Runs after both the activity-specific and the global list. Only the entry keyed by
            // the destroyed activity is removed, so global listeners survive.
            if (event == Lifecycle.Event.ON_DESTROY) {
                activityListeners.remove(activity)
            }
        }

        // On stop the current soft input mode is stored in the decor view's tag and the keyboard is hidden;
        // on resume the stored mode is restored after a short delay
        private fun updateSoftInputMode(activity: Activity, hide: Boolean) {
            try {
                if (hide) {
                    val window = activity.window
                    val current = window.attributes.softInputMode
                    // The mode is stored under the same tag key that resume reads back.
                    window.decorView.setTag(-123, current)
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                } else {
                    // The safe cast yields null when no mode was saved, as on the first resume
                    // after creation, so nothing is restored.
                    val softInputMode = activity.window.decorView.getTag(-123) as? Int
                    if (softInputMode != null) {
                        // The restore is posted with a 100 ms delay rather than applied during the
                        // resume callback.
                        YouthThreadUtils.postDelayed({
                            restoreSoftInputMode(activity, softInputMode)
                        }, 100L)
                    }
                }
            } catch (ignored: Exception) {
            }
        }

        /**
         * Uses a safe call on the window, and any exception from setting the mode is swallowed.
         */
        private fun restoreSoftInputMode(activity: Activity, softInputMode: Int) {
            try {
                activity.window?.setSoftInputMode(softInputMode)
            } catch (ignored: Exception) {
            }
        }
    }
}
