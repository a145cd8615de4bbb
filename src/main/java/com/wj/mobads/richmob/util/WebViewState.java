package com.wj.mobads.richmob.util;

/** The WebView user agent, read once per process. */
public final class WebViewState {
    public static volatile String userAgent;
}
