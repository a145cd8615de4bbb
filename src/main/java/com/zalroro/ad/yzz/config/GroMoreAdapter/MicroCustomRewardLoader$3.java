/*
 * Has the same fields as the $2 task but is routed under a different dispatcher key, so an
 * instance of one cannot stand in for the other.
 */
package com.zalroro.ad.yzz.config.GroMoreAdapter;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class MicroCustomRewardLoader$3 implements Runnable {
    public final MicroCustomRewardLoader this$0;
    public final Context val$context;

    public MicroCustomRewardLoader$3(MicroCustomRewardLoader microCustomRewardLoader, Context context) {
        this.this$0 = microCustomRewardLoader;
        this.val$context = context;
    }

    @Override
    public void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14418, this, null);
    }
}
