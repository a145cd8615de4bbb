// Stand-in for the Sigmob ad SDK (com.sigmob.windad, not served): a plain blank ad that loads at
// once and fires the callbacks registered on it as it is shown.
// The splash is a blank view in the container; a tap is a click, and it closes after 5 s.
package com.sigmob.windad.Splash;

import android.view.View;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

public class WindSplashAD {
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;
    private boolean ready;
    private View view;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
        this.listener = listener;
    }

    public void loadAd() {
        WindAds.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onSplashAdLoadSuccess(request.placementId);
            }
        }, 0);
    }

    public boolean isReady() {
        return ready;
    }

    public String getEcpm() {
        return "";
    }

    public void show(final ViewGroup container) {
        if (!ready || container == null) {
            listener.onSplashAdShowError(new WindAdError(600100, "not ready"), request.placementId);
            return;
        }
        ready = false;
        view = new View(container.getContext());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSplashAdClick(request.placementId);
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onSplashAdShow(request.placementId);
        WindAds.post(new Runnable() {
            @Override
            public void run() {
                if (view != null) {
                    if (!request.disableAutoHideAd) {
                        container.removeView(view);
                    }
                    view = null;
                    listener.onSplashAdClose(request.placementId);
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
}
