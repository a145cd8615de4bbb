/*
 * Open base class for download and install callbacks, with every method a no-op so subclasses
 * override only what they need; @Keep stops shrinking from removing it.
 */
package com.media.vortex.basic.bridge.listener

import androidx.annotation.Keep

@Keep
open class VortexMediaDownloadListener {
    open fun appInstalled(fileName: String?, appName: String?) {}

    open fun downloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {}

    open fun downloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {}

    open fun downloadFinished(totalBytes: Long, fileName: String?, appName: String?) {}

    /**
     * Only event that carries no byte counts or names.
     */
    open fun downloadIdle() {}

    open fun downloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?) {}
}
