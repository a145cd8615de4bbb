/*
 * AdBidCallback bound to one $4 load task and one MicroRewardAd. onEstimatePrice receives the
 * price as a String and forwards it with this object, which leaves the ad reachable through
 * val$rewardAd.
 */
package com.zalroro.ad.yzz.config.GroMoreAdapter;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.config.AdBidCallback;

public class MicroCustomRewardLoader$4$2 implements AdBidCallback {
    public final MicroCustomRewardLoader$4 this$1;
    public final MicroRewardAd val$rewardAd;

    public MicroCustomRewardLoader$4$2(MicroCustomRewardLoader$4 loadTask, MicroRewardAd microRewardAd) {
        this.this$1 = loadTask;
        this.val$rewardAd = microRewardAd;
    }

    @Override
    public void onEstimatePrice(String price) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14420, this, price);
    }
}
