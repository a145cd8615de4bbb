/*
 * Full-screen video center of ad type 6 that registers only the SIGMOB platform. Clicks, exposures
 * and dismissal go into the inherited adapterDid* reporting, while video-complete and reward
 * events are only logged.
 */
package com.wj.mobads.manager.center.full;

import android.app.Activity;

import com.wj.mobads.manager.center.AdInstance;
import com.wj.mobads.manager.model.SdkSupplier;

/** One platform's full-screen video in the waterfall. */
public final class FullScreenAd extends AdInstance implements FullAdCenter {
    public boolean finished;
    public boolean succeeded;

    public FullScreenAd(Activity activity, FullAdListener listener) {
        super(activity, listener);
        this.adType = 6;
    }

    @Override
    public void initSdkSupplier() {
        registerSupplier("SIGMOB", this);
    }

    @Override
    public void onAdDismiss() {
        // Uses the inherited sdkSupplier field rather than a parameter, so the close is tied to
        // the supplier currently held.
        adapterDidClosed(sdkSupplier);
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdClick(SdkSupplier sdkSupplier) {
        adapterDidClicked(sdkSupplier);
    }

    @Override
    public void onAdExpose(SdkSupplier sdkSupplier) {
        adapterDidExposure(sdkSupplier);
    }

    @Override
    public void onVideoComplete(SdkSupplier sdkSupplier) {
        // Logged only; unlike clicks and exposures, nothing from here reaches the center's
        // adapterDid* reporting.
        logCallback("onVideoComplete", sdkSupplier);
    }

    @Override
    public void onAdReward(SdkSupplier sdkSupplier) {
        logCallback("onAdReward", sdkSupplier);
    }
}
