package com.valnolix.ads.common.video;

//和 NotifyPlayingTask 存在功能重复
public final class NotifyStartedTask implements Runnable {
    /**
     * Main thread notice that playback started; assumes the listener is a ValnoLixVideoPlayer.
     */
    public final MediaPlayerController controller;

    public NotifyStartedTask(MediaPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        if (this.controller.listener != null) {
            ((ValnoLixVideoPlayer) this.controller.listener).onPlay();
        }

    }
}
