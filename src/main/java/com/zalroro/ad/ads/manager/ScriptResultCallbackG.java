/*
 * Result callback tied to one WebViewBridge given at construction; the raw ValueCallback entry
 * point onReceiveValue and the typed onResult each forward to the dispatcher under separate codes,
 * and neither calls the other here.
 */
package com.zalroro.ad.ads.manager;

import android.webkit.ValueCallback;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ScriptResultCallbackG<T> implements ValueCallback {
    public final WebViewBridge holder;

    public ScriptResultCallbackG(WebViewBridge holder) {
        this.holder = holder;
    }

    public final void onResult(String result) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11349, this, result);
    }

    @Override
    public void onReceiveValue(Object value) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11352, this, value);
    }
}
