package com.wj.mobads.richmob.util;

import android.content.Context;

import com.wj.mobads.AdSdk;

/** The richmob network's SDK state: the application context (set by AdSdk.init). */
public final class RichMobSdk {
    public static Context application;

    public static String getSdkVersion() {
        return AdSdk.getSdkVersion();
    }
}
