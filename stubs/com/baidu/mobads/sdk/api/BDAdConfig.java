// Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    private BDAdInitListener listener;

    public interface BDAdInitListener {
        void success();

        void fail();
    }

    /** Initialising succeeds at once. */
    public void init() {
        if (listener != null) {
            listener.success();
        }
    }

    public static class Builder {
        private final BDAdConfig config = new BDAdConfig();

        public Builder setAppsid(String appSid) { return this; }

        public Builder setDialogParams(BDDialogParams params) { return this; }

        public Builder putExtraParam(String key, String value) { return this; }

        public Builder setDebug(boolean debug) { return this; }

        public Builder setChannelId(String channelId) { return this; }

        public Builder setWXAppid(String wxAppId) { return this; }

        public Builder setBDAdInitListener(BDAdInitListener listener) { config.listener = listener; return this; }

        public BDAdConfig build(Context context) { return config; }
    }
}
