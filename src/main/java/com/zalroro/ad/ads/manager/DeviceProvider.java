package com.zalroro.ad.ads.manager;

import android.net.wifi.WifiInfo;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.zalroro.ad.yzz.config.YzzCustomController;

/**
 * Static controllers shared across the process. Both are null until assigned.
 */
public class DeviceProvider {

    public static TTCustomController ttController;
    public static YzzCustomController yzzController;

    public static boolean isRooted() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-12274, null, null);
    }

    public static String getIccid() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-12277, null, null);
    }

    public static String getDeviceId() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-12281, null, null);
    }

    public static String getBrand() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-12279, null, null);
    }

    public static String getOaid() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-12278, null, null);
    }

    public static String getSimOperator() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-12280, null, null);
    }

    /**
     * May return null, depending on permissions and Wi-Fi state.
     */
    public static WifiInfo getWifiInfo() {
        return (WifiInfo) A0e441261900a35f199a5577b926bef834f80ec68.l(-12284, null, null);
    }

    public static String getMacAddress() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-12283, null, null);
    }
}
