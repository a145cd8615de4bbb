/*
 * Wraps a callback queued by postToUi and runs it only if the controller's released flag is still
 * false at execution time.
 */
package com.valnolix.ads.common.video;

import com.valnolix.ads.common.log.Logger2;

/**
 * UI 回调守护 Runnable
 * <p>用于守护 UI 回调，避免在已释放的 Player 上执行操作。</p>
 */
public final class GuardedUiCallback implements Runnable {
    
    public final BasePlayerController player;
    public final Runnable callback;
    
    public GuardedUiCallback(BasePlayerController player, Runnable callback) {
        this.player = player;
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        // Checked at run time rather than at construction, which covers a release after postToUi
        // has already accepted the task.
        if (player.released.get()) {
            Logger2.warn("BasePlayerController", "Player is released, UI callback skipped");
            return;
        }
        callback.run();
    }
}
