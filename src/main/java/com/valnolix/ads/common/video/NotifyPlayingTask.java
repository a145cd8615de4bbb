/*
 * Created by PlayTask after a successful start; calls onPlay on the controller's listener as a
 * ValnoLixVideoPlayer when one is set.
 */
package com.valnolix.ads.common.video;

//和 NotifyStartedTask 存在功能重复
public final class NotifyPlayingTask implements Runnable {
    public final PlayTask task;

    public NotifyPlayingTask(PlayTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        if (this.task.controller.listener != null) {
            ((ValnoLixVideoPlayer) this.task.controller.listener).onPlay();
        }

    }
}
