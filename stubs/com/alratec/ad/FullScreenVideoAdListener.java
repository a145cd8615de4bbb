// Stand-in for the Octopus ad SDK under com.alratec.ad (not served): only the members the app calls; a full-screen ad is a plain blank page.
package com.alratec.ad;

public interface FullScreenVideoAdListener {
    void onAdFailedToLoad(int errorCode);

    void onAdShown();

    void onAdCacheLoaded(boolean cached);

    void onAdClicked();

    void onAdClosed();

    void onAdLoaded();
}
