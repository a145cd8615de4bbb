package com.wj.mobads.water;

import com.wj.mobads.manager.center.nati.AdNativeExpress;
import com.wj.mobads.manager.model.SdkSupplier;

/** One ad of the current waterfall stage and the supplier it answered with (null until it did). */
public final class ExpressHolder {
    public final AdNativeExpress express;
    public SdkSupplier supplier;

    public ExpressHolder(AdNativeExpress express) {
        this.express = express;
    }
}
