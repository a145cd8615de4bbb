/*
 * Draws a rounded dark text bubble with a side arrow and shows it inside a parent ViewGroup,
 * pointing at that parent from just outside its edge. show picks the arrow side from where the
 * parent sits in its own parent, adds the bubble behind the other children and scales it in.
 * dismiss either schedules itself through hideAction or scales out, then runs dismissRunnable once
 * and detaches.
 */
package com.calmeno.novel.task.reward.impl

import android.content.Context
import com.torbebex.basic.BasicResource.dp
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.torbebex.basic.BasicResource
import com.mitabex.basic.ext.removeFromParent

class RewardTextTipsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttrStyle: Int = 0
) : AppCompatTextView(context, attributeSet, defAttrStyle), TipsView {

    private val cornerRadius = 12.dp()
    private val arrowWidth = 7.dp()
    private val arrowHeight = 12.dp()
    /**
     * The gap kept between bubble and parent equals the arrow width, leaving room for the arrow
     * tip.
     */
    private val horizontalMargin = arrowWidth

    private val hideAction = Runnable {
        dismiss(0L)
    }

    private val bounds = RectF()
    private val path = Path()

    private val paint = Paint().apply {
        isAntiAlias = true
        // A mostly opaque dark gray; toInt is needed because this ARGB literal exceeds
        // Int.MAX_VALUE and is typed as Long.
        color = 0xf2333333.toInt()
    }
    /**
     * Runs once at the end of a completed scale-out, then is cleared.
     */
    var dismissRunnable: Runnable? = null

    init {
        setTextSize(15f)
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        setTextColor(Color.WHITE)
        setPadding(
            12.dp(),
            8.dp(),
            12.dp(),
            8.dp()
        )
    }

    override fun isShowing(): Boolean {
        return parent != null
    }

    /**
     * A positive delay cancels any pending hide and reposts hideAction, which later calls
     * dismiss(0). Zero or negative dismisses now, and does nothing if the view is already
     * detached.
     */
    override fun dismiss(delay: Long) {
        removeCallbacks(hideAction)
        if (delay > 0) {
            postDelayed(hideAction, delay)
            return
        }
        if (parent == null) return
        animate().cancel()
        animate()
            .setDuration(300)
            .scaleX(0f)
            .scaleY(0f)
            .withEndAction {
                // Rechecks attachment, since the view may have been removed while animating.
                if (parent == null) return@withEndAction
                dismissRunnable?.run()
                dismissRunnable = null
                removeFromParent(this@RewardTextTipsView)
            }
            .start()
    }

    override fun onDraw(canvas: Canvas) {
        path.reset()
        bounds.set(
            0f, 0f,
            width.toFloat(),
            height.toFloat()
        )
        path.addRoundRect(
            bounds,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            Path.Direction.CW
        )
        // The arrow triangle sits outside the rounded rect, on the left edge for RTL and otherwise
        // on the right. Its tip is arrowWidth beyond that edge at mid-height.
        if (isRtl) {
            path.moveTo(
                bounds.left,
                bounds.centerY() - arrowHeight / 2
            )
            path.lineTo(
                bounds.left - arrowWidth,
                bounds.centerY()
            )
            path.lineTo(
                bounds.left,
                bounds.centerY() + arrowHeight / 2
            )
            path.close()
        } else {
            path.moveTo(
                bounds.right,
                bounds.centerY() - arrowHeight / 2
            )
            path.lineTo(
                bounds.right + arrowWidth,
                bounds.centerY()
            )
            path.lineTo(
                bounds.right,
                bounds.centerY() + arrowHeight / 2
            )
            path.close()
        }
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }

    override fun show(parentView: ViewGroup) {
        removeFromParent(this@RewardTextTipsView)
        // getArrowSide returning 1 (parent in the left half, or no parent) flips to RTL, so the
        // bubble opens to the parent's right.
        layoutDirection = if (parentView.getArrowSide() == 1) {
            View.LAYOUT_DIRECTION_RTL
        } else {
            View.LAYOUT_DIRECTION_LTR
        }
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
            (if (isRtl) Gravity.LEFT else Gravity.RIGHT) or Gravity.CENTER
        ).apply {
            // With right gravity and parent width W, a right margin of W + arrowWidth puts the
            // bubble's right edge arrowWidth left of the parent's left edge, so the arrow tip
            // lands at x = 0; RTL mirrors this past the right edge.
            val horizontalDistance = horizontalMargin + parentView.measuredWidth
            if (this@RewardTextTipsView.isRtl) {
                leftMargin = horizontalDistance
            } else {
                rightMargin = horizontalDistance
            }
            bottomMargin = 12.dp()
        }
        // Index 0 places the bubble behind the parent's other children.
        parentView.addView(this, 0, layoutParams)
        scaleX = 0f
        scaleY = 0f
        val currentScale = 1f
        // Cancels any running animation, such as a scale-out, whose end action then does not run,
        // so the bubble stays attached while it scales from 0 to 1.
        animate().cancel()
        animate()
            .setDuration(300)
            .scaleX(currentScale)
            .scaleY(currentScale)
            .start()
    }

    /**
     * Width is measured with an UNSPECIFIED spec so the text sizes to its content, while height
     * still follows the parent's spec.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 宽度不受父布局约束
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            heightMeasureSpec
        )
    }
}
