// Stand-in for the richmob/Meishu ad SDK core (com.hy.richmob.ms.core, not served): only the members the app calls.
package com.hy.richmob.ms.core.utils;

import android.os.Handler;
import android.os.Looper;

public final class MainThreadHolder {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MainThreadHolder() {
    }
}
