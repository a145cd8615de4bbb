// Stand-in for the Mobius ad SDK (com.iusmob.sdk, not served): a plain blank ad that loads at once
// and fires the callbacks registered on it as it is shown; it carries no price.
// The splash is a blank view in the container with a 5 s countdown; a tap is a click.
package com.iusmob.sdk.api.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class MobiusAdSplash {
    private final Builder b;
    private boolean loaded;
    private View view;
    private long remaining;

    private MobiusAdSplash(Builder b) {
        this.b = b;
    }

    /**
     * Here loading always succeeds one main-thread post later without any request, never calling
     * onNoAd or onTimeout; the real Mobius SDK fetches the ad over the network and can report no
     * fill or a timeout.
     */
    public void loadAd(Context context) {
        MobiusAdApi.MAIN.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                b.listener.onAdLoaded();
            }
        });
    }

    public Double price() {
        return null;
    }

    public void showAd(ViewGroup container) {
        if (!loaded || container == null) {
            b.listener.onAdError(-1, "not ready");
            return;
        }
        loaded = false;
        final ViewGroup parent = container;
        view = new View(container.getContext());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b.listener.onAdClicked();
            }
        });
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        b.listener.onAdExposure();
        remaining = 5000;
        MobiusAdApi.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (view == null) {
                    return;
                }
                if (remaining <= 0) {
                    parent.removeView(view);
                    view = null;
                    b.listener.onTimeOver();
                    return;
                }
                b.listener.onAdTick(remaining);
                remaining -= 1000;
                MobiusAdApi.MAIN.postDelayed(this, 1000);
            }
        });
    }

    public static class Builder {
        Context context;
        String slotId;
        int timeout, width, height;
        ViewGroup adContainer;
        MobiusAdSplashListener listener;

        public Builder context(Context v) { context = v; return this; }
        public Builder slotId(String v) { slotId = v; return this; }
        public Builder timeout(int v) { timeout = v; return this; }
        public Builder adContainer(ViewGroup v) { adContainer = v; return this; }
        public Builder width(int v) { width = v; return this; }
        public Builder height(int v) { height = v; return this; }
        public Builder listener(MobiusAdSplashListener v) { listener = v; return this; }

        public MobiusAdSplash build() {
            return new MobiusAdSplash(this);
        }
    }
}
