package com.zalroro.ad.ads.manager;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * WebView 桥接器：封装 JS 交互
 */
public final class WebViewBridge {

    // 使用弱引用保存 WebView
    public WeakReference<WebView> fallbackWebView;

    /**
     * Stays null when the constructor receives null. Once set, get() can still return null after
     * the WebView has been collected.
     */
    public WeakReference<WebView> webView;

    /**
     * Wraps the WebView weakly, so the bridge does not keep the view or its Activity alive.
     */
    public WebViewBridge(@Nullable WebView wv) {
        if (wv == null) {
            this.webView = null;
        } else {
            this.webView = new WeakReference<>(wv);
        }
    }

    /**
     * WebView.evaluateJavascript must be called on the UI thread. The callback may be null.
     */
    public final void evaluateJs(@NotNull String js, @Nullable ValueCallback<String> callback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12257, this, js, callback);
    }

    public final void addJavascriptInterface(@NotNull Object obj, @NotNull String name) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12258, this, obj, name);
    }

    public final void goBack() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12259, this, null);
    }

    /**
     * Raw ValueCallback. The wrapped callback may be null, so forwarding must tolerate that.
     */
    public static final class CallbackWrapper<T> implements ValueCallback {
        public final ValueCallback callback;

        public CallbackWrapper(@Nullable ValueCallback callback) {
            super();
            this.callback = callback;
        }

        public final void onResult(String value) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12264, this, value);
        }

        @Override
        public void onReceiveValue(Object value) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12263, this, value);
        }
    }

    public final boolean canGoBack() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12260, this, null);
    }

    public final String getUrl() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-12286, this, null);
    }

    public final String getTitle() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-12287, this, null);
    }

    public final String getUserAgent() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-12282, this, null);
    }

    public static final class ResultWrapper<T> implements ValueCallback {
        public final ValueCallback callback;

        public ResultWrapper(@Nullable ValueCallback callback) {
            super();
            this.callback = callback;
        }

        public final void onResult(String value) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12262, this, value);
        }

        @Override
        public void onReceiveValue(Object value) {
            A0e441261900a35f199a5577b926bef834f80ec68.v(-12261, this, value);
        }
    }

    public final boolean isLoading() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12285, this, null);
    }

    public final void clearCache() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12288, this, null);
    }
}
