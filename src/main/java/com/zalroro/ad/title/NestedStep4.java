/*
 * Completion listener with no fields of its own; onComplete passes only this instance and null to
 * the runtime.
 */
package com.zalroro.ad.title;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.util.callback.OnCompleteListener;

public class NestedStep4 implements OnCompleteListener {
    public NestedStep4(NestedStep3 step) {
    }

    @Override
    public void onComplete() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8870, this, null);
    }
}
