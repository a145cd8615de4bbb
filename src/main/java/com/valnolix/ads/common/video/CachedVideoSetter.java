/*
 * Chooses the data source once a cached copy of the video is ready: the local file when it passes
 * checks, otherwise the remote URL held by the owning VideoCacheCallback. Each choice is queued on
 * the player's controller as a SetDataSourceTask, but only after the released and isPlayerReady
 * guards pass. Any exception triggers one more attempt with the remote URL, and the player
 * listener is told onError only if that attempt throws too.
 */
package com.valnolix.ads.common.video;

import android.net.Uri;

import com.valnolix.ads.common.log.Logger2;
import com.valnolix.ads.common.utils.FileUtil;

import java.io.File;

/**
 * Handles cached video file when video is loaded from cache.
 */
public final class CachedVideoSetter implements Runnable {

    public final VideoCacheCallback owner;
    public final File tempFile;

    public CachedVideoSetter(VideoCacheCallback owner, File tempFile) {
        this.owner = owner;
        this.tempFile = tempFile;
    }

    @Override
    public void run() {
        try {
            if (owner.player.released) {
                Logger2.warn("ValnoLixVideoPlayer", "Player already released, skipping cache processing");
                return;
            }

            if (!VideoCacheCallback.isPlayerReady(owner)) {
                return;
            }

            // Verify the temp file exists and is valid
            if (!tempFile.exists() || !tempFile.canRead() || tempFile.length() <= 0) {
                // A missing file also reports length 0, so failing any of the three tests sends
                // playback to the remote URL rather than to a file the player cannot open.
                Logger2.error("ValnoLixVideoPlayer",
                        "Temp file is invalid: exists=" + tempFile.exists()
                                + ", canRead=" + tempFile.canRead()
                                + ", size=" + tempFile.length());
                Logger2.log("ValnoLixVideoPlayer",
                        "Fallback to direct URL due to invalid temp file: " + owner.url);
                MediaPlayerController controller = owner.player.controller;
                controller.postToPlayer(new SetDataSourceTask(controller, owner.url));
                return;
            }

            // Built from the file path as a file-scheme URI string, which is the form
            // SetDataSourceTask receives for the cached copy.
            String tempFileUri = Uri.fromFile(tempFile).toString();

            // Verify file format before setting as data source
            if (FileUtil.isValidVideoFile(tempFile)) {
                Logger2.log("ValnoLixVideoPlayer", "Setting cached video");
                MediaPlayerController controller = owner.player.controller;
                controller.postToPlayer(new SetDataSourceTask(controller, tempFileUri));
            } else {
                Logger2.error("ValnoLixVideoPlayer", "Cached file format not supported");
                Logger2.log("ValnoLixVideoPlayer",
                        "Fallback to direct URL due to unsupported format: ");
                MediaPlayerController controller = owner.player.controller;
                controller.postToPlayer(new SetDataSourceTask(controller, owner.url));
            }
        } catch (Exception e) {
            Logger2.log("ValnoLixVideoPlayer", "Error processing cached video: " + e.getMessage(), e);
            // The fallback repeats the released and readiness checks before posting, and
            // isPlayerReady itself reports onError when the controller is null, so that case needs
            // no handling here.
            try {
                if (owner.player.released) {
                    return;
                }
                if (VideoCacheCallback.isPlayerReady(owner)) {
                    MediaPlayerController controller = owner.player.controller;
                    controller.postToPlayer(new SetDataSourceTask(controller, owner.url));
                }
            } catch (Exception fallbackError) {
                Logger2.log("ValnoLixVideoPlayer", "Error during fallback to direct URL", fallbackError);
                if (owner.player.playerListener != null) {
                    owner.player.playerListener.onError();
                }
            }
        }
    }
}
