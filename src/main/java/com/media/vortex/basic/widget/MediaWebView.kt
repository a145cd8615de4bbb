/*
 * WebView that forwards page start, page finish, title and load progress from its own
 * WebViewClient and WebChromeClient to four optional listeners. Each listener is a single slot:
 * setting it again replaces the earlier one, and an unset listener is skipped.
 */
package com.media.vortex.basic.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebView of the browse screen: reports the page title, load progress and the start and end of
 * each page load to the listeners the screen sets.
 */
class MediaWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    private var receivedTitleListener: ((String) -> Unit)? = null
    private var progressChangedListener: ((Int) -> Unit)? = null
    private var pageLoadStartListener: (() -> Unit)? = null
    private var pageLoadFinishListener: (() -> Unit)? = null

    init {
        // JavaScript and DOM storage are enabled for every page this view loads.
        @SuppressLint("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // These two clients are the only source of the listener calls, so assigning another client
        // from outside stops the matching listeners.
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                pageLoadStartListener?.invoke()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                pageLoadFinishListener?.invoke()
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // A null title is passed on as an empty string.
                receivedTitleListener?.invoke(title.orEmpty())
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                // Progress follows WebChromeClient's 0 to 100 scale.
                progressChangedListener?.invoke(newProgress)
            }
        }
    }

    fun setReceivedTitleListener(listener: (String) -> Unit) {
        receivedTitleListener = listener
    }

    fun setProgressChangedListener(listener: (Int) -> Unit) {
        progressChangedListener = listener
    }

    fun setPageLoadStartListener(listener: () -> Unit) {
        pageLoadStartListener = listener
    }

    fun setPageLoadFinishListener(listener: () -> Unit) {
        pageLoadFinishListener = listener
    }
}
