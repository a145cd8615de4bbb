// Stand-in for the richmob/Meishu ad SDK core (com.hy.richmob.ms.core, not served): only the members the app calls.
package com.hy.richmob.ms.core.ad.splash;

import com.hy.richmob.ms.core.utils.AdError;

public interface SplashAdLoadListener {
    void onLoadSuccess(ISplashAd ad);

    void onRenderSuccess(ISplashAd ad);

    void onLoadFail(AdError error);

    void onAdFail(ISplashAd ad, AdError error, int code);
}
