/*
 * Completion listener that keeps another OnCompleteListener in a public final field; onComplete
 * passes this instance to the runtime, and the wrapped listener can be reached from it through
 * that field.
 */
package com.zalroro.ad.title;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.util.callback.OnCompleteListener;

public class ForwardingCallback implements OnCompleteListener {
    public final OnCompleteListener callback;

    public ForwardingCallback(TitleBarView t, OnCompleteListener callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8876, this, null);
    }
}
