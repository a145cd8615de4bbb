/*
 * MediaPlayer info callback that keeps its player view in owner and returns z's result, called
 * with itself, the player, what and extra, as the handled flag.
 */
package com.zalroro.ad.yzz.wigdet.wblplayer;

import android.media.MediaPlayer;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

public class InfoListener implements MediaPlayer.OnInfoListener {
    public final WblTextureMediaPlayerImp owner;

    public InfoListener(WblTextureMediaPlayerImp imp) {
        this.owner = imp;
    }

    @Override
    public boolean onInfo(MediaPlayer player, int what, int extra) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-7054, this, player, what, extra);
    }
}
