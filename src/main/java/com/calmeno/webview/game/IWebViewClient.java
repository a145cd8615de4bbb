package com.calmeno.webview.game;

import android.graphics.Bitmap;

public interface IWebViewClient {
    void onPageFinished(IWebView webView, String s);

    void onPageStarted(IWebView webView, String s, Bitmap bitmap);

    void onReceivedError(IWebView webView, int i, String s, String s1);

    WebResourceResponseProxy shouldInterceptRequest(IWebView webView, String s);

    boolean shouldOverrideUrlLoading(IWebView webView, String s);
}
