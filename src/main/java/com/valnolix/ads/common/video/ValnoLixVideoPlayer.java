/*
 * This class is a FrameLayout video player. It stacks an optional cover image at the bottom, a
 * centered render view in the middle and a full-size control overlay on top. Each playback command
 * is posted to a MediaPlayerController as a task object. A set of state flags decides whether a
 * start request runs now, waits as pending auto-play, or is kept for resume when the activity or
 * ad becomes visible again. Video sources go either straight to the controller or through the disk
 * cache and download path of VideoCacheManager. syncControlViews mirrors controller state into the
 * overlay, and release tears the player down once and removes it from the lifecycle tracker.
 */
package com.valnolix.ads.common.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valnolix.ads.common.log.Logger2;
import com.valnolix.ads.common.utils.DensityUtils;
import com.valnolix.ads.common.utils.ExecutorHolder;
import com.valnolix.ads.common.utils.ImageLoader2;
import com.valnolix.ads.common.utils.JsonUtils;
import com.valnolix.ads.common.video.cache.VideoCacheManager;
import com.valnolix.ads.core.ValnoLixAssets;
import com.valnolix.ads.core.nativead.NativeVideoListener;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Iterator;

/**
 * ValnoLix Video Player
 * Main video player view supporting SurfaceView and TextureView
 */
public final class ValnoLixVideoPlayer extends FrameLayout implements PlayerOwner {

    // Configuration
    public final PlayerConfig config;

    // UI Components
    public SurfaceVideoView surfaceView;
    /**
     * Only setRenderType assigns surfaceView and textureView. renderView points at whichever of
     * them was created last, and it is the view removed on a render type switch or on release.
     */
    public TextureVideoView textureView;
    public View renderView;
    public ControlOverlayView controlView;
    public ImageView coverView;
    /**
     * Set once a first-frame capture is handed to the background task. Nothing in this class
     * clears it, so each player blurs at most one frame.
     */
    public boolean blurRequested = false;

    // Media Player Controller
    public MediaPlayerController controller;

    // Callbacks
    public NativeVideoListener nativeVideoListener;
    /**
     * Receives onCompletion both at real completion and as a failure signal when no usable source
     * can be set, and onReady from onPlay.
     */
    public PlayerCallback playerListener;

    // Handler for UI updates
    public Handler handler;

    // Progress update runnable
    public ProgressUpdateTask progressTask;

    // Cover image URL
    public String dataSource = "";

    // Player state
    public boolean looping = false;
    /**
     * Kept equal to controller.muted by setMuted, and compared against the overlay's copy in
     * syncControlViews.
     */
    public boolean muted = false;
    /**
     * Until this is true, pausePlayback does nothing, startPlayback only calls performClick, and
     * onPlay/onPause return early.
     */
    public boolean prepared = false;
    /**
     * Set only by release. Once it is true, almost every public method returns at its first check.
     */
    public boolean released = false;
    /**
     * Cleared by startPlayback. While it is true, becoming visible seeks near the end instead of
     * resuming, and onPlay/onPause are ignored.
     */
    public boolean completed = false;
    public long currentPosition = 0;
    public long duration = 0;
    public int videoWidth = 0;
    public int videoHeight = 0;
    /**
     * Set when the activity hides while the controller is playing. onActivityVisible consumes it,
     * and a business pause drops it.
     */
    public boolean resumeOnActivityVisible = false;
    public boolean activityVisible = true;
    /**
     * When false, a non-empty cover URL in dataSource suppresses the first-frame blur.
     */
    public boolean coverAlways = false;
    /**
     * Set by every startPlayback call that gets past the prepared check.
     * shouldResumeOnSurfaceReady requires it, so only a video that was actually started gets
     * resumed.
     */
    public boolean manualStart = false;
    public boolean adVisible = true;
    /**
     * Records that tryAutoPlay wanted to start but was blocked by preparation, visibility or
     * business pause. onActivityVisible, setAdVisible and setBusinessPaused retry when it is set.
     */
    public boolean autoPlayPending = false;
    /**
     * External hold. While it is true, tryAutoPlay only marks pending, and visibility changes do
     * not resume playback.
     */
    public boolean businessPaused = false;
    public boolean releaseOnActivityDestroy = false;
    public boolean coverLoadFailed = false;

