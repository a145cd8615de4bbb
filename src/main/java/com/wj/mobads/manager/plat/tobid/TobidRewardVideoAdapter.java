/*
 * Loads and plays a rewarded video through the WindMill SDK. Its listener events become the base
 * adapter's success, exposure, click and failure hooks, plus RewardAdCallback notices for
 * completion, reward and close. doLoadAD waits for TobidUtil.initAD, then builds the request for
 * the supplier's adspotId, adds reward user options when required, stores the WMRewardAd and loads
 * it. Showing, readiness, price and destroy all act on that stored instance. While it is null they
 * do nothing, report not ready or return -1.
 */
package com.wj.mobads.manager.plat.tobid;

import android.app.Activity;
import android.text.TextUtils;

import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;
import com.windmill.sdk.reward.WMRewardAd;
import com.windmill.sdk.reward.WMRewardAdListener;
import com.windmill.sdk.reward.WMRewardAdRequest;
import com.windmill.sdk.reward.WMRewardInfo;
import com.wj.mobads.manager.center.reward.RewardAdCallback;
import com.wj.mobads.manager.custom.CustomRewardAd;
import com.wj.mobads.manager.plat.baidu.AdLogHelper;
import com.wj.mobads.manager.utils.LogUtil;
import com.wj.mobads.util.CollectionUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 激励视频
 */
public class TobidRewardVideoAdapter extends CustomRewardAd {

    /**
     * Assigned only after init succeeds, and replaced on every load.
     */
    private WMRewardAd rewardVideoAd;
    private RewardAdCallback setting;

    public TobidRewardVideoAdapter(SoftReference<Activity> contextSoftReference
            , RewardAdCallback setting) {
        super(contextSoftReference, setting);
        this.setting = setting;
    }

    @Override
    public void doLoadAD() {
        TobidUtil.initAD(this, new TobidUtil.InitListener() {
            @Override
            public void success() {
                // Extra options are attached only when platformNotify is 2. extraInfoSig builds
                // them from the reward user ID, with a null ID replaced by an empty string. In
                // every other case the request carries null options. setting must be non-null
                // whenever platformNotify is 2.
                Map<String, Object> options = null;
                if (sdkSupplier.platformNotify == 2) {
                    String userId = setting.getRewardUserId() == null ? "" : setting.getRewardUserId();
                    options = extraInfoSig(userId);
                }
                WMRewardAdRequest request = new WMRewardAdRequest(sdkSupplier.adspotId, null, options);

                rewardVideoAd = new WMRewardAd(getActivity(), request);
                rewardVideoAd.setRewardedAdListener(new WMRewardAdListener() {

                    @Override
                    public void onVideoAdLoadSuccess(String placementId) {
                        AdLogHelper.log(new StringBuilder(), TAG, "onVideoAdLoadSuccess");
                        handleSucceed();
                    }

                    @Override
                    public void onVideoAdPlayStart(AdInfo info) {
                        AdLogHelper.log(new StringBuilder(), TAG, "onVideoAdPlayStart");
                        handleExposure();
                    }

                    @Override
                    public void onVideoAdPlayEnd(AdInfo info) {
                        AdLogHelper.log(new StringBuilder(), TAG, "onVideoAdPlayEnd");
                        if (setting != null) {
                            setting.onVideoComplete(sdkSupplier);
                        }
                    }

                    @Override
                    public void onVideoAdPlayError(WindMillError error, String placementId) {
                        LogUtil.error(TAG + "onVideoAdPlayError" );
                        handleFailed(error.getErrorCode(), error.getMessage());
                    }

                    @Override
                    public void onVideoRewarded(AdInfo info, WMRewardInfo rewardInfo) {
                        AdLogHelper.log(new StringBuilder(), TAG, " onVideoRewarded");
                        if (setting != null) {
                            setting.onAdReward(sdkSupplier);
                        }
                    }

                    @Override
                    public void onVideoAdClicked(AdInfo info) {
                        AdLogHelper.log(new StringBuilder(), TAG, "onVideoAdClicked");
                        handleClick();
                    }

                    @Override
                    public void onVideoAdClosed(AdInfo info) {
                        AdLogHelper.log(new StringBuilder(), TAG, "onVideoAdClosed ");
                        if (setting != null) {
                            setting.adapterDidClosed(sdkSupplier);
                        }
                    }

                    @Override
                    public void onVideoAdLoadError(WindMillError error, String placementId) {
                        LogUtil.error(TAG + "onVideoAdLoadError" );
                        handleFailed(error.getErrorCode(), error.getMessage());
                    }

                });

                rewardVideoAd.loadAd();
            }

            @Override
            public void fail(String code, String msg) {
                handleFailed(code, msg);
            }
        });
    }

    @Override
    public void doShowAD() {
        // Showing is skipped silently when no ad has loaded or it is not ready.
        if (rewardVideoAd != null && rewardVideoAd.isReady()) {
            rewardVideoAd.show(getActivity(), null);
        }
    }

    @Override
    public boolean isAdReady() {
        return rewardVideoAd != null && rewardVideoAd.isReady();
    }

    @Override
    public int getECPM() {
        // A price is returned only when bidding is 2 and the first valid cached ad has a non-empty
        // eCPM string. Otherwise the result is -1. For example, "20.9" is cast to 20 and "20"
        // parses straight to 20.
        int price = -1;
        if (rewardVideoAd != null && sdkSupplier.bidding == 2) {
            List<AdInfo> list = rewardVideoAd.checkValidAdCaches();
            if (CollectionUtils.isEmpty(list)) {
                return -1;
            }
            String priceStr = list.get(0).geteCPM();
            if (TextUtils.isEmpty(priceStr)) {
                return -1;
            }


            if (priceStr.contains(".")) {
                price = (int) Double.parseDouble(priceStr);
            } else {
                price = Integer.parseInt(priceStr);
            }
        }
        return price;
    }


    @Override
    public void biddingSuccess(long winnerPrice, long loserPrice) {

    }

    @Override
    public void biddingFailed(String bidder, int ecpmlevel, int win, String token) {

    }

    @Override
    public void thirdPlatformBiddingResult(boolean success, int sdkCheckPrice) {

    }

    @Override
    public void doDestroy() {
        // The reward ad is the only SDK object this adapter holds. Its reference is kept after
        // destroy.
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
    }
}
