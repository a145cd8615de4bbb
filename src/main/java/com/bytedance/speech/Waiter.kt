package com.bytedance.speech

interface Waiter {
    fun await()
    /**
     * A negative timeout waits without limit.
     */
    fun awaitWithTimeout(timeoutNanos: Long)
    fun cancel()
}
