/*
 * Writes internal log lines to Android logcat, each tagged as TAG_PREFIX, a hyphen, then the
 * caller's target, and only while test mode or logging is switched on in AdSwitch.
 */
package cn.almenex.vortex.basic.logging

import android.util.Log
import cn.almenex.vortex.basic.common.AdSwitch

/**
 * 用来显示内部日志
 */
object Logger2 {
    /**
     * Public and mutable, so changing it alters the tag of every later call; with the default,
     * target "Net" logs as "DTMedia-Net".
     */
    var TAG_PREFIX = "DTMedia"

    fun debug(target: String, message: String) {
        // With both switches off the call returns without logging; every method here repeats this
        // check.
        if (!AdSwitch.testModeEnabled && !AdSwitch.logEnabled) {
            return
        }

        Log.d("$TAG_PREFIX-$target", message)
    }

    fun verbose(target: String, message: String) {
        if (!AdSwitch.testModeEnabled && !AdSwitch.logEnabled) {
            return
        }

        Log.v("$TAG_PREFIX-$target", message)
    }

    fun info(target: String, message: String) {
        if (!AdSwitch.testModeEnabled && !AdSwitch.logEnabled) {
            return
        }

        Log.i("$TAG_PREFIX-$target", message)
    }

    fun warn(target: String, throwable: Throwable) {
        if (!AdSwitch.testModeEnabled && !AdSwitch.logEnabled) {
            return
        }

        Log.w("$TAG_PREFIX-$target", throwable)
    }

    fun warnMessage(target: String, message: String) {
        if (!AdSwitch.testModeEnabled && !AdSwitch.logEnabled) {
            return
        }

        Log.w("$TAG_PREFIX-$target", message)
    }

    fun error(target: String, message: String) {
        if (!AdSwitch.testModeEnabled && !AdSwitch.logEnabled) {
            return
        }

        Log.e("$TAG_PREFIX-$target", message)
    }
}
