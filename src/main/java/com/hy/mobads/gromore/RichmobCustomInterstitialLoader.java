/*
 * Adapts an AdSdkInterstitial ad to the mediation custom interstitial loader contract. load builds
 * the ad on a pool thread and forwards its click, close, exposure, failure and success events to
 * the matching call* methods. The shared interstitialAD field is then read by isReadyCondition,
 * receiveBidResult and showAd, and each of them treats a null instance as not loaded. Under client
 * bidding, the ad's eCPM string is reported as the price on success, and receiveBidResult later
 * tells the ad whether it won.
 */
package com.hy.mobads.gromore;

import com.jt.gm.adapter.ThreadUtils;
import static com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
import static com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus.AD_IS_READY;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant.AdIsReadyStatus;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.wj.mobads.AdSdkInterstitial;
import com.wj.mobads.listener.OnAdSdkInterstitialListener;
import com.wj.mobads.manager.model.AdError;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class RichmobCustomInterstitialLoader extends MediationCustomInterstitialLoader {

    /**
     * Assigned on the pool thread inside load and read by the readiness check, the bid result and
     * show. It stays null until load's task has created an ad.
     */
    private AdSdkInterstitial interstitialAD;

    /**
     * Returns true only when getBiddingType() is 1; onAdSucceed uses this to choose between the
     * priced and unpriced success calls.
     */
    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public AdIsReadyStatus isReadyCondition() {
        // The readiness check runs on a pool thread, and the caller blocks for at most 500 ms
        // waiting for its answer.
        Future<AdIsReadyStatus> future = ThreadUtils.runOnThreadPool(new Callable<AdIsReadyStatus>() {
            @Override
            public AdIsReadyStatus call() throws Exception {
                if(interstitialAD != null && interstitialAD.isAdReady()) {
                    return AD_IS_READY;
                } else {
                    return AD_IS_NOT_READY;
                }
            }

        });
        try {
            // A timeout, a failed task or an interrupted wait makes get throw; the catch below
            // turns every such case into AD_IS_NOT_READY.
            AdIsReadyStatus status = future.get(500, TimeUnit.MILLISECONDS);
            if (null != status) {
                return status;
            } else {
                return AD_IS_NOT_READY;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return AD_IS_NOT_READY;
    }

    @Override
    public void load(final Context context, AdSlot adSlot, final MediationCustomServiceConfig serviceConfig) {
        try {
            ThreadUtils.runOnThreadPool(new Runnable() {
                @Override
                public void run() {
                    // A context that is not an Activity, including null, fails the load with
                    // ERROR_PARAM before any ad is built, and interstitialAD keeps whatever value
                    // it had.
                    if (!(context instanceof Activity)) {
                        callLoadFail(RichmobCustomConstant.ERROR_PARAM, "请传入Activity对象");
                        return;
                    }
                    Activity activity = (Activity) context;
                    // Each load replaces any earlier instance. The listener maps exposure to
                    // callInterstitialShow, and it maps failure to ERROR_NO_AD with the SDK's
                    // message.
                    interstitialAD = new AdSdkInterstitial(activity,
                            serviceConfig.getADNNetworkSlotId(), new OnAdSdkInterstitialListener() {
                        @Override
                        public void onAdClicked() {
                            callInterstitialAdClick();
                        }

                        @Override
                        public void onAdClose() {
                            callInterstitialClosed();
                        }

                        @Override
                        public void onAdExposure() {
                            callInterstitialShow();
                        }

                        @Override
                        public void onAdFailed(AdError adError) {
                            callLoadFail(RichmobCustomConstant.ERROR_NO_AD, adError.msg);
                        }

                        @Override
                        public void onAdSucceed() {
                            if(null != interstitialAD) {
                                // Under client bidding, getECPM's string becomes the price, so
                                // "12.5" reports 12.5. A null or non-numeric string makes
                                // parseDouble throw on this callback's thread, and then no success
                                // is reported.
                                if(isClientBidding()){
                                    // 竞价广告需要在加载成功回调中传入该广告的cpm价格
                                    callLoadSuccess(Double.parseDouble(interstitialAD.getECPM()));
                                }else {
                                    callLoadSuccess();
                                }
                            }
                        }
                    });

                    // The listener is attached in the constructor before load runs, so every
                    // outcome arrives through the callbacks above.
                    interstitialAD.load();
                }
            });
        } catch (Exception e) {
            // This catch only sees exceptions that escape runOnThreadPool itself; if the task runs
            // on another thread, exceptions inside run never reach it. The failure is reported as
            // ERROR_AD with the exception's message, which can be null.
            callLoadFail(RichmobCustomConstant.ERROR_AD, e.getMessage());
        }
    }

    @Override
    public void receiveBidResult(boolean isWin, double winPrice, int errorCode, @Nullable Map<String, Object> extra) {
        // A loss sends winPrice cast to int, which drops the fraction, so 12.9 becomes 12. A win
        // calls notifyBidWin. Nothing is sent while no ad instance exists.
        if (interstitialAD != null && !isWin) {
            interstitialAD.notifyBidFailed((int)winPrice);
        }

        if ( interstitialAD != null && isWin) {
            interstitialAD.notifyBidWin();
        }
    }

    @Override
    public void showAd(Activity activity) {
        // The null check happens when the task runs on the UI thread, not when showAd is called. A
        // missing instance is reported as a load failure with ERROR_AD rather than as a show
        // error.
        ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                if(interstitialAD != null) {
                    interstitialAD.show();
                }else {
                    callLoadFail(RichmobCustomConstant.ERROR_AD, "请检查广告实例是否为空");
                }
            }
        });
    }
}
