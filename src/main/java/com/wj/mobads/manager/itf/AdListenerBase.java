package com.wj.mobads.manager.itf;

import com.wj.mobads.manager.model.AdError;
import com.wj.mobads.manager.model.SdkSupplier;

/** What an ad center reports to the ad that created it. */
public interface AdListenerBase {
    void onLoadSuccess(SdkSupplier supplier);

    void onLoadFailed(AdError adError, SdkSupplier supplier);

    void onAdExposure();

    void onAdClicked();

    void onAdClose();
}
