/*
 * Lets the controller query and update the player that owns it: config, position, duration, render
 * type and attached context.
 */
package com.valnolix.ads.common.video;

import android.content.Context;

/**
 * 播放器拥有者接口
 * 
 * <p>播放器控制器通过该接口将事件回传给拥有它的播放器。
 * 
 */
public interface PlayerOwner {
    void applyFirstFrameBlur();

    PlayerConfig getConfig();

    long getCurrentPosition();

    long getDuration();

    int getRenderType();

    Context getAttachActivity();

    void setAdVisible(boolean adVisible);

    void setLooping(boolean looping);
}
