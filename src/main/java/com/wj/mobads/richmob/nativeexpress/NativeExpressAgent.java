/*
 * Holds the activity, optional container, placement and adapter for one native express placement,
 * tells whether its loaded ad is ready, and reports bid losses. Both constructors check their
 * inputs and report missing ones to the adapter; the container form also empties the container.
 * reportLoss puts the bid floor and channel name into each loss URL of the controller's ad and
 * sends them as GETs whose responses are ignored. It then has the controller persist the ad's
 * cache entry.
 */
package com.wj.mobads.richmob.nativeexpress;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.wj.mobads.manager.plat.huyu.HuYuNativeExpressAdapter;
import com.wj.mobads.richmob.helper.RichLog;
import com.wj.mobads.richmob.http.HttpUtils;
import com.wj.mobads.richmob.util.AdActionHelper;

import java.util.List;

public final class NativeExpressAgent {
    public NativeExpressController controller;
    public int state;
    public Activity activity;
    public ViewGroup container;
    public HuYuNativeExpressAdapter adapter;
    public String slotId;
    public String placementId;

    public NativeExpressAgent(Activity activity, ViewGroup container, String placementId, HuYuNativeExpressAdapter adapter) {
        try {
            // A null container counts as a missing parameter here.
            if (activity == null || TextUtils.isEmpty(placementId) || container == null) {
                if (adapter != null) {
                    adapter.onAdError("有必须参数为空");
                }
            } else {
                this.activity = activity;
                this.placementId = placementId;
                this.adapter = adapter;
                // loadConfig has its own try, so a failure there still lets the container be
                // stored and cleared.
                try {
                    AdActionHelper.loadConfig();
                } catch (Throwable th) {
                }
                this.container = container;
                // The container is cleared at construction, so any views the caller added earlier
                // are dropped.
                container.removeAllViews();
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Returns true only when a controller and its ad both exist and the ad reports itself valid.
     */
    public final boolean isAdReady() {
        NativeExpressController controller = this.controller;
        if (controller == null) {
            return false;
        }
        NativeExpressAd2 ad = controller.ad;
        if (ad != null) {
            return ad.isAdValid();
        }
        return false;
    }

    public NativeExpressAgent(Activity activity, String placementId, HuYuNativeExpressAdapter adapter) {
        try {
            if (activity == null || TextUtils.isEmpty(placementId)) {
                // On bad input nothing is stored, and no exception escapes the constructor.
                if (adapter != null) {
                    adapter.onAdError("有必须参数为空");
                }
            } else {
                this.activity = activity;
                this.placementId = placementId;
                this.adapter = adapter;
                try {
                    AdActionHelper.loadConfig();
                } catch (Throwable th) {
                }
                ViewGroup viewGroup = this.container;
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
            }
        } catch (Throwable th) {
        }
    }

    // Fills in and sends the loss notice URLs, then releases the cached ad.
    public final void reportLoss(String bidFloor, String channelName) {
        NativeExpressController controller = this.controller;
        if (controller != null) {
            NativeExpressAd2 ad = controller.ad;
            if (ad != null) {
                List<String> lossUrls = ad.lossUrls;
                if (lossUrls != null && !lossUrls.isEmpty()) {
                    for (int i = 0; i < ad.lossUrls.size(); i++) {
                        String lossNoticeUrl = ad.lossUrls.get(i);
                        if (!TextUtils.isEmpty(lossNoticeUrl)) {
                            // replaceAll treats its replacement as a regex replacement string, so
                            // a '$' or '\' in bidFloor is interpreted, and a null bidFloor throws.
                            String partlyFilled = lossNoticeUrl.replaceAll("__LOSE_BIDFLOOR__", bidFloor);
                            if (TextUtils.isEmpty(channelName)) {
                                // An empty channel name keeps its placeholder, and the reassigned
                                // value carries over to the later URLs.
                                channelName = "__CHANNEL_NAME__";
                            }
                            // The __CHANNEL_AD__ placeholder is replaced with itself, so it stays
                            // in the URL that is sent.
                            String filledUrl = partlyFilled.replaceAll("__CHANNEL_NAME__", channelName).replaceAll("__CHANNEL_AD__", TextUtils.isEmpty(null) ? "__CHANNEL_AD__" : null);
                            RichLog.logResponse(filledUrl);
                            // Each URL goes out as its own GET, and the track callback ignores the
                            // response.
                            HttpUtils.get(filledUrl, new NativeExpressTrackCallback());
                        }
                    }
                }
            }
            // This runs whenever a controller exists, even with no ad or no URLs, so reporting a
            // loss persists the entry whenever the ad has an item.
            this.controller.reportClose(Boolean.FALSE);
        }
    }
}
