/*
 * Completion listener holding one AnimationTask; onComplete passes this listener to the runtime,
 * and the task and its title bar can be reached from it through the task field.
 */
package com.zalroro.ad.title;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.util.callback.OnCompleteListener;

public class CallbackStep1 implements OnCompleteListener {
    public final AnimationTask task;

    public CallbackStep1(AnimationTask task) {
        this.task = task;
    }

    @Override
    public void onComplete() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8879, this, null);
    }
}
