// Stand-in for the Tencent X5 (TBS) WebView SDK (com.tencent.smtt, not served): there is no X5
// core to load, so init reports the core step done and the X5 view as unavailable (the system
// WebView is used).
package com.tencent.smtt.sdk;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public final class QbSdk {
    private static final Map<String, Object> settings = new HashMap<>();

    private QbSdk() {}

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    public static void initTbsSettings(Map<String, Object> map) {
        settings.putAll(map);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback == null) return;
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }
}
