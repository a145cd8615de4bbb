// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served), with the members com/wj calls (the
// mediation part has its own copy to merge): a plain blank reward video that loads at once and
// fires the callbacks registered on it as it is shown; it carries no price.
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    public final long posId;
    public final Map<String, String> rewardCallbackExtraData;

    private KsScene(Builder b) {
        posId = b.posId;
        rewardCallbackExtraData = b.extra;
    }

    public static class Builder {
        final long posId;
        Map<String, String> extra;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extra) {
            this.extra = extra;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
