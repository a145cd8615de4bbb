/*
 * Reports a playback failure on the main looper, where postToUi delivers it. It logs the code and
 * message and stops the player's progress updates. Only if the player was prepared does it clear
 * prepared and call the playerListener's onCompletion. In that case, when no data source is set or
 * coverAlways is on, it also sends a RENDER_FAIL AdError to the nativeVideoListener. Nothing
 * happens without a listener or after the player is released.
 */
package com.valnolix.ads.common.video;

import android.text.TextUtils;

import com.valnolix.ads.common.log.Logger2;
import com.valnolix.ads.core.modle.AdError;
import com.valnolix.ads.core.modle.AdErrorCode;
import com.valnolix.ads.core.nativead.NativeVideoListener;

//报错回调
public final class ErrorNotifyTask implements Runnable {
    public final MediaPlayerController controller;
    /**
     * The shown callers pass -1 for failures caught in their own code.
     */
    public final int what;
    public final String message;

    public ErrorNotifyTask(MediaPlayerController controller, int what, String message) {
        this.controller = controller;
        this.what = what;
        this.message = message;
    }

    @Override
    public final void run() {
        if (this.controller.listener != null) {
            // Any other PlayerOwner implementation here throws ClassCastException.
            ValnoLixVideoPlayer player = (ValnoLixVideoPlayer) this.controller.listener;
            if (!player.released) {
                Logger2.error("ValnoLixVideoPlayer", "onError: " + this.what + ", " + this.message);
                // Stop progress updates
                player.handler.removeCallbacks(player.progressTask);
                // Report error
                if (player.prepared) {
                    // Cleared first, so a second error in the same playback skips this whole
                    // report block.
                    player.prepared = false;
                    if (player.playerListener != null) {
                        player.playerListener.onCompletion();
                    }
                    if (TextUtils.isEmpty(player.dataSource) || player.coverAlways) {
                        NativeVideoListener nativeVideoListener = player.nativeVideoListener;
                        if (nativeVideoListener != null) {
                            nativeVideoListener.onVideoError(new AdError.Builder()
                                .fromAdErrorCode(AdErrorCode.RENDER_FAIL)
                                .build());
                        }
                    }
                }

            }
        }

    }
}
