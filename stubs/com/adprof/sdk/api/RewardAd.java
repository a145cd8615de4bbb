// Stand-in for the AdProf ad SDK (com.adprof.sdk, not served): a plain blank ad that loads at once
// and fires the callbacks registered on it as it is shown; it carries no bid price.
// Showing the blank video plays it through: shown, start, end, reward, closed.
package com.adprof.sdk.api;

import android.app.Activity;

public class RewardAd extends BaseAd {
    private final RewardAdListener listener;

    public RewardAd(AdRequest request, RewardAdListener listener) {
        super(request);
        this.listener = listener;
    }

    public void loadAd() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onRewardAdLoadSuccess();
                listener.onRewardAdLoadCached();
            }
        });
    }

    public void showAd(Activity activity) {
        if (!ready) {
            listener.onRewardAdShowError(new AdError(-1, "not ready"));
            return;
        }
        ready = false;
        listener.onRewardAdShow();
        listener.onRewardAdPlayStart();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardAdPlayEnd();
                listener.onRewardVerify();
                listener.onRewardAdClosed();
            }
        });
    }
}
