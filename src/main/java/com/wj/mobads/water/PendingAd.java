package com.wj.mobads.water;

import com.wj.mobads.manager.center.full.FullScreenAd;
import com.wj.mobads.manager.model.SdkSupplier;

/** One ad of the current waterfall stage and the supplier it answered with (null until it did). */
public final class PendingAd {
    public final FullScreenAd ad;
    public SdkSupplier supplier;

    public PendingAd(FullScreenAd ad) {
        this.ad = ad;
    }
}
