// Stand-in for ExoPlayer 2 (not served): the members the mediation video player uses, playing through android.media.MediaPlayer.
package com.google.android.exoplayer2;

public class PlaybackException extends Exception {
    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
