/*
 * Handles clicks on the overlay's mute button: it flips the overlay's muted flag, swaps the icon
 * between the volume-off and volume-on assets, and passes the new state to the player through the
 * PlayerCallbackAdapter.
 */
package com.valnolix.ads.common.video;

import android.view.View;

import com.valnolix.ads.common.log.Logger2;
import com.valnolix.ads.core.ValnoLixAssets;

/**
 * 静音按钮点击事件处理器
 * 
 * 说明：处理静音按钮的点击事件，切换静音状态。
 * 
 * 功能：
 * - 切换静音状态
 * - 更新静音按钮图标（开启/关闭）
 * - 触发静音/取消静音操作
 * 
 */
public final class MuteToggleClickListener implements View.OnClickListener {
    /**
     * 控制层视图引用
     */
    public final ControlOverlayView overlay;

    public MuteToggleClickListener(ControlOverlayView overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onClick(View v) {
        overlay.muted = !overlay.muted;

        if (overlay.muted) {
            overlay.muteButton.setImageBitmap(ValnoLixAssets.getAsset2Bitmap(overlay.getContext(), "valnolix/ic_volume_off.webp"));
        } else {
            overlay.muteButton.setImageBitmap(ValnoLixAssets.getAsset2Bitmap(overlay.getContext(), "valnolix/ic_volume_on.webp"));
        }

        // The icon is updated before this check, so with no listener the button can show muted
        // while the player's sound is unchanged.
        if (overlay.controlListener != null) {
            boolean muted = overlay.muted;
            PlayerCallbackAdapter adapter = (PlayerCallbackAdapter) overlay.controlListener;
            Logger2.debug("ValnoLixVideoPlayer", "Control overlay mute clicked: " + muted);
            adapter.player.setMuted(muted);
        }
    }
}
