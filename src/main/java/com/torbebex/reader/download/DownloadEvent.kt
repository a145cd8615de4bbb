/*
 * Download status event that carries an optional map of extra parameters.
 */
package com.torbebex.reader.download

data class DownloadEvent(
    val status:Int = STATUS_PENDING,
    val extraParams: HashMap<String, Any?>? = null
)
