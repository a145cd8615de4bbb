/*
 * Draws a circular track and, over it, a progress arc that starts at the top and runs clockwise.
 * setTaskState and setProgress only store a value and invalidate, and onDraw builds the arc from
 * the latest pair. When the state is COMPLETED, the full circle is drawn whatever the progress is.
 */
package com.torbebex.reader.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Ring of a reading-time plan: a full ring once the plan is completed, the progress arc (0..100)
 * while it is in progress.
 */
class RoundProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    enum class TaskState { IN_PROGRESS, COMPLETED }

    /**
     * 3 dp in pixels, shared by both paints; at density 2 this is 6 px.
     */
    private val strokeWidth = 3f * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@RoundProgressView.strokeWidth
        color = Color.parseColor("#FFEEEEEE")
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@RoundProgressView.strokeWidth
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#FFFF4322")
    }
    private val rect = RectF()
    private var state = TaskState.IN_PROGRESS
    private var progress = 0

    fun setTaskState(state: TaskState) {
        this.state = state
        invalidate()
    }

    fun setProgress(progress: Int) {
        // Out-of-range values are clamped, so 130 draws as 100 and -5 as 0.
        this.progress = progress.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insetting the oval by half the stroke keeps the whole stroke inside the view bounds.
        val half = strokeWidth / 2
        rect.set(half, half, width - half, height - half)
        canvas.drawArc(rect, 0f, 360f, false, trackPaint)
        // Each percent is 3.6 degrees, so progress 25 sweeps 90 degrees.
        val sweep = if (state == TaskState.COMPLETED) 360f else progress * 3.6f
        // A start angle of -90 puts the arc's start at the top; at zero progress only the track is
        // drawn.
        if (sweep > 0f) canvas.drawArc(rect, -90f, sweep, false, progressPaint)
    }
}
