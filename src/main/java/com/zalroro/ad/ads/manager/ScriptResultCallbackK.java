/*
 * Result callback bound to a WebViewBridge at construction; both onReceiveValue and onResult pass
 * the callback and the received value on, each through its own code.
 */
package com.zalroro.ad.ads.manager;

import android.webkit.ValueCallback;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ScriptResultCallbackK<T> implements ValueCallback {
    public final WebViewBridge holder;

    public ScriptResultCallbackK(WebViewBridge holder) {
        this.holder = holder;
    }

    public final void onResult(String result) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11440, this, result);
    }

    @Override
    public void onReceiveValue(Object value) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11439, this, value);
    }
}
