/*
 * Loads and shows a Baidu express interstitial and relays the SDK's listener events to the base
 * adapter. doLoadAD creates the ad only when a supplier config is present, registers this object
 * as load listener and starts the request. onADLoaded, onNoAd or onAdFailed, onADExposed and
 * onAdClick then map to handleSucceed, handleFailed, handleExposure and handleClick. doShowAD and
 * doDestroy act on the same stored instance, so both do nothing before a load.
 */
package com.wj.mobads.manager.plat.baidu;

import android.app.Activity;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.wj.mobads.manager.center.inter.InterstitialAdCallback;
import com.wj.mobads.manager.custom.CustomInterAd;
import com.wj.mobads.manager.utils.LogUtil;

import java.lang.ref.SoftReference;

//百青藤 应用：插屏
public class BDInterstitialAdapter extends CustomInterAd implements ExpressInterstitialListener {
    private ExpressInterstitialAd expressInterstitialAd;
    private InterstitialAdCallback setting;

    public BDInterstitialAdapter(SoftReference<Activity> activity, InterstitialAdCallback setting) {
        super(activity,setting);
        this.setting = setting;
    }

    @Override
    public boolean isAdReady() {
        // False until doLoadAD has created the ad, and then only as long as the SDK reports it
        // ready.
        return expressInterstitialAd != null && expressInterstitialAd.isReady();
    }

    @Override
    public void doLoadAD() {
        if (sdkSupplier != null) {
            // Account setup runs on every load, before the SDK ad object is built.
            BDUtil.initBDAccount(this);
            String adspotID = sdkSupplier.adspotId;
            // Each load replaces the stored instance, so show, destroy and eCPM always act on the
            // latest request.
            expressInterstitialAd = new ExpressInterstitialAd(getActivity(), adspotID);
            expressInterstitialAd.setLoadListener(this);
            expressInterstitialAd.load();
        }
    }

    @Override
    public void doDestroy() {
        if (expressInterstitialAd != null) {
            expressInterstitialAd.destroy();
        }
    }

    @Override
    public void doShowAD() {
        if (expressInterstitialAd != null) {
            expressInterstitialAd.show(getActivity());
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
        // A price is read only in bidding mode 2; any other mode gives -1. The SDK's level text is
        // parsed, so "350" yields 350, while text that does not parse throws and also yields -1.
        if (expressInterstitialAd != null && sdkSupplier.bidding == 2) {
            try {
                return Integer.parseInt(expressInterstitialAd.getECPMLevel());
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
    }

    @Override
    public void onADLoaded() {
        LogUtil.logHttp(TAG + "onADLoaded");
        handleSucceed();
    }

    @Override
    public void onNoAd(int i, String s) {
        // The SDK's integer code and message go straight to the shared failure handler.
        handleFailed(i, s);
    }

    @Override
    public void onADExposed() {
        LogUtil.logHttp(TAG + "onADExposed");
        handleExposure();
    }

    @Override
    public void onAdClose() {
        // A close is reported to the callback supplied at construction rather than to a base-class
        // handler.
        AdLogHelper.log(new StringBuilder(), TAG,"onAdClose");
        if(setting!=null){
            setting.adapterDidClosed( sdkSupplier);
        }
    }

    @Override
    public void onAdClick() {
        LogUtil.logHttp(TAG + "onAdClick");
        handleClick();
    }

    @Override
    public void onAdFailed(int i, String s) {
        AdErrorLogHelper.log(new StringBuilder(), TAG,"onAdFailed ，reason：",s);
        handleFailed(i, s);
    }

    @Override
    public void onLpClosed() {

    }

    @Override
    public void onAdCacheSuccess() {

    }

    @Override
    public void onAdCacheFailed() {

    }

    @Override
    public void onADExposureFailed() {

    }
}
