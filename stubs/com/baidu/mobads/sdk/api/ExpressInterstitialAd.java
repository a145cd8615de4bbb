// Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk, not served), with the members com/wj
// calls: a plain blank ad that loads at once and
// fires the callbacks registered on it as it is shown; it carries no price.
// Showing the blank interstitial plays it through: exposed, then closed.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class ExpressInterstitialAd {
    private final String adPlaceId;
    private ExpressInterstitialListener listener;
    private boolean ready;
    private int bidFloor;

    public ExpressInterstitialAd(Context context, String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        BdMain.MAIN.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                if (listener != null) {
                    listener.onADLoaded();
                    listener.onAdCacheSuccess();
                }
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public String getECPMLevel() {
        return BdBidding.price(bidFloor);
    }

    public void setBidFloor(int bidFloor) {
        this.bidFloor = bidFloor;
    }

    public void biddingFail(java.util.LinkedHashMap<String, Object> params, BiddingListener listener) {
        BdBidding.answer(params, listener);
    }

    public void biddingSuccess(java.util.LinkedHashMap<String, Object> params, BiddingListener listener) {
        BdBidding.answer(params, listener);
    }

    public void show() {
        show(null);
    }

    public void show(Activity activity) {
        if (listener == null) {
            return;
        }
        if (!ready) {
            listener.onADExposureFailed();
            return;
        }
        ready = false;
        listener.onADExposed();
        BdMain.MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdClose();
            }
        });
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
    public Object getAdDataForKey(String key) {
        return null;
    }
}
