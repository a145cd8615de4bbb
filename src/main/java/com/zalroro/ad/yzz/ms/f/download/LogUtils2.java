package com.zalroro.ad.yzz.ms.f.download;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

/**
 * Static logging helpers keyed by tag. Only logError carries an exception.
 */
public class LogUtils2 {
    public static String resolve(String input) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-11203, null, input);
    }

    public static void logDebug(String tag, String message) {

        A0e441261900a35f199a5577b926bef834f80ec68.v(-11230, null, tag, message);

    }

    public static void logError(String tag, String message, Exception e) {

        A0e441261900a35f199a5577b926bef834f80ec68.v(-11229, null, tag, message, e);

    }


    public static void logInfo(String tag, String message) {

        A0e441261900a35f199a5577b926bef834f80ec68.v(-11232, null, tag, message);

    }

    public static void logWarn(String tag, String message) {

        A0e441261900a35f199a5577b926bef834f80ec68.v(-11231, null, tag, message);

    }

    public static void logVerbose(String tag, String message) {

        A0e441261900a35f199a5577b926bef834f80ec68.v(-11226, null, tag, message);

    }
}
