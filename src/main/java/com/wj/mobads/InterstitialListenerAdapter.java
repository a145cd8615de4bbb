/*
 * Implements OnAdSdkInterstitialListener with every callback empty, for use wherever a listener is
 * required but no interstitial events need handling.
 */
package com.wj.mobads;

import com.wj.mobads.listener.OnAdSdkInterstitialListener;
import com.wj.mobads.manager.model.AdError;

public final class InterstitialListenerAdapter implements OnAdSdkInterstitialListener {

    @Override
    public final void onAdClicked() {

    }

    @Override
    public final void onAdExposure() {

    }

    @Override
    public final void onAdClose() {

    }

    @Override
    public final void onAdFailed(AdError adError) {

    }

    @Override
    public final void onAdSucceed() {

    }
}
