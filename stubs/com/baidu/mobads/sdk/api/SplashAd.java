// Stand-in for the Baidu mobads SDK (com.baidu.mobads.sdk, not served), with the members com/wj
// calls: a plain blank ad that loads at once and
// fires the callbacks registered on it as it is shown; it carries no price.
// The splash is a blank view in the container; a tap is a click, it is dismissed after 5 s.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    private final String adPlaceId;
    private final SplashInteractionListener listener;
    private boolean ready;
    private View view;
    private int bidFloor;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        BdMain.MAIN.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    public String getECPMLevel() {
        return BdBidding.price(bidFloor);
    }

    public void setAppSid(String appSid) {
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

    public void show(final ViewGroup container) {
        if (!ready || container == null) {
            listener.onAdFailed("not ready");
            return;
        }
        ready = false;
        view = new View(container.getContext());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdPresent();
        listener.onAdExposed();
        BdMain.MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    container.removeView(view);
                    view = null;
                    listener.onAdDismissed();
                }
            }
        }, 5000);
    }

    public void destroy() {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        view = null;
    }
    public Object getAdDataForKey(String key) {
        return null;
    }
}
