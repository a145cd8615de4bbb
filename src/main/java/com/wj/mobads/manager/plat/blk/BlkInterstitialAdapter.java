/*
 * Wraps one interstitial slot of the adprof SDK in the mediation base class CustomInterAd.
 * doLoadAD first calls BlkUtil.initAD. An init failure goes straight to handleFailed. Only on the
 * success callback does it build a request from sdkSupplier.adspotId, create the InterstitialAd
 * and start loading. SDK listener events become the base class's handleSucceed, handleFailed,
 * handleExposure and handleClick calls, and a close is passed on to the callback. Later methods
 * all read the interstitialAd field, so before a load creates it, show does nothing, isAdReady is
 * false, bidding notices are skipped and getECPM returns -1.
 */
package com.wj.mobads.manager.plat.blk;

import android.app.Activity;

import com.adprof.sdk.api.AdError;
import com.adprof.sdk.api.AdRequest;
import com.adprof.sdk.api.InterstitialAd;
import com.adprof.sdk.api.InterstitialAdListener;
import com.wj.mobads.LogMessageBuilder;
import com.wj.mobads.manager.center.inter.InterstitialAdCallback;
import com.wj.mobads.manager.custom.CustomInterAd;
import com.wj.mobads.manager.plat.baidu.AdErrorLogHelper;
import com.wj.mobads.manager.plat.baidu.AdLogHelper;
import com.wj.mobads.manager.utils.LogUtil;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class BlkInterstitialAdapter extends CustomInterAd {
    private InterstitialAd interstitialAd;
    /**
     * Kept in its own field so the anonymous listener can report a close through adapterDidClosed;
     * it is the same object handed to the super constructor.
     */
    private InterstitialAdCallback setting;

    public BlkInterstitialAdapter(SoftReference<Activity> softReference, InterstitialAdCallback setting) {
        super(softReference, setting);
        this.setting = setting;
    }

    @Override
    public void doLoadAD() {
        BlkUtil.initAD(this, new BlkUtil.InitListener() {
            @Override
            public void success() {
                AdRequest adRequest = new AdRequest.Builder()
                        //广告位id
                        .setCodeId(sdkSupplier.adspotId)
                        .build();

                //插屏广告
                interstitialAd = new InterstitialAd(adRequest, new InterstitialAdListener() {

                    @Override
                    public void onInterstitialAdLoadError(AdError adError) {
                        LogUtil.logError(TAG + "onInterstitialAdLoadError reason: " + adError.getErrorCode() + ": " + adError.getMessage());
                        // Load errors are reported as code "9931", with the SDK code and message
                        // joined as "code: message". For example, code 5 and "timeout" give "5:
                        // timeout".
                        handleFailed("9931", adError.getErrorCode() + ": " + adError.getMessage());
                    }

                    @Override
                    public void onInterstitialAdLoadSuccess() {
                        AdLogHelper.log(new StringBuilder(), TAG, "onInterstitialAdLoadSuccess ");
                        handleSucceed();
                    }

                    // Cached and play-end events are ignored; only onInterstitialAdLoadSuccess
                    // marks the load as succeeded.
                    @Override
                    public void onInterstitialAdLoadCached() {

                    }

                    @Override
                    public void onInterstitialAdPlayEnd() {

                    }

                    @Override
                    public void onInterstitialAdShow() {
                        AdLogHelper.log(new StringBuilder(), TAG, "onInterstitialAdShow");
                        handleExposure();


                    }

                    @Override
                    public void onInterstitialAdClick() {
                        AdLogHelper.log(new StringBuilder(), TAG, "onInterstitialAdClick");
                        handleClick();

                    }


                    @Override
                    public void onInterstitialAdClosed() {
                        AdLogHelper.log(new StringBuilder(), TAG, "onInterstitialAdClosed");
                        // The callback given to the constructor may be null, so the close is
                        // reported only when one exists.
                        if (setting != null) {
                            setting.adapterDidClosed(sdkSupplier);
                        }
                    }

                    @Override
                    public void onInterstitialAdShowError(AdError adError) {
                        String errorMsg = LogMessageBuilder.newBuilder("插屏广告显示错误 ,code =").append(adError.getErrorCode()).append(" extra ").append(adError.getMessage()).toString();
                        AdErrorLogHelper.log(new StringBuilder(), TAG, "onInterstitialAdShowError", errorMsg);
                        // Show errors use code "9904", which keeps them apart from the "9931" load
                        // errors.
                        handleFailed("9904", errorMsg);
                    }
                });


                // 加载广告
                interstitialAd.loadAd();
            }

            @Override
            public void fail(String code, String message) {
                handleFailed(code, message);
            }
        });
    }


    @Override
    public void doShowAD() {
        // Shows only when an ad exists and the SDK reports it ready. In any other case, or if the
        // SDK throws, the call returns quietly and reports no failure.
        try {
            if (interstitialAd != null && interstitialAd.isReady()) {
                interstitialAd.showAd(getActivity());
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
            if (interstitialAd != null) {
                HashMap<String, Object> data = new HashMap<>();
                // The win notice passes both prices as-is under the keys the SDK reads.
                data.put("win_first_price", firstPrice);
                data.put("win_highest_loss_price", highestLossPrice);
                interstitialAd.sendWinNotify(data);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void biddingFailed(String adspotId, int lossFirstPrice, int winFirstPrice, String winAdspotId) {
        try {
            if (interstitialAd != null) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("loss_first_price", lossFirstPrice);
                // The loss notice sends only this adapter's own price with a fixed reason of 100;
                // winFirstPrice and winAdspotId are not sent.
                data.put("loss_reason", 100);
                interstitialAd.sendLossNotify(data);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean isAdReady() {
        return interstitialAd != null && interstitialAd.isReady();
    }

    @Override
    public int getECPM() {
        // The SDK bid price is used only when the supplier's bidding mode is 2; any other mode, or
        // no ad, returns -1.
        if (interstitialAd != null && sdkSupplier.bidding == 2) {
            return interstitialAd.getBidPrice();
        }
        return -1;
    }
}
