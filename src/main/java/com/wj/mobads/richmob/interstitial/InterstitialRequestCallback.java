/*
 * Handles the ad request response for an interstitial. The body is AES-decrypted, logged, and
 * reduced to the best ad for the placement. A 200 result that has an item and a view goes on to
 * the creative download; every other outcome reports a load error through the ad.
 */
package com.wj.mobads.richmob.interstitial;

import com.wj.mobads.richmob.entity.AdResponse;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.http.ResponseHandler;
import com.wj.mobads.richmob.util.AdJsonHelper;
import com.wj.mobads.util.CryptoUtils;

public final class InterstitialRequestCallback extends ResponseHandler.StringHandler {
    public final InterstitialAd2 ad;
    public final InterstitialAdView loadListener;

    public InterstitialRequestCallback(InterstitialAd2 interstitialAd2, InterstitialAdView interstitialAdView) {
        this.ad = interstitialAd2;
        this.loadListener = interstitialAdView;
    }

    @Override
    public final void onSuccess(Object data) {
        // The cast runs before the try, so a body that is not a String never becomes a load error.
        String body = (String) data;
        try {
            String json = CryptoUtils.aesDecrypt("YOUR_RESPONSE_KEY", body);
            RichLog.logResponse(json);
            AdResponse response = AdJsonHelper.pickBestAd(json, this.ad.placementKey);
            InterstitialAd2 interstitialAd2 = this.ad;
            String message = "广告请求数据为空";
            if (response != null) {
                int code = response.code;
                // Code and item are stored on the ad before they are checked, so a failed response
                // still leaves them there for showAd to reject.
                interstitialAd2.code = code;
                AdResponse.AdItem adItem = response.first;
                interstitialAd2.adItem = adItem;
                if (code == 200) {
                    if (adItem != null) {
                        if (this.loadListener != null) {
                            InterstitialAd2.loadCreative(interstitialAd2, adItem, loadListener);
                            return;
                        }
                    }
                }
                // This is reached for a 200 with no item or no view, as well as for other codes;
                // for example, a 204 gives a message ending in 204.
                message = "暂无广告数据：" + response.code;
            }
            interstitialAd2.onLoadError(message);
        } catch (Throwable th) {
            // Decryption and parsing failures end here with a request error message.
            this.ad.onLoadError("广告请求异常");
        }
    }

    @Override
    public final void onError(String error) {
        RichLog.debugWithTag("ArSspInterstitialAd", "v1.api solidContent onError   " + error);
        this.ad.onLoadError("广告请求数据为空");
    }
}
