// Stand-in for the Sigmob ad SDK (com.sigmob.windad, not served): a plain blank ad that loads at
// once and fires the callbacks registered on it as it is shown.
// Showing the blank interstitial plays it through: shown, then closed.
package com.sigmob.windad.newInterstitial;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.Map;

public class WindNewInterstitialAd {
    private final WindNewInterstitialAdRequest request;
    private WindNewInterstitialAdListener listener;
    private boolean ready;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        WindAds.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                if (listener != null) {
                    listener.onInterstitialAdPreLoadSuccess(request.placementId);
                    listener.onInterstitialAdLoadSuccess(request.placementId);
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
            listener.onInterstitialAdShowError(new WindAdError(600100, "not ready"), request.placementId);
            return;
        }
        ready = false;
        listener.onInterstitialAdShow(request.placementId);
        WindAds.post(new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialAdClosed(request.placementId);
            }
        }, 0);
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
