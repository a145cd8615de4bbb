package com.zalroro.ad.ads.manager;

import android.content.Context;
import android.net.wifi.WifiInfo;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

/**
 * 设备信息采集工具类
 */
public class DeviceInfo {

    /**
     * Static cache shared across the process. It is null until filled.
     */
    public static String deviceInfo;
    /**
     * Starts as true, unlike most flags in this package.
     */
    public static boolean enabled = true;

    public static WifiInfo getWifiInfo(Context ctx) {
        return (WifiInfo) A0e441261900a35f199a5577b926bef834f80ec68.l(-12275, null, ctx);
    }

    public static String getIccid(Context ctx) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-12233, null, ctx);
    }

    /**
     * On recent Android versions, these identifier getters can return null or an empty value when
     * permission is missing or access is restricted.
     */
    public static String getImei(Context ctx) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-12239, null, ctx);
    }

    public static String getSerial() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-12238, null, null);
    }

    public static String getMacAddress(Context ctx) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-12237, null, ctx);
    }

    public static boolean isDebug() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12240, null, null);
    }

    public static String getSystemVersion() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-12273, null, null);
    }

    public static String getOaid(Context ctx) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-12234, null, ctx);
    }

    public static String getAndroidId(Context ctx) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-12276, null, ctx);
    }
}
