// Stand-in for the Mobius ad SDK (com.iusmob.sdk, not served): a plain blank ad that loads at once
// and fires the callbacks registered on it as it is shown; it carries no price.
// Showing the blank video plays it through: exposure, complete, reward, close.
package com.iusmob.sdk.api.ad;

import android.content.Context;

public class MobiusAdRewardVideo {
    private final Builder b;
    private boolean loaded;

    private MobiusAdRewardVideo(Builder b) {
        this.b = b;
    }

    public void loadAd(Context context) {
        MobiusAdApi.MAIN.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                b.listener.onAdLoaded();
                b.listener.onVideoCached();
            }
        });
    }

    public Double price() {
        return null;
    }

    public void showAd() {
        if (!loaded) {
            b.listener.onAdError(-1, "not ready");
            return;
        }
        loaded = false;
        b.listener.onAdExposure();
        MobiusAdApi.MAIN.post(new Runnable() {
            @Override
            public void run() {
                b.listener.onVideoComplete();
                b.listener.onReward();
                b.listener.onAdClose();
            }
        });
    }

    public static class Builder {
        Context context;
        String slotId;
        MobiusAdRewardVideoListener listener;

        public Builder context(Context v) { context = v; return this; }
        public Builder slotId(String v) { slotId = v; return this; }
        public Builder listener(MobiusAdRewardVideoListener v) { listener = v; return this; }

        public MobiusAdRewardVideo build() {
            return new MobiusAdRewardVideo(this);
        }
    }
}
