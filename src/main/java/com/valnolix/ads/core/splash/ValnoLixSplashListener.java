/*
 * Callbacks a splash ad sends to its host: the load result with its bidding data, presentation,
 * click, dismissal and errors.
 */
package com.valnolix.ads.core.splash;

import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData;

public interface ValnoLixSplashListener {
    void onAdClicked();

    void onAdDismissed();

    void onAdLoaded(IValnoLixBiddingAdData biddingAdData);

    void onAdPresent();

    void onNoAd(AdError error);

    void onShowError(AdError error);
}
