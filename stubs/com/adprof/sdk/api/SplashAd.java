// Stand-in for the AdProf ad SDK (com.adprof.sdk, not served): a plain blank ad that loads at once
// and fires the callbacks registered on it as it is shown; it carries no bid price.
// The splash is a blank view in the container; a tap is a click, it closes after 5 s.
package com.adprof.sdk.api;

import android.view.View;
import android.view.ViewGroup;

public class SplashAd extends BaseAd {
    private final SplashAdListener listener;
    private final int timeout;

    public SplashAd(AdRequest request, SplashAdListener listener, int timeout) {
        super(request);
        this.listener = listener;
        this.timeout = timeout;
    }

    public void loadAd() {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onAdLoadSuccess();
                listener.onAdCacheSuccess();
            }
        });
    }

    public void showAd(final ViewGroup container) {
        if (!ready || container == null) {
            listener.onSplashAdShowError(new AdError(-1, "not ready"));
            return;
        }
        ready = false;
        final View view = new View(container.getContext());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSplashAdClick();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onSplashAdShow();
        MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                container.removeView(view);
                listener.onSplashAdClose(false);
            }
        }, 5000);
    }
}
