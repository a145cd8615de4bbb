/*
 * Draws a horizontal pill-shaped progress bar. setProgress stores a value capped at maxProgress
 * and requests a redraw. onDraw fills the whole view with the background colour, then draws a
 * theme-coloured bar whose width is proportional to progress.
 */
package com.torbebex.reader.widget.task

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.torbebex.basic.BasicResource

class TaskProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(
    context, attrs, defStyle
) {
    /**
     * On a 0 to maxProgress scale; values are capped above but not below.
     */
    private var progress = 0f
    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.style = Paint.Style.FILL
        it.isAntiAlias = true
        it.isDither = true
        it.color = BasicResource.progressBackgroundColor()
    }
    private val progressPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).also {
        it.style = Paint.Style.FILL
        it.isAntiAlias = true
        it.isDither = true
        it.color = BasicResource.themeColor()
    }
    private val backgroundRect = RectF()
    private val progressRect = RectF()
    private var maxProgress = 100f

    fun setProgress(progress: Float) {
        this.progress = progress.coerceAtMost(maxProgress)
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        backgroundRect.set(0f, 0f, width.toFloat(), height.toFloat())
        // Example: progress 25 on a 200px-wide view gives a 50px bar.
        val progressWidth = (progress / maxProgress) * width
        progressRect.set(0f, 0f, progressWidth, height.toFloat())

        // A corner radius of half the height gives both rectangles round ends.
        val rx = height/2f
        val ry = height/2f

        canvas.drawRoundRect(backgroundRect, rx, ry, backgroundPaint)
        // Drawn after the background so the bar sits on top.
        canvas.drawRoundRect(progressRect, rx, ry, progressPaint)
    }
}
