/*
 * Adapts a third-party splash SDK (AdSdkSplash) to the mediation custom splash loader. load
 * creates the SDK ad on a pool thread, stores it in splashAD, and maps its click, close, exposure,
 * failure and success events to the splash mediation callbacks. The readiness check, the bid
 * result and the show call all depend on that field afterward. showAd needs both a loaded instance
 * and a non-null container, and it runs on the UI thread.
 */
package com.hy.mobads.gromore;

import com.jt.gm.adapter.ThreadUtils;
import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.splash.MediationCustomSplashLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.wj.mobads.AdSdkSplash;
import com.wj.mobads.listener.OnAdSdkSplashListener;
import com.wj.mobads.manager.model.AdError;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class RichmobCustomSplashLoader extends MediationCustomSplashLoader {
    /**
     * Written by load's pool task. It remains null until then, and also when load is given a
     * non-Activity context.
     */
    private AdSdkSplash splashAD;

    public boolean isClientBidding() {
        return getBiddingType() == 1;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // Runs isAdReady on a pool thread and waits at most 500 ms. A timeout, an exception or a
        // null result all yield not ready.
        Future<MediationConstant.AdIsReadyStatus> future = ThreadUtils.runOnThreadPool(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                if (splashAD != null && splashAD.isAdReady()) {
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                } else {
                    return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
                }
            }
        });
        try {
            MediationConstant.AdIsReadyStatus status = future.get(500, TimeUnit.MILLISECONDS);
            if (status != null) {
                return status;
            } else {
                return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
        }
    }

    @Override
    public void load(Context context, AdSlot adSlot, MediationCustomServiceConfig serviceConfig) {
        // Only submitting the task is covered here. Failures inside run happen on the pool thread.
        try {
            ThreadUtils.runOnThreadPool(new Runnable() {
                @Override
                public void run() {
                    // Without an Activity, load fails with ERROR_PARAM before any SDK object is
                    // created.
                    if (!(context instanceof Activity)) {
                        callLoadFail(RichmobCustomConstant.ERROR_PARAM, "请传入Activity对象");
                        return;
                    }
                    Activity activity = (Activity) context;
                    splashAD = new AdSdkSplash(activity, serviceConfig.getADNNetworkSlotId(), null, new OnAdSdkSplashListener() {
                        @Override
                        public void onAdClicked() {
                            callSplashAdClicked();
                        }

                        @Override
                        public void onAdClose() {
                            // The SDK close event is reported to mediation as a splash dismissal.
                            callSplashAdDismiss();
                        }

                        @Override
                        public void onAdExposure() {
                            callSplashAdShow();
                        }

                        @Override
                        public void onAdFailed(AdError adError) {
                            callLoadFail(RichmobCustomConstant.ERROR_NO_AD, adError.msg);
                        }

                        @Override
                        public void onAdSucceed() {
                            if (splashAD != null) {
                                // When the bidding type is 1, the SDK's eCPM string is parsed to a
                                // double, so "8.0" becomes 8.0, and passed as the price. Otherwise
                                // success carries no price.
                                if (isClientBidding()) {
                                    callLoadSuccess(Double.parseDouble(splashAD.getECPM()));
                                } else {
                                    callLoadSuccess();
                                }
                            }
                        }
                    });
                    splashAD.load();
                }
            });
        } catch (Exception e) {
            callLoadFail(RichmobCustomConstant.ERROR_AD, e.getMessage());
        }
    }

    @Override
    public void receiveBidResult(boolean isWin, double price, int lossReason, @Nullable Map<String, Object> extra) {
        if (splashAD != null && !isWin) {
            // A lost bid passes the mediation price truncated to int, so 9.7 becomes 9.
            splashAD.notifyBidFailed((int)price);
        }
        if (splashAD != null && isWin) {
            splashAD.notifyBidWin();
        }
    }

    @Override
    public void showAd(ViewGroup container) {
        ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                // Both the ad instance and the container must exist. Otherwise ERROR_AD is
                // reported through callLoadFail instead of showing.
                if (splashAD != null && container != null) {
                    splashAD.show(container);
                } else {
                    callLoadFail(RichmobCustomConstant.ERROR_AD, "请检查广告实例或广告容器是否为空");
                }
            }
        });
    }
}