    /**
     * A null config is replaced with a default PlayerConfig before initViews, so config is
     * non-null from then on. No render view is created here; setRenderType or applyConfig must add
     * one before video can show.
     */
    public ValnoLixVideoPlayer(Context context, String videoUrl, PlayerConfig config) {
        super(context);
        this.config = config != null ? config : new PlayerConfig();
        initViews();
    }

    /**
     * Logs the requested surface play state; the surface itself is not changed.
     * 
     * @param playing requested play state
     */
    private void setSurfacePlayState(boolean playing) {
        if (released || renderView == null) {
            Logger2.d("ValnoLixVideoPlayer", "Player released or no render view, skipping surface state update");
            return;
        }

        try {
            // Only a SurfaceVideoView render view reaches the log calls; a texture render view
            // passes through silently.
            if (renderView instanceof SurfaceVideoView) {
                SurfaceVideoView surfaceVideoView = (SurfaceVideoView) renderView;

                if (playing) {
                    Logger2.d("ValnoLixVideoPlayer", "Setting surface play state: playing");
                } else {
                    Logger2.d("ValnoLixVideoPlayer", "Setting surface play state: paused");
                }

            }
        } catch (Exception e) {
            Logger2.d("ValnoLixVideoPlayer", "Error setting surface play state", e);
        }
    }

    /**
     * Blur the first rendered frame into the cover view.
     */
    @Override
    public final void applyFirstFrameBlur() {
        // The blur must be enabled in config, and it needs a cover view, which initViews creates
        // only in that same case.
        if (config == null || !config.blurFirstFrame || coverView == null || released) {
            return;
        }
        if (blurRequested) {
            return;
        }
        // A cover image URL wins over the blurred frame unless coverAlways is set. setCoverImage
        // with an empty URL empties dataSource and allows the blur again.
        if (!coverAlways && !TextUtils.isEmpty(dataSource)) {
            return;
        }
        View rv = renderView;
        // Only the texture render type can read pixels back through getBitmap, so surface
        // rendering never produces a blur.
        if (!(rv instanceof TextureVideoView)) {
            return;
        }
        TextureVideoView videoView = (TextureVideoView) rv;
        int w = videoView.getWidth();
        int h = videoView.getHeight();
        if (w <= 0 || h <= 0) {
            return;
        }
        // The frame is sampled at one eighth of the view size. A 1080×608 view gives a 135×76
        // bitmap, and Math.max keeps each side at least 1 for views under 8 px.
        int scale = 8;
        int sampleW = Math.max(1, w / scale);
        int sampleH = Math.max(1, h / scale);
        Bitmap src = null;
        try {
            src = videoView.getBitmap(sampleW, sampleH);
        } catch (Throwable t) {
            Logger2.w("ValnoLixVideoPlayer", "getBitmap for first-frame blur failed: " + t);
            return;
        }
        if (src == null || src.isRecycled()) {
            return;
        }
        // The flag is set before the task is posted, so a second call made while the blur runs
        // does not capture again.
        blurRequested = true;
        ExecutorHolder.taskExecutor.executor.execute(new BlurCoverTask(this, src));
    }

    /**
     * Initialize views and components
     */
    public final void initViews() {
        Logger2.d("ValnoLixVideoPlayer", "init");

        // Initialize handler for UI updates
        handler = new Handler(Looper.getMainLooper());

        // Initialize progress update task
        progressTask = new ProgressUpdateTask(this);

        // Create cover image view when first-frame blur is requested
        if (config != null && config.blurFirstFrame) {
            coverView = new ImageView(getContext());
            coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams coverParams = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            addView(coverView, 0, coverParams);
        }

        // Release existing controller if any
        if (controller != null) {
            controller.postToPlayer(new ReleaseTask(controller));
        }

        // Create controller
        controller = new MediaPlayerController(this);

        // Create and add control view with centralized listener
        controlView = new ControlOverlayView(getContext());
        // Overlay button events are routed through PlayerCallbackAdapter, which is bound to this
        // player.
        controlView.setOnControlListener(new PlayerCallbackAdapter(this));
        LayoutParams controlParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(controlView, controlParams);

        // Brings the new overlay's play button, cover and mute icon into line with the fresh
        // controller's state.
        syncControlViews();
    }

