// Stand-in for the Umeng common SDK (com.umeng.commonsdk, not served): keeps the app key and
// channel it is given; there is no Umeng service to report to.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    private static boolean logEnabled;
    private static String appKey;
    private static String channel;
    private static boolean initialized;

    private UMConfigure() {}

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        preInit(context, appKey, channel);
        initialized = true;
        if (logEnabled) Log.d("UMConfigure", "init appKey=" + appKey + " channel=" + channel);
    }

    public static boolean isInit() {
        return initialized;
    }
}
