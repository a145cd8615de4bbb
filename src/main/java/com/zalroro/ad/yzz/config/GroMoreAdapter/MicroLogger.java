/*
 * Static logging helper: log passes its message to the dispatcher with a null receiver, since no
 * instance is needed.
 */
package com.zalroro.ad.yzz.config.GroMoreAdapter;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class MicroLogger {

    public static final String TAG = "MicroLogger";

    public static boolean enableLog = true;

    public static void log(String message) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-14477, (Object) null, message);
    }

}
