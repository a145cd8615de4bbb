/*
 * Source-only annotation that groups string codes for a flow task's action type; it leaves nothing
 * at runtime.
 */
package com.media.vortex.basic.bridge.task

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class FlowTaskActionType {
    companion object {
        const val NONE = "0"
        const val DOWNLOAD = "1"
        const val INSTALL = "2"
        const val VIEW = "3"
        /**
         * Codes are not contiguous and jump from 3 to 6.
         */
        const val DRAMA = "6"
    }
}
