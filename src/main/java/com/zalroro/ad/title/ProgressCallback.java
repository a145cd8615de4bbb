/*
 * Completion listener that keeps no state; onComplete passes this instance to the runtime with
 * null as its only extra argument.
 */
package com.zalroro.ad.title;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.util.callback.OnCompleteListener;

public class ProgressCallback implements OnCompleteListener {
    public ProgressCallback(TitleBarView titleBar) {
    }

    @Override
    public void onComplete() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8788, this, null);
    }
}
