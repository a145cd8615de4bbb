/*
 * Subclasses the imported SDK WebView, adding only a Context constructor, and stays open for
 * further subclassing.
 */
package com.calmeno.webview.game

import android.content.Context
import com.tencent.smtt.sdk.WebView

open class RealX5WebView : WebView {
    constructor(context: Context) : super(context)
}
