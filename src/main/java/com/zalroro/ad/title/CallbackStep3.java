/*
 * Outermost link of the completion chain: it wraps a CallbackStep2, giving the path step2, step1,
 * task, titleBar from this listener to the view, and onComplete passes itself to the runtime.
 */
package com.zalroro.ad.title;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.util.callback.OnCompleteListener;

public class CallbackStep3 implements OnCompleteListener {
    public final CallbackStep2 step2;

    public CallbackStep3(CallbackStep2 callbackStep2) {
        this.step2 = callbackStep2;
    }

    @Override
    public void onComplete() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8877, this, null);
    }
}
