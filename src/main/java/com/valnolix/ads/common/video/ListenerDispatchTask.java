/*
 * Tells the controller's listener, cast to ValnoLixVideoPlayer, that playback paused by calling
 * onPause; it does nothing when the listener is null.
 */
package com.valnolix.ads.common.video;

//暂停状态回调
public final class ListenerDispatchTask implements Runnable {
    public final MediaPlayerController controller;

    public ListenerDispatchTask(MediaPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        // Assumes any listener is a ValnoLixVideoPlayer.
        if (this.controller.listener != null) {
            ((ValnoLixVideoPlayer) this.controller.listener).onPause();
        }

    }
}
