/*
 * Two static helpers, each passing its arguments and a fixed code, with a null receiver, to the
 * imported class.
 */
package com.zalroro.ad.yzz.sensor.codec;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class StringHelper {
    public static String normalize(String s) {
        // The result of the forwarded call is cast to String.
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-8828, null, s);
    }

    public static void appendPadding(StringBuilder stringBuilder, int padding) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8827, null, stringBuilder, padding);
    }
}
