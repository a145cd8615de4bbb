/*
 * Runs a block on a nullable Closeable and closes it afterwards; if the block throws, close errors
 * are swallowed and the original throwable is rethrown.
 */
package com.bytedance.speech

import java.io.Closeable

fun <T : Closeable, R> T?.use(block: (T?) -> R): R {
    return try {
        block(this)
    } catch (t: Throwable) {
        try {
            throw t
        } finally {
            try {
                this?.close()
            } catch (suppressed: Throwable) {
                // ignore
            }
        }
    }.also {
        // Runs only when the block returned normally; an exception from close here propagates to
        // the caller.
        this?.close()
    }
}
