// Stand-in for the Baidu Mobads ad SDK (com.baidu.mobads.sdk, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    public static void setPermissionAppList(boolean allow) { }

    public static void setPermissionReadDeviceID(boolean allow) { }

    public static void setPermissionLocation(boolean allow) { }

    public static void setPermissionStorage(boolean allow) { }

    public static void setPermissionOAID(boolean allow) { }

    public static void setPermissionAppUpdate(boolean allow) { }

    public static void setPermissionDeviceInfo(boolean allow) { }

    public static void setPermissionRunningApp(boolean allow) { }

    public static void setLimitPersonalAds(boolean limit) { }
}
