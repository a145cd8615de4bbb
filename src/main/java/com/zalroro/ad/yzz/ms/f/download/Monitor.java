package com.zalroro.ad.yzz.ms.f.download;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

/**
 * Static entry point with no state of its own.
 */
public class Monitor {


    /**
     * Takes nothing and returns nothing, so callers see only its side effects.
     */
    public static void init() {

        A0e441261900a35f199a5577b926bef834f80ec68.v(-11139, null, null);

    }
}
