/*
 * Shared callback with no fields, exposed as INSTANCE; onReceiveValue and the String-typed
 * onResult each forward themselves and the value under distinct codes.
 */
package com.zalroro.ad.ads.manager;

import android.webkit.ValueCallback;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ScriptResultCallbackL<T> implements ValueCallback {
    public static final ScriptResultCallbackL INSTANCE = new ScriptResultCallbackL<>();

    public final void onResult(String result) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11433, this, result);
    }

    @Override
    public void onReceiveValue(Object value) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11436, this, value);
    }
}
