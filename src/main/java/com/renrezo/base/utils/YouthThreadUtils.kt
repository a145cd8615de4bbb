package com.renrezo.base.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Main-thread and background execution.
 */
object YouthThreadUtils {

    private val mainHandler = Handler(Looper.getMainLooper())
    private val pool: ExecutorService by lazy { Executors.newCachedThreadPool() }

    /** Runs [task] at once when called on the main thread, else posts it there. */
    @JvmStatic
    fun runOnUiThread(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else mainHandler.post(task)
    }

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(task, delayMillis)
    }

    @JvmStatic
    fun removeCallbacks(task: Runnable) {
        mainHandler.removeCallbacks(task)
    }

    /** Runs [task] on a background thread. */
    @JvmStatic
    fun runAsync(task: Runnable) {
        pool.execute(task)
    }
}