    /**
     * Whether the controller reports that playback is in progress.
     */
    public final boolean isControllerReady() {
        // "Ready" here means actively playing; a prepared but paused controller returns false.
        return controller != null && controller.playing;
    }

    /**
     * There are three outcomes. If auto-play is off or the video is completed or released, the
     * pending mark is cleared. If any start condition is missing, the pending mark is set for a
     * later retry. Otherwise playback starts, unless the controller is already playing.
     */
    public final void tryAutoPlay() {
        if (config == null || !config.autoPlay || completed || released) {
            autoPlayPending = false;
            return;
        }
        if (!prepared || !activityVisible || !adVisible || businessPaused) {
            autoPlayPending = true;
            Logger2.d("ValnoLixVideoPlayer", "Auto-play pending: prepared=" + prepared
                    + ", activityVisible=" + activityVisible + ", adVisible=" + adVisible
                    + ", businessPaused=" + businessPaused);
            return;
        }
        autoPlayPending = false;
        if (!isControllerReady()) {
            startPlayback();
        }
    }

    /**
     * Only a controller that is currently playing is paused and marked for resume. Clearing
     * activityVisible also makes later tryAutoPlay calls wait.
     */
    public final void onActivityInvisible() {
        if (released) {
            return;
        }
        Logger2.w("ValnoLixVideoPlayer", "onActivityInvisible, isCompletion=" + completed);
        activityVisible = false;
        if (completed) {
            return;
        }
        if (controller != null && controller.playing) {
            resumeOnActivityVisible = true;
            pausePlayback();
        }
    }

    public final void onActivityVisible() {
        if (released) {
            return;
        }
        Logger2.w("ValnoLixVideoPlayer", "onActivityVisible, isCompletion=" + completed);
        activityVisible = true;
        if (completed) {
            if (controller != null && prepared) {
                // The cached duration is preferred, with a fallback to the controller. For
                // example, 15000 ms seeks to 14000 so a frame near the end is shown; at 2000 ms or
                // less nothing is sought.
                long targetLastFrame = duration > 0 ? duration : controller.getDuration();
                Logger2.d("ValnoLixVideoPlayer", "Video completed, seeking to last frame: " + targetLastFrame + "ms");
                if (targetLastFrame > 2000L) {
                    controller.postToPlayer(new SeekTask(controller, targetLastFrame - 1000L));
                }
            }
            return;
        }
        if (businessPaused) {
            return;
        }
        // An explicit resume takes priority over pending auto-play, and the resume flag is cleared
        // only after startPlayback is posted.
        if (resumeOnActivityVisible && prepared) {
            startPlayback();
            resumeOnActivityVisible = false;
        } else if (autoPlayPending) {
            tryAutoPlay();
        }
    }

    @Override
    public PlayerConfig getConfig() {
        return config;
    }

