/*
 * Engine-neutral web view settings: most methods only write a value, and just the user agent and
 * text zoom have getters to read one back.
 */
package com.calmeno.webview.game;

public interface IWebSettings {
    String getUserAgentString();

    void setAllowFileAccess(boolean temp);
    void setAppCacheEnabled(boolean temp);
    void setAppCacheMaxSize(long i);
    void setAppCachePath(String path);
    void setCacheMode(int mode);
    void setDatabaseEnabled(boolean temp);
    void setDatabasePath(String path);
    void setDomStorageEnabled(boolean temp);
    void setGeolocationDatabasePath(String path);
    void setGeolocationEnabled(boolean temp);
    void setJavaScriptCanOpenWindowsAutomatically(boolean temp);
    void setJavaScriptEnabled(boolean temp);
    void setMediaPlaybackRequiresUserGesture(boolean temp);
    /**
     * getUserAgentString gives the current value, so a caller can append to it and write the
     * result back here.
     */
    void setUserAgentString(String userAgent);
    void setTextZoom(int textSize);
    int getTextZoom();
    void setAllowUniversalAccessFromFileURLs(boolean temp);
    void setAllowFileAccessFromFileURLs(boolean temp);
    void setMixedContentMode(int mode);
    void setNeedInitialFocus(boolean temp);
    void setSupportMultipleWindows(boolean temp);
    void setSavePassword(boolean temp);
    void setLoadWithOverviewMode(boolean temp);
}
