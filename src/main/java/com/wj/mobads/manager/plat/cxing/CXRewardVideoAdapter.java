/*
 * Adapts the StarsAds rewarded-video SDK to the CustomRewardAd lifecycle. doLoadAD runs
 * CXUtil.initAD first, and only on success creates an SAAdRewardVideo for sdkSupplier.adspotId,
 * attaches a listener and calls load(). Exposure, click, failure and success go to the base
 * handlers. Reward, video completion and close go to the RewardAdCallback held in setting, each
 * with sdkSupplier so the receiver knows which supplier fired. The rewardVideoAd field is null
 * until initialization succeeds, and every later call checks it first.
 */
package com.wj.mobads.manager.plat.cxing;

import android.app.Activity;

import com.starsads.core.bean.StarsAdError;
import com.starsads.sa.api.SAAdManager;
import com.starsads.sa.api.SAAdRewardVideo;
import com.starsads.sa.bean.SARewardServerCallBackInf;
import com.wj.mobads.LogMessageBuilder;
import com.wj.mobads.manager.center.reward.RewardAdCallback;
import com.wj.mobads.manager.custom.CustomRewardAd;
import com.wj.mobads.manager.plat.baidu.AdLogHelper;

import java.lang.ref.SoftReference;

public class CXRewardVideoAdapter extends CustomRewardAd {

    private SAAdRewardVideo rewardVideoAd;

    /**
     * Receives reward, completion and close events with the supplier. It may be null, and each use
     * checks it.
     */
    private RewardAdCallback setting;

    public CXRewardVideoAdapter(SoftReference<Activity> activity, RewardAdCallback setting) {
        super(activity, setting);
        this.setting = setting;
    }

    @Override
    public void doLoadAD() {
        CXUtil.initAD(this, new CXUtil.InitListener() {
            @Override
            public void success() {
                rewardVideoAd = SAAdManager.createRewardVideoAd(getActivity(), sdkSupplier.adspotId);
                rewardVideoAd.setADListener(new SAAdRewardVideo.SARewardVideoListener() {
                    @Override
                    public void onRewardServerInf(SARewardServerCallBackInf saRewardServerCallBackInf) {

                    }

                    @Override
                    public void onAdReward() {
                        AdLogHelper.log(new StringBuilder(), TAG, " onAdReward");
                        if (setting != null) {
                            // The supplier goes with the reward so the receiver can tell which
                            // platform granted it.
                            setting.onAdReward(sdkSupplier);
                        }
                    }

                    @Override
                    public void onVideoCached() {

                    }

                    @Override
                    public void onVideoComplete() {
                        AdLogHelper.log(new StringBuilder(), TAG, " onVideoComplete");
                        if (setting != null) {
                            setting.onVideoComplete(sdkSupplier);
                        }
                    }

                    @Override
                    public void	onVideoSkip()
                    {
                        AdLogHelper.log(new StringBuilder(), TAG, "onVideoSkip");
                        if (setting != null) {
                            setting.onAdExposure(sdkSupplier);
                        }
                    }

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
                        // Failures use the fixed code "9938" with the SDK code and message joined,
                        // for example code 40 and message "x" become "40 msg=x".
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
                            // Close is forwarded to adapterDidClosed rather than to a base-class
                            // handler.
                            setting.adapterDidClosed(sdkSupplier);
                        }
                    }
                });
                // load() runs after the listener is set so this load's callbacks are delivered.
                rewardVideoAd.load();
            }

            @Override
            public void fail(String code, String msg) {
                // An init failure reports its own code and message, and no new video object is
                // created.
                handleFailed(code, msg);
            }
        });

    }

    @Override
    public void doShowAD() {
        // Exceptions from show are caught so a failing SDK call does not reach the caller.
        try {
            if (rewardVideoAd != null) {
                rewardVideoAd.show(getActivity());
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public boolean isAdReady() {
        // True once the object is created in success(), which is before onAdSucceed.
        return rewardVideoAd != null;
    }

    @Override
    public void thirdPlatformBiddingResult(boolean isSuccess, int price) {

    }

    @Override
    public int getECPM() {
        // The SDK price is used only when sdkSupplier.bidding equals 2; otherwise, or with no
        // video object, it returns -1.
        if (rewardVideoAd != null&&sdkSupplier.bidding == 2) {
            return rewardVideoAd.getECPM();
        }
        return -1;
    }

    @Override
    public void doDestroy() {
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
    }

    @Override
    public void biddingSuccess(long highestLossPrice, long secondPrice) {
        try {
            if (rewardVideoAd != null) {
                rewardVideoAd.doBiding(true, (int) highestLossPrice);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void biddingFailed(String s, int highestLossPrice, int winnerPrice, String winnerAdnId) {
        try {
            if (rewardVideoAd != null) {
                rewardVideoAd.doBiding(false, highestLossPrice);
            }
        } catch (Exception ignored) {
        }
    }
}
