package com.media.vortex.basic.widget.player

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import cn.almenex.vortex.basic.binding.VideoPlayerBinding
import cn.almenex.vortex.basic.config.GlobalConfig
import com.media.vortex.basic.bridge.listener.VortexMediaVideoPlayListener
import com.media.vortex.basic.helper.video.MobMediaVideoHelper
import com.media.vortex.basic.private_.MediaPrivateLogger

/**
 * A RelativeLayout that hosts a player layout and maps numeric state callbacks from
 * MobMediaVideoHelper onto cover, start button, video container, progress bar and completion
 * panel, then forwards each state to mediaVideoPlayListener.
 */
class MobVideoPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val classTarget = MobVideoPlayerView::class.java.simpleName
    private var readied = false
    private var finished = false
    private var url: String? = null
    private var mute: Boolean = false
    private var videoHelper: MobMediaVideoHelper? = null
    var mediaVideoPlayListener: VortexMediaVideoPlayListener? = null
    private var videoPlayParams: MobVideoPlayParams? = null
    /**
     * The layout is inflated with attachToParent false, so it only becomes a child when the init
     * block calls addView.
     */
    private val binding: VideoPlayerBinding by lazy { VideoPlayerBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        addView(binding.root)
        // The start button toggles playback only once insertMediaVideoParams has created a helper;
        // before that, the safe call makes a click do nothing.
        binding.start.setOnClickListener { videoHelper?.togglePlayback() }
        if (finished) {
            showVideoFinishView()
        }
    }

    /**
     * 视频播放异常布局
     */
    private fun showVideoErrorView() {
        MediaPrivateLogger.logError(classTarget, "自营视频播放器展示异常View")
        // Each show method changes visibility only while attached, so a state that arrives while
        // detached leaves the layout as it was.
        if (isAttachedToWindow) {
            binding.start.visibility = GONE
            binding.cover.visibility = VISIBLE
            binding.container.visibility = GONE
            binding.completed.visibility = GONE
        }

    }

    private fun showVideoFinishView() {
        MediaPrivateLogger.logError(classTarget, "自营视频播放器展示完成View")
        if (isAttachedToWindow) {
            binding.start.visibility = GONE
            binding.cover.visibility = GONE
            binding.container.visibility = GONE
            binding.completed.visibility = VISIBLE
            // If the icon or the imageLoader is null, the icon view keeps its current image.
            videoPlayParams?.icon?.let { icon -> GlobalConfig.imageLoader?.loadRoundImage(icon, binding.icon, 4) }
            // A null or empty title or action falls back to the fixed default text.
            binding.title.text = videoPlayParams?.title.takeIf { !it.isNullOrEmpty() } ?: "点推推荐"
            binding.action.text = videoPlayParams?.action.takeIf { !it.isNullOrEmpty() } ?: "查看详情"
        }
    }

    /**
     * 视频初始布局
     */
    private fun showVideoIdleView() {
        MediaPrivateLogger.logError(classTarget, "自营视频播放器展示初始View")
        if (isAttachedToWindow) {
            binding.start.visibility = VISIBLE
            binding.cover.visibility = VISIBLE
            binding.container.visibility = GONE
            binding.completed.visibility = GONE
        }
    }

    /**
     * 视频暂停布局
     */
    private fun showVideoPauseView() {
        MediaPrivateLogger.logError(classTarget, "自营视频播放器展示暂停View")
        if (isAttachedToWindow) {
            binding.start.visibility = VISIBLE
        }
    }

    /**
     * 视频开始布局
     */
    private fun showVideoStartView() {
        MediaPrivateLogger.logError(classTarget, "自营视频播放器展示开始View")
        if (isAttachedToWindow) {
            // The container is made visible only if it is still hidden, so later start states,
            // such as resuming after a pause, leave it unchanged.
            if (binding.container.visibility == GONE) {
                binding.container.visibility = VISIBLE

            }
            binding.cover.visibility = GONE
            binding.start.visibility = GONE
        }
    }

    /**
     * The helper is released first, then both the video container and the inflated root are
     * removed, which leaves this view with no children.
     */
    fun destroy() {
        videoHelper?.releasePlayer()
        mediaVideoPlayListener = null
        binding.container.removeAllViews()
        removeAllViews()
    }

    /**
     * 播放视频
     */
    fun insertMediaVideoParams(url: String, videoPlayParams: MobVideoPlayParams) {
        this.videoPlayParams = videoPlayParams
        // Each call releases the previous helper, then creates a fresh one and replaces the reference.
        videoHelper?.releasePlayer()
        videoHelper = MobMediaVideoHelper()
        // Playback state codes reported by MobMediaVideoHelper
        videoHelper?.progressListener = { state, duration, _ ->
            when (state) {
                1 -> {
                    showVideoIdleView()
                    mediaVideoPlayListener?.videoPlayLoading()
                }

                // State 2 only records readiness and changes no view.
                2 -> {
                    readied = true
                }

                3 -> {
                    showVideoStartView()
                    mediaVideoPlayListener?.videoPlayStart()
                }

                // Pausing reveals only the start button; the cover and container stay as the start
                // state left them.
                4 -> {
                    showVideoPauseView()
                    mediaVideoPlayListener?.videoPlayStop()
                }

                5 -> {
                    showVideoErrorView()
                    mediaVideoPlayListener?.videoPlayError()
                }

                6 -> {
                    finished = true
                    showVideoFinishView()
                    mediaVideoPlayListener?.videoPlayCompleted()
                }

                7 -> {
                    // The reported value is written straight into the progress bar, and
                    // ProgressBar clamps it to its max; for example, with a max of 100, a value of
                    // 120 shows as 100.
                    binding.progress.progress = duration
                    mediaVideoPlayListener?.videoPlayCountDown(duration)
                }

                else -> {}
            }
        }
        videoHelper?.playVideo(context, binding.container, url, videoPlayParams.mute)
        // The cover loads after playback is requested; with a null cover, the cover view keeps its
        // current image.
        videoPlayParams.cover?.let { cover -> GlobalConfig.imageLoader?.loadRoundImage(cover, binding.cover, 4) }
        this.url = url
        this.mute = videoPlayParams.mute
    }

    fun pauseVideoPlayer() {
        // Pausing and resuming go straight to the helper and do nothing before the first
        // insertMediaVideoParams call.
        videoHelper?.pauseIfNotFinished()
    }

    fun resumeVideoPlayer() {
        videoHelper?.resumeIfNotFinished()
    }
}
