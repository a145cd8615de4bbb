// Stand-in for the Meishu ad SDK (com.meishu.sdk, not served): only the members the app calls, plain.
package com.meishu.sdk.core.utils;

import android.content.Context;

import com.meishu.sdk.core.ad.AdSlot;
import com.meishu.sdk.platform.ad_adapter.c;

import java.util.List;

public final class f {
    private f() {
    }

    /** Hands the loaded ads' validity on to the waiting callback; the plain ads need no preparing. */
    public static void a(List adList, o0.a_2 callback, boolean preload, boolean cached, boolean autoPlay,
                         c adapter, Context context, AdSlot adSlot, boolean valid) {
        if (callback != null) {
            callback.a(valid);
        }
    }
}
