/*
 * Receives a started download's URL, user agent, disposition, MIME type and length.
 */
package com.calmeno.webview.game

interface IDownloadListener {
    fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        length: Long
    )
}
