/*
 * Base for rewarded-video adapters that keeps the callback typed as RewardAdCallback and builds
 * the reward extra data from the current supplier and app identifiers, either as a JSON string or
 * as a map.
 */
package com.wj.mobads.manager.custom;

import android.app.Activity;

import com.wj.mobads.ApiClient;
import com.wj.mobads.AdInitConfig;
import com.wj.mobads.manager.center.BaseSupplierAdapter;
import com.wj.mobads.manager.center.reward.RewardAdCallback;
import com.wj.mobads.util.DigestUtil;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激励视频，有setting的广告能力基类
 */
public abstract class CustomRewardAd extends BaseSupplierAdapter {

    public RewardAdCallback rewardSetting;


    public CustomRewardAd(SoftReference<Activity> activitySoftReference, RewardAdCallback mSetting) {
        super(activitySoftReference, mSetting);
        this.rewardSetting = mSetting;
    }


    public String extraInfo(String media_data) {
        JSONObject extraObj = new JSONObject();
        try {
            // rewardId is a digest of the uuid string concatenated with the supplier's rewardTime;
            // extraInfoSig builds it the same way.
            extraObj.put("rewardId", DigestUtil.digest(ApiClient.getUuid() + sdkSupplier.rewardTime));
            extraObj.put("polAppId", AdInitConfig.getAppId());
            extraObj.put("platAdsId", sdkSupplier.adspotId);
            extraObj.put("uuId", ApiClient.getUuid());
            // With org.json, putting a null media_data removes the key, so the string omits it,
            // while extraInfoSig keeps the key with a null value.
            extraObj.put("media_data", media_data);
        } catch (JSONException e) {
            // A JSONException is only printed, so the object built up to that point is still
            // returned.
            e.printStackTrace();
        }
        return extraObj.toString();
    }

    /**
     * Holds the same five entries as extraInfo, but as a map and with no exception handling.
     */
    public HashMap<String, Object> extraInfoSig(String media_data) {
        HashMap<String, Object> extraInfo = new HashMap<>();
        extraInfo.put("rewardId", DigestUtil.digest(ApiClient.getUuid() + sdkSupplier.rewardTime));
        extraInfo.put("polAppId", AdInitConfig.getAppId());
        extraInfo.put("platAdsId", sdkSupplier.adspotId);
        extraInfo.put("uuId", ApiClient.getUuid());
        extraInfo.put("media_data", media_data);
        return extraInfo;
    }

    public void handleCached() {
        try {
            if (rewardSetting != null) {
                rewardSetting.onAdClick(sdkSupplier);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
