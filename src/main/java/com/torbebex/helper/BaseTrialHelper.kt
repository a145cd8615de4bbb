package com.torbebex.helper

import android.app.Activity
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the running app trials and drives them from the app's foreground/background changes
 * (see com.renrezo.base.utils.YouthAppLifecycleUtils).
 */
object BaseTrialHelper {

    private val trials = ConcurrentHashMap<String, BaseTrialParams>()

    fun saveParams(key: String, params: BaseTrialParams?) {
        if (params != null) trials[key] = params
    }

    fun removeParams(key: String) {
        trials.remove(key)
    }

    fun onBackground() {
        trials.values.forEach { it.onBackground() }
    }

    /** Completed trials are dropped after their callback ran. */
    fun onForeground() {
        trials.entries.removeAll { it.value.onForeground() }
    }

    fun onResumed(activity: Activity) {}

    fun onPaused(activity: Activity) {}
}
