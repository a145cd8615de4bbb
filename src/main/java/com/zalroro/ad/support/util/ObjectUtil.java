package com.zalroro.ad.support.util;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class ObjectUtil {
    /**
     * Each check takes any Object and returns a boolean.
     */
    public static boolean isNotNull(Object object) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-7533, null, object);
    }

    public static boolean isNull(Object object) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-7534, null, object);
    }
}
