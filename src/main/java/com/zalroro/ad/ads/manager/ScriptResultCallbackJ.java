/*
 * Callback holding one WebViewBridge; onReceiveValue takes any Object while onResult takes a
 * String, and each hands itself and its value to the dispatcher under a different code.
 */
package com.zalroro.ad.ads.manager;

import android.webkit.ValueCallback;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ScriptResultCallbackJ<T> implements ValueCallback {
    public final WebViewBridge holder;

    public ScriptResultCallbackJ(WebViewBridge holder) {
        this.holder = holder;
    }

    public final void onResult(String result) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11348, this, result);
    }

    @Override
    public void onReceiveValue(Object value) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11347, this, value);
    }
}
