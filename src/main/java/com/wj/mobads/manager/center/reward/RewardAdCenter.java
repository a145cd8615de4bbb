/*
 * Rewarded ad center that registers supplier adapters and carries the reward name, amount, user id
 * and custom data that adapters read through RewardAdCallback. It turns adapter video-complete,
 * reward and close events into listener calls. Video-complete and reward first fire the
 * AdSdkReward's listener for a wrapper key equal to winnerKey. Each then sends an asynchronous
 * track report with the app id, the supplier's media and spot ids, and the reward user id. The
 * load, play, exposure and click callbacks are no-ops. The listener must be an
 * AdSdkReward.RewardListenerBridge for the casts to succeed.
 */
package com.wj.mobads.manager.center.reward;

import android.app.Activity;
import android.text.TextUtils;

import com.wj.mobads.ApiClient;
import com.wj.mobads.AdInitConfig;
import com.wj.mobads.AdSdkReward;
import com.wj.mobads.manager.center.AdInstance;
import com.wj.mobads.manager.model.SdkSupplier;
import com.wj.mobads.water.WaterMarkView;

import java.util.Map;

public final class RewardAdCenter extends AdInstance implements RewardAdCallback{

    public RewardAdListener2 listener;

    /**
     * The getters return these as stored. customData starts null, so any reader of getCustomData
     * must handle null.
     */
    public int rewardAmount = 1;
    public String rewardName = "";

    public String rewardUserId = "";
    public String customData = null;

    /**
     * Public flags that no method in this class sets or reads.
     */
    public boolean isVerified = false;
    public boolean isRewarded = false;

    public RewardAdCenter(Activity activity, RewardAdListener2 listener) {
        super(activity, listener);
        this.adType = 5;
        this.listener = listener;
    }


    @Override
    public void initSdkSupplier() {
        // A single catch covers the whole list, so an exception from one registration skips every
        // registration after it.
        try {
            registerSupplier("", this);
            registerSupplier("", this);
            registerSupplier("", this);
            registerSupplier("", this);
            registerSupplier("SIGMOB", this);
            registerSupplier("", this);
            registerSupplier("", this);
            registerSupplier("Tobid", this);
            registerSupplier("MOBIUS", this);
            registerSupplier("", this);
            registerSupplier("", this);
            registerSupplier("UBIX", this);
            registerSupplier("CXING", this);
            registerSupplier("VALNOLIX", this);
            registerSupplier("", this);
            registerSupplier("MEISHU", this);
            registerSupplier("", this);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Both load entry points delegate straight to AdInstance with no reward-specific work.
     */
    @Override
    public void loadOnly() {
        super.loadOnly();
    }

    @Override
    public void loadAndShow() {
        super.loadAndShow();
    }

    @Override
    public String getRewardName() {
        return rewardName;
    }

    @Override
    public int getRewardAmount() {
        return rewardAmount;
    }

    @Override
    public String getRewardUserId() {
        return rewardUserId;
    }

    @Override
    public String getCustomData() {
        return customData;
    }

    /**
     * Load and play events produce no listener call.
     */
    @Override
    public void onAdLoad() {
    }

    @Override
    public void onAdPlay() {
    }

    @Override
    public void onVideoComplete(SdkSupplier supplierDispatch) {
        // Logs first; both the notification and the report below run only when a listener is set.
        logCallback("adapterVideoComplete", supplierDispatch);
        if (listener != null) {

            AdSdkReward.RewardListenerBridge bridge = (AdSdkReward.RewardListenerBridge) listener;
            // Map keys are unique, so onVideoComplete fires at most once. If no key equals
            // winnerKey it does not fire at all, but the report below is still sent.
            for (Map.Entry<String, WaterMarkView> entry : bridge.adSdkReward.supplierWrappers.entrySet()) {
                String key = entry.getKey();
                if (TextUtils.equals(key, bridge.adSdkReward.winnerKey)) { // 检查是否是同一个广告
                    bridge.adSdkReward.listener.onVideoComplete();
                }
            }

            // Sent with event code 27 whether or not a winner matched; onAdReward uses 28.
            ApiClient.reportTrackAsync(AdInitConfig.getAppId(), supplierDispatch.mediaAdId, supplierDispatch.adspotId, 27, "", supplierDispatch, rewardUserId);

        }
    }

    /**
     * Adapter exposure and click events are ignored; adapterDidExposure defers entirely to the
     * base.
     */
    @Override
    public void onAdExposure(SdkSupplier supplierDispatch) {
    }

    @Override
    public void adapterDidExposure(SdkSupplier supplierDispatch) {
        super.adapterDidExposure(supplierDispatch);
    }

    @Override
    public void onAdClick(SdkSupplier supplierDispatch) {
    }

    @Override
    public void onAdReward(SdkSupplier supplierDispatch) {
        // Mirrors onVideoComplete: the same winner check fires onAdReward at most once, then a
        // report goes out with code 28.
        logCallback("adapterAdReward", supplierDispatch);
        if (listener != null) {

            AdSdkReward.RewardListenerBridge bridge = (AdSdkReward.RewardListenerBridge) listener;
            for (Map.Entry<String, WaterMarkView> entry : bridge.adSdkReward.supplierWrappers.entrySet()) {
                String key = entry.getKey();
                if (TextUtils.equals(key, bridge.adSdkReward.winnerKey)) { // 检查是否是同一个广告
                    bridge.adSdkReward.listener.onAdReward();
                }
            }

            ApiClient.reportTrackAsync(AdInitConfig.getAppId(), supplierDispatch.mediaAdId, supplierDispatch.adspotId, 28, "", supplierDispatch, rewardUserId);
        }
    }

    /**
     * Forwards the close to the bridge without destroying, unlike the interstitial center.
     */
    @Override
    public void adapterDidClosed(SdkSupplier supplierDispatch) {
        logCallback("adapterDidClosed", supplierDispatch);
        if (listener != null) {
            ((AdSdkReward.RewardListenerBridge) listener).onAdClose();
        }
    }

    @Override
    public void postRewardServer(SdkSupplier supplierDispatch) {
        // Only logs; no request is made here.
        logCallback("postRewardServerInf", supplierDispatch);
    }


}
