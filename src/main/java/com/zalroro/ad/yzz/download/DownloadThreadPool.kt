/*
 * Provides one shared bounded thread pool for download work, built once when the companion
 * initializes. Core size is twice the processor count clamped to 2..4, the maximum is twice core
 * plus one, and 256 tasks can wait in the queue. Tasks rejected when threads and queue are both
 * full go to the dispatcher, as do submissions through execute.
 */
package com.zalroro.ad.yzz.download

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68
import com.zalroro.ad.support.util.ErrorReporter
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class DownloadThreadPool {
    companion object {
        private val threadPool: ThreadPoolExecutor = run {
            val availableCpus = try {
                // Clamps to 2..4, for example 1 processor gives max(2, min(2, 4)) = 2 and 8 give
                // max(2, min(16, 4)) = 4.
                maxOf(2, minOf(Runtime.getRuntime().availableProcessors() * 2, 4))
            } catch (e: Exception) {
                ErrorReporter.reportError(e)
                // If reading the processor count throws, the error is reported and the pool falls
                // back to two core threads.
                2
            }

            val coreSize = if (availableCpus < 2) 2 else availableCpus

            // The pool fills core threads first, then the 256-slot queue; extra threads up to the
            // maximum (5 for core 2, 9 for core 4) start only when the queue is full, and those
            // above core end after 5 idle seconds.
            ThreadPoolExecutor(
                coreSize,
                coreSize * 2 + 1,
                5L,
                TimeUnit.SECONDS,
                LinkedBlockingQueue(256),
                object : ThreadPoolExecutor.DiscardPolicy() {

                    // Does not call super, so DiscardPolicy's silent drop is replaced and rejected
                    // tasks are handled only by the dispatched body.
                    override fun rejectedExecution(runnable: Runnable?, executor: ThreadPoolExecutor?) {
                        A0e441261900a35f199a5577b926bef834f80ec68.v(-13905, this, runnable, executor)
                    }
                }
            )
        }

        /**
         * Returns a Boolean from the dispatcher.
         */
        fun execute(runnable: Runnable?): Boolean {
            return A0e441261900a35f199a5577b926bef834f80ec68.z(-13908, this, runnable)
        }
    }
}
