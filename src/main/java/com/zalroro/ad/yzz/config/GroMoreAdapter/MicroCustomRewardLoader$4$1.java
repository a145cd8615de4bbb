/*
 * OnInfoEventListener that passes each EventResult, with itself, to the dispatcher. Its reference
 * to the enclosing $4 load task also keeps that task, and through it the loader, reachable.
 */
package com.zalroro.ad.yzz.config.GroMoreAdapter;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.config.EventResult;
import com.zalroro.ad.yzz.config.OnInfoEventListener;

public class MicroCustomRewardLoader$4$1 implements OnInfoEventListener {
    public final MicroCustomRewardLoader$4 this$1;

    public MicroCustomRewardLoader$4$1(MicroCustomRewardLoader$4 loadTask) {
        this.this$1 = loadTask;
    }

    @Override
    public void onEvent(EventResult eventResult) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14417, this, eventResult);
    }
}
