/*
 * A FrameLayout that wraps a MediaPlayer and keeps the player, content URL, sound flag, seek
 * position, context and PlayerListener in public fields. Apart from the constructors, every method
 * passes its receiver and arguments, with a fixed negative id, to a static call on
 * A0e441261900a35f199a5577b926bef834f80ec68 and returns that call's result cast to the declared
 * type. The static helpers take the view as an explicit argument and pass null as the receiver.
 */
package com.zalroro.ad.yzz.wigdet.wblplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.wigdet.listener.PlayerListener;

// Method bodies are run by the protection runtime, selected by the numeric id.
public class WblTextureMediaPlayerImp extends FrameLayout {
    public MediaPlayer mediaPlayer;
    public String contentUrl;
    /**
     * Starts false, so the view begins with sound off.
     */
    public boolean voiceOn = false;

    /**
     * Starts at 0, the beginning of the content.
     */
    public int seekPosition = 0;
    public Context context;
    public PlayerListener listener;

    /**
     * Both shorter constructors chain to the three-argument one, so the context is always stored.
     */
    public WblTextureMediaPlayerImp(Context context) {
        this(context, null);
    }

    public WblTextureMediaPlayerImp(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WblTextureMediaPlayerImp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * The result is cast to MediaPlayer, so a value of any other type throws ClassCastException
     * here; getContentUrl and setMediaPlayer cast the same way.
     */
    public static MediaPlayer getMediaPlayer(WblTextureMediaPlayerImp imp) {
        return (MediaPlayer) A0e441261900a35f199a5577b926bef834f80ec68.l(-7049, null, imp);
    }

    public static String getContentUrl(WblTextureMediaPlayerImp imp) {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-7046, null, imp);
    }

    public static int getSeekPosition(WblTextureMediaPlayerImp imp) {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-7048, null, imp);
    }

    /**
     * Returns the value that the call gives back, cast to MediaPlayer.
     */
    public static MediaPlayer setMediaPlayer(WblTextureMediaPlayerImp imp, MediaPlayer player) {
        return (MediaPlayer) A0e441261900a35f199a5577b926bef834f80ec68.l(-7052, null, imp, player);
    }

    public static void preparePlayer(WblTextureMediaPlayerImp imp) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7051, null, imp);
    }

    public static boolean isVoiceOn(WblTextureMediaPlayerImp imp) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-7045, null, imp);
    }

    public void prepare() {
        // Methods without arguments pass null in the argument position after the receiver.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7044, this, null);
    }

    /**
     * FrameLayout's four-argument constructor exists only from API level 21, so this constructor
     * cannot be used below it.
     */
    public WblTextureMediaPlayerImp(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    public void setListener(PlayerListener playerListener) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7061, this, playerListener);
    }

    public void setContentUrl(String url) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7062, this, url);
    }

    public void seekTo(int position) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7047, this, position);
    }

    public void setVoice(boolean enabled) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7042, this, enabled);
    }

    public boolean isPrepared() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-7041, this, null);
    }

    public final void stop() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7043, this, null);
    }

    public final void pause() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7070, this, null);
    }

    public void start() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7069, this, null);
    }

    public void release() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-7072, this, null);
    }

    public int getCurrentPosition() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-7071, this, null);
    }

    public int getDuration() {
        return A0e441261900a35f199a5577b926bef834f80ec68.i(-7066, this, null);
    }

    /**
     * Unlike the other getters, the result is returned as a plain Object without a cast.
     */
    public Object getVideoPlayer() {
        return A0e441261900a35f199a5577b926bef834f80ec68.l(-7068, this, null);
    }

    public String getUrl() {
        return (String) A0e441261900a35f199a5577b926bef834f80ec68.l(-7065, this, null);
    }

    public boolean getVoice() {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-7067, this, null);
    }
}
