// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

public class TTAdConfig {
    private String appId = "";
    private boolean debug;
    private String data = "";
    private TTCustomController customController;
    private MediationConfig mediationConfig;

    public String getAppId() { return appId; }
    public boolean isDebug() { return debug; }
    public String getData() { return data; }
    public TTCustomController getCustomController() { return customController; }
    public MediationConfig getMediationConfig() { return mediationConfig; }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) { config.appId = appId; return this; }
        public Builder debug(boolean debug) { config.debug = debug; return this; }
        /**
         * useMediation through directDownloadNetworkType drop their argument in this stub; the
         * SDK's config keeps them for its start.
         */
        public Builder useMediation(boolean use) { return this; }
        public Builder allowShowNotify(boolean allow) { return this; }
        public Builder titleBarTheme(int theme) { return this; }
        public Builder supportMultiProcess(boolean support) { return this; }
        public Builder directDownloadNetworkType(int... types) { return this; }
        public Builder data(String data) { config.data = data; return this; }
        public Builder customController(TTCustomController controller) { config.customController = controller; return this; }
        public Builder setMediationConfig(MediationConfig mediationConfig) { config.mediationConfig = mediationConfig; return this; }
        public TTAdConfig build() { return config; }
    }
}
