/*
 * MediaPlayer buffering-progress callback that passes itself, the player and the percent to v with
 * a fixed id; the constructor ignores its argument.
 */
package com.zalroro.ad.yzz.wigdet.wblplayer;

import android.media.MediaPlayer;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public BufferingListener(WblTextureMediaPlayerImp imp) {}

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7053, this, mp, percent);
    }
}
