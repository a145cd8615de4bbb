/*
 * Loads a splash ad for the mediation host. load builds a slot from the host's slot id, then
 * creates ValnoLixSplashAd with a listener inside a Runnable handed to ThreadUtils, and starts the
 * load. The listener stores the bid data for receiveBidResult and maps each SDK event to a host
 * splash call. showAd places the ad in the host's container and onDestroy releases it. Both go
 * through ThreadUtils and act only after load has assigned splashAd.
 */
package com.jt.gm.adapter;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData;
import com.valnolix.ads.core.splash.ValnoLixSplashAd;
import com.valnolix.ads.core.splash.ValnoLixSplashListener;

import java.util.Map;

/**
 * Loads a splash ad through ValnoLixSplashAd and relays its events to the mediation host. Bid results
 * go to the ad data received on load.
 */
public class JTCustomSplashAdapter extends MediationCustomSplashLoader {

    private static final String TAG = "JTCustomSplashAdapter";
    /**
     * Null until the load Runnable has run; showAd and onDestroy skip their work while it is null.
     */
    private ValnoLixSplashAd splashAd;
    private IValnoLixBiddingAdData mBiddingAdData;

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // Ready once the ad object exists, even before onAdLoaded has fired.
        if (splashAd != null) {
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return super.isReadyCondition();
    }
    // bidding type 1 is client-side bidding
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public void load(final Context context, AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {
        //加载广告
        ThreadUtils.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                // Only the service config's slot id is used; the AdSlot argument of load is not
                // read.
                final String slotId = serviceConfig.getADNNetworkSlotId();
                Log.d(TAG, "slotId: " + slotId + "; appId " + JTAdSetting.getAppId());
                // The ad type 5 is passed to the builder as given.
                final ValnoLixAdSlot valnoLixAdSlot = new ValnoLixAdSlot.Builder().setSlotId(slotId).setAdType(5).build();
                splashAd = new ValnoLixSplashAd(context, valnoLixAdSlot, new ValnoLixSplashListener() {
                    @Override
                    public void onAdClicked() {
                        Log.e(TAG, "onAdClicked");
                        callSplashAdClicked();
                    }

                    @Override
                    public void onAdDismissed() {
                        Log.e(TAG, "onAdDismissed");
                        callSplashAdDismiss();
                    }

                    @Override
                    public void onAdLoaded(IValnoLixBiddingAdData biddingAdData) {
                        Log.e(TAG, "onAdLoaded:"+biddingAdData);
                        // Null bid data leaves the load unanswered: neither a success nor a
                        // failure reaches the host.
                        if (biddingAdData != null) {
                            // Stored so that receiveBidResult can pass the auction result back to
                            // this loaded ad.
                            mBiddingAdData = biddingAdData;
                            long ecpm = biddingAdData.getEcpm();
                            Log.e(TAG, "jt ecpm: " + ecpm+ "; isClientBidding "+isClientBidding());
                            // Client bidding passes the eCPM along with the success; other bidding
                            // types get a plain success with no price.
                            if (isClientBidding()) {
                                callLoadSuccess(ecpm);
                            } else {
                                callLoadSuccess();
                            }
                        }
                    }

                    @Override
                    public void onAdPresent() {
                        Log.e(TAG, "onAdPresent");
                        callSplashAdShow();
                    }

                    @Override
                    public void onNoAd(AdError error) {
                        Log.e(TAG, "onNoAd code: " + error.getCode() + "; msg: " + error.getMessage());
                        callLoadFail(error.getCode(), error.getMessage());
                    }

                    @Override
                    public void onShowError(AdError error) {
                        Log.e(TAG, "onShowError code: " + error.getCode() + "; msg: " + error.getMessage());
                        // A show error reaches the host as a dismiss, so the splash ends as if it
                        // had been closed; the error code stays only in the log.
                        callSplashAdDismiss();
                    }
                });
                splashAd.loadAd();
            }
        });
    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy");
        if (splashAd != null) {
            ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
                @Override
                public void run() {
                    // splashAd is read when the Runnable runs, not when it was posted.
                    splashAd.destroy();
                }

            });
        }
    }


    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extraData) {
        Log.e(TAG, "receiveBidResult win = " + win);
        Log.e(TAG, "receiveBidResult winnerPrice = " + winnerPrice);
        Log.e(TAG, "receiveBidResult loseReason = " + loseReason);
        Log.e(TAG, "receiveBidResult extra = " + extraData);
        if (mBiddingAdData != null) {
            if (win) {
                mBiddingAdData.notifyWin((float) winnerPrice);
            } else {
                // Every loss is reported as PRICE_FILTER with an empty message and the winner
                // price narrowed to float; loseReason is only logged.
                mBiddingAdData.notifyLoss((float) winnerPrice, IValnoLixBiddingAdData.LOSS_REASON.PRICE_FILTER, "");
            }
        }
    }

    @Override
    public void showAd(final ViewGroup container) {
        // If load never created the ad, the host is told nothing and no view is placed.
        if (splashAd != null) {
            ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
                @Override
                public void run() {
                    splashAd.show(container);
                }

            });
        }

    }
}
