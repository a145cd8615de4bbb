/*
 * Blurs the given bitmap through BitmapUtils.blur with argument 1 and posts the result to
 * MainThread2.handler for ApplyCoverBitmapTask to display.
 */
package com.valnolix.ads.common.video;

import android.graphics.Bitmap;

import com.valnolix.ads.common.utils.BitmapUtils;
import com.valnolix.ads.common.utils.MainThread2;

public final class BlurCoverTask implements Runnable {

    public final ValnoLixVideoPlayer player;
    public final Bitmap bitmap;

    public BlurCoverTask(ValnoLixVideoPlayer player, Bitmap bitmap) {
        this.player = player;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        Bitmap output = BitmapUtils.blur(bitmap, 1);
        if (output == null) {
            // When the blur fails, the input is recycled here because no later task receives it; a
            // bitmap that is already recycled is skipped.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            return;
        }
        MainThread2.handler.post(new ApplyCoverBitmapTask(this, output));
    }
}
