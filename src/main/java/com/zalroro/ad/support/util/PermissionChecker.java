package com.zalroro.ad.support.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

/**
 * Every method here hands its arguments to the shared dispatcher. The leading negative number
 * picks the routine, and null stands in for the receiver because the methods are static.
 */
public final class PermissionChecker {

    public static boolean isActivityValid(Activity activity) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-7283, null, activity);
    }

    public static boolean isActivityForeground(Activity activity) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-7281, null, activity);
    }

    public static boolean isActivityDestroyed(Activity activity) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-7248, null, activity);
    }

    public static boolean hasPermission(Context context, String permission) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-7245, null, context, permission);
    }

    public static boolean isNetworkAvailable(Context context) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-7246, null, context);
    }

    public static boolean isWifiConnected(Context context) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-7247, null, context);
    }

    public static boolean isDebuggable(Context context) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-7284, null, context);
    }

    public static boolean isEmulator() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-7282, null, null);
    }

    /**
     * The result is cast to Intent, so a routine that returns any other type throws
     * ClassCastException here.
     */
    public static Intent buildIntent(Context context, String packageName) {
        return (Intent) A0e441261900a35f199a5577b926bef834f80ec68.l(-7287, null, context, packageName);
    }
}
