/*
 * Adapts a KsAdSDK reward video ad to the CustomRewardAd contract. doLoadAD first initialises the
 * SDK through KSUtil, then builds a scene and requests an ad. On success it stores the first
 * returned ad in the field ad, registers this adapter as that ad's interaction listener, and
 * signals success. doShowAD, getECPM, isAdReady and the bidding methods all read that stored ad,
 * so a load must finish before they do anything useful. Playback callbacks from the SDK are
 * forwarded either to the base class handlers or to the RewardAdCallback.
 */
package com.wj.mobads.manager.plat.ks;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.wj.mobads.manager.center.reward.RewardAdCallback;
import com.wj.mobads.manager.custom.CustomRewardAd;
import com.wj.mobads.manager.plat.baidu.AdLogHelper;
import com.wj.mobads.manager.utils.AdPlayReporter;
import com.wj.mobads.manager.utils.LogUtil;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KSRewardVideoAdapter extends CustomRewardAd implements KsRewardVideoAd.RewardAdInteractionListener {
    /**
     * Holds the first ad from the most recent successful load. It stays null until the load
     * callback sets it.
     */
    private KsRewardVideoAd ad;
    /**
     * Kept alongside the base class copy so the listener callbacks can report reward, completion
     * and close directly.
     */
    private RewardAdCallback setting;

    public KSRewardVideoAdapter(SoftReference<Activity> softReference, RewardAdCallback setting) {
        super(softReference, setting);
        this.setting = setting;
    }

    @Override
    public void doDestroy() {

    }

    @Override
    public void doLoadAD() {
        // The scene is built only after initialisation succeeds. An init failure is passed to
        // handleFailed with the SDK's own code and message.
        KSUtil.initAD(this, new KSUtil.InitListener() {
            @Override
            public void fail(String errorCode, String errorMsg) {
                handleFailed(errorCode, errorMsg);
            }

            @Override
            public void success() {
                KsScene.Builder builder = new KsScene.Builder(KSUtil.getADID(sdkSupplier));
                // When platformNotify is 2, the request carries the user id and extraInfo as
                // reward callback data. A null user id is sent as an empty string, so the map
                // never holds null.
                if (sdkSupplier.platformNotify == 2) {
                    String userId = setting.getRewardUserId() == null ? "" : setting.getRewardUserId();
                    String extraData = extraInfo(userId);
                    Map<String, String> callbackExtraData = new HashMap<>();
                    callbackExtraData.put("thirdUserId", userId);
                    callbackExtraData.put("extraData", extraData);
                    builder.rewardCallbackExtraData(callbackExtraData);
                }
                KsScene ksScene = builder.build();
                KsAdSDK.getLoadManager().loadRewardVideoAd(ksScene, new KsLoadManager.RewardVideoAdListener() {

                    @Override
                    public void onError(int code, String message) {
                        AdLogHelper.logWithTag(new StringBuilder(), TAG, " onError ");
                        handleFailed(code, message);
                    }

                    @Override
                    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                        AdLogHelper.logWithTag(new StringBuilder(), TAG, " onRewardVideoAdLoad");
                        try {
                            // A null list, an empty list or a null first entry is reported as
                            // 9901. Any exception thrown while storing the ad is reported as 9902.
                            if (list == null || list.size() == 0 || list.get(0) == null) {
                                handleFailed("9901", "");
                                return;
                            }
                            ad = list.get(0);
                            if (ad != null) {
                                // The listener is set before handleSucceed, so a show started from
                                // the success path still sends its events to this adapter.
                                ad.setRewardAdInteractionListener(KSRewardVideoAdapter.this);
                            }
                            handleSucceed();
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                            handleFailed("9902", "");
                        }
                    }

                    @Override
                    public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                        // Only logs how many ads were filled; the load outcome is decided in
                        // onRewardVideoAdLoad.
                        LogUtil.logDebug(TAG + "onRequestResult，广告填充数量：" + (list == null ? 0 : list.size()));
                    }
                });
            }
        });

    }

    @Override
    public void doShowAD() {
        try {
            // Relies on doLoadAD having stored ad. Any exception here is caught and nothing is
            // reported.
            ad.showRewardVideoAd(getActivity(), KSManager.getInstance().rewardVideoConfig);
        } catch (Exception e) {
        }
    }

    @Override
    public int getECPM() {
        // A real price is returned only when bidding is 2 and an ad is loaded. In every other case
        // the result is -1.
        if (ad != null && sdkSupplier.bidding == 2) {
            return ad.getECPM();
        }
        return -1;
    }


    @Override
    public boolean isAdReady() {
        // Both a stored ad and the SDK's own enable check are needed.
        return ad != null && ad.isAdEnable();
    }

    @Override
    public void onAdClicked() {
        LogUtil.logDebug(TAG + " onAdClicked");
        handleClick();
    }

    @Override
    public void onExtraRewardVerify(int rewardType) {
    }

    @Override
    public void onPageDismiss() {
        AdLogHelper.logWithTag(new StringBuilder(), TAG, " onPageDismiss");
        if (setting != null) {
            setting.adapterDidClosed(sdkSupplier);
        }
    }

    @Override
    public void onRewardStepVerify(int taskType, int currentTaskStatus) {
        LogUtil.logDebug(TAG + " onRewardStepVerify" + " , taskType :" + taskType + "，currentTaskStatus = " + currentTaskStatus);
    }

    @Override
    public void onRewardVerify(Map<String, Object> map) {

    }

    @Override
    public void onVideoPlayEnd() {
        AdLogHelper.logWithTag(new StringBuilder(), TAG, " onVideoPlayEnd");
        if (setting != null) {
            setting.onVideoComplete(sdkSupplier);
        }
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        String errorMsg = " onVideoPlayError,code = " + code + ",extra = " + extra;
        AdLogHelper.logWithTag(new StringBuilder(), TAG, errorMsg);
        // Reported as 9904. For example, code 3 and extra 0 give the message "
        // onVideoPlayError,code = 3,extra = 0".
        handleFailed("9904", errorMsg);
    }

    @Override
    public void onVideoPlayStart() {
        LogUtil.logDebug(TAG + " onVideoPlayStart");
        // The exposure is counted when playback starts, and the ad is then passed to
        // AdPlayReporter.
        handleExposure();
        AdPlayReporter.report(ad);
    }

    @Override
    public void onVideoSkipToEnd(long l) {
        LogUtil.logDebug(TAG + " onVideoSkipToEnd，l=" + l);
    }

    /**
     * The reward is granted from this no-argument overload; the map overload above does nothing.
     */
    @Override
    public void onRewardVerify() {
        AdLogHelper.logWithTag(new StringBuilder(), TAG, " onRewardVerify");
        if (setting != null) {
            setting.onAdReward(sdkSupplier);
        }
    }

    @Override
    public void biddingSuccess(long winnerECPM, long winPrice) {
        try {
            if (ad != null) {
                // Passes the winning price and the settled price back to the SDK.
                ad.setBidEcpm(winnerECPM, winPrice);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void biddingFailed(String userId, int winCpm, int lossCode, String lossInfo) {
        try {
            if (ad != null) {
                LogUtil.logInfo("快手竞价失败 竞胜方出价："+winCpm+"，快手竞败原因："+lossCode+"，竞胜方渠道id："+userId + "： "+lossInfo);
                AdExposureFailedReason failedReason = new AdExposureFailedReason();
                failedReason.winEcpm = winCpm;
                // Channel codes are mapped to names. For example, "CSJ" becomes "chuanshanjia",
                // and any unknown code, including null, becomes "other".
                failedReason.adnType = 2;
                String userIdStr;
                if (TextUtils.equals("BD", userId)) {
                    userIdStr = "baidu";
                } else if (TextUtils.equals("CSJ", userId)) {
                    userIdStr = "chuanshanjia";
                } else if (TextUtils.equals("YLH", userId)) {
                    userIdStr = "guangdiantong";
                } else {
                    userIdStr = "other";
                }
                failedReason.adnName = userIdStr;
                ad.reportAdExposureFailed(2, failedReason);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    /**
     * Left empty, so third-platform bidding results are ignored.
     */
    @Override
    public void thirdPlatformBiddingResult(boolean isWin, int price) {

    }
}
