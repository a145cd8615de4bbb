/*
 * Completion listener that holds a NestedTask, so the path task, nested, layoutListener, titleBar
 * reaches the view from it; onComplete passes itself to the runtime.
 */
package com.zalroro.ad.title;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.util.callback.OnCompleteListener;

public class NestedStep3 implements OnCompleteListener {
    public final NestedTask task;

    public NestedStep3(NestedTask task) {
        this.task = task;
    }

    @Override
    public void onComplete() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8869, this, null);
    }
}
