/*
 * Handles clicks on the overlay's play button: it flips controlsVisible, hides the button when the
 * flag becomes true and shows it otherwise, and then starts or pauses playback on the player
 * reached through the overlay's PlayerCallbackAdapter.
 */
package com.valnolix.ads.common.video;

import android.view.View;

import com.valnolix.ads.common.log.Logger2;

/**
 * 播放按钮点击事件处理器
 * 
 * 说明：处理中央播放按钮的点击事件，切换播放/暂停状态。
 * 
 * 功能：
 * - 切换控制层可见状态
 * - 更新播放按钮显示/隐藏
 * - 触发播放/暂停操作
 * 
 */
public final class ControlToggleClickListener implements View.OnClickListener {
    /**
     * 控制层视图引用
     */
    public final ControlOverlayView overlay;

    public ControlToggleClickListener(ControlOverlayView overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View v) {
        overlay.controlsVisible = !overlay.controlsVisible;
        if (overlay.controlsVisible) {
            overlay.playButton.setVisibility(View.GONE);
        } else {
            overlay.playButton.setVisibility(View.VISIBLE);
        }

        if (overlay.controlListener != null) {
            // controlsVisible doubles as the play request, so true after the click means start:
            // the first click on a new overlay starts playback and the second pauses it.
            boolean play = overlay.controlsVisible;
            PlayerCallbackAdapter adapter = (PlayerCallbackAdapter) overlay.controlListener;
            Logger2.debug("ValnoLixVideoPlayer", "Control overlay play/pause clicked: " + play);
            if (play) {
                adapter.player.startPlayback();
            } else {
                adapter.player.pausePlayback();
            }
        }
    }
}
