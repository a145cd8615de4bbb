/*
 * Callbacks and size queries an interstitial center answers for adapters: close, display, and the
 * template width and height as floats.
 */
package com.wj.mobads.manager.center.inter;

import com.wj.mobads.manager.itf.AdCenterBase;
import com.wj.mobads.manager.model.SdkSupplier;

public interface InterstitialAdCallback extends AdCenterBase {

    void adapterDidClosed(SdkSupplier supplierDispatch);


    void onAdDisplay();

    float getExpressWidth();

    float getExpressHeight();
}
