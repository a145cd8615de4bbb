/*
 * Applies a loaded image to one view. A bitmap becomes the image of an ImageView or the background
 * drawable of any other view. Raw bytes are used only by a GifImageView, which also starts its
 * animation, and are ignored for other views. Null or recycled bitmaps, null bytes and load
 * failures leave the view untouched.
 */
package com.valnolix.ads.common.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.valnolix.ads.core.ui.gif.GifImageView;

public final class ViewLoadCallback implements ImageCallback {
    public final View view;

    public ViewLoadCallback(View view) {
        this.view = view;
    }

    @Override
    public void onLoadFailed(Exception e) {
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
        } else {
            view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
        }
    }

    @Override
    public void onBytesLoaded(byte[] bytes) {
        if (bytes == null) {
            return;
        }
        if (view instanceof GifImageView) {
            ((GifImageView) view).setBytes(bytes);
            ((GifImageView) view).startAnimation();
        }
    }
}
