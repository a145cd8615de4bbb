/*
 * Runnable holding the reward loader and a Context. run forwards only this object to the
 * dispatcher under a fixed key, so the two captured fields are all it carries.
 */
package com.zalroro.ad.yzz.config.GroMoreAdapter;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class MicroCustomRewardLoader$2 implements Runnable {
    public final MicroCustomRewardLoader this$0;
    public final Context val$context;

    public MicroCustomRewardLoader$2(MicroCustomRewardLoader microCustomRewardLoader, Context context) {
        this.this$0 = microCustomRewardLoader;
        this.val$context = context;
    }

    @Override
    public void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14423, this, null);
    }
}
