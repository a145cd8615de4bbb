// Stand-in for the Mobius ad SDK (com.iusmob.sdk, not served): a plain blank ad that loads at once
// and fires the callbacks registered on it as it is shown; it carries no price.
package com.iusmob.sdk.api.ad;

import java.util.List;

public interface MobiusAdNativeExpressListener {
    void onAdLoaded(List<MobiusAdNativeExpressAdView> ads);

    void onNoAd(int code, String cause);

    void onRenderSuccess(MobiusAdNativeExpressAdView adView);

    void onRenderFail(MobiusAdNativeExpressAdView adView);

    void onAdExposure(MobiusAdNativeExpressAdView ad);

    void onAdClicked(MobiusAdNativeExpressAdView ad);

    void onAdClosed(MobiusAdNativeExpressAdView ad);

    void onVideoInit(MobiusAdNativeExpressAdView ad);

    void onVideoStart(MobiusAdNativeExpressAdView ad);

    void onVideoPause(MobiusAdNativeExpressAdView ad);

    void onVideoComplete(MobiusAdNativeExpressAdView ad);

    void onVideoError(MobiusAdNativeExpressAdView ad, int code, String cause);
}
