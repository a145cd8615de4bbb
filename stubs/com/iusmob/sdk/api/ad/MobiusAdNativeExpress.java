// Stand-in for the Mobius ad SDK (com.iusmob.sdk, not served): a plain blank ad that loads at once
// and fires the callbacks registered on it as it is shown; it carries no price.
package com.iusmob.sdk.api.ad;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobiusAdNativeExpress {
    public enum RenderStyle {
        LEFT_IMAGE
    }

    private final Builder b;

    private MobiusAdNativeExpress(Builder b) {
        this.b = b;
    }

    /**
     * Here loading builds blank views locally and always ends in onAdLoaded, never onNoAd; the
     * real Mobius SDK requests ads over the network and can report no fill.
     */
    public void loadAd(final Context context) {
        MobiusAdApi.MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<MobiusAdNativeExpressAdView> ads = new ArrayList<>();
                for (int i = 0; i < Math.max(1, b.adCount); i++) {
                    ads.add(new MobiusAdNativeExpressAdView(context, b.listener));
                }
                b.listener.onAdLoaded(ads);
            }
        });
    }

    public static class Builder {
        Context context;
        String slotId;
        int width, height, adCount = 1;
        RenderStyle renderStyle;
        boolean defaultMuted;
        MobiusAdNativeExpressListener listener;

        public Builder setContext(Context v) { context = v; return this; }
        public Builder slotId(String v) { slotId = v; return this; }
        public Builder width(int v) { width = v; return this; }
        public Builder height(int v) { height = v; return this; }
        public Builder adCount(int v) { adCount = v; return this; }
        public Builder renderStyle(RenderStyle v) { renderStyle = v; return this; }
        public Builder defaultMuted(boolean v) { defaultMuted = v; return this; }
        public Builder listener(MobiusAdNativeExpressListener v) { listener = v; return this; }

        public MobiusAdNativeExpress build() {
            return new MobiusAdNativeExpress(this);
        }
    }
}
