/*
 * Field-free callback shared as INSTANCE, so one object can serve every caller; onReceiveValue and
 * onResult forward the callback and the value under separate codes.
 */
package com.zalroro.ad.ads.manager;

import android.webkit.ValueCallback;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ScriptResultCallbackQ<T> implements ValueCallback {
    public static final ScriptResultCallbackQ INSTANCE = new ScriptResultCallbackQ<>();

    public final void onResult(String result) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11455, this, result);
    }

    @Override
    public void onReceiveValue(Object value) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11450, this, value);
    }
}
