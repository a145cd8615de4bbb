// Stand-in for the AdProf ad SDK (com.adprof.sdk, not served): a plain blank ad that loads at once
// and fires the callbacks registered on it as it is shown; it carries no bid price.
package com.adprof.sdk.api;

public interface InterstitialAdListener {
    void onInterstitialAdLoadSuccess();

    void onInterstitialAdLoadCached();

    void onInterstitialAdLoadError(AdError adError);

    void onInterstitialAdShow();

    void onInterstitialAdShowError(AdError adError);

    void onInterstitialAdClick();

    void onInterstitialAdPlayEnd();

    void onInterstitialAdClosed();
}
