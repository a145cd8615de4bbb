/*
 * Drives a per-frame callback off the Choreographer: start posts the first frame, each doFrame
 * posts the next one until stop, and onTick gets the gap between two frames.
 */
package com.calmeno.novel.task.reward.impl

import android.view.Choreographer

/**
 * Calls onTick once per frame while started, with the milliseconds since the previous frame.
 */
class YouthTicker(private val onTick: (dt: Float) -> Unit) : Choreographer.FrameCallback {

    private var running = false
    private var lastFrameNanos = 0L

    fun start() {
        if (running) return
        running = true
        lastFrameNanos = 0L
        Choreographer.getInstance().postFrameCallback(this)
    }

    fun stop() {
        running = false
        Choreographer.getInstance().removeFrameCallback(this)
    }

    override fun doFrame(frameTimeNanos: Long) {
        if (!running) return
        // The first frame after start only records its time, so idle time never becomes a tick;
        // frames at 16,000,000 and 32,666,666 ns give dt 16.67.
        if (lastFrameNanos != 0L) onTick((frameTimeNanos - lastFrameNanos) / 1_000_000f)
        lastFrameNanos = frameTimeNanos
        Choreographer.getInstance().postFrameCallback(this)
    }
}
