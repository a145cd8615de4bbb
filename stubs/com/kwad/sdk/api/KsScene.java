// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.NativeAdExtraData;

import java.util.Map;

public class KsScene {
    public final long posId;
    public final int adNum;
    public final Map<String, String> rewardCallbackExtraData;

    private KsScene(Builder b) {
        posId = b.posId;
        adNum = Math.max(1, b.adNum);
        rewardCallbackExtraData = b.extra;
    }

    public static class Builder {
        final long posId;
        int adNum = 1;
        Map<String, String> extra;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extra) {
            this.extra = extra;
            return this;
        }

        public Builder width(int width) { return this; }

        public Builder adNum(int adNum) { this.adNum = adNum; return this; }

        public Builder screenOrientation(int orientation) { return this; }

        public Builder setNativeAdExtraData(NativeAdExtraData data) { return this; }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
