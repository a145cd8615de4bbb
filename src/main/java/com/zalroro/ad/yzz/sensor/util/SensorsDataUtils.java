/*
 * Static helpers for network, device, app, preference and JSON lookups. Each forwards its
 * arguments, with a distinct negative code and a null receiver, to the imported class and casts
 * the result to the declared return type. Shared static data sits alongside them: a timestamp
 * format, a map of codes to carrier names, a two-entry id list and a mutable cachedValue string.
 * None of the shown methods read these fields directly.
 */
package com.zalroro.ad.yzz.sensor.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class SensorsDataUtils {
    /**
     * The pattern gives a date, 24-hour time and three-digit milliseconds. Locale.CHINA fixes the
     * locale used for formatting.
     */
    public static final SimpleDateFormat DATE_FORMAT
            = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA);

    public static String getNetworkType(Context context, TelephonyManager telephonyManager,
            ConnectivityManager connectivityManager) {
        // The arguments are wrapped in an explicit Object array here, while most of the other
        // methods pass them directly.
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(
            -8822,
            null,
            new Object[] {context, telephonyManager, connectivityManager});
    }

    public static String getAppVersion(Context context) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-8784, null, context);
    }

    /**
     * defaultValue is forwarded along with the key and context.
     */
    public static String getStringValue(Context context, String key, String defaultValue) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(
            -8821,
            null,
            context,
            key,
            defaultValue);
    }

    public static boolean isWifiConnected(ConnectivityManager connectivityManager) {
        // The boolean comes straight from the forwarded call, which receives the
        // ConnectivityManager given by the caller.
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-8783, null, connectivityManager);
    }

    public static String getStringWithContext(String key, Context context) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-8824, null, key, context);
    }

    public static String getJsonString(JSONObject jsonObject, String key) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-8823, null, jsonObject, key);
    }

    public static void init(Context context) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8818, null, context);
    }

    /**
     * Declared to throw JSONException, so callers must catch or propagate it.
     */
    public static void mergeJson(JSONObject source, JSONObject dest)
            throws JSONException {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8817, null, source, dest);
    }

    public static boolean isValidString(String value) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-8781, null, value);
    }

    public static String getDeviceId(Context context) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-8778, null, context);
    }

    /**
     * The returned object is cast to SharedPreferences.
     */
    public static SharedPreferences getPreferences(Context context) {
        return (SharedPreferences) A0e441261900a35f199a5577b926bef834f80ec68.l(
            -8777,
            null,
            context);
    }

    public static String getCarrierName(Context context) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-8780, null, context);
    }

    public static boolean isDebugMode(Context context) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-8779, null, context);
    }

    public static String getPackageName(Context context) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-8774, null, context);
    }

    public static boolean hasPermission(Context context, String permission) {
        // The permission string is forwarded unchanged.
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-8820, null, context, permission);
    }

    public static boolean isNetworkAvailable(ConnectivityManager connectivityManager) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-8819, null, connectivityManager);
    }

    /**
     * Takes a NetworkCapabilities object that the caller has already obtained.
     */
    public static boolean isCapabilityNetworkValid(NetworkCapabilities networkCapabilities) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-8782, null, networkCapabilities);
    }

    /**
     * Public, static and mutable. It starts null, and no shown code assigns it.
     */
    public static String cachedValue;

    /**
     * Double-brace initialization makes an anonymous HashMap subclass. The reference is final, but
     * the entries can still be changed. It holds twelve five-digit keys and five distinct names,
     * with several codes sharing one name; for example 46000, 46002, 46007 and 46008 all map to
     * the same value. get returns null for any code not listed.
     */
    public static final Map<String, String> CARRIER_NAMES = new HashMap<String, String>() {{
        put("46000", "中国移动");
        put("46002", "中国移动");
        put("46007", "中国移动");
        put("46008", "中国移动");
        put("46001", "中国联通");
        put("46006", "中国联通");
        put("46009", "中国联通");
        put("46003", "中国电信");
        put("46005", "中国电信");
        put("46011", "中国电信");
        put("46004", "中国卫通");
        put("46020", "中国铁通");
    }};

    /**
     * Two fixed 16-character lowercase hex strings in a mutable list. A contains check compares
     * them exactly, including case.
     */
    public static final List<String> KNOWN_IDS = new ArrayList<String>() {{
        add("9774d56d682e549c");
        add("0123456789abcdef");
    }};

}
