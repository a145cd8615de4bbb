/*
 * Receives the result of loading an overlay's cover image and either shows it or marks the owning
 * player's cover as failed. Both a load failure and a null bitmap set coverLoadFailed and call
 * applyFirstFrameBlur. A loaded bitmap goes into the cover view with the optional scale type and,
 * when the player is still live, is handed to a BlurBackgroundTask on the shared executor.
 */
package com.valnolix.ads.common.video;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.valnolix.ads.common.log.Logger2;
import com.valnolix.ads.common.utils.ExecutorHolder;
import com.valnolix.ads.common.utils.ImageCallback;
import com.valnolix.ads.common.utils.TaskExecutor;

/** 封面图片加载回调 */
public final class CoverImageCallback implements ImageCallback {
    /** 控制层视图引用 */
    public final ControlOverlayView overlay;
    /** 图片缩放类型 */
    public final ImageView.ScaleType scaleType;

    /**
     * 构造函数
     * 
     * @param overlay     控制层视图
     * @param scaleType 图片缩放类型
     */
    public CoverImageCallback(ControlOverlayView overlay, ImageView.ScaleType scaleType) {
        this.overlay = overlay;
        this.scaleType = scaleType;
    }

    @Override
    public final void onLoadFailed(Exception e) {
        // With no listener there is no player to mark, so the failure is dropped without a log.
        if (overlay.controlListener != null) {
            Logger2.debug("ValnoLixVideoPlayer", "onCoverLoadFail: ");
            ValnoLixVideoPlayer player = ((PlayerCallbackAdapter) overlay.controlListener).player;
            player.coverLoadFailed = true;
            player.applyFirstFrameBlur();
        }
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap is treated exactly as onLoadFailed.
        if (bitmap == null) {
            if (overlay.controlListener != null) {
                Logger2.debug("ValnoLixVideoPlayer", "onCoverLoadFail: ");
                ValnoLixVideoPlayer player = ((PlayerCallbackAdapter) overlay.controlListener).player;
                player.coverLoadFailed = true;
                player.applyFirstFrameBlur();
            }
            return;
        }

        if (overlay.coverView != null) {
            if (scaleType != null) {
                overlay.coverView.setScaleType(scaleType);
            }
            overlay.coverView.setImageBitmap(bitmap);
        }

        // 获取封面后，触发模糊背景处理
        if (overlay.controlListener != null) {
            ValnoLixVideoPlayer player = ((PlayerCallbackAdapter) overlay.controlListener).player;
            // Blurring is skipped once the player is released or has no cover view, because the
            // task would have nothing to draw into.
            if (player.coverView != null && !player.released) {
                PlayerConfig config = player.config;
                // The bitmap is checked for recycling before the handoff, since the blur then runs
                // on an executor thread and cannot use a recycled bitmap.
                if (config != null && config.blurCoverEnabled && !bitmap.isRecycled()) {
                    TaskExecutor taskExecutor = ExecutorHolder.taskExecutor;
                    BlurBackgroundTask task = new BlurBackgroundTask(player, bitmap);
                    taskExecutor.executor.execute(task);
                }
            }
        }
    }

    @Override
    public final void onBytesLoaded(byte[] bytes) {
    }
}
