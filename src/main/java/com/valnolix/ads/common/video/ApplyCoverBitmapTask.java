/*
 * Puts the bitmap blurred by BlurCoverTask on the owning player's cover view, in the same way as
 * the background variant.
 */
package com.valnolix.ads.common.video;

import android.graphics.Bitmap;

public final class ApplyCoverBitmapTask implements Runnable {

    public final BlurCoverTask owner;
    public final Bitmap bitmap;

    public ApplyCoverBitmapTask(BlurCoverTask owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        ValnoLixVideoPlayer player = owner.player;
        if (player.coverView != null && !player.released) {
            player.coverView.setImageBitmap(bitmap);
        } else {
            // A blurred copy that cannot be shown is recycled here, as no other task receives it.
            bitmap.recycle();
        }
    }
}
