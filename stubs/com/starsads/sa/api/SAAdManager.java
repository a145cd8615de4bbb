// Stand-in for the StarsAds (CXing) ad SDK (com.starsads, not served): a plain blank ad that loads
// at once and fires the callbacks registered on it as it is shown; it carries no price.
package com.starsads.sa.api;

import android.app.Activity;
import android.view.ViewGroup;

public class SAAdManager {
    public static SAAdSplash createSplashAd(Activity activity, ViewGroup container, String adspotId) {
        return new SAAdSplash(container, adspotId);
    }

    public static SAAdInterstitial createInterstitialAd(Activity activity, String adspotId) {
        return new SAAdInterstitial(adspotId);
    }

    public static SAAdRewardVideo createRewardVideoAd(Activity activity, String adspotId) {
        return new SAAdRewardVideo(adspotId);
    }
}
