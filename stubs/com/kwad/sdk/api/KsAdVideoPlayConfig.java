// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
    public static class Builder {
        public Builder videoSoundEnable(boolean enable) { return this; }

        public Builder videoAutoPlayType(int type) { return this; }

        public KsAdVideoPlayConfig build() { return new KsAdVideoPlayConfig(); }
    }
}
