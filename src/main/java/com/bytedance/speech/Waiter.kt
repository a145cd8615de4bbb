package com.bytedance.speech

interface Waiter {
    fun countDown()
    /**
     * A timeout of -1 is the default and is passed on to the implementation unchanged.
     */
    fun await(timeout: Long = -1L)
    fun cancel()
}
