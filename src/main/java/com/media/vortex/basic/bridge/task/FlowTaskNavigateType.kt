/*
 * Source-only annotation that groups string constants for how a flow task navigates; unlike the
 * action codes, each value equals its own name.
 */
package com.media.vortex.basic.bridge.task

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class FlowTaskNavigateType {
    companion object {
        const val RETURN = "RETURN"
        const val INSTALLED = "INSTALLED"
        const val NAVIGATE = "NAVIGATE"
        const val DOWNLOAD = "DOWNLOAD"
    }
}
