/*
 * Runnable whose only captured input is a $6 reward callback; run forwards this object under a
 * fixed key.
 */
package com.zalroro.ad.yzz.config.GroMoreAdapter;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class MicroCustomRewardLoader$6$2 implements Runnable {
    public final MicroCustomRewardLoader$6 this$1;

    public MicroCustomRewardLoader$6$2(MicroCustomRewardLoader$6 rewardCallback) {
        this.this$1 = rewardCallback;
    }

    @Override
    public void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14502, this, null);
    }
}
