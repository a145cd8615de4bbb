/*
 * Callbacks of native express ads. A successful load delivers the ads as a list, and rendering
 * reports its own success or failure.
 */
package com.wj.mobads.listener;

import com.wj.mobads.manager.model.AdError;
import com.wj.mobads.manager.center.nati.AdNativeExpress;

import java.util.List;

public interface OnAdSdkNativeListener {
    void onAdClicked();

    void onAdClose();

    void onAdExposure();

    void onAdFailed(AdError adError);

    void onAdRenderFailed();

    void onAdRenderSuccess();

    void onAdSucceed(List<AdNativeExpress> list);
}
