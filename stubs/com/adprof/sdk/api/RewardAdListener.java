// Stand-in for the AdProf ad SDK (com.adprof.sdk, not served): a plain blank ad that loads at once
// and fires the callbacks registered on it as it is shown; it carries no bid price.
package com.adprof.sdk.api;

public interface RewardAdListener {
    void onRewardAdLoadSuccess();

    void onRewardAdLoadCached();

    void onRewardAdLoadError(AdError adError);

    void onRewardAdShow();

    void onRewardAdShowError(AdError adError);

    void onRewardAdPlayStart();

    void onRewardAdPlayEnd();

    void onRewardVerify();

    void onRewardAdClick();

    void onAdSkip();

    void onRewardAdClosed();
}
