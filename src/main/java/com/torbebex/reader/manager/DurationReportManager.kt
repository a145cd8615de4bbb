/*
 * Counts app usage time in seconds and reports it to the server. A timer, started once by
 * initialization, ticks every second; while the app is in the foreground, each tick on a multiple
 * of the configured interval sends the seconds gathered since the last report. Going to the
 * background forces a report of whatever is left and schedules the speech engine's auto-pause,
 * which returning to the foreground cancels. durationCount and lastReportedCount are shared
 * between the timer thread and the lifecycle callback, and each report runs on an IO coroutine.
 */
package com.torbebex.reader.manager

import android.app.Activity
import com.blankj.utilcode.util.Utils
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.util.toJsonOrEmpty
import com.torbebex.reader.manager.speech.SpeechEngineManager
import com.renrezo.base.utils.YouthAppLifecycleUtils
import com.orhanobut.logger.Logger
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Collect and report the duration of the app being used.
 */
object DurationReportManager {

    private val TAG = DurationReportManager::class.java.simpleName

    private val timerLazy = lazy { createTimer() }

    private var initialized = false

    /**
     * how many seconds have been passed
     */
    private var durationCount = 0

    /**
     * Value of durationCount at the last report; the difference between the two is the number of
     * seconds to send next.
     */
    private var lastReportedCount = 0

    /**
     * Runs on the Timer thread once per second. The counter rises on every tick, including ticks
     * while the app is not in the foreground.
     */
    private fun checkUsedDurationReport() {
        if (YouthAppLifecycleUtils.isAppForeground()) {
            val reportInterval = ModuleMediaConfigHelper.getReportUsedDurationInterval()
            // Example: with interval 60 and last report at 0, the tick where durationCount is 60
            // gives 60, which is sent as "60" and moves lastReportedCount to 60.
            val different = durationCount - lastReportedCount
            // Report once every configured interval
            if (durationCount % reportInterval == 0 && different > 1) {
                CoroutineScope(Dispatchers.IO).launch {
                    handleReportDuration(
                        "MODULE_DURATION",
                        hashMapOf("duration" to different.toString()).toJsonOrEmpty()
                    )
                }
                // Set as soon as the request is launched, without waiting for it to finish, so a
                // failed request's seconds are not sent again.
                lastReportedCount = durationCount
            }
        }
        durationCount += 1
    }

    /**
     * Called when the app goes to the background, so seconds gathered since the last interval
     * report are sent without waiting for the next interval.
     */
    private fun forceUsedDurationReport() {
        val different = durationCount - lastReportedCount
        if (different > 1) {
            CoroutineScope(Dispatchers.IO).launch {
                handleReportDuration(
                    "MODULE_DURATION",
                    hashMapOf("duration" to different.toString()).toJsonOrEmpty()
                )
            }
            lastReportedCount = durationCount
        }
    }

    private fun getTimer(): Timer {
        return timerLazy.value
    }

    /**
     * The logged result is true only when a response came back and it passes checkRequestSuccess;
     * any exception is caught, logged and not rethrown.
     */
    private suspend fun handleReportDuration(moduleType: String, extra: String) {
        runCatching {
            val res = ApiService.requestService.reportAppUsedDuration(moduleType, extra)
            res?.checkRequestSuccess() == true
        }.onFailure { e ->
            e.printStackTrace()
            Logger.t(TAG).i("Report used duration failed: ${e.message}")
        }.onSuccess { success ->
            Logger.t(TAG).d("Report used duration success: $success")
        }
    }

    private fun createTimer(): Timer {
        return Timer()
    }

    fun initialization() {
        // Double-checked under the object lock, so that concurrent callers schedule only one timer
        // task.
        if (!initialized) {
            synchronized(this) {
                if (!initialized) {
                    initialized = true
                    // First tick after one second, then one every second.
                    getTimer().schedule(object : TimerTask() {
                        override fun run() {
                            checkUsedDurationReport()
                        }
                    }, 1000, 1000)
                }
            }
            // Registered only on a call that finds initialized false.
            YouthAppLifecycleUtils.addAppStatusListener(object : Utils.OnAppStatusChangedListener {
                override fun onForeground(activity: Activity) {
                    SpeechEngineManager.cancelAutoPause()
                }

                override fun onBackground(activity: Activity) {
                    forceUsedDurationReport()
                    SpeechEngineManager.scheduleAutoPause()
                }
            })
        }
    }

}
