/*
 * Seek-finished callback for MediaPlayer that keeps the player view in owner and passes itself and
 * the finished player to v with a fixed id.
 */
package com.zalroro.ad.yzz.wigdet.wblplayer;

import android.media.MediaPlayer;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class SeekCompleteListener implements MediaPlayer.OnSeekCompleteListener {
    public final WblTextureMediaPlayerImp owner;

    public SeekCompleteListener(WblTextureMediaPlayerImp imp) {
        this.owner = imp;
    }

    @Override
    public void onSeekComplete(MediaPlayer mediaPlayer) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7056, this, mediaPlayer);
    }
}
