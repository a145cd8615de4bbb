/*
 * The progress fraction is the only drawn state. setProgress changes it from outside, and touch
 * events change it from the finger. onDraw and fractionAt map the same horizontal range, from the
 * left padding plus the thumb radius to the width minus the right padding and the thumb radius. As
 * a result the thumb's centre follows the finger and the thumb is never clipped at the ends. While
 * dragging is set, outside updates are dropped until ACTION_UP or ACTION_CANCEL clears it.
 */
package com.torbebex.reader.widget.listener

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The listener's progress bar: a track filled up to the progress (a fraction, 0..1) with a thumb
 * that can be dragged; the drag is reported to the OnProgressDragListener.
 */
class ListenerProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#1A000000") }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFFF672D") }
    /**
     * 8 dp and 3 dp converted to pixels for the thumb radius and the track thickness.
     */
    private val thumbRadius = 8 * density
    private val trackHeight = 3 * density
    private var progress = 0f
    private var dragging = false
    private var dragListener: OnProgressDragListener? = null

    fun setOnProgressDragListener(listener: OnProgressDragListener?) {
        dragListener = listener
    }

    /** Ignored while the thumb is being dragged, so the finger keeps it. */
    fun setProgress(progress: Float) {
        if (dragging) return
        this.progress = progress.coerceIn(0f, 1f)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The wanted height is the thumb's diameter plus vertical padding; resolveSize fits it to
        // the parent's limits, and the result is forced as an exact height.
        val height = resolveSize((thumbRadius * 2 + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft + thumbRadius
        val right = width - paddingRight - thumbRadius
        val cy = height / 2f
        canvas.drawRect(left, cy - trackHeight / 2, right, cy + trackHeight / 2, trackPaint)
        // For example, with left 24, right 224 and progress 0.25, the fill ends and the thumb
        // centre sits at 74.
        val x = left + (right - left) * progress
        canvas.drawRect(left, cy - trackHeight / 2, x, cy + trackHeight / 2, progressPaint)
        canvas.drawCircle(x, cy, thumbRadius, progressPaint)
    }

    private fun fractionAt(x: Float): Float {
        val left = paddingLeft + thumbRadius
        val right = width - paddingRight - thumbRadius
        // A view too narrow to fit the thumb at both ends has no usable range, so every touch maps
        // to 0.
        if (right <= left) return 0f
        // With left 24 and right 224, x 124 gives 0.5; touches beyond either end clamp to 0 or 1.
        return ((x - left) / (right - left)).coerceIn(0f, 1f)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // A disabled bar returns false, so the touch goes on to other views.
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dragging = true
                // Stops a scrolling parent from taking over the gesture while the thumb is
                // dragged.
                parent?.requestDisallowInterceptTouchEvent(true)
                // The thumb jumps to the touch point as soon as the finger goes down.
                progress = fractionAt(event.x)
                dragListener?.onDragStart()
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                progress = fractionAt(event.x)
                dragListener?.onDragging(progress)
                invalidate()
            }
            MotionEvent.ACTION_UP -> {
                dragging = false
                progress = fractionAt(event.x)
                dragListener?.onDragEnd(progress)
                invalidate()
            }
            MotionEvent.ACTION_CANCEL -> {
                dragging = false
                // On cancel the last dragged position stays on screen; only the flag is cleared
                // and the listener told.
                dragListener?.onDragCancel()
            }
        }
        // Claiming every event while enabled keeps MOVE, UP and CANCEL coming to this view after
        // DOWN.
        return true
    }
}
