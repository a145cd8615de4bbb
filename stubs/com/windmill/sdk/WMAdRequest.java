// Stand-in for the WindMill (ToBid) ad SDK (com.windmill.sdk, not served): a plain blank ad that
// loads at once and fires the callbacks registered on it as it is shown.
package com.windmill.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class WMAdRequest {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final String placementId;
    public final String userId;
    public final Map<String, Object> options;

    public WMAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }

    public static void post(Runnable r) {
        MAIN.post(r);
    }
}
