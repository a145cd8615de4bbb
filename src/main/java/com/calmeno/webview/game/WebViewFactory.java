/*
 * Builds either web view type from one stored context; TYPE_SYSTEM and TYPE_X5 are plain int
 * labels for the two kinds.
 */
package com.calmeno.webview.game;

import android.content.Context;

/**
 * WebView 创建工厂
 */
public class WebViewFactory {

    public final static int TYPE_SYSTEM = 1;
    public final static int TYPE_X5 = 2;

    private final Context context;

    public WebViewFactory(Context context) {
        this.context = context;
    }

    public SystemWebView createSystemWebView() {
        return new SystemWebView(context);
    }

    public X5WebView createX5WebView() {
        return new X5WebView(context);
    }
}
