// Stand-in for the Mobius ad SDK (com.iusmob.sdk, not served): a plain blank ad that loads at once
// and fires the callbacks registered on it as it is shown; it carries no price.
package com.iusmob.sdk.api.ad;

public interface MobiusAdRewardVideoListener {
    void onAdLoaded();

    void onVideoCached();

    void onAdError(int code, String message);

    void onNoAd(int code, String message);

    void onAdExposure();

    void onAdClicked();

    void onVideoComplete();

    void onReward();

    void onAdClose();
}
