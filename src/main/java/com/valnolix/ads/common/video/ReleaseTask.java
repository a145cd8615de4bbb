/*
 * Sets released before tearing down the MediaPlayer and the thread, so posts made during or after
 * releasePlayer are dropped.
 */
package com.valnolix.ads.common.video;

//资源释放
public final class ReleaseTask implements Runnable {
    public final MediaPlayerController controller;

    public ReleaseTask(MediaPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.released.set(true);
        this.controller.releasePlayer();
        this.controller.stopThread();
    }
}
