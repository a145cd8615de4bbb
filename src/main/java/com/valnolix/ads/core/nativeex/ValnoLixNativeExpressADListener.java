/*
 * Callbacks for a NativeExpressAd; render() reports success or failure through them, and user
 * actions on the view arrive later.
 */
package com.valnolix.ads.core.nativeex;

import android.view.View;

import com.valnolix.ads.core.modle.AdError;

public interface ValnoLixNativeExpressADListener {
    void onAdClicked();

    void onAdClosed(View adView);

    void onAdPresent();

    void onRenderFail(AdError error);

    void onRenderSuccess(View adView);
}
