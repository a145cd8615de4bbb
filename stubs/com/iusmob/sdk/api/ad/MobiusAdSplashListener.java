// Stand-in for the Mobius ad SDK (com.iusmob.sdk, not served): a plain blank ad that loads at once
// and fires the callbacks registered on it as it is shown; it carries no price.
package com.iusmob.sdk.api.ad;

public interface MobiusAdSplashListener {
    void onAdLoaded();

    void onAdError(int code, String cause);

    void onNoAd(int code, String cause);

    void onAdExposure();

    void onAdClicked();

    void onAdSkip();

    void onTimeOver();

    void onTimeout();

    void onAdTick(long millisUntilFinished);
}
