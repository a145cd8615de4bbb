/*
 * Adapts a third-party rewarded-video SDK (AdSdkReward) to the mediation custom reward loader.
 * load builds the SDK ad on a pool thread, stores it in rewardVideoAD and forwards each SDK
 * listener event to the matching mediation callback. isReadyCondition, receiveBidResult and showAd
 * all act on that stored instance, so they report not ready, do nothing or fail until load has
 * created it. Readiness is checked off the caller's thread with a bounded wait, and showing is
 * moved to the UI thread.
 */
package com.hy.mobads.gromore;

import com.jt.gm.adapter.ThreadUtils;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.wj.mobads.AdSdkReward;
import com.wj.mobads.listener.OnAdSdkRewardListener;
import com.wj.mobads.manager.model.AdError;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class RichmobCustomRewardLoader extends MediationCustomRewardVideoLoader {
    /**
     * Assigned only inside load's pool task. It stays null before that, and also when the context
     * is not an Activity.
     */
    private AdSdkReward rewardVideoAD;

    public boolean isClientBidding() {
        // Compares the mediation bidding type with 1. Only in that case does onAdSucceed pass a
        // price to callLoadSuccess.
        return getBiddingType() == 1;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // The SDK readiness check runs on a pool thread, so the caller waits at most 500 ms for an
        // answer instead of blocking on the SDK.
        Future<MediationConstant.AdIsReadyStatus> future = ThreadUtils.runOnThreadPool(new Callable<MediationConstant.AdIsReadyStatus>() {
            @Override
            public MediationConstant.AdIsReadyStatus call() throws Exception {
                if (rewardVideoAD != null && rewardVideoAD.isAdReady()) {
                    return MediationConstant.AdIsReadyStatus.AD_IS_READY;
                } else {
                    return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
                }
            }
        });
        try {
            // A timeout, an interruption or an exception thrown by the check all land in the catch
            // and report not ready. A null result is treated the same way.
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
        // The catch only covers submitting the task. Code inside run executes later on a pool
        // thread, outside this try.
        try {
            ThreadUtils.runOnThreadPool(new Runnable() {
                @Override
                public void run() {
                    // A non-Activity context ends the load with ERROR_PARAM and leaves
                    // rewardVideoAD null. Later calls then see no ad.
                    if (!(context instanceof Activity)) {
                        callLoadFail(RichmobCustomConstant.ERROR_PARAM, "请传入Activity对象");
                        return;
                    }
                    Activity activity = (Activity) context;
                    rewardVideoAD = new AdSdkReward(activity, serviceConfig.getADNNetworkSlotId(), new OnAdSdkRewardListener() {
                        @Override
                        public void onAdClicked() {
                            callRewardVideoAdClick();
                        }

                        @Override
                        public void onAdClose() {
                            callRewardVideoAdClosed();
                        }

                        @Override
                        public void onAdExposure() {
                            callRewardVideoAdShow();
                        }

                        @Override
                        public void onAdFailed(AdError adError) {
                            callLoadFail(RichmobCustomConstant.ERROR_NO_AD, adError.msg);
                        }

                        @Override
                        public void onAdReward() {
                            // Reports a verified reward with amount 0, no name and no custom data,
                            // because the SDK callback supplies no reward details.
                            callRewardVideoRewardVerify(new MediationRewardItem() {
                                @Override
                                public float getAmount() {
                                    return 0;
                                }

                                @Override
                                public Map<String, Object> getCustomData() {
                                    return null;
                                }

                                @Override
                                public String getRewardName() {
                                    return null;
                                }

                                @Override
                                public boolean rewardVerify() {
                                    return true;
                                }
                            });
                        }

                        @Override
                        public void onAdSucceed() {
                            if (rewardVideoAD != null) {
                                // For bidding type 1, the SDK's eCPM string is parsed as the bid
                                // price, so "15.5" becomes 15.5. Otherwise success is reported
                                // without a price.
                                if (isClientBidding()) {
                                    callLoadSuccess(Double.parseDouble(rewardVideoAD.getECPM()));
                                } else {
                                    callLoadSuccess();
                                }
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            callRewardVideoComplete();
                        }
                    });
                    // The request starts only after the field is assigned, so the null check in
                    // onAdSucceed sees the new instance.
                    rewardVideoAD.load();
                }
            });
        } catch (Exception e) {
            callLoadFail(RichmobCustomConstant.ERROR_AD, e.getMessage());
        }
    }

    @Override
    public void receiveBidResult(boolean isWin, double price, int lossReason, @Nullable Map<String, Object> extra) {
        if (rewardVideoAD != null && !isWin) {
            // The mediation price is cast to int, which drops the fraction, so 12.9 is reported to
            // the SDK as 12.
            rewardVideoAD.notifyBidFailed((int)price);
        }
        if (rewardVideoAD != null && isWin) {
            rewardVideoAD.notifyBidWin();
        }
    }

    @Override
    public void showAd(Activity activity) {
        // The SDK show call is posted to the UI thread. If load never created the instance, this
        // is reported through callLoadFail with ERROR_AD.
        ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
            @Override
            public void run() {
                if (rewardVideoAD != null) {
                    rewardVideoAD.show();
                } else {
                    callLoadFail(RichmobCustomConstant.ERROR_AD, "请检查广告实例是否为空");
                }
            }
        });
    }
}
