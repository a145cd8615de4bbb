/*
 * Adapts a reward video ad source to CustomRewardAd. doLoadAD first builds a RewardSession through
 * initReward, then a RewardAdController and a RewardAdLoader, stored on the session as controller
 * and adInfo. The loader receives a RewardContext that bundles the controller, a
 * RewardStateListener, the adapter and the context id. Showing, click counting and the third-party
 * bidding result all go through adInfo. The event methods forward to the base handlers or to the
 * inherited rewardSetting.
 */
package com.wj.mobads.manager.plat.huyu;

import android.app.Activity;

import com.wj.mobads.LogMessageBuilder;
import com.wj.mobads.manager.center.reward.RewardAdCallback;
import com.wj.mobads.manager.custom.CustomRewardAd;
import com.wj.mobads.manager.plat.baidu.AdErrorLogHelper;
import com.wj.mobads.manager.plat.baidu.AdLogHelper;
import com.wj.mobads.manager.utils.LogUtil;
import com.wj.mobads.richmob.entity.AdResponse;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.process.RewardAdController;
import com.wj.mobads.richmob.process.RewardContext;
import com.wj.mobads.richmob.reward.RewardAdLoader;
import com.wj.mobads.richmob.reward.RewardSession;
import com.wj.mobads.richmob.reward.RewardStateListener;
import com.wj.mobads.richmob.util.CacheManager;

import java.lang.ref.SoftReference;

/**
 * 互娱激励视频适配器
 */
public class HuYuRewardVideoAdapter extends CustomRewardAd {
    /**
     * Rebuilt on each load by initReward and cleared by doDestroy.
     */
    private RewardSession arRewardVideoAD;

    public HuYuRewardVideoAdapter(SoftReference<Activity> ref, RewardAdCallback setting) {
        super(ref, setting);
    }


    private void initReward() {
        HuYuUtil.initHuYu(HuYuRewardVideoAdapter.this);
        arRewardVideoAD = new RewardSession(getActivity(), sdkSupplier.adspotId, this);
        // The context id is kept in tag and read back as the loader's context id.
        arRewardVideoAD.tag = sdkSupplier.contextId;
    }

    @Override
    public void doLoadAD() {
        initReward();
        // Unlike the other setup steps, only Exception is caught, and it is logged with its text;
        // Errors propagate. No failure callback is sent.
        try {
            // The loader later receives this controller's activity rather than reading the session
            // again.
            RewardAdController rewardContext = new RewardAdController(arRewardVideoAD.activity);
            arRewardVideoAD.controller = rewardContext;
            String adspotId = arRewardVideoAD.slotId;
            String contextId = arRewardVideoAD.tag;
            RewardStateListener stateListener = new RewardStateListener(arRewardVideoAD);
            HuYuRewardVideoAdapter adapter = arRewardVideoAD.adapter;
            RichLog.debug("\u5f00\u59cb\u52a0\u8f7d\u5e7f\u544a");
            arRewardVideoAD.adInfo = new RewardAdLoader(rewardContext.activity, adspotId,
                    new RewardContext(rewardContext, stateListener, adapter, contextId));
        } catch (Exception e) {
            RichLog.debugWithTag("ArRewardVideoAd",
                    LogMessageBuilder.newBuilder("\u5e7f\u544a\u521d\u59cb\u5316\u5931\u8d25--").append(e.toString()).toString());
        }
    }

    @Override
    public void doShowAD() {
        if (arRewardVideoAD != null) {
            try {
                RewardAdLoader adLoader = arRewardVideoAD.adInfo;
                if (adLoader != null) {
                    // The ad is shown on the session's activity; nothing happens before a loader
                    // exists.
                    adLoader.showAd(arRewardVideoAD.activity);
                }
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    @Override
    public void doDestroy() {
        arRewardVideoAD = null;
    }

    /**
     * 激励加载成功
     */
    public void onAdLoad() {
        LogUtil.log(TAG + "onAdLoaded ");
        handleSucceed();
    }

    /**
     * 激励显示
     */
    public  void onAdShow() {
        LogUtil.log(TAG + "onAdShow ");
        handleExposure();
    }

    /**
     * 激励加载失败
     */
    public void onAdError(String message) {
        AdErrorLogHelper.log(new StringBuilder(), TAG, "onAdFailedToLoad reason:", message);
        // Load failures use the fixed code "9920" with the source's message.
        handleFailed("9920", message);
    }

    /**
     * 激励广告获得奖励
     */
    public void onRewarded(String s) {
        // The reward string s is not used, and any Throwable from the reward callback is dropped.
        try {
            LogUtil.log(TAG + "onRewarded");
            if (rewardSetting != null) {
                rewardSetting.onAdReward(sdkSupplier);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * 激励广告点击
     */
    public void onClick() {
        AdLogHelper.log(new StringBuilder(), TAG, "onAdClicked ");
        if (arRewardVideoAD != null && null != sdkSupplier) {
            RewardAdLoader adLoader = arRewardVideoAD.adInfo;
            AdResponse.AdItem response;
            int clickCount;
            // callbackClick becomes the loader's content maxCount, or 0 without a loader or
            // content. handleClick always runs.
            if (adLoader != null && (response = adLoader.adContent) != null) {
                clickCount = response.maxCount;
            } else {
                clickCount = 0;
            }
            sdkSupplier.callbackClick = clickCount;
        }
        handleClick();
    }

    /**
     * 激励ad关闭
     */
    public void onAdClose() {
        AdLogHelper.log(new StringBuilder(), TAG, "onAdClose ");
        if (rewardSetting != null) {
            rewardSetting.adapterDidClosed(sdkSupplier);
        }
    }

    public void onVideoComplete() {
        AdLogHelper.log(new StringBuilder(), TAG, "onVideoComplete");
        if (rewardSetting != null) {
            // Video completion is passed through without changing any state here.
            rewardSetting.onVideoComplete(sdkSupplier);
        }
    }
    @Override
    public void biddingSuccess(long price, long finalPrice) {
        // 竞价成功
    }

    @Override
    public void biddingFailed(String code, int reason, int second, String oReason) {
        // 竞价失败
        try {
            if (this.arRewardVideoAD != null) {
                // The reason is passed as a string before code; second and oReason are not used.
                arRewardVideoAD.sendLossNotices(String.valueOf(reason), code);
            }
        } catch (Exception e) {
            // ignore
        }
    }

    @Override
    public void thirdPlatformBiddingResult(boolean isClose, int closeCat) {
        // 第三方竞价结果上报，未胜出时清除缓存
        try {
            if (this.arRewardVideoAD != null) {
                RewardAdLoader adLoader = arRewardVideoAD.adInfo;
                if (adLoader != null) {
                    AdResponse.AdItem response = adLoader.adContent;
                    // Only when isClose is false and content exists is the item's title persisted
                    // under the loader's cacheKey. closeCat is not used, and exceptions are
                    // dropped.
                    if (response != null && !isClose) {
                        CacheManager.persistEntry(response.title, adLoader.cacheKey);
                    }
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }


    @Override
    public boolean isAdReady() {
        // Readiness is decided by the session's isValid.
        if (arRewardVideoAD != null && arRewardVideoAD.isValid()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getECPM() {
        // The session state is the price only when bidding is 2; otherwise -1.
        if (arRewardVideoAD != null && sdkSupplier.bidding == 2) {
            return arRewardVideoAD.state;
        } else {
            return -1;
        }
    }
}
