// Stand-in for the Sigmob ad SDK (com.sigmob.windad, not served): a plain blank ad that loads at
// once and fires the callbacks registered on it as it is shown.
// Showing the blank video plays it through: start, end, reward, close.
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.Map;

public class WindRewardVideoAd {
    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;
    private boolean ready;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        WindAds.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                if (listener != null) {
                    listener.onRewardAdPreLoadSuccess(request.placementId);
                    listener.onRewardAdLoadSuccess(request.placementId);
                }
            }
        }, 0);
    }

    public boolean isReady() {
        return ready;
    }

    public String getEcpm() {
        return "";
    }

    public void show(Map<String, Object> options) {
        if (listener == null) {
            return;
        }
        if (!ready) {
            listener.onRewardAdPlayError(new WindAdError(600100, "not ready"), request.placementId);
            return;
        }
        ready = false;
        final String id = request.placementId;
        listener.onRewardAdPlayStart(id);
        WindAds.post(new Runnable() {
            @Override
            public void run() {
                listener.onRewardAdPlayEnd(id);
                listener.onRewardAdRewarded(new WindRewardInfo(true), id);
                listener.onRewardAdClosed(id);
            }
        }, 0);
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
