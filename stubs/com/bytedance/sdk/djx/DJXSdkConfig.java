// Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx, not served): it starts, serves
// the dramas of its data file (stubs/server/data/dramas.json) and plays nothing (its widgets are a plain view).
package com.bytedance.sdk.djx;

public final class DJXSdkConfig {
    public boolean debug;
    public IDJXPrivacyController privacyController;

    public IDJXPrivacyController getPrivacyController() { return privacyController; }

    public void setPrivacyController(IDJXPrivacyController controller) { privacyController = controller; }

    public static final class Builder {
        private final DJXSdkConfig config = new DJXSdkConfig();

        public Builder debug(boolean debug) { config.debug = debug; return this; }

        public Builder disableABTest(boolean disable) { return this; }

        public Builder newUser(boolean newUser) { return this; }

        public Builder aliveSeconds(int seconds) { return this; }

        public DJXSdkConfig build() { return config; }
    }
}
