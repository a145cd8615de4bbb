/*
 * Runnable that captures the reward loader along with the Context, AdSlot and service config given
 * to a load request, so the same values can be used later or on another thread. The constructor
 * only stores the four references. run passes just this object to the dispatcher, so these final
 * fields are its only inputs.
 */
package com.zalroro.ad.yzz.config.GroMoreAdapter;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;

public class MicroCustomRewardLoader$1 implements Runnable {
    public final MicroCustomRewardLoader this$0;
    public final Context val$context;
    public final AdSlot val$adSlot;
    public final MediationCustomServiceConfig val$mediationCustomServiceConfig;

    public MicroCustomRewardLoader$1(MicroCustomRewardLoader microCustomRewardLoader, Context context, AdSlot adSlot, MediationCustomServiceConfig mediationCustomServiceConfig) {
        this.this$0 = microCustomRewardLoader;
        this.val$context = context;
        this.val$adSlot = adSlot;
        this.val$mediationCustomServiceConfig = mediationCustomServiceConfig;
    }

    @Override
    public void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14424, this, null);
    }
}
