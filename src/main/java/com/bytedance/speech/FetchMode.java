/*
 * Holds two fetch-mode codes, network as 1 and cache as 2, plus a singleton created at class load.
 */
package com.bytedance.speech;

public final class FetchMode {
    public static final FetchMode instance;
    public static final int FETCH_MODE_NETWORK = 1;
    public static final int FETCH_MODE_CACHE = 2;

    static {
        FetchMode effectConstants = new FetchMode();
        instance = effectConstants;
    }
}
