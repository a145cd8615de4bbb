/*
 * A tip panel that paints a notched, round-ended bar behind a white text child and opens or closes
 * by animating its own layout width. show adds it to the parent at index 0, sized from the
 * parent's measured size, and grows its width from 0 to its measured width over 300 ms. dismiss
 * either posts hideRunnable for later or shrinks the width to 0 and then detaches. Both show and
 * dismiss share the animator field and cancel it first, so only one width animation runs at a
 * time. isRtl picks which end is round and which side the panel hangs from.
 */
package com.calmeno.novel.task.reward.impl

import android.animation.Animator
import com.torbebex.basic.BasicResource.dpToPx
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.torbebex.basic.BasicResource
import com.mitabex.basic.ext.removeFromParent
import com.renrezo.base.utils.ResUtils
import net.ralterio.kit.utils.FontsUtils

class BackgroundTipsView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttrStyle: Int = 0
) : FrameLayout(context, attributeSet, defAttrStyle), TipsView {

    /**
     * The one width animation in progress. It is replaced, never run alongside another.
     */
    private var animator: Animator? = null
    private val rect = RectF()

    private val path = Path()
    private val clipPath = Path()
    /**
     * Measured with an unconstrained width, so shrinking the panel during the animations does not
     * rewrap the text.
     */
    private val textView = object : AppCompatTextView(context) {
        // Width is measured without constraint so the text is not wrapped by the parent.
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            super.onMeasure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                heightMeasureSpec
            )
        }
    }.apply {
        maxLines = 2
        gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        setTextColor(Color.WHITE)
        typeface = FontsUtils.getTypeface(context)
    }
    private val paint = Paint().apply {
        isAntiAlias = true
        color = 0xF2333333.toInt()
    }
    /**
     * Calls dismiss(0L), so a delayed dismiss reuses the immediate shrink.
     */
    private val hideRunnable = Runnable {
        dismiss(0L)
    }

    init {
        // Fills the panel, so the text sits inside the padding that show sets.
        addView(textView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.LEFT))
        // A FrameLayout skips its own drawing by default; without this, the draw override below
        // would not paint the bar.
        setWillNotDraw(false)
    }

    /**
     * Uses the same shape steps as BackgroundBeanDrawable, but driven by isRtl. In RTL the round
     * end is on the right and the notch on the left; otherwise they are reversed.
     */
    override fun draw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        val radius = rect.height() / 2
        path.reset()
        path.addRect(rect, Path.Direction.CW)
        clipPath.reset()
        if (isRtl) {
            clipPath.addRect(rect.left, rect.top, rect.right - radius, rect.bottom, Path.Direction.CW)
            clipPath.addCircle(rect.right - radius, rect.top + radius, radius, Path.Direction.CW)
        } else {
            clipPath.addRect(rect.left + radius, rect.top, rect.right, rect.bottom, Path.Direction.CW)
            clipPath.addCircle(rect.left + radius, rect.top + radius, radius, Path.Direction.CW)
        }
        path.op(clipPath, Path.Op.INTERSECT)
        // Cut a concave notch on the opposite end
        clipPath.reset()
        if (isRtl) {
            clipPath.addCircle(rect.left, rect.top + radius, radius * 1.1f, Path.Direction.CW)
        } else {
            clipPath.addCircle(rect.right, rect.top + radius, radius * 1.1f, Path.Direction.CW)
        }
        path.op(clipPath, Path.Op.DIFFERENCE)

        canvas.drawPath(path, paint)

        // Called after the bar is painted, so the text child draws on top of it.
        super.draw(canvas)
    }

    override fun show(parentView: ViewGroup) {
        // Detach first, because addView throws if the view still has a parent.
        removeFromParent(this@BackgroundTipsView)

        layoutDirection = parentView.getArrowSide()

        // Reads the parent's measuredHeight, so the parent should already be measured. For a
        // measured height of 200, the panel height is 200 - 24.dpToPx().
        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            parentView.measuredHeight - 24.dpToPx(),
            Gravity.TOP or (if (isRtl) Gravity.LEFT else Gravity.RIGHT)
        )
        // Example: a parent 1080 wide gives a margin of 540. In LTR the panel hangs from the right
        // with a right margin of 540 and an end padding of 540.
        val margin = (parentView.measuredWidth * 0.5).toInt()
        layoutParams.leftMargin = if (isRtl) margin else 0
        layoutParams.rightMargin =
            if (isRtl) 0 else margin
        // Relative padding follows the layoutDirection set above: 18dp at the start and the margin
        // at the end.
        setPaddingRelative(18.dpToPx(), 0, margin, 0)
        parentView.addView(this, 0, layoutParams)
        animator?.cancel()
        // Grows the width from 0 to the first value that ResUtils.measureView returns. Each frame
        // writes the width into the layout params, which triggers a new layout.
        animator = ValueAnimator.ofFloat(0f, ResUtils.measureView(this)[0].toFloat()).apply {
            duration = 300
            addUpdateListener {
                val lp = getLayoutParams()
                lp.width = (it.animatedValue as Float).toInt()
                setLayoutParams(lp)
            }
            start()
        }
    }

    override fun dismiss(delayMillis: Long) {
        removeCallbacks(hideRunnable)
        if (delayMillis > 0) {
            postDelayed(hideRunnable, delayMillis)
            return
        }

        // Already detached: nothing to shrink.
        if (parent == null) return

        animator?.cancel()
        // Shrinks from the current width, so a dismiss during show reverses from wherever the grow
        // had reached.
        animator = ValueAnimator.ofFloat(width.toFloat(), 0f).apply {
            duration = 300
            addUpdateListener {
                val lp = getLayoutParams()
                lp.width = (it.animatedValue as Float).toInt()
                setLayoutParams(lp)
            }
            addListener(object : Animator.AnimatorListener {
                // Animator calls onAnimationEnd even after a cancel. This flag keeps a cancelled
                // shrink, for example one interrupted by a new show, from removing the view.
                private var cancelled = false

                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (!cancelled) removeFromParent(this@BackgroundTipsView)
                }

                override fun onAnimationCancel(animation: Animator) {
                    cancelled = true
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
            start()
        }
    }

    /**
     * True until the shrink ends, so it also covers the closing animation.
     */
    override fun isShowing(): Boolean {
        return parent != null
    }

    /**
     * Only updates the child text; it does not rerun any width animation.
     */
    fun setText(text: CharSequence?) {
        textView.text = text
    }
}
