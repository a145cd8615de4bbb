/*
 * Wraps a splash ad from the adprof SDK in CustomSplashAd. After BlkUtil.initAD succeeds, it
 * builds a request from sdkSupplier.adspotId and passes sdkSupplier.timeout to the SplashAd
 * constructor before loading. doShowAD draws the ad into the inherited adContainer. A close is
 * reported by handing the supplier to mSplashSetting through setSupplier, not through a close
 * callback.
 */
package com.wj.mobads.manager.plat.blk;

import android.app.Activity;

import com.adprof.sdk.api.AdError;
import com.adprof.sdk.api.AdRequest;
import com.adprof.sdk.api.SplashAd;
import com.adprof.sdk.api.SplashAdListener;
import com.wj.mobads.manager.center.splash.SplashSetting;
import com.wj.mobads.manager.custom.CustomSplashAd;
import com.wj.mobads.manager.plat.baidu.AdErrorLogHelper;
import com.wj.mobads.manager.plat.baidu.AdLogHelper;
import com.wj.mobads.manager.utils.LogUtil;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class BlkSplashAdapter extends CustomSplashAd {

    private SplashAd splashAd;

    public BlkSplashAdapter(SoftReference<Activity> softReference, SplashSetting setting) {
        super(softReference, setting);
    }


    @Override
    public void doLoadAD() {
        BlkUtil.initAD(this, new BlkUtil.InitListener() {
            @Override
            public void success() {
                // The timeout is read from the supplier config and passed to the SDK with the
                // listener, not set on the request.
                int timeout = sdkSupplier.timeout;
                AdRequest adRequest = new AdRequest.Builder()
                        .setCodeId(sdkSupplier.adspotId)
                        .build();
                // 创建开屏广告实例
                splashAd = new SplashAd(adRequest, new SplashAdListener() {
                    @Override
                    public void onAdLoadSuccess() {
                        AdLogHelper.log(new StringBuilder(), TAG, "onAdLoadSuccess ");
                        handleSucceed();
                    }

                    @Override
                    public void onSplashAdLoadFail(AdError adError) {
                        LogUtil.logError(TAG + "onSplashAdLoadFail reason: " + adError.getErrorCode() + ": " + adError.getMessage());
                        handleFailed("9931", adError.getErrorCode() + ": " + adError.getMessage());
                    }

                    // The cache event is ignored; only onAdLoadSuccess counts as a loaded ad.
                    @Override
                    public void onAdCacheSuccess() {

                    }

                    @Override
                    public void onSplashAdShow() {
                        AdLogHelper.log(new StringBuilder(), TAG, "onSplashAdShow ");
                        handleExposure();
                    }

                    @Override
                    public void onSplashAdClick() {
                        AdLogHelper.log(new StringBuilder(), TAG, "onSplashAdClick");
                        handleClick();
                    }

                    @Override
                    public void onSplashAdClose(boolean b) {
                        AdLogHelper.log(new StringBuilder(), TAG, "onSplashAdClose");
                        if (mSplashSetting != null) {
                            // Handing the supplier to the splash setting is this adapter's close
                            // signal.
                            mSplashSetting.setSupplier(sdkSupplier);
                        }
                    }

                    @Override
                    public void onSplashAdShowError(AdError adError) {
                        String errorMsg = com.wj.mobads.LogMessageBuilder.newBuilder("开屏广告显示错误 ,code =").append(adError.getErrorCode()).append(" extra ").append(adError.getMessage()).toString();
                        AdErrorLogHelper.log(new StringBuilder(), TAG, "onSplashAdShowError", errorMsg);
                        // Show failures use "9904"; load failures above use "9931".
                        handleFailed("9904", errorMsg);
                    }
                }, timeout);

                // 加载广告
                splashAd.loadAd();
            }

            @Override
            public void fail(String code, String message) {

                handleFailed(code, message);
            }
        });
    }

    @Override
    public void doShowAD() {
        try {
            // Needs a ready ad and a container to draw into; otherwise, or if the SDK throws,
            // nothing is shown and no failure is reported.
            if (splashAd != null && splashAd.isReady() && adContainer != null) {

                splashAd.showAd(adContainer);

            }
        } catch (Exception e) {

        }

    }

    @Override
    public void doDestroy() {
    }

    @Override
    public void thirdPlatformBiddingResult(boolean isWin, int ecpm) {

    }

    @Override
    public void biddingSuccess(long firstPrice, long highestLossPrice) {
        try {
            if (splashAd != null) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("win_first_price", firstPrice);
                data.put("win_highest_loss_price", highestLossPrice);
                // Sends both win prices as-is to the SDK.
                splashAd.sendWinNotify(data);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void biddingFailed(String adspotId, int lossFirstPrice, int winFirstPrice, String winAdspotId) {
        try {
            if (splashAd != null) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("loss_first_price", lossFirstPrice);
                data.put("loss_reason", 100);
                // Sends the loss price with the fixed reason 100.
                splashAd.sendLossNotify(data);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean isAdReady() {
        return splashAd != null && splashAd.isReady();
    }

    @Override
    public int getECPM() {
        // Returns the SDK bid price only in bidding mode 2, else -1.
        if (splashAd != null && sdkSupplier.bidding == 2) {
            return splashAd.getBidPrice();
        }
        return -1;
    }
}
