package com.wj.mobads.water;

import com.wj.mobads.manager.center.banner.BannerAdInstance;
import com.wj.mobads.manager.model.SdkSupplier;

/** One ad of the current waterfall stage and the supplier it answered with (null until it did). */
public final class WaterfallItem {
    public final BannerAdInstance adInstance;
    public SdkSupplier supplier;

    public WaterfallItem(BannerAdInstance adInstance) {
        this.adInstance = adInstance;
    }
}
