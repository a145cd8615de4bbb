/*
 * Holds the host activity, placement and adapter for one interstitial placement and reports bid
 * losses for the ad its controller loaded. The constructor checks its inputs and, when the
 * activity or placement is missing, reports an error to the adapter instead of storing anything.
 * reportLoss reads the loss URLs from the controller's ad, puts the bid floor and channel name
 * into each one, and sends them as GETs whose responses are ignored. It then has the controller
 * persist the ad's cache entry.
 */
package com.wj.mobads.richmob.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import com.wj.mobads.manager.plat.huyu.HuYuInterstitialAdapter;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.http.HttpUtils;
import com.wj.mobads.richmob.util.AdActionHelper;

import java.util.List;

public final class InterstitialAgent {
    public Activity activity;
    public InterstitialController controller;
    public HuYuInterstitialAdapter adapter;
    public String slotId;
    public String placementId;
    public int state;

    public InterstitialAgent(Activity activity, String placementId, HuYuInterstitialAdapter adapter) {
        // Any exception here is swallowed, including one from the adapter or from loadConfig, so
        // the constructor never throws.
        try {
            if (activity == null || TextUtils.isEmpty(placementId)) {
                if (adapter != null) {
                    adapter.onAdError("有必须参数为空");
                }
            } else {
                this.activity = activity;
                this.placementId = placementId;
                this.adapter = adapter;
                AdActionHelper.loadConfig();
            }
        } catch (Throwable e) {
        }
    }

    // Fills in and sends the loss notice URLs, then releases the cached ad.
    public final void reportLoss(String bidFloor, String channelName) {
        InterstitialController controller = this.controller;
        if (controller != null) {
            InterstitialAd2 ad = controller.ad;
            if (ad != null) {
                List<String> lossUrls = ad.lossUrls;
                if (lossUrls != null && !lossUrls.isEmpty()) {
                    for (int i = 0; i < ad.lossUrls.size(); i++) {
                        String lossNoticeUrl = ad.lossUrls.get(i);
                        if (!TextUtils.isEmpty(lossNoticeUrl)) {
                            // replaceAll treats its replacement as a regex replacement string, so
                            // a '$' or '\' in bidFloor is interpreted rather than copied, and a
                            // null bidFloor throws.
                            String partlyFilled = lossNoticeUrl.replaceAll("__LOSE_BIDFLOOR__", bidFloor);
                            if (TextUtils.isEmpty(channelName)) {
                                // An empty channel name leaves its placeholder in place, and the
                                // reassigned value carries over to the later URLs in the loop.
                                channelName = "__CHANNEL_NAME__";
                            }
                            // The __CHANNEL_AD__ placeholder is replaced with itself, so it stays
                            // in the URL that is sent.
                            String filledUrl = partlyFilled.replaceAll("__CHANNEL_NAME__", channelName).replaceAll("__CHANNEL_AD__", TextUtils.isEmpty(null) ? "__CHANNEL_AD__" : null);
                            RichLog.logResponse(filledUrl);
                            HttpUtils.get(filledUrl, new InterstitialTrackCallback());
                        }
                    }
                }
            }
            // This runs whenever a controller exists, even with no ad or no URLs; passing FALSE
            // lets reportClose persist the entry.
            this.controller.reportClose(Boolean.FALSE);
        }
    }
}
