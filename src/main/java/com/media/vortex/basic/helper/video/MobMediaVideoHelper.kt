/*
 * Plays one progressive video in a PlayerView, from a cached copy when one exists, and reports its
 * life cycle to progressListener as the STATE_ codes below. playVideo only builds and prepares the
 * player; a resume starts it, and a resume that comes before READY waits in pendingPlay. The inner
 * listener keeps the flags paused, pausedByUser and finished, and starts or stops a 500 ms
 * main-thread progress loop. playVideo calls releasePlayer first, so one player exists at a time.
 */
package com.media.vortex.basic.helper.video

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.media.vortex.basic.helper.common.MediaFileHelper
import com.media.vortex.basic.helper.removeMainCallback
import com.media.vortex.basic.helper.resource.MediaResource
import com.media.vortex.basic.helper.runMainThreadDelay
import com.media.vortex.basic.private_.MediaPrivateLogger

class MobMediaVideoHelper {

    private val classTarget = MobMediaVideoHelper::class.java.simpleName

    private var player: SimpleExoPlayer? = null

    /**
     * Receives (state code, percent, seconds). The third value is the remaining time only for
     * STATE_PROGRESS and 0 for every other state, and STATE_COMPLETED always sends 100 as the
     * percent.
     */
    var progressListener: ((state: Int, progress: Int, time: Int) -> Unit)? = null
    /**
     * Set true when the player reaches READY and set false by playVideo and at the end;
     * resumePlayback treats true as prepared and ready to play now.
     */
    @Volatile
    private var paused = false
    /**
     * Records a resume requested before READY; the READY branch clears it and resumes.
     */
    @Volatile
    private var pendingPlay = false
    /**
     * Set by pausePlayback and otherwise mirrors !isPlaying from the listener; togglePlayback
     * reads it to choose between pausing and resuming.
     */
    @Volatile
    private var pausedByUser = false
    /**
     * Set at the end, on error or by markFinished. It blocks the IfNotFinished methods and the
     * STATE_PAUSED report, and only playVideo clears it.
     */
    @Volatile
    private var finished = false
    private var progressPercent = 0
    private var positionSeconds = 0
    private var remainingSeconds = 0

    /**
     * Codes sent as the listener's first argument. ExoPlayer's READY is sent as STATE_BUFFERING,
     * and STATE_READY is sent only once playback is actually running.
     */
    companion object {
        const val STATE_INITIALIZING = 1 // 初始化中
        const val STATE_BUFFERING = 2 // 准备完成
        const val STATE_READY = 3 // 开始播放
        const val STATE_PAUSED = 4 // 播放暂停
        const val STATE_ERROR = 5 // 播放失败
        const val STATE_COMPLETED = 6 // 播放完成
        const val STATE_PROGRESS = 7 // 进度变化
    }

    /**
     * 播放视频
     */
    fun playVideo(context: Context, playerView: PlayerView, url: String, mute: Boolean) {
        releasePlayer()
        player = SimpleExoPlayer.Builder(context).build()
        player?.addListener(videoPlayerListener)
        var uri: Uri
        val file = MediaFileHelper.getCachedVideoFile(url)
        uri = if (file == null) {
            Uri.parse(url)
        } else {
            Uri.fromFile(file)
        }
        val mediaItem = MediaItem.fromUri(uri)
        val mediaSource = ProgressiveMediaSource.Factory(
            MediaResource.videoSourceFactory,
            DefaultExtractorsFactory()
        ).createMediaSource(mediaItem)
        player?.setMediaSource(mediaSource)
        // pendingPlay and pausedByUser are not reset here and carry over from the previous video.
        paused = false
        finished = false
        player?.volume = if (mute) 0f else 0.6f
        playerView.player = player
        player?.seekTo(0)
        // Only prepares: playWhenReady is never set true here, so nothing plays until
        // resumePlayback runs.
        player?.prepare()
    }

    /**
     * 开始播放时触发
     */
    fun onPlaybackStarted() {

    }

    /**
     * 错误时触发
     */
    protected fun onPlaybackError() {

    }

    /**
     * 播放完成时触发
     */
    protected fun onPlaybackCompleted() {

    }

    /**
     * 进度变化时触发
     */
    protected fun onProgressChanged(progress: Int) {

    }

    /**
     * 切换播放（暂停或播放）
     */
    fun togglePlayback() {
        // On a fresh helper pausedByUser is false, so the first toggle goes to pausePlayback;
        // after that it follows the last isPlaying change.
        if (pausedByUser) {
            resumePlayback()
        } else {
            pausePlayback()
        }
    }

    /**
     * 释放播放器
     */
    fun releasePlayer() {
        cancelProgressUpdate()
        if (player != null) {
            // The listener is detached before release, so this helper gets no further callbacks
            // from the discarded player.
            player?.playWhenReady = false
            player?.removeListener(videoPlayerListener)
            player?.release()
            player = null
        }
    }

    /**
     * 标记播放已完成
     */
    fun markFinished() {
        if (!finished) {
            pausePlayback()
            finished = true
        }
    }

