/*
 * Holds SDK-wide state in statics. The debug flag and a cached device id are kept in memory, while
 * uid, token and app flag go to a private SharedPreferences file. Preferences access needs
 * setAppContext first. Before that, getSP fails on a null context: setters then silently do
 * nothing, and getters return an empty string.
 */
package com.almevio.openapi.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

public class OpenSDKCache {
    public static Context appContext;
    public static String deviceId;
    public static boolean debug;

    public static void setDebug(boolean enabled) {
        debug = enabled;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setAppContext(Context context) {
        // Keeps the application context rather than the passed one, so the static field does not
        // hold an Activity.
        appContext = context.getApplicationContext();
    }

    public static void setUid(String uid) {
        try {
            // commit writes synchronously, so the value is stored before the method returns.
            getSP(appContext).edit().putString(OpenSDKConst.SP_UID, uid).commit();
        } catch (Exception e) {
        }
    }

    public static String getUid() {
        try {
            return getSP(appContext).getString(OpenSDKConst.SP_UID, "");
        } catch (Exception e) {
        }
        return "";
    }

    public static void setToken(String token) {
        try {
            getSP(appContext).edit().putString(OpenSDKConst.SP_TOKEN, token).commit();
        } catch (Exception e) {
        }
    }

    public static String getToken() {
        try {
            return getSP(appContext).getString(OpenSDKConst.SP_TOKEN, "");
        } catch (Exception e) {
        }
        return "";
    }

    public static boolean isTokenExist() {
        return !TextUtils.isEmpty(getToken());
    }

    public static void setAppFlag(String appFlag) {
        try {
            getSP(appContext).edit().putString(OpenSDKConst.SP_APP_FLAG, appFlag).commit();
        } catch (Exception e) {
        }
    }

    public static String getAppFlag() {
        try {
            return getSP(appContext).getString(OpenSDKConst.SP_APP_FLAG, "");
        } catch (Exception e) {
        }
        return "";
    }

    public static SharedPreferences getSP(Context context) {
        return context.getSharedPreferences("openzsapi_sdk_local_cache", Context.MODE_PRIVATE);
    }

    public static String getDeviceId() {
        // Computed once from ANDROID_ID and Base64-encoded, with the trailing newline that
        // Base64.DEFAULT adds trimmed off. If ANDROID_ID is unavailable, an empty string is
        // returned and the lookup is tried again on the next call.
        if (TextUtils.isEmpty(deviceId)) {
            try {
                String androidId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                if (!TextUtils.isEmpty(androidId)) {
                    deviceId = Base64.encodeToString(androidId.getBytes(), Base64.DEFAULT).trim();
                }
            } catch (Exception e) {
            }
        }
        return deviceId == null ? "" : deviceId;
    }

}
