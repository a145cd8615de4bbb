/*
 * Describes a file-chooser request: title, accepted types, filename hint, capture flag, mode, an
 * extra and an Intent to launch.
 */
package com.calmeno.webview.game

import android.content.Intent

interface IFileChooserParams {
    val title: CharSequence?

    fun getAcceptTypes(): Array<String>?

    fun getFilenameHint(): String?

    fun isCaptureEnabled(): Boolean

    fun <T> getExtra(): T

    fun getMode(): Int

    fun createIntent(): Intent?

}
