/*
 * Holds a ValnoLixVideoPlayer reference under the ControlListener type and declares no methods of
 * its own.
 */
package com.valnolix.ads.common.video;

/**
 * 播放器回调适配器
 */
public final class PlayerCallbackAdapter implements ControlListener {

    public final ValnoLixVideoPlayer player;

    public PlayerCallbackAdapter(ValnoLixVideoPlayer player) {
        this.player = player;
    }
}