    /**
     * 暂停播放
     */
    fun pausePlayback() {
        player?.let {
            pausedByUser = true
            it.playWhenReady = false
        }
    }

    private fun resumePlayback() {
        // Before READY (paused false) the request waits in pendingPlay; after READY it sets
        // playWhenReady only if the player is not already playing. With no player nothing happens.
        if (player != null) {
            if (!paused) {
                pendingPlay = true
            } else {
                if (player?.isPlaying == false) player?.playWhenReady = true
            }
        }
    }

    /**
     * Reschedules itself every 500 ms until cancelProgressUpdate removes it, which happens on
     * pause, error, release and STATE_ENDED.
     */
    private val progressTask: Runnable = Runnable {
        updateProgressValues()
        scheduleProgressUpdate()
    }

    private fun scheduleProgressUpdate() {
        runMainThreadDelay(500, progressTask)
    }

    /**
     * 取消视频播放进度更新
     */
    protected fun cancelProgressUpdate() {
        removeMainCallback(progressTask)
    }

    private fun updateProgressValues() {
        val duration = player?.duration
        val position = player?.currentPosition
        if (duration == null || position == null) {
            return
        }
        // An unknown or zero duration gives 0%. For example, duration 30000 ms and position 12000
        // ms give 40%, positionSeconds 12 and remainingSeconds 18.
        progressPercent = if (duration <= 0) {
            0
        } else {
            (position * 100 / duration).toInt()
        }
        positionSeconds = (position / 1000).toInt()
        remainingSeconds = ((duration - position) / 1000).toInt()
        progressListener?.invoke(STATE_PROGRESS, progressPercent, remainingSeconds)
        onProgressChanged(progressPercent)
    }

    /**
     * 播放器回调
     */
    private val videoPlayerListener: Player.Listener by lazy {
        // One instance is built lazily and reused, so removeListener in releasePlayer matches the
        // addListener in playVideo.
        PlayerListener(this@MobMediaVideoHelper)
    }

    private inner class PlayerListener(private val helper: MobMediaVideoHelper) : Player.Listener {

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            MediaPrivateLogger.logError(
                classTarget,
                "自营广告视频播放状态变化: Playing=$isPlaying"
            )
            helper.pausedByUser = !isPlaying
            if (isPlaying) {
                // STATE_READY is sent 250 ms after playback starts and carries the last sampled
                // percent.
                runMainThreadDelay(250) {
                    helper.progressListener?.invoke(
                        STATE_READY,
                        helper.progressPercent,
                        0
                    )
                }
                // Each start schedules the loop; the stop branch below removes it, so play/pause
                // cycles do not stack updates.
                helper.scheduleProgressUpdate()
                helper.onPlaybackStarted()
            } else {
                helper.cancelProgressUpdate()
                // After the end or an error, the stop callback is not reported as a pause.
                if (!helper.finished) {
                    helper.progressListener?.invoke(
                        STATE_PAUSED,
                        helper.progressPercent,
                        0
                    )
                }
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_IDLE -> {
                    MediaPrivateLogger.logError(
                        classTarget,
                        "自营广告视频初始化中..."
                    )
                    helper.progressListener?.invoke(
                        STATE_INITIALIZING,
                        helper.progressPercent,
                        0
                    )
                }
                Player.STATE_BUFFERING -> {
                    MediaPrivateLogger.logError(
                        classTarget,
                        "自营广告视频缓冲中..."
                    )
                }
                Player.STATE_READY -> {
                    MediaPrivateLogger.logError(
                        classTarget,
                        "自营广告视频准备完成~"
                    )
                    helper.progressListener?.invoke(
                        STATE_BUFFERING,
                        helper.progressPercent,
                        0
                    )
                    // Marks the player prepared and honours a resume that arrived earlier, unless
                    // the video is already finished.
                    helper.paused = true
                    if (helper.pendingPlay) {
                        helper.pendingPlay = false
                        helper.resumeIfNotFinished()
                    }
                }
                Player.STATE_ENDED -> {
                    MediaPrivateLogger.logError(
                        classTarget,
                        "自营广告视频播放完成~"
                    )
                    // With paused cleared, a later resumePlayback through togglePlayback, which
                    // does not check finished, only sets pendingPlay for the next READY.
                    helper.paused = false
                    helper.finished = true
                    helper.progressListener?.invoke(
                        STATE_COMPLETED,
                        100,
                        0
                    )
                    helper.cancelProgressUpdate()
                    helper.onPlaybackCompleted()
                }
                else -> {
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            MediaPrivateLogger.logError(
                classTarget,
                "onPlayerError: Error=" + error.errorCode
            )
            // Handled like an end: resumeIfNotFinished is ignored from here on, and the progress
            // loop is stopped before the error is reported.
            helper.finished = true
            helper.cancelProgressUpdate()
            helper.progressListener?.invoke(
                STATE_ERROR,
                helper.progressPercent,
                0
            )
            helper.onPlaybackError()
        }
    }

    fun resumeIfNotFinished() {
        if (!finished) resumePlayback()
    }

    fun pauseIfNotFinished() {
        if (!finished) pausePlayback()
    }
}
