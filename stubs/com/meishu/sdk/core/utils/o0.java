// Stand-in for the Meishu ad SDK (com.meishu.sdk, not served): only the members the app calls, plain.
package com.meishu.sdk.core.utils;

public final class o0 {
    private o0() {
    }

    /** Told whether the loaded ads are valid. */
    public interface a_2 {
        void a(boolean valid);
    }
}
