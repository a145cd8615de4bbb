// Stand-in for the ByteDance short-drama SDK (com.bytedance.sdk.djx, not served): it starts, serves
// the dramas of its data file (stubs/server/data/dramas.json) and plays nothing (its widgets are a plain view).
package com.bytedance.sdk.djx;

import android.content.Context;

import com.bytedance.sdk.djx.model.DJXError;

public final class DJXSdk {
    private static Context context;
    private static DJXSdkConfig config;
    private static boolean started;
    private static final IDJXService SERVICE = new DJXService();
    private static final IDJXWidgetFactory FACTORY = new DJXWidgetFactory();

    private DJXSdk() {}

    public interface StartListener {
        void onStartComplete(boolean isSuccess, String message, DJXError error);
    }

    public static void init(Context ctx, String settingFile, DJXSdkConfig sdkConfig) {
        context = ctx.getApplicationContext();
        config = sdkConfig;
    }

    public static void start(StartListener listener) {
        started = context != null;
        if (listener != null) listener.onStartComplete(started, started ? "success" : "not initialised", started ? null : new DJXError(-1, "not initialised"));
    }

    public static boolean isStartSuccess() {
        return started;
    }

    public static IDJXService service() {
        return SERVICE;
    }

    public static IDJXWidgetFactory factory() {
        return FACTORY;
    }
}
