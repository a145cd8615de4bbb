/*
 * Handles the ad request response for a native express ad. The body is AES-decrypted, logged, and
 * reduced to the best ad for the placement. A 200 result that has an item and a view goes on to
 * the creative download; every other outcome reports a load error through the ad.
 */
package com.wj.mobads.richmob.nativeexpress;

import com.wj.mobads.richmob.entity.AdResponse;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.http.ResponseHandler;
import com.wj.mobads.richmob.util.AdJsonHelper;
import com.wj.mobads.util.CryptoUtils;

public final class NativeExpressRequestCallback extends ResponseHandler.StringHandler {
    public final NativeExpressAd2 ad;
    public final NativeAdView loadListener;

    public NativeExpressRequestCallback(NativeExpressAd2 nativeExpressAd2, NativeAdView nativeAdView) {
        this.ad = nativeExpressAd2;
        this.loadListener = nativeAdView;
    }

    @Override
    public final void onSuccess(Object data) {
        // The cast runs before the try, so a body that is not a String never becomes a load error.
        String body = (String) data;
        try {
            String json = CryptoUtils.aesDecrypt("YOUR_RESPONSE_KEY", body);
            RichLog.logResponse(json);
            AdResponse response = AdJsonHelper.pickBestAd(json, this.ad.placementKey);
            NativeExpressAd2 nativeExpressAd2 = this.ad;
            String message = "广告请求数据为空";
            if (response != null) {
                int code = response.code;
                // Code and item are stored on the ad before they are checked, so they remain there
                // even when the response fails.
                nativeExpressAd2.code = code;
                AdResponse.AdItem adItem = response.first;
                nativeExpressAd2.adItem = adItem;
                if (code == 200 && adItem != null) {
                    NativeAdView nativeAdView = this.loadListener;
                    if (nativeAdView != null) {
                        NativeExpressAd2.loadCreative(nativeExpressAd2, nativeAdView);
                        return;
                    }
                }
                // This is reached for a 200 with no item or no view, as well as for other codes;
                // for example, a 204 gives a message ending in 204.
                message = "暂无广告数据：" + response.code;
            }
            nativeExpressAd2.onLoadError(message);
        } catch (Throwable th) {
            // Decryption and parsing failures end here with a request error message.
            this.ad.onLoadError("广告请求异常");
        }
    }

    @Override
    public final void onError(String error) {
        RichLog.debugWithTag("ArSspNativeAd", "v1.api solidContent onError   " + error);
        this.ad.onLoadError("广告请求数据为空");
    }
}
