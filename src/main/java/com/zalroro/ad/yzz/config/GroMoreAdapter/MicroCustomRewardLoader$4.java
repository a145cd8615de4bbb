/*
 * Runnable load task that captures the loader, a Context, the service config and a PageOptions
 * value. The nested classes $4$1, $4$2 and $4$3 each hold a back-reference to an instance of this
 * class, so they reach these captured values through this$1. run forwards this object alone to the
 * dispatcher.
 */
package com.zalroro.ad.yzz.config.GroMoreAdapter;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.zalroro.ad.yzz.config.PageOptions;

public class MicroCustomRewardLoader$4 implements Runnable {
    public final MicroCustomRewardLoader this$0;
    public final Context val$context;
    public final MediationCustomServiceConfig val$mediationCustomServiceConfig;
    public final PageOptions val$inputOption;

    public MicroCustomRewardLoader$4(MicroCustomRewardLoader microCustomRewardLoader, Context context, MediationCustomServiceConfig mediationCustomServiceConfig, PageOptions pageOptions) {
        this.this$0 = microCustomRewardLoader;
        this.val$context = context;
        this.val$mediationCustomServiceConfig = mediationCustomServiceConfig;
        this.val$inputOption = pageOptions;
    }

    @Override
    public void run() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14509, this, null);
    }
}
