/*
 * Passes items to a callback from a background thread. offer puts an item into a TimedQueue with a
 * delay in milliseconds. A daemon worker, started on construction, blocks on take and hands each
 * item it returns to onItemExpired. stop interrupts that worker.
 */
package com.bytedance.speech

import java.util.concurrent.TimeUnit

internal class ExpiringQueue<T : Any>(onItemExpired: (T) -> Unit) {
    private val queue = TimedQueue<T>()
    private val worker: ExpiryWorker<T> = ExpiryWorker(queue, onItemExpired)

    init {
        worker.start()
    }

    fun poll(): T? = queue.poll()

    fun offer(item: T, duration: Long) {
        queue.offer(item, duration, TimeUnit.MILLISECONDS)
    }

    fun stop() {
        worker.interrupt()
    }

    internal class ExpiryWorker<T : Any>(private val queue: TimedQueue<T>, private val onItemExpired: (T) -> Unit) : Thread() {
        init {
            // Daemon, so the worker never keeps the JVM alive.
            isDaemon = true
        }

        override fun run() {
            super.run()
            while (!isInterrupted) {
                try {
                    val item: T = queue.take()
                    onItemExpired(item)
                } catch (error: InterruptedException) {
                    // Catching InterruptedException clears the flag; setting it again ends the
                    // loop.
                    interrupt()
                }
            }
        }
    }
}
