/*
 * Reached through a PausePlayerTask: calls onPause on that task's controller listener, cast to
 * ValnoLixVideoPlayer, and skips a null listener.
 */
package com.valnolix.ads.common.video;

//暂停时的任务
public final class NotifyEndTask implements Runnable{
    public final PausePlayerTask host;

    public NotifyEndTask(PausePlayerTask host) {
        this.host = host;
    }

    @Override
    public final void run() {
        // Assumes the listener is a ValnoLixVideoPlayer.
        if (this.host.controller.listener != null) {
            ((ValnoLixVideoPlayer) this.host.controller.listener).onPause();
        }
    }
}
