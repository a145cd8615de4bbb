package com.zalroro.ad.yzz.help;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.support.util.ImageLoader2;

/**
 * No state of its own; the result can only come back through the callback.
 */
public class BitmapLoader {
    /**
     * The callback is final only so it can be captured; it is passed on unchanged with a null
     * receiver.
     */
    public static void loadBitmap(Context context, String url, final ImageLoader2.BitmapCallback callback) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12351, null, context, url, callback);
    }
}
