/*
 * Handles image loader results for one GifImageView. A decoded bitmap is shown directly, while raw
 * bytes are set on the view and animation is started. Null or recycled results are ignored, and
 * failures are only logged with the URL.
 */
package com.valnolix.ads.core.nativeex.template;

import android.graphics.Bitmap;

import com.valnolix.ads.common.log.Logger2;
import com.valnolix.ads.common.utils.ImageCallback;
import com.valnolix.ads.core.ui.gif.GifImageView;

public final class GifLoadCallback implements ImageCallback {

    public final GifImageView imageView;
    public final String url;

    public GifLoadCallback(GifImageView view, String url) {
        this.imageView = view;
        this.url = url;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onBytesLoaded(byte[] bytes) {
        if (bytes == null) {
            return;
        }
        imageView.setBytes(bytes);
        imageView.startAnimation();
    }

    @Override
    public void onLoadFailed(Exception e) {
        Logger2.error("FeedTemplateMediaView load image fail url=" + url + " "
                + (e == null ? "" : e.getMessage()));
    }
}
