// Stand-in for the WindMill (ToBid) ad SDK (com.windmill.sdk, not served): a plain blank ad that
// loads at once and fires the callbacks registered on it as it is shown.
// Showing the blank ad plays it through: start, end, close.
package com.windmill.sdk.interstitial;

import android.app.Activity;

import com.windmill.sdk.WMAdRequest;
import com.windmill.sdk.WindMillError;
import com.windmill.sdk.models.AdInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WMInterstitialAd {
    private final WMInterstitialAdRequest request;
    private WMInterstitialAdListener listener;
    private AdInfo loaded;

    public WMInterstitialAd(Activity activity, WMInterstitialAdRequest request) {
        this.request = request;
    }

    public void setInterstitialAdListener(WMInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        WMAdRequest.post(new Runnable() {
            @Override
            public void run() {
                loaded = new AdInfo(request.placementId);
                if (listener != null) {
                    listener.onInterstitialAdLoadSuccess(request.placementId);
                }
            }
        });
    }

    public boolean isReady() {
        return loaded != null;
    }

    public List<AdInfo> checkValidAdCaches() {
        List<AdInfo> list = new ArrayList<>();
        if (loaded != null) {
            list.add(loaded);
        }
        return list;
    }

    public void show(Activity activity, Map<String, Object> options) {
        if (listener == null) {
            return;
        }
        final AdInfo info = loaded;
        if (info == null) {
            listener.onInterstitialAdPlayError(new WindMillError(600100, "not ready"), request.placementId);
            return;
        }
        loaded = null;
        listener.onInterstitialAdPlayStart(info);
        WMAdRequest.post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialAdPlayEnd(info);
                listener.onInterstitialAdClosed(info);
            }
        });
    }

    public void destroy() {
        loaded = null;
        listener = null;
    }
}
