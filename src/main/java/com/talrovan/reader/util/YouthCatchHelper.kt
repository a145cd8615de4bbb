package com.talrovan.reader.util

import com.renrezo.base.utils.YouthLogger

/**
 * Runs a block whose failure must not break its caller (animations, analytics): a throw is logged
 * and dropped.
 */
object YouthCatchHelper {

    fun tryCatch(block: Runnable) {
        try {
            block.run()
        } catch (e: Throwable) {
            YouthLogger.error("YouthCatchHelper", e)
        }
    }
}
