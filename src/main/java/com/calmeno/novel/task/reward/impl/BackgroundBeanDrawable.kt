/*
 * Draws a bar with one fully rounded end and a concave notch cut into the other end, filling the
 * size of the bounds. The path starts as the full rectangle. It is intersected with an inner
 * rectangle plus a circle to round one end. Then a circle 1.1 times the radius, centered on the
 * opposite edge, is subtracted. When circleInLeftWindow is true, the round end is on the left and
 * the notch on the right.
 */
package com.calmeno.novel.task.reward.impl

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

class BackgroundBeanDrawable @JvmOverloads constructor(private val circleInLeftWindow: Boolean = false) :
    Drawable() {
    private val rect = RectF()

    private val path = Path()
    private val clipPath = Path()
    private val paint = Paint().apply {
        isAntiAlias = true
        color = 0xF2333333.toInt()
    }

    override fun draw(canvas: Canvas) {
        // Uses only the bounds size, placed at (0, 0).
        rect.set(0f, 0f, bounds.width().toFloat(), bounds.height().toFloat())
        // A radius of half the height makes the end circle span the full height. For a height of
        // 40, radius is 20 and the notch circle has radius 22.
        val radius = rect.height() / 2
        path.reset()
        path.addRect(rect, Path.Direction.CW)
        clipPath.reset()
        if (circleInLeftWindow) {
            clipPath.addRect(rect.left + radius, rect.top, rect.right, rect.bottom, Path.Direction.CW)
            clipPath.addCircle(rect.left + radius, rect.top + radius, radius, Path.Direction.CW)
        } else {
            clipPath.addRect(rect.left, rect.top, rect.right - radius, rect.bottom, Path.Direction.CW)
            clipPath.addCircle(rect.right - radius, rect.top + radius, radius, Path.Direction.CW)
        }
        // Both clip contours run clockwise under the default winding fill, so the clip is their
        // union and the intersection keeps the rectangle plus one rounded end.
        path.op(clipPath, Path.Op.INTERSECT)
        // Cut a concave notch on the opposite end
        clipPath.reset()
        if (circleInLeftWindow) {
            clipPath.addCircle(rect.right, rect.top + radius, radius * 1.1f, Path.Direction.CW)
        } else {
            clipPath.addCircle(rect.left, rect.top + radius, radius * 1.1f, Path.Direction.CW)
        }
        // Subtracts the notch circle. Because it is centered on the edge, it bites 1.1 times the
        // radius into the bar.
        path.op(clipPath, Path.Op.DIFFERENCE)

        canvas.drawPath(path, paint)
    }

    /**
     * No-op: the fill color and its alpha stay fixed in paint.
     */
    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }
}
