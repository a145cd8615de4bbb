// Stand-in for the Mobius ad SDK (com.iusmob.sdk, not served): a plain blank ad that loads at once
// and fires the callbacks registered on it as it is shown; it carries no price.
package com.iusmob.sdk.api.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobiusAdApi {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static String appId;

    public static void init(Context context, String appId, MobiusAdParams params) {
        MobiusAdApi.appId = appId;
    }

    public static String getVersionName() {
        return "stand-in";
    }
}
