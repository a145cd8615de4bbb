/*
 * Configures a Tencent X5 WebView for browse tasks: applySettings turns on JavaScript, DOM
 * storage, database, app cache and geolocation, shares one private app directory for the storage
 * paths, tunes scrolling and layering, and finally applies limits on file-URL access. Settings
 * that may be unsupported are wrapped in try blocks that swallow any Throwable, so one failure
 * does not stop the rest. Called on a BrowseWebViewX5 after construction, it replaces several of
 * that view's init values, such as the mixed-content mode and automatic window opening.
 */
package com.calmeno.profitable.weight

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.webkit.CookieManager
import com.mitabex.basic.net.Config
import com.tencent.smtt.sdk.WebView

object BrowseWebViewSetting {

    /**
     * Called as the last step of applySettings, so its values are the final ones for these
     * settings.
     */
    private fun applyPrivacySettings(view: WebView) {
        view.let {
            it.settings.apply {
                // 禁用记住密码功能以保护用户隐私
                savePassword = false

                // 禁用不安全的 API,降低安全风险
                setAllowFileAccessFromFileURLs(false)
                setAllowUniversalAccessFromFileURLs(false)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun applySettings(view: WebView?) {
        if (view == null) return
        val settings = view.settings ?: return
        // This targets the X5 WebView class; the android.webkit.WebView call below sets the system
        // WebView's flag separately from Config.Develop.
        WebView.setWebContentsDebuggingEnabled(false) //关闭网页debug
        settings.setTextZoom(100)
        settings.setDomStorageEnabled(true)
        settings.setLoadWithOverviewMode(true)
        // Any Throwable here is ignored and configuration continues with JavaScript possibly left
        // off.
        try {
            settings.setJavaScriptEnabled(true)
        } catch (ex: Throwable) {
        }
        settings.setSupportMultipleWindows(false)
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
        CookieManager.getInstance().setAcceptCookie(true)
        android.webkit.WebView.setWebContentsDebuggingEnabled(Config.Develop) // 仅开发环境开启调试

        view.setVerticalScrollBarEnabled(false) //取消滚动条
        view.setHorizontalScrollBarEnabled(false)
        view.setVerticalScrollbarOverlay(false)
        view.setLongClickable(true) //设置是否启用长按事件
        view.setScrollbarFadingEnabled(true) //设置滚动条是否采用渐隐方式
        // 启用硬件加速
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        settings.setNeedInitialFocus(false)
        view.context.applicationContext.apply {
            // One private directory, created by getDir if absent, serves as the database, app
            // cache and geolocation path.
            val dir = getDir("database", Context.MODE_PRIVATE)
                .path

            try {
                //设置数据库缓存路径
                settings.setDomStorageEnabled(true)
                settings.setDatabaseEnabled(true)
                settings.setDatabasePath(dir)
            } catch (ex: Throwable) {
            }

            try {
                // 设置Application Caches缓存目录
                settings.setAppCacheEnabled(true)
                settings.setAppCachePath(dir)
                // 10485760 bytes, that is 10 × 1024 × 1024.
                settings.setAppCacheMaxSize(10485760L)
            } catch (ex: Throwable) {
            }

            try {
                //启用地理定位
                settings.setGeolocationEnabled(true)
                settings.setGeolocationDatabasePath(dir)
            } catch (ex: Throwable) {
            }
        }

        view.run {
            isScrollContainer = false
        }

        settings.run {
            setMediaPlaybackRequiresUserGesture(false)
        }

        applyPrivacySettings(view) // 应用隐私设置
    }

    /**
     * Detaches any download listener; a null view is ignored.
     */
    fun clearDownloadListener(view: WebView?) {
        if (view == null) return;
        view.setDownloadListener(null)
    }
}
