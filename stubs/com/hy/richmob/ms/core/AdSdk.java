// Stand-in for the richmob/Meishu ad SDK core (com.hy.richmob.ms.core, not served): only the members the app calls.
// init keeps the app's config; the stand-in ads load only after it.
package com.hy.richmob.ms.core;

import android.content.Context;

public final class AdSdk {
    private static HyAdConfig config;

    private AdSdk() {
    }

    public static void init(Context context, HyAdConfig config) {
        AdSdk.config = config;
    }

    public static boolean isInitialized() {
        return config != null;
    }

    public static String getVersionName() {
        return "0";
    }
}
