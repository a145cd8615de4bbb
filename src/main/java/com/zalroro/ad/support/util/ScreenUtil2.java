package com.zalroro.ad.support.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class ScreenUtil2 {
    /**
     * Returns an int array, unlike the two single-value getters below.
     */
    public static int[] getScreenSize(final Context context) {
        return (int[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-7512, null, context);
    }

    public static int getScreenHeight(Context context) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-7511, null, context);
    }

    public static int getScreenWidth(Context context) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-7510, null, context);
    }

    public static Bitmap captureView(Context context, View view) {
        return (Bitmap) A0e441261900a35f199a5577b926bef834f80ec68.l(-7509, null, context, view);
    }
}
