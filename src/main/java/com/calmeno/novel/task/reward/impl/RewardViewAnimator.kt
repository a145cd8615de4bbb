package com.calmeno.novel.task.reward.impl

import android.view.Choreographer
import androidx.annotation.UiThread

class RewardViewAnimator(
    current: Long,
    duration: Long
) : Choreographer.FrameCallback {

    var currentTime = current
    var duration = duration
    var updateListener: OnUpdateListener? = null
    var endListener: OnEndListener? = null

    /**
     * Stores the wall-clock time (in millis) at which the last frame was handled in [doFrame]
     */
    private var lastFrameTime = 0L
    /**
     * Guards against double-posting frame callbacks from repeated start calls.
     */
    private var running = false

    @UiThread
    fun stop() {
        if (!running) {
            return
        }
        running = false
        Choreographer.getInstance().removeFrameCallback(this)
    }

    fun isRunning(): Boolean {
        return running
    }

    @UiThread
    fun start() {
        if (running) {
            return
        }
        running = true
        // A finished run restarts from zero; a paused one resumes from currentTime.
        if (currentTime == duration) {
            currentTime = 0L
        }
        // Reset so the pause is not counted as elapsed time on the first frame.
        lastFrameTime = System.currentTimeMillis()
        Choreographer.getInstance().postFrameCallback(this)
    }

    /**
     * Each frame calculate the time elapsed since the last [doFrame], and increase the
     * [currentTime] by it
     */
    @UiThread
    override fun doFrame(currentFrameTime: Long) {
        // Wall-clock time is used instead of the frame time, so clock changes can skip or freeze
        // progress.
        val frameTimeMillis = System.currentTimeMillis()
        val frameTimeSpan = frameTimeMillis - lastFrameTime
        lastFrameTime = frameTimeMillis

        // Clamped so it ends exactly at duration, e.g. 9950 + 100 with duration 10000 gives 10000.
        currentTime = (currentTime + frameTimeSpan).coerceAtMost(duration)
        updateListener?.onUpdate(currentTime, duration)
        // stop time change whenever [currentTime] equal to [duration]
        if (currentTime == duration) {
            stop()
            endListener?.onEnd()
            return
        }
        if (running) {
            // Posted again 60 ms later, so updates come at about 60 ms spacing, not every frame.
            Choreographer.getInstance().postFrameCallbackDelayed(this, 60L)
        }
    }
}
