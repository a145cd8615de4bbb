package com.wj.mobads.water;

import com.wj.mobads.manager.center.inter.InterstitialAdCenter;
import com.wj.mobads.manager.model.SdkSupplier;

/** One ad of the current waterfall stage and the supplier it answered with (null until it did). */
public final class AdHolder {
    public final InterstitialAdCenter center;
    public SdkSupplier supplier;

    public AdHolder(InterstitialAdCenter center) {
        this.center = center;
    }
}
