/*
 * For each load, one of these is called on the main thread, carrying a bitmap, raw GIF bytes or
 * the error.
 */
package com.valnolix.ads.common.utils;

import android.graphics.Bitmap;

public interface ImageCallback {
    void onBitmapLoaded(Bitmap bitmap);

    void onBytesLoaded(byte[] bytes);

    void onLoadFailed(Exception e);
}
