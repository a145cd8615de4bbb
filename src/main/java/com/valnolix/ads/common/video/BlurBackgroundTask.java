/*
 * Blurs the given bitmap through BitmapUtils.blur with argument 8 and posts the result to
 * MainThread2.handler, where ApplyBackgroundBitmapTask puts it on the player's cover view.
 */
package com.valnolix.ads.common.video;

import android.graphics.Bitmap;

import com.valnolix.ads.common.utils.BitmapUtils;
import com.valnolix.ads.common.utils.MainThread2;

public final class BlurBackgroundTask implements Runnable {

    public final ValnoLixVideoPlayer player;
    public final Bitmap bitmap;

    public BlurBackgroundTask(ValnoLixVideoPlayer player, Bitmap bitmap) {
        this.player = player;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        Bitmap output = BitmapUtils.blur(bitmap, 8);
        // A null result ends the task with nothing posted, and the input bitmap is left as it is.
        if (output == null) {
            return;
        }
        MainThread2.handler.post(new ApplyBackgroundBitmapTask(this, output));
    }
}
