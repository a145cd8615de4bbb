/*
 * MediaPlayer error callback that keeps its player view in owner and returns z's result, called
 * with itself, the player and both codes, as MediaPlayer's handled flag.
 */
package com.zalroro.ad.yzz.wigdet.wblplayer;

import android.media.MediaPlayer;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class ErrorListener implements MediaPlayer.OnErrorListener {
    public final WblTextureMediaPlayerImp owner;

    public ErrorListener(WblTextureMediaPlayerImp imp) {
        this.owner = imp;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int category, int code) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-7050, this, mediaPlayer, category, code);
    }
}
