package com.mitabex.basic.util

import android.os.SystemClock
import android.view.View

/**
 * Guards against double taps: a second click within [INTERVAL] ms counts as fast.
 */
object NClick {

    private const val INTERVAL = 500L

    private var lastClickTime = 0L
    private var lastViewId = View.NO_ID

    /** True when the same view was clicked again within the interval. */
    @JvmStatic
    fun isFastClick(view: View?): Boolean {
        val now = SystemClock.elapsedRealtime()
        val id = view?.id ?: View.NO_ID
        val fast = id == lastViewId && now - lastClickTime < INTERVAL
        lastClickTime = now
        lastViewId = id
        return fast
    }

    /** True when no click at all was seen within the interval. */
    @JvmStatic
    fun isNotFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val notFast = now - lastClickTime >= INTERVAL
        lastClickTime = now
        lastViewId = View.NO_ID
        return notFast
    }
}
