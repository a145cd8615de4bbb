/*
 * Adapts the Mobius rewarded video to CustomRewardAd, with the adapter itself acting as the SDK
 * listener. doLoadAD initialises the SDK, builds the ad with this as listener and loads it. A
 * successful load goes to handleSucceed, and a finished cache goes separately to handleCached.
 * Reward, completion and close events go to the RewardAdCallback. doShowAD calls the SDK directly,
 * so it must follow doLoadAD.
 */
package com.wj.mobads.manager.plat.mobius;

import android.app.Activity;
import android.content.Context;

import com.iusmob.sdk.api.ad.MobiusAdRewardVideo;
import com.iusmob.sdk.api.ad.MobiusAdRewardVideoListener;
import com.wj.mobads.manager.center.reward.RewardAdCallback;
import com.wj.mobads.manager.custom.CustomRewardAd;
import com.wj.mobads.manager.plat.baidu.AdLogHelper;
import com.wj.mobads.manager.utils.LogUtil;

import java.lang.ref.SoftReference;

/**
 * Mobius sdk 激励视频接入类
 */

public class MobiusRewardVideoAdapter extends CustomRewardAd implements MobiusAdRewardVideoListener {

    /**
     * Set in doLoadAD. getECPM and isAdReady depend only on whether it is non-null.
     */
    private MobiusAdRewardVideo rewardVideoAd;
    private RewardAdCallback setting;

    public MobiusRewardVideoAdapter(SoftReference<Activity> softReferenceActivity, RewardAdCallback setting) {
        super(softReferenceActivity, setting);
        this.setting = setting;
    }

    @Override
    public void doLoadAD() {
        MobiusUtil.initMobius(this);
        int timeout = sdkSupplier.timeout;
        Context context = getActivity().getApplicationContext();
        // Registers this adapter as the listener, so the on* methods below receive every SDK event
        // for this ad.
        rewardVideoAd = new MobiusAdRewardVideo.Builder()
                .context(context)
                .slotId(sdkSupplier.adspotId)
                .listener(this)
                .build();
        rewardVideoAd.loadAd(context);
    }

    @Override
    public void doShowAD() {
        // There is no null check here, so calling this before doLoadAD throws a
        // NullPointerException.
        rewardVideoAd.showAd();
    }

    @Override
    public int getECPM() {
        // The price is read only when the supplier's bidding field is 2. Any exception while
        // reading it gives -1.
        if (rewardVideoAd != null && sdkSupplier.bidding == 2) {
            try {
                return rewardVideoAd.price().intValue();
            } catch (Exception e) {
                return -1;
            }
        }
        return -1;
    }

    @Override
    public boolean isAdReady() {
        return rewardVideoAd != null;
    }

    @Override
    public void doDestroy() {
    }

    @Override
    public void biddingSuccess(long bidPrice, long hightestPrice) {
    }

    @Override
    public void biddingFailed(String winNurl, int failCode, int winPrice, String winPriceUrl) {

    }

    @Override
    public void thirdPlatformBiddingResult(boolean isPrice, int price) {

    }

    @Override
    public void onAdLoaded() {
        // Reports only that the ad loaded. Readiness of the video file arrives later through
        // onVideoCached.
        handleSucceed();
    }

    @Override
    public void onReward() {
        AdLogHelper.log(new StringBuilder(), TAG, " onReward");
        if (setting != null) {
            // The reward is forwarded with the supplier so the callback knows which source granted
            // it.
            setting.onAdReward(sdkSupplier);
        }
    }

    @Override
    public void onAdError(int code, String message) {
        // Errors and no-fill both end the attempt through the same failure path.
        handleFailed(code, message);
    }

    @Override
    public void onNoAd(int code, String message) {
        handleFailed(code, message);
    }

    @Override
    public void onAdClicked() {
        LogUtil.debug(TAG + " onAdClicked");
        handleClick();
    }

    @Override
    public void onAdExposure() {
        LogUtil.debug(TAG + " onVideoPlayStart");
        handleExposure();
    }

    @Override
    public void onVideoComplete() {
        AdLogHelper.log(new StringBuilder(), TAG, " onVideoComplete");
        if (setting != null) {
            setting.onVideoComplete(sdkSupplier);
        }
    }

    @Override
    public void onAdClose() {
        AdLogHelper.log(new StringBuilder(), TAG, "");
        if (setting != null) {
            setting.adapterDidClosed(sdkSupplier);
        }
    }

    @Override
    public void onVideoCached() {
        LogUtil.debug(TAG + "onVideoCached");
        // Signals that the video is cached, separately from the load success sent in onAdLoaded.
        super.handleCached();
    }
}
