// Stand-in for ExoPlayer 2 (not served): the members the mediation video player uses, playing through android.media.MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Wraps one MediaPlayer. prepare() opens the source's URI and prepares it asynchronously,
 * reporting buffering and then ready; it applies any seek made before that and starts if
 * playWhenReady is set. Completion and errors go to the listeners, and release() ends the player.
 */
public class SimpleExoPlayer implements Player {
    private final Context context;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private ProgressiveMediaSource mediaSource;
    /**
     * Starts as true, unlike ExoPlayer, where playWhenReady is false until set, so here a prepared
     * source plays at once.
     */
    private boolean playWhenReady = true;
    private boolean prepared;
    private float volume = 1f;
    private long startPosition;

    SimpleExoPlayer(Context context) {
        this.context = context.getApplicationContext();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (startPosition > 0) mp.seekTo((int) startPosition);
            notifyState(STATE_READY);
            if (playWhenReady) start();
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            for (Listener l : listeners) l.onIsPlayingChanged(false);
            notifyState(STATE_ENDED);
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            PlaybackException error = new PlaybackException("MediaPlayer error " + what, null, what);
            for (Listener l : listeners) l.onPlayerError(error);
            notifyState(STATE_IDLE);
            return true;
        });
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }

    public void addListener(Listener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    public void setMediaSource(ProgressiveMediaSource mediaSource) {
        this.mediaSource = mediaSource;
    }

    public void setVolume(float volume) {
        this.volume = volume;
        mediaPlayer.setVolume(volume, volume);
    }

    public float getVolume() {
        return volume;
    }

    public void seekTo(long positionMs) {
        if (prepared) mediaPlayer.seekTo((int) positionMs);
        else startPosition = positionMs;
    }

    public void prepare() {
        if (mediaSource == null) return;
        try {
            mediaPlayer.setDataSource(context, mediaSource.mediaItem.uri);
            notifyState(STATE_BUFFERING);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            PlaybackException error = new PlaybackException(e.getMessage(), e, 2000);
            for (Listener l : listeners) l.onPlayerError(error);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (!prepared) return;
        if (playWhenReady) start();
        else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            for (Listener l : listeners) l.onIsPlayingChanged(false);
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public long getDuration() {
        return prepared ? mediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public void release() {
        listeners.clear();
        prepared = false;
        mediaPlayer.release();
    }

    // Used by PlayerView to render into its surface
    public void setDisplay(SurfaceHolder holder) {
        mediaPlayer.setDisplay(holder);
    }

    private void start() {
        mediaPlayer.start();
        for (Listener l : listeners) l.onIsPlayingChanged(true);
    }

    private void notifyState(int state) {
        for (Listener l : listeners) l.onPlaybackStateChanged(state);
    }
}
