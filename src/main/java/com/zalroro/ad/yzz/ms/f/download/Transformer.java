package com.zalroro.ad.yzz.ms.f.download;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

/**
 * Casts its result to String, so any other type throws ClassCastException.
 */
public class Transformer {
    public static String transform(String input) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11225, null, input);
    }
}
