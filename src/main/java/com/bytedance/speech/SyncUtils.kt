package com.bytedance.speech

/**
 * Runs [block] and calls [Waiter.await] afterwards, even if [block] throws.
 */
inline fun <T> Waiter.use(block: (Waiter) -> T): T {
    try {
        return block(this)
    } finally {
        await()
    }
}

fun Waiter.waitFor(timeout: Long, predicate: () -> Boolean): Boolean {
    require(timeout >= 0) { "Timeout must be not be negative" }
    var rem = timeout
    val timeStart = SystemClock2.INSTANCE.monotonicNanos()

    while (!predicate()) {
        //Abort when timeout is reached (or exceeded)
        if (rem <= 0) {
            return false
        }

        awaitWithTimeout(rem)

        val now = SystemClock2.INSTANCE.monotonicNanos()
        // Remaining time is measured from the start in monotonic nanoseconds, so early wakeups do
        // not stretch the deadline. For example, a timeout of 100 with 30 elapsed leaves 70.
        rem = (timeStart + timeout) - now
    }
    return true
}
