package com.wj.mobads.manager;

/** SDK-wide switches. */
public final class Ads {
    /** Whether the SDK installs its crash handler (set before AdSdk.init). */
    public static volatile boolean shouldCatchException;

    public static boolean isShouldCatchException() {
        return shouldCatchException;
    }
}
