/*
 * The view contract shared by engine wrappers: it extends the JS bridge interface, so one object
 * both loads pages and exchanges messages with them, and it exposes navigation, page data,
 * lifecycle, settings and listener hooks without platform WebView types. AbstractWebView
 * implements the bridge, URL and callback parts and leaves the rest to engine subclasses.
 */
package com.calmeno.webview.game;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.calmeno.webview.jsbridge.OnScrollChangedCallback;
import com.calmeno.webview.jsbridge.OnTouchEventCallback;
import com.calmeno.webview.jsbridge.WebViewJavascriptBridge;

public interface IWebView extends WebViewJavascriptBridge {

    Context getContext();

    /**
     * In AbstractWebView, release simply calls destroy.
     */
    void release();

    void setWebViewClient(IWebViewClient webViewClient);

    void setWebChromeClient(IWebChromeClient webChromeClient);

    IWebViewClient getWebViewClient();

    IWebChromeClient getWebChromeClient();

    void addJavascriptObject(Object jsModule, String remoteName);

    void evaluateJavascript(String script, IValueCallback<String> callback);

    <T extends View> T getWebView();

    int getContentHeight();

    void onResume();

    void onPause();

    void stopLoading();

    @Override
    IWebSettings getSetting();

    String getTitle();

    boolean getLocalVisibleRect(Rect rect);

    int getMeasuredHeight();

    int getMeasuredWidth();

    boolean canGoBack();

    boolean canGoForward();

    void goBack();

    void goForward();

    boolean isLoading();

    void setEnabled(boolean enable);

    /**
     * In AbstractWebView this returns the normalized URL that was loaded.
     */
    String loadUrlWithReferer(String url);

    void addTouchEventCallback(OnTouchEventCallback callback);

    /**
     * In AbstractWebView each call adds a callback; none is replaced.
     */
    void setOnScrollChangedCallback(OnScrollChangedCallback callback);

    String normalizeUrl(String url);

    void setDownloadListener(final IDownloadListener downloadListener);

    void destroy();

    void loadData(String data, String mimeType, String encoding);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    void clearFormData();

    String getUrl();

    void clearHistory();

    void clearView();

    void reload();

    void setActionSelectListener(ActionSelectListener listener);

    void addJavascriptInterface(Object object, String name);

    ViewTreeObserver getViewTreeObserver();

    void setVerticalScrollbarOverlay(boolean overlay);
}
