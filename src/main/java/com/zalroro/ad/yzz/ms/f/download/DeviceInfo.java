package com.zalroro.ad.yzz.ms.f.download;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

/**
 * Static accessors. Each casts its result to String, so any other result type throws
 * ClassCastException.
 */
public class DeviceInfo {
    public static String getVersion() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11144, null, null);
    }

    /**
     * Public, static and mutable, so any class can overwrite it. It starts null.
     */
    public static String cachedValue;

    public static String getPackageName() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11137, null, null);
    }

    /**
     * Needs a Context, unlike getVersion and getPackageName.
     */
    public static String getDeviceId(Context context){
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11143, null, context);
    }

    public static String getAppName(Context context){
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11140, null, context);
    }

    public static String getProperty(String key) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11138, null, key);
    }
}
