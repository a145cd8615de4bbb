/*
 * Wraps a rewarded video from the adprof SDK in CustomRewardAd, using the same init-then-load
 * order: BlkUtil.initAD, then request, then RewardAd, then loadAd. Besides the shared mapping of
 * load, show, exposure and click to handle* calls, it forwards play end as onVideoComplete, reward
 * verification as onAdReward, and close as adapterDidClosed. All three go through the inherited
 * rewardSetting. rewardAd is the only state; destroy releases it and sets it back to null.
 */
package com.wj.mobads.manager.plat.blk;

import android.app.Activity;

import com.adprof.sdk.api.AdError;
import com.adprof.sdk.api.AdRequest;
import com.adprof.sdk.api.RewardAd;
import com.adprof.sdk.api.RewardAdListener;
import com.wj.mobads.LogMessageBuilder;
import com.wj.mobads.manager.center.reward.RewardAdCallback;
import com.wj.mobads.manager.custom.CustomRewardAd;
import com.wj.mobads.manager.plat.baidu.AdErrorLogHelper;
import com.wj.mobads.manager.plat.baidu.AdLogHelper;
import com.wj.mobads.manager.utils.LogUtil;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class BlkRewardVideoAdapter extends CustomRewardAd {
    /**
     * Created in each successful init callback; it is null before the first load and again after
     * doDestroy.
     */
    private RewardAd rewardAd;

    public BlkRewardVideoAdapter(SoftReference<Activity> softReference, RewardAdCallback rewardSetting) {
        // No own copy of the callback is kept; the listener uses the inherited rewardSetting.
        super(softReference, rewardSetting);
    }

    @Override
    public void doLoadAD() {
        BlkUtil.initAD(this, new BlkUtil.InitListener() {
            @Override
            public void success() {
                AdRequest adRequest = new AdRequest.Builder()
                        .setCodeId(sdkSupplier.adspotId)
                        .build();

                rewardAd = new RewardAd(adRequest, new RewardAdListener() {
                    @Override
                    public void onRewardAdLoadError(AdError adError) {
                        LogUtil.logError(TAG + "onRewardAdLoadError reason: " + adError.getErrorCode() + ": " + adError.getMessage());
                        // Load failures use "9931" with the message formatted as "code: message".
                        handleFailed("9931", adError.getErrorCode() + ": " + adError.getMessage());
                    }

                    @Override
                    public void onRewardAdLoadSuccess() {
                        AdLogHelper.log(new StringBuilder(), TAG, "onRewardAdLoadSuccess ");
                        handleSucceed();
                    }

                    // Cached, play-start and skip events are ignored, so a skip produces no
                    // callback of its own here.
                    @Override
                    public void onRewardAdLoadCached() {

                    }

                    @Override
                    public void onRewardAdPlayStart() {

                    }

                    @Override
                    public void onRewardAdPlayEnd() {
                        AdLogHelper.log(new StringBuilder(), TAG, "onRewardAdPlayEnd");
                        // Play end reports video completion, which is separate from the reward
                        // event below.
                        if (rewardSetting != null) {
                            rewardSetting.onVideoComplete(sdkSupplier);
                        }
                    }

                    @Override
                    public void onRewardAdShow() {
                        AdLogHelper.log(new StringBuilder(), TAG, "onRewardAdShow");
                        handleExposure();
                    }

                    @Override
                    public void onRewardAdClick() {
                        AdLogHelper.log(new StringBuilder(), TAG, "onRewardAdClick");
                        handleClick();
                    }

                    @Override
                    public void onRewardAdClosed() {
                        AdLogHelper.log(new StringBuilder(), TAG, "onRewardAdClosed");
                        if (rewardSetting != null) {
                            rewardSetting.adapterDidClosed(sdkSupplier);
                        }
                    }

                    @Override
                    public void onRewardAdShowError(AdError adError) {
                        String errorMsg = LogMessageBuilder.newBuilder("激励广告显示错误 ,code =").append(adError.getErrorCode()).append(" extra ").append(adError.getMessage()).toString();
                        AdErrorLogHelper.log(new StringBuilder(), TAG, "onRewardAdShowError", errorMsg);
                        // Show failures use "9904", as in the other adapters.
                        handleFailed("9904", errorMsg);
                    }

                    @Override
                    public void onRewardVerify() {
                        AdLogHelper.log(new StringBuilder(), TAG, " onRewardVerify");
                        // The reward is granted on the SDK's verify event, not on
                        // onRewardAdPlayEnd.
                        if (rewardSetting != null) {
                            rewardSetting.onAdReward(sdkSupplier);
                        }
                    }

                    @Override
                    public void onAdSkip() {

                    }
                });

                // 加载广告
                rewardAd.loadAd();

            }

            @Override
            public void fail(String code, String message) {

                handleFailed(code, message);
            }
        });


    }

    @Override
    public void doShowAD() {
        try {
            // The activity comes from a soft reference that may have been cleared, so it is
            // checked too. When any check fails the show is skipped with no failure reported.
            if (rewardAd != null && rewardAd.isReady() && getActivity() != null) {
                rewardAd.showAd(getActivity());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void doDestroy() {
        // Releases the SDK ad and nulls the field, so later readiness, price and bidding calls
        // behave as if nothing was loaded.
        if (rewardAd != null) {
            rewardAd.destroyAd();
            rewardAd = null;
        }
    }


    @Override
    public void thirdPlatformBiddingResult(boolean isWin, int ecpm) {

    }

    @Override
    public void biddingSuccess(long firstPrice, long highestLossPrice) {
        try {
            if (rewardAd != null) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("win_first_price", firstPrice);
                data.put("win_highest_loss_price", highestLossPrice);
                rewardAd.sendWinNotify(data);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void biddingFailed(String adspotId, int lossFirstPrice, int winFirstPrice, String winAdspotId) {
        try {
            if (rewardAd != null) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("loss_first_price", lossFirstPrice);
                data.put("loss_reason", 100);
                // Reports only this adapter's loss price with the fixed reason 100.
                rewardAd.sendLossNotify(data);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean isAdReady() {
        return rewardAd != null && rewardAd.isReady();
    }

    @Override
    public int getECPM() {
        // The bid price applies only in bidding mode 2; otherwise -1.
        if (rewardAd != null && sdkSupplier.bidding == 2) {
            return rewardAd.getBidPrice();
        }
        return -1;
    }
}
