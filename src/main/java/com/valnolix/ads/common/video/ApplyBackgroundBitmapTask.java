/*
 * Puts the bitmap blurred by BlurBackgroundTask on the owning player's cover view.
 */
package com.valnolix.ads.common.video;

import android.graphics.Bitmap;

public final class ApplyBackgroundBitmapTask implements Runnable {

    public final BlurBackgroundTask owner;
    public final Bitmap bitmap;

    public ApplyBackgroundBitmapTask(BlurBackgroundTask owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        ValnoLixVideoPlayer player = owner.player;
        if (player.coverView != null && !player.released) {
            player.coverView.setImageBitmap(bitmap);
        } else {
            // With no cover view, or once the player is released, the blurred copy is never shown,
            // so its pixels are freed here.
            bitmap.recycle();
        }
    }
}
