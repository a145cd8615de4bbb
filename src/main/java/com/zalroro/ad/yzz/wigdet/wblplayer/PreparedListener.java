/*
 * Prepare-done callback for MediaPlayer; unlike the sibling listeners it holds a
 * SurfaceTextureHandler, not the player view, and passes itself and the player to v.
 */
package com.zalroro.ad.yzz.wigdet.wblplayer;

import android.media.MediaPlayer;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class PreparedListener implements MediaPlayer.OnPreparedListener {

    public final SurfaceTextureHandler handler;

    public PreparedListener(SurfaceTextureHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7095, this, mediaPlayer);
    }
}
