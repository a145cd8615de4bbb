/*
 * Static holder for device facts used by the ad SDK. Most getters compute a value on the first
 * call and keep it in a static field, treating 0 or null as not yet computed, so later calls
 * return the stored value even after the real value changes, such as the screen size after
 * rotation. The user agent is read through UserAgentCache, with an encrypted SharedPreferences
 * entry as the fallback. No field access is synchronized.
 */
package com.valnolix.ads.common.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.valnolix.ads.common.cryptor.CryptoUtil;
import com.valnolix.ads.common.log.Logger2;
import com.valnolix.ads.core.AdSettings;

import java.lang.reflect.Method;

/**
 * 设备信息
 */
public final class DeviceInfo {

    public static String androidId;
    public static String offlineData = "";
    public static String extraInfo;
    public static int screenWidth;
    public static int screenHeight;
    public static String imei = "";
    public static int sdkInt;
    public static String brand = "";
    public static String model = "";
    public static String os = "";
    public static float density;
    public static String manufacturer = "";
    public static String hwVersion = "";

    public static int getSdkVersion() {
        if (sdkInt == 0) {
            sdkInt = Build.VERSION.SDK_INT;
        }

        return sdkInt;
    }


    /**
     * Maps the SIM operator code to 1, 2 or 3 for the listed codes. Any other code, a null
     * operator or any exception, such as a missing telephony service, gives 4.
     */
    public static int getCarrierType(final Context context) {
        int carrierType = 4;
        try {
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String operator = telManager.getSimOperator();

            if ("46000".equals(operator) || "46002".equals(operator)) {
                carrierType = 1;
            } else if ("46001".equals(operator)) {
                carrierType = 2;
            } else if ("46003".equals(operator)) {
                carrierType = 3;
            }
        } catch (Exception ex) {
        }
        return carrierType;
    }

    /**
     * 屏幕 densityDpi
     */
    public static float getDensity(Context context) {
        try {
            // density stores densityDpi, so a 480 dpi screen yields 480.0f rather than a scale
            // factor. The 1.5f returned on an exception is not stored, so the next call tries
            // again.
            if (density == 0) {
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                density = metrics.densityDpi;
            }
        } catch (Exception ex) {
            return 1.5f;
        }
        return density;
    }

    /**
     * 屏幕高度
     */
    public static int getScreenHeight(Context context) {
        // There is no try/catch here, so a null context throws on the first call. After the first
        // success the stored height is returned without touching the context.
        if (screenHeight == 0) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            screenHeight = metrics.heightPixels;
        }
        return screenHeight;
    }

    /**
     * 屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        if (screenWidth == 0) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            screenWidth = metrics.widthPixels;
        }
        return screenWidth;
    }

    /**
     * 获取缓存的 useragent，为空时从 SharedPreferences 读取
     */
    public static String getUserAgent(Context context) {
        // The decrypted value is written back to the shared cache, so preferences are read only
        // while the cached value is empty. An empty decrypt result makes the next call read them
        // again.
        UserAgentCache cache = UserAgentCache.getInstance();
        if (TextUtils.isEmpty(cache.userAgent)) {
            cache.userAgent = CryptoUtil.decrypt(context.getSharedPreferences("valnolix_sp", Context.MODE_PRIVATE)
                    .getString("userAgent_encode", ""));
        }
        return cache.userAgent;
    }

    public static String getAndroidId(Context context) {
        // A null context leaves androidId null so a later call can retry, and a null result from
        // Settings is retried the same way. A lookup failure stores an empty string, which is
        // never retried because only null triggers a lookup.
        if (androidId == null && context != null) {
            String id;
            try {
                id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Throwable ignore) {
                id = "";
            }
            androidId = id;
        }
        return androidId;
    }

    /**
     * True when manufacturer or brand equals VIVO, ignoring case. Otherwise the ro.vivo.os.version
     * system property is read through reflection, and any non-empty value other than the text NULL
     * means true.
     */
    public static boolean isVivoOs() {
        boolean isVivoOs = false;
        if (Build.MANUFACTURER.equalsIgnoreCase("VIVO") || Build.BRAND.equalsIgnoreCase("VIVO")) {
            isVivoOs = true;
        } else {
            String vivoos = "";
            try {
                Class<?> propertyClass = Class.forName("android.os.SystemProperties");
                Method m = propertyClass.getDeclaredMethod("get", String.class);
                // The Class object is passed as the receiver, which invoke ignores for a static
                // method.
                vivoos = (String) m.invoke(propertyClass, "ro.vivo.os.version");
                if (!JsonUtils.isNullOrEmpty(vivoos)) {
                    String msg = "HmOS version = " + vivoos;
                    if (AdSettings.isDebug()) {
                        Log.i(Logger2.getTag(), Logger2.formatMessage(msg));
                    }
                } else {
                    vivoos = "";
                }
            } catch (ClassNotFoundException e) {
                vivoos = "";
                if (AdSettings.isDebug()) {
                    Log.i(Logger2.getTag(), Logger2.formatMessage("getversion ClassNotFoundException"));
                }
            } catch (NoSuchMethodException e) {
                vivoos = "";
                if (AdSettings.isDebug()) {
                    Log.i(Logger2.getTag(), Logger2.formatMessage("getversion NoSuchMethodException"));
                }
            } catch (Exception e) {
                vivoos = "";
                String msg = "getversion otherException e = " + e.toString();
                if (AdSettings.isDebug()) {
                    Log.i(Logger2.getTag(), Logger2.formatMessage(msg));
                }
            } catch (Throwable t) {
                vivoos = "";
                String msg = "getversion  error  = " + t.toString();
                if (AdSettings.isDebug()) {
                    Log.i(Logger2.getTag(), Logger2.formatMessage(msg));
                }
            }

            // Every catch branch resets vivoos to empty, so any reflection failure ends here as
            // false instead of throwing.
            if (!TextUtils.isEmpty(vivoos)) {
                isVivoOs = true;
            }
        }
        return isVivoOs;
    }

    /**
     * Matches manufacturer HUAWEI or brand HUAWEI or HONOR, ignoring case; no system property is
     * checked.
     */
    public static boolean isHuaweiDevice() {
        return Build.MANUFACTURER.equalsIgnoreCase("HUAWEI")
                || Build.BRAND.equalsIgnoreCase("HUAWEI")
                || Build.BRAND.equalsIgnoreCase("HONOR");
    }
}
