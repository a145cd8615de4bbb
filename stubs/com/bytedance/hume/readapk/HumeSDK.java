// Stand-in for ByteDance's Hume channel SDK (com.bytedance.hume.readapk, not served): Hume reads a
// channel that its own packaging tool writes into the APK; APKs of this build are not packed by
// that tool, so there is no Hume channel and getChannel answers an empty string (callers then
// fall back to Walle and the configured channel).
package com.bytedance.hume.readapk;

import android.content.Context;

public final class HumeSDK {
    private HumeSDK() {
    }

    public static String getChannel(Context context) {
        return "";
    }
}
