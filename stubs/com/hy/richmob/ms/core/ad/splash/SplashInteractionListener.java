// Stand-in for the richmob/Meishu ad SDK core (com.hy.richmob.ms.core, not served): only the members the app calls.
package com.hy.richmob.ms.core.ad.splash;

public interface SplashInteractionListener {
    void onAdExposure();

    void onAdClicked();

    void onSkip();

    void onAdClosed();

    void onTimeOver();

    void onTick(long millisLeft);
}
