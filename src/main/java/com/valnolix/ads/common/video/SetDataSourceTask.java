/*
 * Loads a URL into the controller's MediaPlayer. It creates the player if needed, resets it,
 * registers the controller for every playback callback, and attaches a Surface or SurfaceHolder.
 * It then sets the data source and calls prepareAsync, so the controller's onPrepared continues
 * the flow. With neither a surface nor a holder yet, the URL is parked in sourceUrl, and
 * SetDisplayTask or SurfaceRecreateTask posts this task again later. Failures reach the UI as
 * ErrorNotifyTask.
 */
package com.valnolix.ads.common.video;

import android.util.Log;

import com.valnolix.ads.common.log.Logger2;
import com.valnolix.ads.core.AdSettings;

//设置数据源
public final class SetDataSourceTask implements Runnable {
    public final MediaPlayerController controller;
    public final String dataSource;

    public SetDataSourceTask(MediaPlayerController controller, String dataSource) {
        this.controller = controller;
        this.dataSource = dataSource;
    }

    @Override
    public final void run() {
        try {
            // initPlayer may still leave mediaPlayer null, which the next check turns into an
            // error report.
            if (this.controller.mediaPlayer == null) {
                Logger2.debug("PlayerController", "MediaPlayer is null, initializing...");
                this.controller.initPlayer();
            }

            if (this.controller.mediaPlayer == null) {
                Logger2.error("PlayerController", "MediaPlayer initialization failed");
                this.controller.postToUi(new ErrorNotifyTask(this.controller, -1, "播放器初始化失败"));
            } else {
                // Reset the player, ignoring failures.
                try {
                    // reset returns the player to the idle state, so setDataSource is allowed even
                    // if the player already held another source.
                    this.controller.mediaPlayer.reset();
                } catch (Exception resetEx) {
                    if (AdSettings.isDebug()) {
                        Log.w("PlayerController", Logger2.formatMessage("Reset MediaPlayer failed"), resetEx);
                    }
                }
                this.controller.mediaPlayer.setAudioStreamType(3);
                // The controller itself receives all seven MediaPlayer callbacks, so it has to
                // implement each listener interface.
                this.controller.mediaPlayer.setOnPreparedListener(this.controller);
                this.controller.mediaPlayer.setOnCompletionListener(this.controller);
                this.controller.mediaPlayer.setOnBufferingUpdateListener(this.controller);
                this.controller.mediaPlayer.setOnSeekCompleteListener(this.controller);
                this.controller.mediaPlayer.setOnErrorListener(this.controller);
                this.controller.mediaPlayer.setOnInfoListener(this.controller);
                this.controller.mediaPlayer.setOnVideoSizeChangedListener(this.controller);
                this.controller.mediaPlayer.setScreenOnWhilePlaying(true);
                // A TextureView Surface takes precedence over a SurfaceHolder when both exist.
                if (this.controller.surface != null) {
                    Logger2.debug("PlayerController", "Setting surface for TextureView");
                    this.controller.mediaPlayer.setSurface(this.controller.surface);
                } else {
                    if (this.controller.surfaceHolder == null) {
                        Logger2.warn("PlayerController", "No surface available, waiting for surface creation");
                        // Returns before setDataSource and leaves the reset player idle. The
                        // parked URL is reposted once a surface or holder arrives.
                        this.controller.sourceUrl = this.dataSource;
                        return;
                    }

                    Logger2.debug("PlayerController", "Setting display for SurfaceView");
                    this.controller.mediaPlayer.setDisplay(this.controller.surfaceHolder);
                }

                Logger2.debug("PlayerController", "Setting data source: " + this.dataSource);
                this.controller.mediaPlayer.setDataSource(this.dataSource);
                Logger2.debug("PlayerController", "Starting async prepare");
                // prepareAsync returns at once; completion or failure arrives later through the
                // listeners registered above.
                this.controller.mediaPlayer.prepareAsync();
            }
        } catch (Exception ex) {
            Logger2.debug("PlayerController", "setDataSource error: " + ex.getMessage(), ex);
            String errorMsg = "设置数据源失败: " + ex.getMessage();
            // Any exception, such as a bad URL rejected by setDataSource, reaches the UI as code
            // -1 with the exception message appended.
            this.controller.postToUi(new ErrorNotifyTask(this.controller, -1, errorMsg));
        }

    }
}
