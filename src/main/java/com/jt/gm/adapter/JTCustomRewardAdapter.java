/*
 * Loads a reward video for the mediation host. load builds a slot from the host's slot id, then
 * creates the ad with a listener inside a Runnable handed to ThreadUtils, and starts the load. The
 * listener keeps the loaded bid data in mBiddingAdData, which receiveBidResult later uses to
 * report a win or loss. It also turns each SDK event into the matching host call. showAd and
 * onDestroy act on rewardVideoAd only once load has assigned it, again going through ThreadUtils.
 */
package com.jt.gm.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.mediation.MediationConstant;
import com.bytedance.sdk.openadsdk.mediation.bridge.custom.reward.MediationCustomRewardVideoLoader;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationCustomServiceConfig;
import com.bytedance.sdk.openadsdk.mediation.custom.MediationRewardItem;
import com.valnolix.ads.core.ValnoLixAdSlot;
import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.modle.IValnoLixBiddingAdData;
import com.valnolix.ads.core.reward.ValnoLixRewardVideoAd;
import com.valnolix.ads.core.reward.ValnoLixRewardVideoAdListener;

import java.util.Map;

/**
 * Loads a reward video through ValnoLixRewardVideoAd and relays its events to the mediation host
 * through the call* methods. Bid results go to the ad data received on load.
 */
public class JTCustomRewardAdapter extends MediationCustomRewardVideoLoader {

    private static final String TAG = "JTCustomRewardAdapter";
    /**
     * Assigned inside the load Runnable and null until that Runnable runs, so showAd and onDestroy
     * do nothing before then.
     */
    private ValnoLixRewardVideoAd rewardVideoAd;
    /**
     * Set only when onAdLoaded receives non-null data; receiveBidResult reports nothing while it
     * is null.
     */
    private IValnoLixBiddingAdData mBiddingAdData;

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // Ready as soon as load has created the ad object; this check does not wait for
        // onAdLoaded.
        if (rewardVideoAd != null) {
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
                // The slot id comes from the host's service config; the AdSlot argument of load is
                // not read.
                final String slotId = serviceConfig.getADNNetworkSlotId();
                Log.d(TAG, "slotId: " + slotId + "; appId " + JTAdSetting.getAppId());
                // The ad type 18 is passed to the builder as given.
                final ValnoLixAdSlot valnoLixAdSlot = new ValnoLixAdSlot.Builder().setSlotId(slotId).setAdType(18).build();
                // The listener is handed over in the constructor, before loadAd runs, so every
                // callback from the load reaches it.
                rewardVideoAd = new ValnoLixRewardVideoAd(context, valnoLixAdSlot, new ValnoLixRewardVideoAdListener() {
                    @Override
                    public void onAdClicked() {
                        Log.i(TAG, "onAdClicked");
                        callRewardVideoAdClick();
                    }

                    @Override
                    public void onAdDismissed() {
                        Log.i(TAG, "onAdDismissed");
                        callRewardVideoAdClosed();
                    }

                    @Override
                    public void onAdLoaded(IValnoLixBiddingAdData adData) {
                        Log.i(TAG, "onAdLoaded");
                        // With null data neither callLoadSuccess nor callLoadFail is called, so
                        // the host gets no load result at all.
                        if (adData!=null) {
                            mBiddingAdData = adData;
                            long ecpm = adData.getEcpm();
                            Log.e(TAG, "jt ecpm: " + ecpm+ "; isClientBidding "+isClientBidding());
                            // Under client bidding the eCPM travels with the success, so an ecpm
                            // of 300 reaches the host as the price 300. Otherwise the success
                            // carries no price.
                            if (isClientBidding()) {
                                callLoadSuccess(ecpm);
                            } else {
                                callLoadSuccess();
                            }
                        }
                    }

                    @Override
                    public void onAdPresent() {
                        Log.i(TAG, "onAdPresent");
                        callRewardVideoAdShow();
                    }

                    @Override
                    public void onNoAd(AdError adError) {
                        Log.e(TAG, "onNoAd code: " + adError.getCode() + "; msg: " + adError.getMessage());
                        callLoadFail(adError.getCode(), adError.getMessage());
                    }

                    @Override
                    public void onShowError(AdError adError) {
                        Log.e(TAG, "onShowError code: " + adError.getCode() + "; msg: " + adError.getMessage());
                        // Only the event reaches the host; the error code and message are logged
                        // and then dropped.
                        callRewardVideoError();
                    }

                    @Override
                    public void onVideoAdComplete() {
                        Log.i(TAG, "onVideoPlayCompleted");
                        callRewardVideoComplete();
                    }

                    @Override
                    public void onVideoCached() {
                        Log.i(TAG, "onVideoCached");
                        callAdVideoCache();
                    }

                    @Override
                    public void onVideoRewarded() {
                        Log.i(TAG, "onVideoRewarded");
                        // The host gets a verified reward with amount 0, an empty name and null
                        // custom data, whatever the SDK granted.
                        callRewardVideoRewardVerify(new MediationRewardItem() {
                            @Override
                            public float getAmount() {
                                return 0;
                            }

                            @Override
                            public String getRewardName() {
                                return "";
                            }

                            @Override
                            public boolean rewardVerify() {
                                return true;
                            }

                            @Override
                            public Map<String, Object> getCustomData() {
                                return null;
                            }
                        });
                    }

                    @Override
                    public void onVideoSkipped() {
                        Log.i(TAG, "onVideoSkipped");
                        callRewardVideoSkippedVideo();
                    }
                });
                rewardVideoAd.loadAd();
            }
        });


    }

    @Override
    public void onDestroy() {
        Log.e(TAG, "onDestroy");
        if (rewardVideoAd != null) {
            ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
                @Override
                public void run() {
                    // rewardVideoAd is read when the Runnable runs, not when it was posted.
                    rewardVideoAd.destroy();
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
                // Losses are always reported as PRICE_FILTER with an empty message and the price
                // narrowed to float; loseReason is only logged.
                mBiddingAdData.notifyLoss((float) winnerPrice, IValnoLixBiddingAdData.LOSS_REASON.PRICE_FILTER, "");
            }
        }
    }

    @Override
    public void showAd(final Activity activity) {
        if (activity == null || activity.isFinishing()) {
            // A null or finishing activity is reported as a load failure with code 0, not as a
            // show error.
            callLoadFail(0, "show container is null or context is null");
            return;
        }
        // If load never created the ad, showAd returns without telling the host anything.
        if (rewardVideoAd != null) {
            ThreadUtils.runOnUIThreadByThreadPool(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the activity can start finishing between posting this
                    // Runnable and running it.
                    if (activity == null || activity.isFinishing()) {
                        callLoadFail(0, "show container is null or context is null");
                        return;
                    }
                    rewardVideoAd.show(activity);
                }
            });
        }

    }
}
