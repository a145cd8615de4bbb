package com.zalroro.ad.support.util;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.bean.AdConfig;
import com.zalroro.ad.yzz.bean.SimpleConfigKey;

public class DeviceIdHelper {

    /**
     * Two config keys, one built with true and one with false as the second argument.
     */
    public static final AdConfig oaidKey = new SimpleConfigKey("wbloaidkey", true);
    public static final AdConfig imeiKey = new SimpleConfigKey("wblimeikey", false);
    public static AdConfig getDefaultKey() {
        return (AdConfig) A0e441261900a35f199a5577b926bef834f80ec68.l(-7519, null, null);
    }

    public static void requestIds(Context context) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7515, null, context);
    }

    public static void setLastErrorCode(int errorCode) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7513, null, errorCode);
    }

    public static String getOaid(Context context) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-7514, null, context);
    }

    public static String getImei(Context context) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-7516, null, context);
    }
}
