/*
 * An X5 WebView that sets its own defaults at construction, can wipe stored web data, and forwards
 * each touch to registered callbacks before normal dispatch. clearWebData clears cookies through
 * the system CookieManager and the X5 storage, database, icon and cache stores, using the
 * application context from BasicApplication. Callbacks are kept in a list and each receives its
 * own copy of every event.
 */
package com.calmeno.profitable.weight

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.CookieManager
import com.torbebex.basic.BasicApplication
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebIconDatabase
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebStorage
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewDatabase

@SuppressLint("SetJavaScriptEnabled")
class BrowseWebViewX5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {

    init {
        settings.setUseWideViewPort(true)
        settings.setBuiltInZoomControls(false)
        settings.setDisplayZoomControls(false)

        settings.setJavaScriptCanOpenWindowsAutomatically(false)
        settings.setMediaPlaybackRequiresUserGesture(false)

        settings.setJavaScriptEnabled(true)
        settings.setDomStorageEnabled(true)
        settings.setDatabaseEnabled(true)
        settings.setGeolocationEnabled(true)
        settings.setSupportMultipleWindows(false)
        // Lets HTTPS pages load HTTP content of any kind.
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
        // Serves cached content whenever it exists, even if stale, and goes to the network only
        // when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK)
    }

    /**
     * Clears shared singleton stores, not just this view's data; CookieManager here is the
     * android.webkit one, and removeAllCookies gets no completion callback.
     */
    fun clearWebData() {
        //清除cookie
        CookieManager.getInstance().removeAllCookies(null)
        //清除WebStorage
        WebStorage.getInstance().deleteAllData()
        //清除webViewDatabase
        WebViewDatabase.getInstance(BasicApplication.getApplication().applicationContext)
            .clearUsernamePassword()
        WebViewDatabase.getInstance(BasicApplication.getApplication().applicationContext)
            .clearHttpAuthUsernamePassword()
        WebViewDatabase.getInstance(BasicApplication.getApplication().applicationContext).clearFormData()

        //清除WebIcon数据库
        WebIconDatabase.getInstance().removeAllIcons()
        //清除缓存
        QbSdk.clearAllWebViewCache(BasicApplication.getApplication().applicationContext, false)
    }

    /**
     * Keeps registration order; adding the same callback twice makes it run twice per event.
     */
    private val touchEventCallbacks = mutableListOf<BrowseWebTouchEventCallback>()
    fun addTouchEventCallback(touchEventCallback: BrowseWebTouchEventCallback) {
        touchEventCallbacks.add(touchEventCallback);
    }

    /**
     * Callbacks run before the event reaches the web view, and a null event skips them all.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (touchEventCallbacks.isNotEmpty()) {
            for (callback in touchEventCallbacks) {
                event?.let {
                    // Builds a single-pointer copy from the event's times, action, first-pointer
                    // x/y and meta state, so a callback sees no other pointers and cannot alter
                    // the event dispatched below.
                    val newEvent = MotionEvent.obtain(
                        it.downTime,
                        it.eventTime,
                        it.action,
                        it.x,
                        it.y,
                        it.metaState
                    )
                    callback.onTouch(newEvent)
                }
            }

        }
        // An exception thrown while the web view dispatches is printed and reported as false,
        // meaning the event was not consumed.
        try {
            return super.dispatchTouchEvent(event)
        } catch (e: Exception) {
            e.printStackTrace();
        }

        return false
    }
}
