/*
 * Adapts the Mobius splash ad to CustomSplashAd. doLoadAD initialises the SDK and builds a splash
 * sized to the screen. The splash uses the supplier's timeout and the base class's adContainer,
 * then loads. The listener sends load, exposure and click events to the base handlers, and sends
 * errors, no-fill and timeout to handleFailed. Skip and countdown end are passed to
 * mSplashSetting. doShowAD shows the splash in the same container, but only while the activity is
 * still alive.
 */
package com.wj.mobads.manager.plat.mobius;

import android.app.Activity;
import android.content.Context;

import com.iusmob.sdk.api.ad.MobiusAdSplash;
import com.iusmob.sdk.api.ad.MobiusAdSplashListener;
import com.wj.mobads.manager.center.splash.SplashSetting;
import com.wj.mobads.manager.custom.CustomSplashAd;
import com.wj.mobads.manager.plat.baidu.AdLogHelper;
import com.wj.mobads.manager.utils.ScreenUtil;
import com.wj.mobads.manager.utils.WJUtil;

import java.lang.ref.SoftReference;

public class MobiusSplashAdapter extends CustomSplashAd {

    /**
     * Set by doLoadAD. Until then, isAdReady is false and doShowAD does nothing.
     */
    private MobiusAdSplash splashAd;

    public MobiusSplashAdapter(SoftReference<Activity> reference, SplashSetting setting) {
        super(reference, setting);
    }

    @Override
    public void doLoadAD() {
        MobiusUtil.initMobius(this);
        // Only this splash adapter passes the supplier timeout to the SDK. When it runs out, the
        // SDK calls onTimeout.
        int timeout = sdkSupplier.timeout;
        Context context = getActivity().getApplicationContext();
        splashAd = new MobiusAdSplash.Builder()
                .context(context)
                .slotId(sdkSupplier.adspotId)
                .timeout(timeout)
                .adContainer(adContainer)
                .height(ScreenUtil.getScreenHeightC(context))
                .width(ScreenUtil.getScreenWidthC(context))
                .listener(new MobiusAdSplashListener() {
                    @Override
                    public void onAdLoaded() {
                        AdLogHelper.log(new StringBuilder(), TAG, "onAdLoaded ");
                        handleSucceed();
                    }

                    @Override
                    public void onAdError(int code, String cause) {
                        handleFailed(code, cause);
                    }

                    @Override
                    public void onAdExposure() {
                        AdLogHelper.log(new StringBuilder(), TAG, "onAdExposure");
                        handleExposure();
                    }

                    @Override
                    public void onNoAd(int i, String s) {
                        handleFailed(i, s);
                    }

                    @Override
                    public void onAdClicked() {
                        AdLogHelper.log(new StringBuilder(), TAG, "onAdClicked");
                        handleClick();
                    }
                    public void onAdSkip() {
                        AdLogHelper.log(new StringBuilder(), TAG, "");
                        //点击跳过按钮后的回调
                        if (mSplashSetting != null) {
                            // On skip, the splash setting receives this supplier through
                            // setSupplier.
                            mSplashSetting.setSupplier(sdkSupplier);
                        }
                    }
                    public void onTimeOver() {
                        AdLogHelper.log(new StringBuilder(), TAG, "onTimeOver");
                        if (mSplashSetting != null) {
                            // When the countdown ends, the splash setting receives this supplier
                            // through loadSupplier.
                            mSplashSetting.loadSupplier(sdkSupplier);
                        }
                    }

                    @Override
                    public void onTimeout() {
                        // The SDK's own load timeout is reported as failure code "9927".
                        handleFailed("9927", "Mobius load timeout");
                    }

                    /**
                     * 广告倒计时回调
                     */
                    @Override
                    public void onAdTick(long millisUntilFinished) {

                    }
                }).build();
        splashAd.loadAd(context);
    }

    @Override
    public void doShowAD() {
        try {
            // Skips the show if the activity was destroyed. Any exception from showAd is
            // swallowed, so a failed show reports no failure.
            if (splashAd != null && !WJUtil.isActivityDestroyed(softReferenceActivity)) {
                splashAd.showAd(adContainer);
            }
        } catch (Exception ignore) {

        }
    }

    @Override
    public int getECPM() {
        // The price is reported only when the supplier's bidding field is 2. An exception while
        // reading it gives -1.
        if (splashAd != null && sdkSupplier.bidding == 2) {
            try {
                return splashAd.price().intValue();
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
    }

    @Override
    public boolean isAdReady() {
        return splashAd != null;
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void biddingSuccess(long bidPrice, long hightestPrice) {
    }

    @Override
    public void biddingFailed(String winNurl, int failCode, int winPrice, String winPriceUrl) {

    }

    @Override
    public void thirdPlatformBiddingResult(boolean isPrice, int price) {

    }
}
