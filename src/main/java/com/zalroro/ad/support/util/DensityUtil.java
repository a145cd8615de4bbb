package com.zalroro.ad.support.util;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class DensityUtil {
    /**
     * Both conversions return int, so any fractional result is lost on the way back.
     */
    public static int pxToDp(final Context context, final float px) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-7478, null, context, px);
    }

    public static int dpToPx(final Context context, final float dp) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-7483, null, context, dp);
    }
}
