/*
 * Adapts the StarsAds splash SDK to the CustomSplashAd lifecycle. After CXUtil.initAD succeeds, it
 * creates an SAAdSplash bound to the base class's adContainer and adspot id, attaches a listener
 * and loads. Exposure, click, failure and success go to the base handlers. On close, the supplier
 * is handed to mSplashSetting. Showing uses the same container and is skipped once the activity is
 * destroyed. Every other call first checks that splashAd exists.
 */
package com.wj.mobads.manager.plat.cxing;

import android.app.Activity;

import com.starsads.core.bean.StarsAdError;
import com.starsads.sa.api.SAAdManager;
import com.starsads.sa.api.SAAdSplash;
import com.wj.mobads.LogMessageBuilder;
import com.wj.mobads.manager.center.splash.SplashSetting;
import com.wj.mobads.manager.custom.CustomSplashAd;
import com.wj.mobads.manager.plat.baidu.AdLogHelper;
import com.wj.mobads.manager.utils.WJUtil;

import java.lang.ref.SoftReference;

public class CXSplashAdapter extends CustomSplashAd {

    private SAAdSplash splashAd;

    public CXSplashAdapter(SoftReference<Activity> activity, SplashSetting setting) {
        super(activity, setting);
    }

    @Override
    public void doLoadAD() {
        CXUtil.initAD(this, new CXUtil.InitListener() {
            @Override
            public void success() {
                // The same adContainer is passed here and again in doShowAD, so both calls target
                // one view.
                splashAd = SAAdManager.createSplashAd(getActivity(), adContainer, sdkSupplier.adspotId);
                splashAd.setADListener(new SAAdSplash.SASplashListener() {
                    @Override
                    public void onAdExposure() {
                        AdLogHelper.log(new StringBuilder(), TAG, "onAdExposure");
                        handleExposure();
                    }

                    @Override
                    public void onAdClicked() {
                        AdLogHelper.log(new StringBuilder(), TAG, "onAdClicked");
                        handleClick();
                    }

                    @Override
                    public void onAdFailed(StarsAdError err) {
                        // The failure message starts with a fixed label and then "code=", so code
                        // 40 with message "x" ends in "code=40 msg=x". It is reported under code
                        // "9938".
                        handleFailed("9938", LogMessageBuilder.newBuilder("开屏广告加载失败 code=")
                                .append(err.getCode()).append(" msg=").append(err.getMsg())
                                .toString());
                    }

                    @Override
                    public void onAdSucceed() {
                        handleSucceed();
                    }

                    @Override
                    public void onAdClose() {
                        AdLogHelper.log(new StringBuilder(), TAG, "");
                        // On close, the supplier is passed to mSplashSetting.setSupplier instead
                        // of a close callback; this is skipped when the setting is null.
                        if (mSplashSetting != null) {
                            mSplashSetting.setSupplier(sdkSupplier);
                        }
                    }

                });
                splashAd.load();
            }

            @Override
            public void fail(String code, String msg) {
                // An init failure forwards its own code and message, and no new splash object is
                // created.
                handleFailed(code, msg);
            }
        });

    }

    @Override
    public void doShowAD() {
        // Show is skipped when the activity behind softReferenceActivity is destroyed. Exceptions
        // from show are not caught here.
        if (splashAd != null && !WJUtil.isActivityDestroyed(softReferenceActivity)) {
            splashAd.show(getActivity(), adContainer);
        }
    }

    @Override
    public boolean isAdReady() {
        // True once the splash object exists, even before onAdSucceed arrives.
        return splashAd != null;
    }

    @Override
    public void thirdPlatformBiddingResult(boolean isSuccess, int price) {

    }

    @Override
    public int getECPM() {
        // Returns the SDK price only when sdkSupplier.bidding is 2, otherwise -1.
        if (splashAd != null&&sdkSupplier.bidding == 2) {
            return splashAd.getECPM();
        }
        return -1;
    }

    @Override
    public void doDestroy() {
        if (splashAd != null) {
            splashAd.destroy();
        }
    }

    @Override
    public void biddingSuccess(long highestLossPrice, long secondPrice) {
        try {
            if (splashAd != null) {
                splashAd.doBiding(true, (int) highestLossPrice);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void biddingFailed(String s, int highestLossPrice, int winnerPrice, String winnerAdnId) {
        try {
            if (splashAd != null) {
                splashAd.doBiding(false, highestLossPrice);
            }
        } catch (Exception ignored) {
        }
    }
}
