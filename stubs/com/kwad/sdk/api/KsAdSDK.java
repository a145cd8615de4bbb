// Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.kwad.sdk.api;

import android.content.Context;

public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    private static SdkConfig config;

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    public static String getSDKVersion() {
        return "0";
    }

    public static void setPersonalRecommend(boolean enable) {
    }

    public static void setProgrammaticRecommend(boolean enable) {
    }

    public static void init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
    }

    /** Starting succeeds at once; the init callback hears of it. */
    public static void start() {
        if (config != null && config.initCallback != null) {
            config.initCallback.onSuccess();
        }
    }
}
