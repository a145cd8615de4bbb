/*
 * Draws a dark, slightly translucent rounded box with a triangular arrow on one side. Each draw
 * rebuilds the path from the bounds size: an inset of 5dp on three sides and 40dp on one. When
 * circleInLeftWindow is true, the wide gap is on the right and the arrow points right from the
 * box's right edge; when it is false, both are on the left. The box and the arrow are two contours
 * filled in one drawPath. Alpha and color filter calls are ignored.
 */
package com.calmeno.novel.task.reward.impl

import android.graphics.Canvas
import com.torbebex.basic.BasicResource.dpToPx
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.torbebex.basic.BasicResource

class BackgroundBean2Drawable @JvmOverloads constructor(private val circleInLeftWindow: Boolean = false) :
    Drawable() {
    /**
     * These pixel sizes are computed once at construction, not on each draw.
     */
    private val cornerRadius = 12.dpToPx()
    private val arrowWidth = 7.dpToPx()
    private val arrowHeight = 12.dpToPx()

    private val rect = RectF()
    private val path = Path()
    private val paint = Paint().apply {
        isAntiAlias = true
        color = 0xF2333333.toInt()
    }

    override fun draw(canvas: Canvas) {
        path.reset()
        BasicResource.run {
            // Offsets are measured from (0, 0), not from bounds.left or bounds.top. For example,
            // with 5.dpToPx() = 15, 40.dpToPx() = 120 and bounds of 300x90, rect is (15, 15, 180,
            // 75).
            if (circleInLeftWindow) {
                rect.set(
                    5.dpToPx().toFloat(),
                    5.dpToPx().toFloat(),
                    (bounds.width() - 40.dpToPx()).coerceAtLeast(5.dpToPx()).toFloat(),
                    (bounds.height() - 5.dpToPx()).toFloat()
                )
            } else {
                rect.set(
                    40.dpToPx().coerceAtLeast(5.dpToPx()).toFloat(),
                    5.dpToPx().toFloat(),
                    (bounds.width() - 5.dpToPx()).coerceAtLeast(5.dpToPx()).toFloat(),
                    (bounds.height() - 5.dpToPx()).toFloat()
                )
            }
        }
        // The corner radius is the same on both axes, so the corners are circular.
        path.addRoundRect(
            rect,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            Path.Direction.CW
        )
        // Arrow pointing away from the rounded box
        if (circleInLeftWindow) {
            // arrowHeight / 2 is integer division, so an odd arrowHeight loses half a pixel. The
            // tip sits arrowWidth beyond the edge at the box's vertical center.
            path.moveTo(rect.right, rect.centerY() - arrowHeight / 2)
            path.lineTo(rect.right + arrowWidth, rect.centerY())
            path.lineTo(rect.right, rect.centerY() + arrowHeight / 2)
            path.close()
        } else {
            path.moveTo(rect.left, rect.centerY() - arrowHeight / 2)
            path.lineTo(rect.left - arrowWidth, rect.centerY())
            path.lineTo(rect.left, rect.centerY() + arrowHeight / 2)
            path.close()
        }

        // The box and the triangle touch along the box edge, so they fill as one shape.
        canvas.drawPath(path, paint)
    }


    /**
     * No-op: the fill color and its alpha stay fixed in paint.
     */
    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    /**
     * Reports UNKNOWN instead of a real opacity value.
     */
    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }
}
