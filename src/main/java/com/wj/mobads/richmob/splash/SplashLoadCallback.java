/*
 * Handles the splash ad reply by decrypting it and choosing the best ad with the loader's
 * cacheKey. It then shows the ad through SplashAdLoader.showAd when the code is 200, an item
 * exists and a view is available. Every other outcome, including thrown exceptions, goes to the
 * loader's reportError.
 */
package com.wj.mobads.richmob.splash;

import com.wj.mobads.util.CryptoUtils;
import com.wj.mobads.richmob.entity.AdResponse;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.http.ResponseHandler.StringHandler;
import com.wj.mobads.richmob.util.AdJsonHelper;

public final class SplashLoadCallback extends StringHandler {
    public final SplashAdLoader loader;
    public final SplashAdView splashView;

    public SplashLoadCallback(SplashAdLoader loader, SplashAdView splashView) {
        this.loader = loader;
        this.splashView = splashView;
    }

    @Override
    public final void onSuccess(Object data) {
        String body = (String) data;
        try {
            String json = CryptoUtils.aesDecrypt("CRYPTO_KEY_PLACEHOLDER", body);
            RichLog.logResponse(json);
            AdResponse response = AdJsonHelper.pickBestAd(json, this.loader.cacheKey);
            SplashAdLoader target;
            String message;
            if (response != null) {
                target = this.loader;
                // The code and item are written to the loader before success is checked, so later
                // validity and close checks see them even on failure.
                int code = target.code = response.code;
                AdResponse.AdItem item = response.first;
                target.adItem = item;
                if (code == 200 && item != null) {
                    SplashAdView view = this.splashView;
                    if (view != null) {
                        SplashAdLoader.showAd(target, item, view);
                        return;
                    }
                }
                // A missing view also ends here, so a 200 reply without a view is reported as no
                // data with code 200.
                message = "暂无广告数据：" + response.code;
            } else {
                target = this.loader;
                message = "广告请求数据为空";
            }
            target.reportError(message);
        } catch (Throwable th) {
            this.loader.reportError("广告请求异常");
        }
    }

    @Override
    public final void onError(String error) {
        RichLog.debugWithTag("Richmob-Splash", "v1.api solidContent onError   " + error);
        this.loader.reportError("广告请求数据为空");
    }
}
