package com.wj.mobads.richmob.nativeexpress;

import com.wj.mobads.richmob.entity.AdResponse;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.http.ResponseHandler;
import com.wj.mobads.richmob.util.AdJsonHelper;
import com.wj.mobads.util.CryptoUtils;

/**
 * Parses the ad response for a native express request and starts loading its creative.
 */
public final class NativeExpressRequestCallback extends ResponseHandler.StringHandler {
    public final NativeExpressAd2 ad;
    public final NativeAdView loadListener;

    public NativeExpressRequestCallback(NativeExpressAd2 nativeExpressAd2, NativeAdView nativeAdView) {
        this.ad = nativeExpressAd2;
        this.loadListener = nativeAdView;
    }

    @Override
    public final void onSuccess(Object obj) {
        String str = (String) obj;
        try {
            // The body is decrypted first; a failure here lands in the catch as a request
            // exception.
            String aesDecrypt = CryptoUtils.aesDecrypt("YOUR_RESPONSE_KEY", str);
            RichLog.logResponse(aesDecrypt);
            AdResponse pickBestAd = AdJsonHelper.pickBestAd(aesDecrypt, this.ad.placementKey);
            NativeExpressAd2 nativeExpressAd2 = this.ad;
            String str2 = "广告请求数据为空";
            if (pickBestAd != null) {
                int i = pickBestAd.code;
                // Code and item are stored before the checks, so they remain set even when loading
                // stops.
                nativeExpressAd2.code = i;
                AdResponse.AdItem adItem = pickBestAd.first;
                nativeExpressAd2.adItem = adItem;
                if (i == 200 && adItem != null) {
                    NativeAdView nativeAdView = this.loadListener;
                    if (nativeAdView != null) {
                        // Only a 200 code with an item and a view proceeds; everything else
                        // reports the code.
                        NativeExpressAd2.loadCreative(nativeExpressAd2, nativeAdView);
                        return;
                    }
                }
                str2 = "暂无广告数据：" + pickBestAd.code;
            }
            nativeExpressAd2.onLoadError(str2);
        } catch (Throwable th) {
            this.ad.onLoadError("广告请求异常");
        }
    }

    @Override
    public final void onError(String str) {
        RichLog.debugWithTag("ArSspNativeAd", "v1.api solidContent onError   " + str);
        // Transport errors report the same message as an empty response.
        this.ad.onLoadError("广告请求数据为空");
    }
}
