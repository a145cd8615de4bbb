package com.wj.mobads.water;

import com.wj.mobads.manager.center.reward.RewardAdCenter;
import com.wj.mobads.manager.model.SdkSupplier;

/** One ad of the current waterfall stage and the supplier it answered with (null until it did). */
public final class WaterMarkView {
    public final RewardAdCenter ad;
    public SdkSupplier supplier;

    public WaterMarkView(RewardAdCenter ad) {
        this.ad = ad;
    }
}
