/*
 * Wraps the com.qq.e reward video SDK behind CustomRewardAd: doLoadAD initialises the SDK through
 * YlhUtil and, on success, creates and loads a RewardVideoAD with this adapter as its listener.
 * The SDK then calls back into the listener methods. Load, cache, exposure, click and failure go
 * to the base class handlers, while reward, completion and close go straight to the
 * RewardAdCallback. The bidding methods report a win or a loss back to the SDK, and getECPM
 * exposes the SDK price. rewardVideoAD is only assigned inside startLoadAD, so the methods that
 * read it depend on a load having started.
 */
package com.wj.mobads.manager.plat.ylh;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.wj.mobads.manager.center.reward.RewardAdCallback;
import com.wj.mobads.manager.custom.CustomRewardAd;
import com.wj.mobads.manager.model.AdError;
import com.wj.mobads.manager.plat.baidu.AdLogHelper;
import com.wj.mobads.manager.utils.LogUtil;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class YlhRewardVideoAdapter extends CustomRewardAd implements RewardVideoADListener {

    public RewardVideoAD rewardVideoAD;

    private RewardAdCallback setting;

    public YlhRewardVideoAdapter(SoftReference<Activity> activitySoftReference, RewardAdCallback setting) {
        super(activitySoftReference, setting);
        this.setting = setting;
    }

    @Override
    public void thirdPlatformBiddingResult(boolean result, int price) {

    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void doLoadAD() {
        YlhUtil.initAD(this, new YlhUtil.InitListener() {

            @Override
            public void fail(String errorCode, String errorMsg) {
                // An init failure is reported through the same failure path as a load error, and
                // no ad object is created.
                handleFailed(errorCode, errorMsg);
            }

            @Override
            public void success() {
                startLoadAD();
            }
        });
    }

    private void startLoadAD() {
        // The callback hears onAdPlay and onAdLoad before the SDK ad object exists, so this
        // happens before any SDK result arrives.
        if (setting != null) {
            setting.onAdPlay();
            setting.onAdLoad();
        }
        rewardVideoAD = new RewardVideoAD(getActivity(), sdkSupplier.adspotId, this, false);

        //服务端校验激励回调时附带自定义数据和用户id
        if (sdkSupplier.platformNotify == 2) {
            String extraInfo = extraInfo(setting.getRewardUserId() == null ? "" : setting.getRewardUserId());
            ServerSideVerificationOptions options = new ServerSideVerificationOptions.Builder()
                    .setCustomData(extraInfo)
                    .setUserId(setting.getRewardUserId())
                    .build();
            rewardVideoAD.setServerSideVerificationOptions(options);
        }
        // Results arrive asynchronously through onADLoad, onVideoCached or onError on this
        // listener.
        rewardVideoAD.loadAD();
    }

    @Override
    public int getECPM() {

        // The SDK price is only used in bidding mode 2. In every other case, and before a load,
        // the method returns -1.
        if (rewardVideoAD != null && sdkSupplier.bidding == 2) {
            return rewardVideoAD.getECPM();
        }
        return -1;
    }

    @Override
    public void biddingSuccess(long price, long finalPrice) {
        try {
            if (rewardVideoAD != null) {
                // The win is reported with an empty parameter map, so price and finalPrice are not
                // passed to the SDK.
                rewardVideoAD.sendWinNotification(new HashMap<String, Object>());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void biddingFailed(String adspotId, int uploadPrice, int winPrice, String winChannelId) {
        try {
            if (rewardVideoAD != null) {
                LogUtil.info("优量汇竞价失败 竞胜方出价：" + uploadPrice + "，优量汇竞败原因：" + winPrice + "，竞胜方渠道id：" + winChannelId);
                // The loss report carries the winner's uploadPrice as winPrice, a fixed lossReason
                // of 1 and the winner's channel id.
                Map<String, Object> failInfo = new HashMap<String, Object>();
                failInfo.put("winPrice", uploadPrice);
                failInfo.put("lossReason", 1);
                failInfo.put("adnId", winChannelId);
                rewardVideoAD.sendLossNotification(failInfo);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean isAdReady() {
        // The null check keeps this false before startLoadAD has run.
        return rewardVideoAD != null && rewardVideoAD.isValid();
    }

    public boolean checkRewardOk() {
        return rewardVideoAD.isValid();
    }

    @Override
    public void doShowAD() {
        if (checkRewardOk()) {
            //显示广告
            rewardVideoAD.showAD();
        } else {
            // An ad that is no longer valid is reported as a show failure with code 9903 instead
            // of being shown.
            handleFailed(AdError.parseErr("9903", "RewardNotVis"));
        }
    }


    @Override
    public void onADLoad() {
        LogUtil.debug(TAG + "onADLoad");
        // Load success and video caching are reported separately, so the base class sees
        // handleSucceed before handleCached.
        handleSucceed();
    }

    @Override
    public void onVideoCached() {
        LogUtil.debug(TAG + "onVideoCached");
        handleCached();
    }

    @Override
    public void onADShow() {
        AdLogHelper.log(new StringBuilder(), TAG, "onADShow");
    }

    @Override
    public void onADExpose() {
        LogUtil.debug(TAG + "onADExpose");
        handleExposure();

    }

    @Override
    public void onReward(Map<String, Object> map) {
        try {
            LogUtil.debug(TAG + "onReward");
            if (setting != null) {
                // The callback is told about the reward before the reward is posted to the server.
                // Any exception is caught, so it cannot escape into the SDK callback.
                setting.onAdReward(sdkSupplier);
                setting.postRewardServer(sdkSupplier);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoComplete() {
        AdLogHelper.log(new StringBuilder(), TAG, "onVideoComplete");
        if (setting != null) {
            setting.onVideoComplete(sdkSupplier);
        }
    }

    @Override
    public void onADClick() {
        LogUtil.debug(TAG + "onADClick");
        handleClick();
    }

    @Override
    public void onADClose() {
        AdLogHelper.log(new StringBuilder(), TAG, "onADClose");
        if (setting != null) {
            setting.adapterDidClosed(sdkSupplier);
        }
    }


    @Override
    public void onError(com.qq.e.comm.util.AdError adError) {
        try {
            // If adError is null, the failure is still reported, with code -1 and a default
            // message.
            int errorCode = -1;
            String errorMsg = "default onNoAD";
            if (adError != null) {
                errorCode = adError.getErrorCode();
                errorMsg = adError.getErrorMsg();
            }
            LogUtil.debug(TAG + "onError YLH-REWARD");
            handleFailed(errorCode, errorMsg);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
