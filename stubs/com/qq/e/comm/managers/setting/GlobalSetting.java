// Stand-in for the Tencent GDT ad SDK (com.qq.e, not served): only the members the app calls; ads are plain blank ads priced from the slot config.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {
    public static void setAgreeReadDeviceId(boolean agree) { }

    public static void setAgreeReadAndroidId(boolean agree) { }

    public static void setAgreePrivacyStrategy(boolean agree) { }

    public static void setEnableCollectAppInstallStatus(boolean enable) { }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) { }

    public static void setConvOptimizeInfo(Map<String, Boolean> info) { }

    public static void setPersonalizedState(int state) { }
}
