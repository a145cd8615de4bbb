package com.wj.mobads.water;

import com.wj.mobads.manager.center.splash.SplashAd2;
import com.wj.mobads.manager.model.SdkSupplier;

/** One ad of the current waterfall stage and the supplier it answered with (null until it did). */
public final class SplashSlot {
    public final SplashAd2 ad;
    public SdkSupplier supplier;

    public SplashSlot(SplashAd2 ad) {
        this.ad = ad;
    }
}
