// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.kwad.sdk.api;

public class SdkConfig {
    String appId;
    KsCustomController customController;
    KsInitCallback initCallback;

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }

        public Builder debug(boolean debug) { return this; }

        public Builder showNotification(boolean show) { return this; }

        public Builder canReadNearbyWifiList(boolean can) { return this; }

        public Builder customController(KsCustomController controller) { config.customController = controller; return this; }

        public Builder setInitCallback(KsInitCallback callback) { config.initCallback = callback; return this; }

        public SdkConfig build() { return config; }
    }
}
