package com.zalroro.ad.support.util;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class LongConfigReader {

    /**
     * Returns defaultValue's type, a long, for the given key.
     */
    public static final long getLongOrDefault(String key, long defaultValue) {
        return A0e441261900a35f199a5577b926bef834f80ec68.j(-7499, null, key, defaultValue);
    }
}
