/*
 * Callbacks of ValnoLixRewardVideoAd; onAdLoaded precedes onVideoCached or a cache-failure onNoAd,
 * and onVideoRewarded fires at most once per load.
 */
package com.valnolix.ads.core.reward;

import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData;

public interface ValnoLixRewardVideoAdListener {
    void onAdClicked();

    void onAdDismissed();

    void onAdLoaded(IValnoLixBiddingAdData adData);

    void onAdPresent();

    void onNoAd(AdError adError);

    void onShowError(AdError adError);

    void onVideoAdComplete();

    void onVideoCached();

    void onVideoRewarded();

    void onVideoSkipped();
}
