// Stand-in for the StarsAds (CXing) ad SDK (com.starsads, not served): a plain blank ad that loads
// at once and fires the callbacks registered on it as it is shown; it carries no price.
// Showing the blank interstitial plays it through: exposure, then close.
package com.starsads.sa.api;

import android.app.Activity;

public class SAAdInterstitial extends SAAdBase<SAAdInterstitial.SAInterstitialListener> {
    public interface SAInterstitialListener extends SAAdBase.SABaseListener {
    }

    SAAdInterstitial(String adspotId) {
        super(adspotId);
    }

    public void show(Activity activity) {
        if (!startShow()) {
            return;
        }
        final SAInterstitialListener l = listener;
        l.onAdExposure();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                l.onAdClose();
            }
        });
    }
}
