/*
 * Page-load callbacks passed the IWebView wrapper; InternalWebViewClient implements them and
 * forwards each one to an optional delegate of the same type.
 */
package com.calmeno.webview.game;

import android.graphics.Bitmap;

public interface IWebViewClient {
    void onPageFinished(IWebView webView, String url);

    void onPageStarted(IWebView webView, String url, Bitmap favicon);

    void onReceivedError(IWebView webView, int errorCode, String description, String failingUrl);

    WebResourceResponseProxy shouldInterceptRequest(IWebView webView, String url);

    boolean shouldOverrideUrlLoading(IWebView webView, String url);
}
