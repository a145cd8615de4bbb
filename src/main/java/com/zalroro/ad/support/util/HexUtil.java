package com.zalroro.ad.support.util;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public final class HexUtil {

    public static String bytesToHex(byte[] data) {
        // The array is wrapped in an Object[] so that varargs does not spread a byte[] as separate
        // arguments.
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-7538, null, new Object[]{data});
    }
}
