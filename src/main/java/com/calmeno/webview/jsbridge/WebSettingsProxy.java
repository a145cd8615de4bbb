/*
 * Adapts the system WebView's WebSettings to the IWebSettings interface, so code written against
 * that interface can configure a plain WebView. Every method forwards its argument unchanged to
 * the wrapped settings, and each getter returns what that object currently holds. The proxy keeps
 * no copy and no state of its own, so calls made through it and calls made directly on the
 * WebView's settings act on the same values. The deprecation suppression covers forwards to
 * deprecated setters such as the app-cache and save-password ones.
 */
package com.calmeno.webview.jsbridge;

import android.webkit.WebSettings;

import com.calmeno.webview.game.IWebSettings;

/** IWebSettings over the system WebView's settings. */
@SuppressWarnings("deprecation")
public class WebSettingsProxy implements IWebSettings {
    /**
     * The WebView's own settings object: changes made here apply to that view for as long as it
     * lives.
     */
    private final WebSettings settings;

    public WebSettingsProxy(WebSettings settings) {
        this.settings = settings;
    }

    @Override
    public String getUserAgentString() {
        // A live read, so after setUserAgentString it returns the new string.
        return settings.getUserAgentString();
    }

    @Override
    public void setAllowFileAccess(boolean v) {
        settings.setAllowFileAccess(v);
    }

    @Override
    public void setAppCacheEnabled(boolean v) {
        settings.setAppCacheEnabled(v);
    }

    @Override
    public void setAppCacheMaxSize(long v) {
        settings.setAppCacheMaxSize(v);
    }

    @Override
    public void setAppCachePath(String v) {
        settings.setAppCachePath(v);
    }

    @Override
    public void setCacheMode(int v) {
        // Takes the WebSettings LOAD_* constants, e.g. LOAD_DEFAULT or LOAD_NO_CACHE.
        settings.setCacheMode(v);
    }

    @Override
    public void setDatabaseEnabled(boolean v) {
        settings.setDatabaseEnabled(v);
    }

    @Override
    public void setDatabasePath(String v) {
        settings.setDatabasePath(v);
    }

    @Override
    public void setDomStorageEnabled(boolean v) {
        settings.setDomStorageEnabled(v);
    }

    @Override
    public void setGeolocationDatabasePath(String v) {
        settings.setGeolocationDatabasePath(v);
    }

    @Override
    public void setGeolocationEnabled(boolean v) {
        settings.setGeolocationEnabled(v);
    }

    @Override
    public void setJavaScriptCanOpenWindowsAutomatically(boolean v) {
        settings.setJavaScriptCanOpenWindowsAutomatically(v);
    }

    @Override
    public void setJavaScriptEnabled(boolean v) {
        settings.setJavaScriptEnabled(v);
    }

    @Override
    public void setMediaPlaybackRequiresUserGesture(boolean v) {
        settings.setMediaPlaybackRequiresUserGesture(v);
    }

    @Override
    public void setUserAgentString(String v) {
        settings.setUserAgentString(v);
    }

    @Override
    public void setTextZoom(int v) {
        // A percentage of normal text size, 100 by default; setting 120 makes text 20% larger, and
        // getTextZoom then returns 120.
        settings.setTextZoom(v);
    }

    @Override
    public int getTextZoom() {
        return settings.getTextZoom();
    }

    @Override
    public void setAllowUniversalAccessFromFileURLs(boolean v) {
        // Together with the next setter, these decide whether pages loaded from file URLs can read
        // other files or any origin; the value goes through unchanged.
        settings.setAllowUniversalAccessFromFileURLs(v);
    }

    @Override
    public void setAllowFileAccessFromFileURLs(boolean v) {
        settings.setAllowFileAccessFromFileURLs(v);
    }

    @Override
    public void setMixedContentMode(int v) {
        // Takes the WebSettings MIXED_CONTENT_* constants, which decide whether a secure page may
        // load insecure content.
        settings.setMixedContentMode(v);
    }

    @Override
    public void setNeedInitialFocus(boolean v) {
        settings.setNeedInitialFocus(v);
    }

    @Override
    public void setSupportMultipleWindows(boolean v) {
        settings.setSupportMultipleWindows(v);
    }

    @Override
    public void setSavePassword(boolean v) {
        settings.setSavePassword(v);
    }

    @Override
    public void setLoadWithOverviewMode(boolean v) {
        settings.setLoadWithOverviewMode(v);
    }
}
