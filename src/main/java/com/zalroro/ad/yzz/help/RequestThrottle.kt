/*
 * Holds a minimum interval between runs together with the time of the last run, and isDue returns
 * a Boolean check from that state. The companion shares a DEFAULT throttle built with 1000 ms and
 * a factory.
 */
package com.zalroro.ad.yzz.help

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68

/**
 * Request interval throttle; method bodies are dispatched by id to the protection runtime.
 */
class RequestThrottle(intervalMillis: Long?) {
    /**
     * Starts at 0 and is public and mutable.
     */
    @JvmField var lastRunTime: Long = 0L
    /**
     * A null interval falls back to 1000 ms, the same value DEFAULT is built with.
     */
    @JvmField val intervalMillis: Long = intervalMillis ?: 1000L

    fun isDue(): Boolean {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12350, this, null)
    }

    class RequestThrottleFactory {
        fun getInstance(): RequestThrottle? =
            A0e441261900a35f199a5577b926bef834f80ec68.l(-12324, this, null) as RequestThrottle?
    }

    companion object {
        @JvmField
        val COMPANION = RequestThrottleFactory()

        @JvmField
        val DEFAULT: RequestThrottle = RequestThrottle(1000L)

        @JvmStatic
        fun getDefault(): RequestThrottle? =
            A0e441261900a35f199a5577b926bef834f80ec68.l(-12323, null, null) as RequestThrottle?
    }
}
