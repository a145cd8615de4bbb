/*
 * Loads and shows an interstitial ad through the WindMill SDK, passing its listener events to the
 * base class hooks handleSucceed, handleExposure, handleClick and handleFailed. doLoadAD first
 * runs TobidUtil.initAD and only on success builds the WMInterstitialAd for the supplier's
 * adspotId, attaches the listener and starts loading. doShowAD, isAdReady and getECPM all read the
 * stored instance. Before a successful init they therefore do nothing, report not ready or return
 * -1.
 */
package com.wj.mobads.manager.plat.tobid;

import android.app.Activity;
import android.text.TextUtils;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.interstitial.WMInterstitialAd;
import com.windmill.sdk.interstitial.WMInterstitialAdListener;
import com.windmill.sdk.interstitial.WMInterstitialAdRequest;
import com.windmill.sdk.models.AdInfo;
import com.wj.mobads.manager.center.inter.InterstitialAdCallback;
import com.wj.mobads.manager.custom.CustomInterAd;
import com.wj.mobads.manager.plat.baidu.AdLogHelper;
import com.wj.mobads.manager.utils.LogUtil;
import com.wj.mobads.util.CollectionUtils;

import java.lang.ref.SoftReference;
import java.util.List;

/*
 * 插屏广告
 */
public class TobidInterstitialAdapter extends CustomInterAd {

    /**
     * Created inside the init success callback. It stays null if init fails, and each load
     * replaces the previous instance.
     */
    private WMInterstitialAd interstitialAD;
    /**
     * Kept so that the close event can call adapterDidClosed directly. It may be null, hence the
     * checks in the listener.
     */
    private InterstitialAdCallback setting;

    public TobidInterstitialAdapter(SoftReference<Activity> contextSoftReference
            , InterstitialAdCallback setting) {
        super(contextSoftReference, setting);
        this.setting = setting;
    }

    @Override
    public void doLoadAD() {
        TobidUtil.initAD(this, new TobidUtil.InitListener() {
            @Override
            public void success() {
                WMInterstitialAdRequest request = new WMInterstitialAdRequest(sdkSupplier.adspotId, null, null);
                interstitialAD = new WMInterstitialAd(getActivity(), request);
                interstitialAD.setInterstitialAdListener(new WMInterstitialAdListener() {

                    @Override
                    public void onInterstitialAdLoadSuccess(String placementId) {
                        AdLogHelper.log(new StringBuilder(), TAG, "onInterstitialAdLoadSuccess");
                        handleSucceed();
                    }

                    @Override
                    public void onInterstitialAdPlayStart(AdInfo info) {
                        AdLogHelper.log(new StringBuilder(), TAG, "onInterstitialAdPlayStart");
                        handleExposure();
                    }

                    @Override
                    public void onInterstitialAdPlayEnd(AdInfo info) {
                    }

                    @Override
                    public void onInterstitialAdPlayError(WindMillError error, String placementId) {
                        LogUtil.error(TAG + "onInterstitialAdPlayError" );
                        handleFailed(error.getErrorCode(), error.getMessage());
                    }

                    @Override
                    public void onInterstitialAdClicked(AdInfo info) {
                        AdLogHelper.log(new StringBuilder(), TAG, "onInterstitialAdClicked");
                        handleClick();
                    }

                    @Override
                    public void onInterstitialAdClosed(AdInfo info) {
                        AdLogHelper.log(new StringBuilder(), TAG, "onInterstitialAdClosed ");
                        if (setting != null) {
                            setting.adapterDidClosed(sdkSupplier);
                        }
                    }

                    @Override
                    public void onInterstitialAdLoadError(WindMillError error, String placementId) {
                        LogUtil.error(TAG + "onInterstitialAdLoadError" );
                        handleFailed(error.getErrorCode(), error.getMessage());
                    }

                });

                // The listener is attached before loadAd so that the load success or error reaches
                // handleSucceed or handleFailed.
                interstitialAD.loadAd();
            }

            @Override
            public void fail(String code, String msg) {
                handleFailed(code, msg);
            }
        });

    }

    @Override
    public void doShowAD() {
        // When no ad has loaded or the ad is not ready, showing is skipped without reporting any
        // failure.
        if (interstitialAD != null && interstitialAD.isReady()) {
            interstitialAD.show(getActivity(), null);
        }
    }

    @Override
    public boolean isAdReady() {
        return interstitialAD != null && interstitialAD.isReady();
    }

    @Override
    public int getECPM() {
        // A price is read only when the supplier's bidding is 2, taken from the first valid cached
        // ad. Otherwise, or when the cache or the price string is empty, the result is -1. Decimal
        // strings are truncated toward zero: "12.8" parses to 12.8 and is cast to 12, while "15"
        // parses straight to 15.
        int price = -1;
        if (interstitialAD != null && sdkSupplier.bidding == 2) {
            List<AdInfo> list = interstitialAD.checkValidAdCaches();
            if (CollectionUtils.isEmpty(list)) {
                return -1;
            }


            String priceStr = list.get(0).geteCPM();
            if (TextUtils.isEmpty(priceStr)) {
                return -1;
            }

            if (priceStr.contains(".")) {
                price = (int) Double.parseDouble(priceStr);
            } else {
                price = Integer.parseInt(priceStr);
            }
        }
        return price;
    }


    @Override
    public void biddingSuccess(long winnerPrice, long loserPrice) {

    }

    @Override
    public void biddingFailed(String bidder, int ecpmlevel, int win, String token) {

    }

    @Override
    public void thirdPlatformBiddingResult(boolean success, int sdkCheckPrice) {

    }

    @Override
    public void doDestroy() {
    }

}
