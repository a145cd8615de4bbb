package com.bytedance.speech

import java.util.concurrent.DelayQueue
import java.util.concurrent.Delayed
import java.util.concurrent.TimeUnit

/**
 * Items become available once their duration has passed.
 */
class TimedQueue<T : Any> {
    private class Entry<T>(val item: T, private val dueNanos: Long) : Delayed {
        override fun getDelay(unit: TimeUnit) = unit.convert(dueNanos - System.nanoTime(), TimeUnit.NANOSECONDS)

        override fun compareTo(other: Delayed) =
            getDelay(TimeUnit.NANOSECONDS).compareTo(other.getDelay(TimeUnit.NANOSECONDS))
    }

    private val queue = DelayQueue<Entry<T>>()

    fun offer(item: T, duration: Long, unit: TimeUnit) {
        queue.offer(Entry(item, System.nanoTime() + unit.toNanos(duration)))
    }

    /** The next expired item, or null if none has expired yet. */
    fun poll(): T? = queue.poll()?.item

    /** Waits until an item expires. */
    fun take(): T = queue.take().item
}
