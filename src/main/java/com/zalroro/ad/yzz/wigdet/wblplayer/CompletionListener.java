/*
 * Playback-completion callback for MediaPlayer that keeps the player view it was built with in
 * owner and passes itself and the player to v with a fixed id.
 */
package com.zalroro.ad.yzz.wigdet.wblplayer;

import android.media.MediaPlayer;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final WblTextureMediaPlayerImp owner;

    public CompletionListener(WblTextureMediaPlayerImp imp) {
        this.owner = imp;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7055, this, mediaPlayer);
    }
}
