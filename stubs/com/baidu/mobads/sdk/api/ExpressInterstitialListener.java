// Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk, not served), with the members com/wj
// calls: a plain blank ad that loads at once and
// fires the callbacks registered on it as it is shown; it carries no price.
package com.baidu.mobads.sdk.api;

public interface ExpressInterstitialListener {
    void onADLoaded();

    void onAdCacheSuccess();

    void onAdCacheFailed();

    void onNoAd(int code, String message);

    void onAdFailed(int code, String message);

    void onADExposed();

    void onADExposureFailed();

    void onAdClick();

    void onAdClose();

    void onLpClosed();
}
