/*
 * Shares one main-thread Handler and a three-thread pool. The helpers run blocks on either side,
 * printing rather than throwing failures.
 */
package com.torbebex.basic.extensions

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

val mainHandler: Handler = Handler(Looper.getMainLooper())

val pool: ExecutorService = Executors.newFixedThreadPool(3) { runnable ->
    Thread(runnable, "DT-UtilThread")
}

fun removeCallbacks(runnable: Runnable) {
    mainHandler.removeCallbacks(runnable)
}

fun runOnThreadPool(block: () -> Unit) {
    pool.submit {
        runCatching(block).onFailure { it.printStackTrace() }
    }
}

/**
 * The delay runs on the main looper; only when it elapses is the block submitted to the pool.
 */
fun postDelayedOnPool(delayMillis: Long, block: () -> Unit) {
    mainHandler.postDelayed({
        pool.submit { runCatching(block).onFailure { it.printStackTrace() } }
    }, delayMillis)
}

fun postToMainThread(block: () -> Unit) {
    mainHandler.post { runCatching(block).onFailure { it.printStackTrace() } }
}

/**
 * The runnable is posted unwrapped, so this same instance can later cancel it via removeCallbacks.
 */
fun postDelayedRunnable(delayMillis: Long, runnable: Runnable) {
    mainHandler.postDelayed(runnable, delayMillis)
}
