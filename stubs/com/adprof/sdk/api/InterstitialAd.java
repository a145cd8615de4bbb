// Stand-in for the AdProf ad SDK (com.adprof.sdk, not served): a plain blank ad that loads at once
// and fires the callbacks registered on it as it is shown; it carries no bid price.
// Showing the blank interstitial plays it through: shown, end, closed.
package com.adprof.sdk.api;

import android.app.Activity;

public class InterstitialAd extends BaseAd {
    private final InterstitialAdListener listener;

    public InterstitialAd(AdRequest request, InterstitialAdListener listener) {
        super(request);
        this.listener = listener;
    }

    public void loadAd() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onInterstitialAdLoadSuccess();
                listener.onInterstitialAdLoadCached();
            }
        });
    }

    public void showAd(Activity activity) {
        if (!ready) {
            listener.onInterstitialAdShowError(new AdError(-1, "not ready"));
            return;
        }
        ready = false;
        listener.onInterstitialAdShow();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialAdPlayEnd();
                listener.onInterstitialAdClosed();
            }
        });
    }
}
