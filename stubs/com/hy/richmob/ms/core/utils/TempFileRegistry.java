// Stand-in for the richmob/Meishu ad SDK core (com.hy.richmob.ms.core, not served): only the members the app calls.
package com.hy.richmob.ms.core.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The temp-file downloads in progress, by key. */
public final class TempFileRegistry {
    public static final Map<String, Object> registry = new ConcurrentHashMap<>();

    private TempFileRegistry() {
    }

    public interface ResultCallback {
        void onResult(boolean success);
    }
}
