/*
 * Adapts a Sigmob WindRewardVideoAd to the CustomRewardAd contract, reporting to a
 * RewardAdCallback. doLoadAD runs SigUtil.initSig, then builds a request from the supplier's
 * adspotId, the callback's reward user id and an options map made from its custom data, and loads
 * with this adapter as listener. SDK events map onto the base class: load success to handleCached,
 * preload success to handleSucceed, start to handleExposure, click to handleClick and load errors
 * to handleFailed. Close, play end and reward go to the base class's rewardSetting, while request
 * data comes from the local setting field.
 */
package com.wj.mobads.manager.plat.sig;

import android.app.Activity;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;
import com.wj.mobads.manager.center.reward.RewardAdCallback;
import com.wj.mobads.manager.custom.CustomRewardAd;
import com.wj.mobads.manager.model.AdError;
import com.wj.mobads.manager.plat.baidu.LogHelper;
import com.wj.mobads.manager.utils.LogUtil;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class SigRewardVideoAdapter extends CustomRewardAd implements
        WindRewardVideoAdListener {

    /**
     * Null until the init-success callback builds it and again after doDestroy; every method here
     * that uses it checks for null first.
     */
    private WindRewardVideoAd rewardVideoAd;
    /**
     * Read only while building the load request, for its custom data and reward user id.
     */
    private RewardAdCallback setting;

    @Override
    public void onRewardAdClosed(String s) {
        LogHelper.logWithTag(new StringBuilder(), TAG, "onRewardAdClosed ");
        // Close, play end and reward all report through the base class's rewardSetting, and each
        // is skipped when that is null.
        if (rewardSetting != null) {
            rewardSetting.adapterDidClosed(sdkSupplier);
        }
    }

    @Override
    public void onRewardAdPlayEnd(String s) {
        LogHelper.logWithTag(new StringBuilder(), TAG, "onRewardAdPlayEnd");
        if (rewardSetting != null) {
            // The end of playback is passed on as video completion for this supplier.
            rewardSetting.onVideoComplete(sdkSupplier);
        }
    }

    public SigRewardVideoAdapter(SoftReference<Activity> weakRf, RewardAdCallback setting) {
        super(weakRf, setting);
        this.setting = setting;
    }

    @Override
    public void biddingSuccess(long price, long secondPrice) {

    }

    @Override
    public void biddingFailed(String reason, int winType, int lossReason, String extra) {

    }

    @Override
    public void doDestroy() {
        // Destroys the SDK object and clears the field, so isAdReady then returns false and
        // doShowAD does nothing.
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
            rewardVideoAd = null;
        }
    }

    @Override
    public void doLoadAD() {
        // If initialisation fails, no ad is built and the SDK's code and message go to
        // handleFailed.
        SigUtil.initSig(this, new SigUtil.InitListener() {
            @Override
            public void success() {
                // Falls back to "" when there is no callback or it has no custom data; the value
                // is turned into the request's options map by extraInfoSig.
                String id = setting != null && setting.getCustomData() != null ? setting.getCustomData() : "";
                HashMap<String, Object> mOptions = extraInfoSig(id);
                // Falls back to "" when there is no callback or its reward user id is empty, so a
                // null setting yields both "" values.
                String rewardName = setting != null && !TextUtils.isEmpty(setting.getRewardUserId()) ? setting.getRewardUserId() : "";
                rewardVideoAd = new WindRewardVideoAd(new WindRewardAdRequest(sdkSupplier.adspotId,
                        rewardName,
                        mOptions));
                // The listener is set before loadAd so every load and play event reaches this
                // adapter.
                rewardVideoAd.setWindRewardVideoAdListener(SigRewardVideoAdapter.this);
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
        // Any exception thrown while checking or showing is caught here and not passed on to the
        // caller.
        try {
            if (rewardVideoAd != null) {
                if (rewardVideoAd.isReady()) {
                    rewardVideoAd.show(null);
                } else {
                    // A loaded but not-ready ad is reported as a failure built by
                    // AdError.parseErr.
                    handleFailed(AdError.parseErr("9903", "Reward not ready"));
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public int getECPM() {
        // Parses the SDK's eCPM string only when the ad exists and sdkSupplier.bidding equals 2;
        // otherwise -1. For example "300" gives 300, while "" or a non-integer such as "3e2" gives
        // -1.
        if (rewardVideoAd != null && sdkSupplier.bidding == 2) {
            try {
                if (TextUtils.isEmpty(rewardVideoAd.getEcpm())) {
                    return -1;
                } else {
                    return Integer.parseInt(rewardVideoAd.getEcpm());
                }
            } catch (Exception e) {
                return -1;
            }
        } else {
            return -1;
        }
    }

    @Override
    public boolean isAdReady() {
        return rewardVideoAd != null && rewardVideoAd.isReady();
    }

    @Override
    public void onRewardAdClicked(String s) {
        LogUtil.debug(TAG + "onRewardAdClicked");
        handleClick();
    }

    @Override
    public void onRewardAdLoadError(WindAdError windAdError, String s) {
        LogUtil.error(TAG + "onRewardAdLoadError");
        // A null error object is only logged, with no failure reported.
        if (windAdError != null) {
            handleFailed(windAdError.getErrorCode(), windAdError.getMessage());
        }
    }

    @Override
    public void onRewardAdLoadSuccess(String s) {
        LogUtil.debug(TAG + "onRewardAdLoadSuccess");
        // A completed load is reported as cached, while the preload success below is what calls
        // handleSucceed.
        handleCached();
    }

    @Override
    public void onRewardAdPlayError(WindAdError windAdError, String s) {
        LogUtil.error(TAG + "onRewardAdPlayError");
    }

    @Override
    public void onRewardAdPlayStart(String s) {
        LogUtil.debug(TAG + "onRewardAdPlayStart");
        handleExposure();
    }

    @Override
    public void onRewardAdPreLoadFail(String s) {
        LogUtil.error(TAG + "onRewardAdPreLoadFail " + s);
    }

    @Override
    public void onRewardAdPreLoadSuccess(String s) {
        LogUtil.debug(TAG + "onRewardAdPreLoadSuccess");
        handleSucceed();
    }

    @Override
    public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String s) {
        try {
            LogUtil.debug(TAG + "onRewardAdRewarded");
            if (rewardSetting != null) {
                // Exceptions from the reward callback are caught here and not rethrown into the
                // SDK callback.
                rewardSetting.onAdReward(sdkSupplier);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public void thirdPlatformBiddingResult(boolean z, int i) {

    }

}
