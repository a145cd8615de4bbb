/*
 * Spans for styled text: a text label drawn on its own rounded box, images set on the baseline or
 * centred on the text, and a blank indent. The replacement spans report a width in getSize and
 * then paint into that room in draw.
 */
package com.renrezo.base.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 * Text drawn in [foreColor] at [textSize] on a rounded [backgroundColor] box, [padding] around it.
 */
class BackgroundRoundSpan(
    @ColorInt private val foreColor: Int,
    @Px private val textSize: Float,
    @ColorInt private val backgroundColor: Int,
    @Px private val cornerRadius: Float,
    private val padding: RectF
) : ReplacementSpan() {

    /**
     * Width is the label text measured at its own size plus left and right padding. fm is left
     * alone, so the line height stays that of the surrounding text.
     */
    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        // A copy of the paint, so changing its size and colour does not touch the text around the
        // span.
        val textPaint = Paint(paint).also { it.textSize = textSize }
        return (textPaint.measureText(text, start, end) + padding.left + padding.right).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val textPaint = Paint(paint).also { it.textSize = textSize }
        val width = textPaint.measureText(text, start, end)
        val metrics = textPaint.fontMetrics
        // Centred on the line's text centre
        val centerY = y + (paint.fontMetrics.ascent + paint.fontMetrics.descent) / 2
        val textHeight = metrics.descent - metrics.ascent
        val rect = RectF(
            x, centerY - textHeight / 2 - padding.top,
            x + width + padding.left + padding.right, centerY + textHeight / 2 + padding.bottom
        )
        textPaint.color = backgroundColor
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, textPaint)
        textPaint.color = foreColor
        // The baseline is centerY minus the midpoint of ascent and descent. For example, an ascent
        // of -30 and a descent of 8 put the baseline 11 px below centerY, so the glyphs reach 19
        // px either side of it.
        canvas.drawText(text, start, end, x + padding.left, centerY - (metrics.ascent + metrics.descent) / 2, textPaint)
    }
}

/**
 * An image standing on the text's baseline.
 */
class AlignTextImageSpan(drawable: Drawable) : ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE)

/**
 * An image centred on the line's text.
 */
class CenterAlignImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            val metrics = paint.fontMetricsInt
            val center = (metrics.descent + metrics.ascent) / 2
            // The line is widened only when the image is taller than the text, which keeps the
            // image centred on the text's middle.
            fm.ascent = minOf(metrics.ascent, center - bounds.height() / 2)
            fm.descent = maxOf(metrics.descent, center + bounds.height() / 2)
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        return bounds.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        val metrics = paint.fontMetricsInt
        // Top of the image is the baseline plus the text-centre offset, less half the image
        // height. For example, ascent -28, descent 8 and height 40 give y - 30.
        val transY = y + (metrics.descent + metrics.ascent) / 2 - d.bounds.height() / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}

/**
 * Empty room of [width] px in place of the text it spans.
 */
class IndentSpan(@Px private val width: Int) : ReplacementSpan() {
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int = width

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {}
}
