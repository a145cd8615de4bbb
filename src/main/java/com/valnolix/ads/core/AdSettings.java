package com.valnolix.ads.core;

/**
 * SDK-wide switches set at init.
 */
public final class AdSettings {
    public static volatile boolean debug;

    public static boolean isDebug() {
        return debug;
    }
}
