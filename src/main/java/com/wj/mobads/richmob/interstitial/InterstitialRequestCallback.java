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
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        try {
            // The response body is decrypted before parsing; a failure here lands in the catch as
            // a request exception.
            String aesDecrypt = CryptoUtils.aesDecrypt("YOUR_RESPONSE_KEY", str);
            RichLog.logResponse(aesDecrypt);
            AdResponse pickBestAd = AdJsonHelper.pickBestAd(aesDecrypt, this.ad.placementKey);
            InterstitialAd2 interstitialAd2 = this.ad;
            String str2 = "广告请求数据为空";
            if (pickBestAd != null) {
                int i = pickBestAd.code;
                // Code and item are stored before the checks, so showAd later sees them even when
                // loading stops here.
                interstitialAd2.code = i;
                AdResponse.AdItem adItem2 = pickBestAd.first;
                interstitialAd2.adItem = adItem2;
                if (i == 200) {
                    if (adItem2 != null) {
                        if (this.loadListener != null) {
                            // Only a 200 code with an item and a non-null view goes on to load the
                            // creative; every other case reports the error code.
                            InterstitialAd2.loadCreative(interstitialAd2, adItem2, loadListener);
                            return;
                        }
                    }
                }
                str2 = "暂无广告数据：" + pickBestAd.code;
            }
            interstitialAd2.onLoadError(str2);
        } catch (Throwable th) {
            this.ad.onLoadError("广告请求异常");
        }
    }

    @Override
    public final void onError(String error) {
        RichLog.debugWithTag("ArSspInterstitialAd", "v1.api solidContent onError   " + error);
        // Transport errors report the same message as an empty response.
        this.ad.onLoadError("广告请求数据为空");
    }
}
