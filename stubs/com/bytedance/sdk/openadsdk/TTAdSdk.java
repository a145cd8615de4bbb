// Stand-in for the Pangle/GroMore ad SDK (com.bytedance.sdk.openadsdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static boolean ready;
    private static Context appContext;
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        appContext = context.getApplicationContext();
    }

    // Starts the SDK: succeeds once init has been given an app id, after reading the app's GroMore
    // config and initialising its custom networks
    public static void start(Callback callback) {
        new Thread(() -> {
            if (config != null) CustomNetworks.fetch(config.getAppId());
            new Handler(Looper.getMainLooper()).post(() -> {
                if (config == null || config.getAppId() == null || config.getAppId().isEmpty()) {
                    callback.fail(4000, "app id missing");
                } else {
                    CustomNetworks.initialize(appContext);
                    ready = true;
                    callback.success();
                }
            });
        }, "gromore-start").start();
    }

    public static boolean isSdkReady() {
        return ready;
    }

    // The e-commerce mall's fallback view, shown where no feed ad is at hand: a plain blank view
    public static View getEcMallBackUpView() {
        return new FrameLayout(appContext);
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
