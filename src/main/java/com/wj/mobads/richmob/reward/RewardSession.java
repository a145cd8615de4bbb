/*
 * Tracks one reward ad request for a slot: the activity, adapter, controller, loaded ad info, and
 * the last progress state. It reports whether the cached ad is still usable. After a lost bid, it
 * sends loss notice URLs with placeholders filled in and persists the ad's cache entry.
 */
package com.wj.mobads.richmob.reward;

import android.app.Activity;
import android.text.TextUtils;

import com.wj.mobads.manager.plat.huyu.HuYuRewardVideoAdapter;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.http.HttpUtils;
import com.wj.mobads.richmob.process.RewardAdController;
import com.wj.mobads.richmob.util.CacheManager;
import com.wj.mobads.richmob.util.ShowTrackCallback;

import java.util.List;

public final class RewardSession {

    public Activity activity;
    public String slotId;
    public HuYuRewardVideoAdapter adapter;
    public String tag;
    /**
     * Written by RewardStateListener.onProgress with each progress value.
     */
    public int state;
    public RewardAdController controller;
    public RewardAdLoader adInfo;

    /**
     * Without loaded ad content, or when the cache check throws, the answer is false. Otherwise
     * CacheManager decides from the content title.
     */
    public boolean isValid() {
        if (this.adInfo == null) {
            return false;
        } else {
            try {
                if (this.adInfo.adContent != null) {
                    return CacheManager.isCacheValid(this.adInfo.adContent.title);
                }
            } catch (Exception e) {

            }
        }
        return false;
    }

    /**
     * Does nothing when no controller is set. The loss URLs come from the controller's reward view
     * group; the cache entry is persisted even when there are no loss URLs.
     */
    public void sendLossNotices(String price, String adChannel) {
        List<String> urls;
        if (controller != null)
        {
            RewardVideoView rewardViewGroup = controller.rewardViewGroup;
            if (rewardViewGroup != null && rewardViewGroup.lossNoticeUrlsList != null && !rewardViewGroup.lossNoticeUrlsList.isEmpty()) {
                urls = rewardViewGroup.lossNoticeUrlsList;
                for (int i = 0; i < rewardViewGroup.lossNoticeUrlsList.size(); i++) {
                    String url = urls.get(i);
                    if (!TextUtils.isEmpty(url)) {
                        // For example, with price "12" and an empty adChannel,
                        // "p=__LOSE_BIDFLOOR__&c=__CHANNEL_NAME__" becomes
                        // "p=12&c=__CHANNEL_NAME__". replaceAll treats the placeholder as a regex
                        // and the price as a replacement string.
                        url = url.replaceAll("__LOSE_BIDFLOOR__", price);
                        url = url.replaceAll("__CHANNEL_NAME__", TextUtils.isEmpty(adChannel) ? "__CHANNEL_NAME__" : adChannel);
                        url = url.replaceAll("__CHANNEL_AD__", TextUtils.isEmpty("") ? "__CHANNEL_AD__" : "");
                        RichLog.logResponse(url);
                        // Each request is fired with its own ShowTrackCallback; no result is
                        // waited for.
                        HttpUtils.get(url, new ShowTrackCallback());
                    }
                }
            }
            if (adInfo != null && adInfo.adContent != null) {
                CacheManager.persistEntry(adInfo.adContent.title, adInfo.cacheKey);
            }
        }
    }

    /**
     * If activity is null or slotId is empty, the adapter receives an error, when one is given,
     * and all three fields stay null. Any exception during construction is swallowed.
     */
    public RewardSession(final Activity activity, String slotId, HuYuRewardVideoAdapter adapter) {
        try {
            if (activity == null || TextUtils.isEmpty(slotId)) {
                if(adapter!=null)
                {
                    adapter.onAdError("有必须参数为空");
                }
            } else {
                this.activity = activity;
                this.slotId = slotId;
                this.adapter = adapter;
            }
        } catch (Exception e) {
        }
    }

}
