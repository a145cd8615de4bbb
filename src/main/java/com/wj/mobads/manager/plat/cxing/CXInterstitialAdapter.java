/*
 * Adapts the StarsAds interstitial SDK to the CustomInterAd lifecycle. doLoadAD first runs
 * CXUtil.initAD, and only on its success creates an SAAdInterstitial for sdkSupplier.adspotId,
 * attaches a listener and starts loading. The listener passes SDK events to the base handlers
 * (handleExposure, handleClick, handleFailed, handleSucceed), and passes close to the callback's
 * adapterDidClosed. The interstitialAD field stays null until that success path runs. Show,
 * destroy and bidding do nothing before then, isAdReady returns false and getECPM returns -1.
 */
package com.wj.mobads.manager.plat.cxing;

import android.app.Activity;

import com.starsads.core.bean.StarsAdError;
import com.starsads.sa.api.SAAdInterstitial;
import com.starsads.sa.api.SAAdManager;
import com.wj.mobads.LogMessageBuilder;
import com.wj.mobads.manager.center.inter.InterstitialAdCallback;
import com.wj.mobads.manager.custom.CustomInterAd;
import com.wj.mobads.manager.plat.baidu.AdLogHelper;

import java.lang.ref.SoftReference;

public class CXInterstitialAdapter extends CustomInterAd {

    private SAAdInterstitial interstitialAD;

    /**
     * Kept here so the close event can reach adapterDidClosed. It may be null, and its use is
     * guarded.
     */
    private InterstitialAdCallback setting;

    public CXInterstitialAdapter(SoftReference<Activity> activity, InterstitialAdCallback setting) {
        super(activity, setting);
        this.setting = setting;
    }

    @Override
    public void doLoadAD() {
        CXUtil.initAD(this, new CXUtil.InitListener() {
            @Override
            public void success() {
                interstitialAD = SAAdManager.createInterstitialAd(getActivity(), sdkSupplier.adspotId);
                interstitialAD.setADListener(new SAAdInterstitial.SAInterstitialListener() {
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
                        // SDK failures are reported under the fixed code "9938" with the SDK's
                        // code and message joined, so code 40 with message "x" gives "40 msg=x".
                        handleFailed("9938", LogMessageBuilder.newBuilder("")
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
                        if (setting != null) {
                            setting.adapterDidClosed(sdkSupplier);
                        }
                    }
                });
                // The listener is attached before load() so callbacks from this load reach it.
                interstitialAD.load();
            }

            @Override
            public void fail(String code, String msg) {
                // Initialization failures pass the init code and message straight through, and no
                // new SDK object is created.
                handleFailed(code, msg);
            }
        });

    }

    @Override
    public void doShowAD() {
        try {
            if (interstitialAD != null) {
                interstitialAD.show(getActivity());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean isAdReady() {
        return interstitialAD != null;
    }

    @Override
    public void thirdPlatformBiddingResult(boolean isSuccess, int price) {

    }

    @Override
    public int getECPM() {
        if (interstitialAD != null&&sdkSupplier.bidding == 2) {
            return interstitialAD.getECPM();
        }
        return -1;
    }

    @Override
    public void doDestroy() {
        if (interstitialAD != null) {
            interstitialAD.destroy();
        }
    }

    @Override
    public void biddingSuccess(long highestLossPrice, long secondPrice) {
        try {
            if (interstitialAD != null) {
                interstitialAD.doBiding(true, (int) highestLossPrice);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void biddingFailed(String s, int highestLossPrice, int winnerPrice, String winnerAdnId) {
        try {
            if (interstitialAD != null) {
                interstitialAD.doBiding(false, highestLossPrice);
            }
        } catch (Exception ignored) {
        }
    }
}
