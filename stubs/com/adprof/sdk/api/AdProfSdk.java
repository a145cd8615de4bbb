// Stand-in for the AdProf ad SDK (com.adprof.sdk, not served): init keeps the app context the
// blank ads are made with.
package com.adprof.sdk.api;

import android.content.Context;

public class AdProfSdk {
    static Context context;
    static String appId;

    public static void init(Context context, String appId) {
        AdProfSdk.context = context.getApplicationContext();
        AdProfSdk.appId = appId;
    }
}
