/*
 * Pixel and dp conversions from the context's current display metrics.
 */
package com.wj.mobads.manager.utils;

import android.content.Context;

public final class ScreenUtil {
    public static int getScreenWidthC(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightC(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2pxC(Context context, float dp) {
        // Adds 0.5 before truncating in order to round: 10 dp at density 2.75 gives 27.5 + 0.5 =
        // 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        // Converting 28 px back at density 2.75 gives 10.18 + 0.5, which truncates to 10.
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