    @Override
    public long getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public int getRenderType() {
        // config is guaranteed non-null by the constructor, so no check is needed here.
        return config.renderType;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public Context getAttachActivity() {
        // The view must be attached to a ViewGroup parent; the result is the parent's context.
        return ((ViewGroup) this.getParent()).getContext();
    }

    @Override
    public void setAdVisible(boolean adVisible) {
        if (released) {
            return;
        }
        this.adVisible = adVisible;
        // A newly visible ad first retries pending auto-play. It then separately resumes a paused,
        // manually started video when no business pause holds it.
        if (adVisible && autoPlayPending) {
            tryAutoPlay();
        }
        if (!businessPaused && shouldResumeOnSurfaceReady()) {
            startPlayback();
        }
    }

    public void setBusinessPaused(boolean businessPaused) {
        if (released) {
            return;
        }
        this.businessPaused = businessPaused;
        // Setting the pause drops both the pending auto-play and the visibility resume. Lifting it
        // retries auto-play only if a tryAutoPlay call during the pause marked it pending again.
        if (businessPaused) {
            autoPlayPending = false;
            resumeOnActivityVisible = false;
        } else if (autoPlayPending) {
            tryAutoPlay();
        }
    }

    public void setDataSource(String videoUrl) {
        if (released) {
            Logger2.w("ValnoLixVideoPlayer", "setDataSource ignored after release");
            return;
        }
        // A blank URL sets no source and is reported to the listener as completion.
        if (videoUrl == null || videoUrl.trim().isEmpty()) {
            Logger2.e("ValnoLixVideoPlayer", "Video URL is null or empty");
            PlayerCallback playerCallback = this.playerListener;
            if (playerCallback != null) {
                playerCallback.onCompletion();
            }
            return;
        }
        // The trimmed URL is used both as the cache lookup key and as the direct source.
        videoUrl = videoUrl.trim();

        if (controller == null) {
            Logger2.d("ValnoLixVideoPlayer", "PlayerController is null, initializing...");
            if (controller != null) {
                controller.postToPlayer(new ReleaseTask(controller));
            }
            controller = new MediaPlayerController(this);
        }

        if (controller == null) {
            Logger2.e("ValnoLixVideoPlayer", "PlayerController initialization failed");
            PlayerCallback playerCallback = this.playerListener;
            if (playerCallback != null) {
                playerCallback.onCompletion();
            }
            return;
        }

        String finalVideoUrl = videoUrl;

        boolean cacheAvailable = false;
        // An exception from getInstance is treated as the cache being unavailable, which falls
        // back to the direct URL.
        if (this.config.cacheEnabled) {
            try {
                VideoCacheManager cacheSystem = VideoCacheManager.getInstance();
                cacheAvailable = cacheSystem != null;
            } catch (Exception e) {
                Logger2.d("ValnoLixVideoPlayer", "Error checking cache system availability", e);
            }
        }

        if (this.config.cacheEnabled && cacheAvailable) {
            Logger2.d("ValnoLixVideoPlayer", "Cache enabled and available, getting video from cache manager");
            this.loadVideoWithCache(finalVideoUrl);
        } else {
            if (this.config.cacheEnabled) {
                Logger2.w("ValnoLixVideoPlayer", "Cache enabled but system unavailable, falling back to direct URL");
            } else {
                Logger2.d("ValnoLixVideoPlayer", "Cache disabled, setting data source directly");
            }
        
            this.controller.postToPlayer(new SetDataSourceTask(this.controller, finalVideoUrl));
        }
    }

    /**
     * Load video using cache system
     * 
     * @param videoUrl original video URL
     */
    private void loadVideoWithCache(String videoUrl) {
        if (released) {
            Logger2.w("ValnoLixVideoPlayer", "loadVideoWithCache ignored after release");
            return;
        }
        Logger2.d("ValnoLixVideoPlayer", "Loading video " + videoUrl);
        VideoCacheManager cm = VideoCacheManager.getInstance();
        if (cm == null) {
            Logger2.e("ValnoLixVideoPlayer", "VideoCacheManager instance is null, fallback to direct URL");
            if (controller != null) {
                controller.postToPlayer(new SetDataSourceTask(controller, videoUrl));
            } else {
                Logger2.e("ValnoLixVideoPlayer", "PlayerController is also null");
                PlayerCallback playerCallback = this.playerListener;
                if (playerCallback != null) {
                    playerCallback.onCompletion();
                }
            }
            return;
        }

        // The callback carries the original URL and delivers the cache result back to this player.
        VideoCacheCallback cb = new VideoCacheCallback(this, videoUrl);
        if (!JsonUtils.isNullOrEmpty(videoUrl)) {
            Logger2.d("VideoCacheManager", "Getting video: " + videoUrl);
            // A disk hit calls onCacheReady at once on the calling thread and skips the download.
            // A miss hands the same callback to the download.
            File file = cm.diskCache.getCachedFile(videoUrl);
            if (file != null) {
                Logger2.d("VideoCacheManager", "Video found in disk cache: " + videoUrl);
                cb.onCacheReady(file, 1);
                return;
            }
            Logger2.d("VideoCacheManager", "Video not found in cache, downloading from network: " + videoUrl);
            cm.download(videoUrl, cb);
            return;
        }
        Logger2.w("VideoCacheManager", "Invalid parameters for getVideo");
        // An empty URL is reported through onCacheFailed instead of starting a lookup.
        cb.onCacheFailed("Invalid URL or callback");
    }

    @Override
    public void setLooping(boolean looping) {
        Logger2.d("ValnoLixVideoPlayer", "setLooping: " + looping);
        // This only stores the flag; this method does not forward it to the controller.
        this.looping = looping;
    }

    public void setMuteButtonVisible(boolean visible) {
        if (controlView != null) {
            controlView.setMuteButtonVisible(visible);
        }
    }

    public void setMuted(boolean muted) {
        if (released) {
            return;
        }
        this.muted = muted;
        if (controller != null) {
            // controller.muted is updated right away, so reads made before MuteTask runs already
            // see the new value.
            controller.muted = muted;
            controller.postToPlayer(new MuteTask(controller, muted));
        }
        syncControlViews();
    }

    public void setNativeVideoListener(NativeVideoListener listener) {
        this.nativeVideoListener = listener;
    }

    public void setPlayerListener(PlayerCallback listener) {
        this.playerListener = listener;
    }

    public void setReleaseOnActivityDestroy(boolean releaseOnActivityDestroy) {
        this.releaseOnActivityDestroy = releaseOnActivityDestroy;
    }

    public void setRenderType(int renderType) {
        if (released) {
            return;
        }
        // The render view is rebuilt when the type changes or none exists yet, so the first call
        // always creates one. Type 1 gives a TextureVideoView, and any other value gives a
        // SurfaceVideoView.
        if (config.renderType != renderType || renderView == null) {
            Logger2.d("ValnoLixVideoPlayer", "setRenderType: " + renderType);
            config.renderType = renderType;
            if (renderView != null) {
                removeView(renderView);
                renderView = null;
            }
            if (renderType == 1) {
                Logger2.d("ValnoLixVideoPlayer", "createTextureView");
                textureView = new TextureVideoView(getContext());
                // The controller is registered as the texture listener so surface availability
                // reaches it.
                textureView.setSurfaceTextureListener(controller);
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                addView(textureView, params);
                renderView = textureView;
            } else {
                Logger2.d("ValnoLixVideoPlayer", "createSurfaceView");
                surfaceView = new SurfaceVideoView(getContext());
                // The controller is registered as the surface callback so surface creation and
                // destruction reach it.
                surfaceView.setSurfaceCallback(controller);
                LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                addView(surfaceView, params);
                renderView = surfaceView;
            }
            if (controlView != null) {
                // addView puts the new render view above the overlay, so the overlay is raised
                // again to stay clickable.
                controlView.bringToFront();
            }
        }
    }

    public void setScaleType(int scaleType) {
        if (released) {
            return;
        }
        Logger2.d("ValnoLixVideoPlayer", "setScaleType: " + scaleType);
        // This is stored in config only; nothing here re-lays out the current render view.
        config.scaleType = scaleType;
    }

    /**
     * Pause playback - internal use
     */
    public final void pausePlayback() {
        if (released) {
            return;
        }
        if (!prepared) {
            return;
        }
        Logger2.d("ValnoLixVideoPlayer", "pause");
        if (controller != null) {
            controller.postToPlayer(new PausePlayerTask(controller));
            // Progress updates stop at once, while the pause itself takes effect when the
            // controller runs the task.
            handler.removeCallbacks(progressTask);
        }
    }

    /**
     * Start playback
     */
    public final void startPlayback() {
        if (released) {
            return;
        }
        if (!prepared) {
            // If not prepared, try to start preparation
            performClick();
            syncControlViews();
            return;
        }

        Logger2.d("ValnoLixVideoPlayer", "start");
        autoPlayPending = false;
        manualStart = true;

        if (controller != null) {
            // completed is cleared before PlayTask is posted, so visibility handling and the
            // overlay treat the video as active again.
            completed = false;
            controller.postToPlayer(new PlayTask(controller));
            // Ensure progress updates start on main thread
            handler.removeCallbacks(progressTask);
            handler.post(progressTask);
            syncControlViews();
        }

        if (nativeVideoListener != null) {
            nativeVideoListener.onVideoStart();
        }
    }

    /**
     * Whether a paused, manually started video should resume now
     */
    public final boolean shouldResumeOnSurfaceReady() {
        if (released) {
            return false;
        }
        // Resume needs a visible activity and ad, a prepared controller that reports paused, and a
        // video the user or auto-play started at least once.
        boolean shouldResume = activityVisible && adVisible && !released && prepared
                && controller != null && controller.paused && manualStart;
        Logger2.d("ValnoLixVideoPlayer", this + " shouldResumeOnSurfaceReady: " +
                shouldResume + " (activityVisible=" + activityVisible +
                ", isAdVisible=" + adVisible + ", released=" + released +
                ", isPaused="
                + (controller != null && controller.paused) + ", manuStart=" + manualStart + ", prepared="
                + prepared + ")");
        return shouldResume;
    }

    /**
     * Sync control view display state with player state
     */
    public final void syncControlViews() {
        if (controlView == null) {
            return;
        }
        // The play state comes from controller.playing, so the overlay shows the controller's
        // actual state rather than a requested one.
        boolean isPlaying = isControllerReady();
        boolean isCompletion = completed;
        // The play button is touched only when the overlay's cached state differs, which avoids
        // redundant visibility changes.
        if (controlView.playing != isPlaying) {
            controlView.playing = isPlaying;
            if (isPlaying) {
                controlView.playButton.setVisibility(GONE);
            } else {
                controlView.playButton.setVisibility(VISIBLE);
            }
        }
        ImageView controlCover = controlView.coverView;
        if (controlCover != null) {
            // At completion the cover stays hidden so the last frame remains visible. Otherwise
            // the cover shows whenever the video is not playing.
            if (isCompletion) {
                controlCover.setVisibility(GONE);
            } else {
                controlCover.setVisibility(isPlaying ? GONE : VISIBLE);
            }
        }
        // hasPlayed latches to true the first time playing is observed and is never reset here.
        if (!controlView.hasPlayed) {
            controlView.hasPlayed = isPlaying;
        }
        // Mute icons are loaded from assets only when the state actually changes.
        if (controlView.muted != muted) {
            controlView.muted = muted;
            if (muted) {
                controlView.muteButton.setImageBitmap(
                        ValnoLixAssets.getAsset2Bitmap(controlView.getContext(), "valnolix/ic_volume_off.webp"));
            } else {
                controlView.muteButton.setImageBitmap(
                        ValnoLixAssets.getAsset2Bitmap(controlView.getContext(), "valnolix/ic_volume_on.webp"));
            }
        }
    }

    /**
     * Release all resources
     */
    public final void release() {
        if (released) {
            return;
        }
        Logger2.d("ValnoLixVideoPlayer", "release");
        // Set first so that callbacks triggered during teardown return early.
        released = true;
        handler.removeCallbacks(progressTask);
        if (controller != null) {
            // The controller is released later through its own task queue, while this reference is
            // dropped immediately.
            controller.postToPlayer(new ReleaseTask(controller));
            controller = null;
        }
        if (renderView != null) {
            removeView(renderView);
            renderView = null;
        }
        surfaceView = null;
        textureView = null;
        playerListener = null;
        nativeVideoListener = null;
        if (controlView != null) {
            removeView(controlView);
            controlView = null;
        }
        if (coverView != null) {
            // The drawable is captured before the view is cleared so its bitmap can be recycled
            // once no view holds it.
            Drawable drawable = coverView.getDrawable();
            coverView.setImageDrawable(null);
            removeView(coverView);
            coverView = null;
            if (drawable instanceof BitmapDrawable) {
                Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                if (bmp != null && !bmp.isRecycled()) {
                    bmp.recycle();
                }
            }
        }

        // Unregister from lifecycle manager, dropping cleared references too
        ActivityLifecycleTracker tracker = ActivityLifecycleTracker.getInstance();
        // Under the list's lock this removes this player's entry and any entry whose referent was
        // already collected; live entries for other players are kept.
        synchronized (tracker.players) {
            Iterator iterator = tracker.players.iterator();
            while (iterator.hasNext()) {
                ValnoLixVideoPlayer player = (ValnoLixVideoPlayer) ((WeakReference) iterator.next()).get();
                if (player != null && player != this) {
                    continue;
                }
                iterator.remove();
            }
            Logger2.d("VideoPlayerLifecycleManager", "Player unregistered, total: " + tracker.players.size());
        }
    }

    /**
     * Load a cover image into the control view when the URL changes
     */
    public final void setCoverImage(String url, ImageView.ScaleType scaleType) {
        if (url == null) {
            // Null is treated as empty, so the equals check works and setting the same URL again
            // does not reload the image.
            url = "";
        }
        // dataSource changes even for an empty URL, which also decides whether applyFirstFrameBlur
        // may run.
        if (controlView != null && !dataSource.equals(url)) {
            dataSource = url;
            ControlOverlayView overlay = controlView;
            if (!TextUtils.isEmpty(url) && overlay.coverView != null) {
                ImageLoader2.getInstance().load(url, new CoverImageCallback(overlay, scaleType));
            }
        }
    }

    public final void applyConfig(PlayerConfig config) {
        if (released) {
            return;
        }
        // Only autoPlay is copied directly. The other fields go through their setters so the views
        // and controller update, and blurFirstFrame is not applied.
        this.config.autoPlay = config.autoPlay;
        this.setRenderType(config.renderType);
        this.setLooping(config.looping);
        this.setMuted(config.muted);
        this.setScaleType(config.scaleType);
        // blurFirstFrame applied at init only
        if (this.config.autoPlay) {
            tryAutoPlay();
        } else {
            autoPlayPending = false;
        }
    }

    /**
     * Set mute button margins in dp units
     * 
     * @param topDp   top margin in dp
     * @param rightDp right margin in dp
     */
    public final void setMuteButtonMargins(int topDp, int rightDp) {
        if (controlView != null && controlView.muteButton != null) {
            // The margins are converted from dp to px. The button becomes a fixed 48 dp square
            // anchored to the top-end corner.
            int leftPx = DensityUtils.dpToPx(controlView.getContext(), 0);
            int topPx = DensityUtils.dpToPx(controlView.getContext(), topDp);
            int rightPx = DensityUtils.dpToPx(controlView.getContext(), rightDp);
            int bottomPx = DensityUtils.dpToPx(controlView.getContext(), 0);

            int size = DensityUtils.dpToPx(controlView.getContext(), 48);
            LayoutParams params = new LayoutParams(size, size);
            params.gravity = Gravity.TOP | Gravity.END;
            params.setMargins(leftPx, topPx, rightPx, bottomPx);
            controlView.muteButton.setLayoutParams(params);

            // Assigning new layout params must not reveal a button that was meant to stay hidden,
            // so GONE is applied again.
            if (controlView.muteButtonHidden) {
                controlView.muteButton.setVisibility(GONE);
            }
        }
    }

    public final void onPause() {
        // onPause notifies the native listener and refreshes the overlay. It then hides the
        // overlay cover whatever syncControlViews chose.
        if (released || completed || !prepared) {
            return;
        }

        Logger2.d("ValnoLixVideoPlayer", "onPause");
        if (nativeVideoListener != null) {
            nativeVideoListener.onVideoPause();
        }
        setSurfacePlayState(false);
        syncControlViews();
        if (controlView != null) {
            controlView.coverView.setVisibility(GONE);
        }
    }

    public final void onPlay() {
        if (released || completed || !prepared) {
            return;
        }

        // onReady fires on every play event. onVideoResume fires only while the controller still
        // reports paused.
        Logger2.d("ValnoLixVideoPlayer", "onPlay");
        if (playerListener != null) {
            playerListener.onReady();
        }

        if (nativeVideoListener != null) {
            if (controller != null && controller.paused) {
                nativeVideoListener.onVideoResume();
            }
        }
        setSurfacePlayState(true);
        syncControlViews();
        if (controlView != null) {
            boolean isCompletion = this.completed;
            // The overlay is forced into the playing state even if controller.playing is not yet
            // true, so the play button disappears as soon as playback is reported.
            if (!controlView.playing) {
                controlView.playing = true;
                controlView.playButton.setVisibility(GONE);
            }
            ImageView controlCover = controlView.coverView;
            if (controlCover != null) {
                if (isCompletion) {
                    controlCover.setVisibility(GONE);
                } else {
                    controlCover.setVisibility(GONE);
                }
            }
            if (!controlView.hasPlayed) {
                controlView.hasPlayed = true;
            }
        }
    }
}
