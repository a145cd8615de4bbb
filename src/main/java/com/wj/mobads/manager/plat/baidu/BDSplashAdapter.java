/*
 * Loads a Baidu splash ad into the base class's adContainer and maps the SDK's splash listener
 * events to the base handlers. Request parameters are copied from the BDManager singleton when the
 * adapter is built, and doLoadAD creates a fresh SplashAd for each load before calling load. Skip
 * and dismiss events pass the current supplier on to mSplashSetting. doDestroy releases the ad and
 * clears the reference, so readiness, show and eCPM fall back to their empty results.
 */
package com.wj.mobads.manager.plat.baidu;

import android.app.Activity;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.wj.mobads.manager.center.splash.SplashSetting;
import com.wj.mobads.manager.custom.CustomSplashAd;
import com.wj.mobads.manager.utils.AdPlayReporter;
import com.wj.mobads.manager.utils.LogUtil;

import java.lang.ref.SoftReference;

//百青藤 应用：开屏
public class BDSplashAdapter extends CustomSplashAd implements SplashInteractionListener {
    private SplashAd splashAd;

    public BDSplashAdapter(SoftReference<Activity> activity,
                           SplashSetting splashSetting) {
        super(activity,splashSetting);
    }

    private RequestParameters parameters;

    {
        // The instance initializer runs right after the super constructor, so the reference is
        // taken once per adapter and a later reassignment of splashParameters is not seen.
        parameters = BDManager.getInstance().splashParameters;
    }

    private void initSplash() {
        // Account setup must happen before the SplashAd is constructed.
        BDUtil.initBDAccount(this);
        splashAd = new SplashAd(getActivity(),sdkSupplier.adspotId, parameters, this);
    }

    @Override
    public boolean isAdReady() {
        return splashAd != null && splashAd.isReady();
    }

    @Override
    public void doLoadAD() {
        initSplash();
        if(splashAd!=null){
            splashAd.load();
        }
    }

    @Override
    public void doDestroy() {
        if (splashAd != null) {
            splashAd.destroy();
            // Clearing the reference makes isAdReady false and turns doShowAD and getECPM into
            // no-ops after destruction.
            splashAd = null;
        }
    }

    @Override
    public void doShowAD() {
        try {
            if (splashAd != null) {
                // Exceptions from the SDK's show call are swallowed.
                splashAd.show(adContainer);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void thirdPlatformBiddingResult(boolean winStatus, int winPrice) {

    }

    @Override
    public void biddingSuccess(long winPrice, long secondPrice) {

    }

    @Override
    public void biddingFailed(String bidder, int failReason, int winPrice, String supplierCallbackToken) {

    }

    @Override
    public int getECPM() {

        // A price only in bidding mode 2; level text that does not parse gives -1.
        if (splashAd != null && sdkSupplier.bidding == 2) {
            try {
                return Integer.parseInt(splashAd.getECPMLevel());
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
    }

    @Override
    public void onAdPresent() {
AdLogHelper.log(new StringBuilder(), TAG,"onAdPresent");
    }

    @Override
    public void onAdFailed(String s) {
        AdErrorLogHelper.log(new StringBuilder(), TAG,"onAdFailed reason:",s);
        // The SDK gives only a reason string here, so the fixed code 9911 is attached.
        handleFailed("9911", s);
    }

    @Override
    public void onLpClosed() {
AdLogHelper.log(new StringBuilder(), TAG,"onLpClosed");
    }

    @Override
    public void onADLoaded() {

        LogUtil.logHttp(TAG + "onADLoaded ");
        handleSucceed();
    }

    @Override
    public void onAdClick() {

        LogUtil.logHttp( TAG + "onAdClick");
        handleClick();
    }
    @Override
    public void onAdSkip() {
        if(mSplashSetting!=null){
            // A skip hands the current supplier to setSupplier.
            mSplashSetting.setSupplier( sdkSupplier);
        }
    }

    @Override
    public void onAdDismissed() {
        AdLogHelper.log(new StringBuilder(), TAG,"onAdDismissed");
        if(mSplashSetting!=null){
            // A dismiss hands the current supplier to loadSupplier.
            mSplashSetting.loadSupplier( sdkSupplier);
        }

    }

    @Override
    public void onAdExposed() {
        try {
            // Exposure is reported first, so it still counts even if the reflective field reads
            // below throw; the catch swallows any Throwable from either.
            handleExposure();
            // 读取SDK内部字段
            Object adProd = AdPlayReporter.getFieldValue(splashAd, "mAdProd");
            Object q = AdPlayReporter.getFieldValue(adProd, "Q");
            AdPlayReporter.getFieldValue(q, "F");
        } catch (Throwable throwable) {
        }
    }

    @Override
    public void onAdCacheSuccess() {
        AdLogHelper.log(new StringBuilder(), TAG,"onAdCacheSuccess");
    }

    @Override
    public void onAdCacheFailed() {
        AdLogHelper.log(new StringBuilder(), TAG,"onAdCacheFailed");
    }
}
