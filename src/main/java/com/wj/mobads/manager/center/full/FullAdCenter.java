/*
 * Event callbacks an ad center receives. Show and dismiss take no arguments. Click, exposure,
 * video completion and reward each carry the SdkSupplier that raised them.
 */
package com.wj.mobads.manager.center.full;

import com.wj.mobads.manager.itf.AdCenterBase;
import com.wj.mobads.manager.model.SdkSupplier;

public interface FullAdCenter extends AdCenterBase {

    void onAdDismiss();


    void onAdShow();


    void onAdClick(SdkSupplier sdkSupplier);

    void onAdExpose(SdkSupplier sdkSupplier);

    void onVideoComplete(SdkSupplier sdkSupplier);
    void onAdReward(SdkSupplier sdkSupplier);

}
