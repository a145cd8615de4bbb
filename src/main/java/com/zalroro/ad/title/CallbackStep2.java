/*
 * Completion listener that wraps a CallbackStep1, so the path step1, task, titleBar leads from it
 * back to the TitleBarView; onComplete hands itself to the runtime.
 */
package com.zalroro.ad.title;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.util.callback.OnCompleteListener;

public class CallbackStep2 implements OnCompleteListener {

    public final CallbackStep1 step1;

    public CallbackStep2(CallbackStep1 callback) {
        this.step1 = callback;
    }

    @Override
    public void onComplete() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8880, this, null);
    }
}
