/*
 * Turns pages with a curl effect: a horizontal drag moves a vertical fold line, and the view draws
 * the current page on one side of it and the neighbouring page on the other. Touch handling sets
 * touchPoint, isForward and isDragging, and onDraw reads them, handing fold position, shadow and
 * page-back drawing to PageCurlHelper. On release an animator carries the fold either off the
 * view, then reports the flip, or back to its edge. The view never swaps its own bitmaps, so the
 * owner must assign new ones after onFlipNext or onFlipPrevious.
 */
package com.torbebex.reader.widget.reader

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.torbebex.reader.reader.ReaderSetting
import kotlin.math.abs

/**
 * 真实卷曲翻页视图
 */
class CurlPageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * All three bitmaps are drawn unscaled at (0,0), and nothing at all is drawn while
     * currentPageBitmap is null.
     */
    var currentPageBitmap: Bitmap? = null
    var nextPageBitmap:    Bitmap? = null
    var previousPageBitmap: Bitmap? = null

    /**
     * touchPoint is the live finger position, later driven by the animators, from which the fold
     * is computed; downPoint only anchors the drag threshold.
     */
    private val touchPoint = PointF()
    private val downPoint  = PointF()
    private var isDragging = false
    /**
     * Decided once per drag from the sign of the first movement past the threshold: a leftward
     * drag means the next page.
     */
    private var isForward  = true
    /**
     * Kept so that a new ACTION_DOWN can stop an unfinished animation.
     */
    private var animator: ValueAnimator? = null

    var onFlipNext:     (() -> Unit)? = null
    var onFlipPrevious: (() -> Unit)? = null
    var onClickCenter: (() -> Unit)? = null

    /**
     * With width 900, third is 300: x=300 goes back, x=601 goes forward, and anything in between
     * goes to onClickCenter.
     */
    private fun handleClick(x: Float) {
        // The view is split into thirds: the left third goes back, the right third goes forward,
        // and the middle third opens the settings panel.
        val third = width / 3f
        when {
            x <= third         -> onFlipPrevious?.invoke()
            x > third * 2      -> onFlipNext?.invoke()
            else               -> onClickCenter?.invoke()
        }
    }

    private fun animateToComplete() {
        // The target lies outside the view, at -width or 2*width, so the fold travels fully off
        // screen before the flip is reported.
        val target = if (isForward) -width.toFloat() else width * 2f
        animator = ValueAnimator.ofFloat(touchPoint.x, target).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
            addUpdateListener { touchPoint.x = it.animatedValue as Float; invalidate() }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isDragging = false
                    // isDragging is cleared first, so the following invalidate draws the plain
                    // current bitmap.
                    if (isForward) onFlipNext?.invoke() else onFlipPrevious?.invoke()
                    invalidate()
                }
            })
            start()
        }
    }

    private fun animateToCancel() {
        // Moves the fold back to the right edge for a forward drag or the left edge for a backward
        // one, then stops dragging without any callback.
        val target = if (isForward) width.toFloat() else 0f
        animator = ValueAnimator.ofFloat(touchPoint.x, target).apply {
            duration = 300
            interpolator = DecelerateInterpolator()
            addUpdateListener { touchPoint.x = it.animatedValue as Float; invalidate() }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) { isDragging = false; invalidate() }
            })
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val current = currentPageBitmap ?: return
        val next = nextPageBitmap
        val prev = previousPageBitmap
        if (isDragging) drawCurl(canvas, current, next, prev)
        else canvas.drawBitmap(current, 0f, 0f, null)
    }

    /**
     * Draw order matters: the revealed page, then the shadow, then the current page's strip, and
     * last the fold back so it covers both halves.
     */
    private fun drawCurl(canvas: Canvas, current: Bitmap, next: Bitmap?, prev: Bitmap?) {
        // Every clip below splits the page at this one vertical line.
        val fx     = PageCurlHelper.getFoldX(touchPoint, width, isForward)
        val pageW  = width.toFloat()
        val pageH  = height.toFloat()

        if (isForward) {
            // 下一页绘制在折痕左侧
            if (next != null) {
                canvas.save()
                canvas.clipPath(Path().apply {
                    moveTo(0f, 0f); lineTo(fx, 0f); lineTo(fx, pageH); lineTo(0f, pageH); close()
                })
                canvas.drawBitmap(next, 0f, 0f, null)
                canvas.restore()
            }
            PageCurlHelper.drawFoldShadow(canvas, fx, pageH.toInt(), isForward)
            canvas.save()
            canvas.clipPath(Path().apply {
                moveTo(fx, 0f); lineTo(pageW, 0f); lineTo(pageW, pageH); lineTo(fx, pageH); close()
            })
            canvas.drawBitmap(current, 0f, 0f, null)
            canvas.restore()
            PageCurlHelper.drawFoldBack(canvas, current, fx, pageW.toInt(), pageH.toInt(), ReaderSetting.backgroundColor)
        } else {
            // 上一页绘制在折痕右侧
            if (prev != null) {
                canvas.save()
                canvas.clipPath(Path().apply {
                    moveTo(fx, 0f); lineTo(pageW, 0f); lineTo(pageW, pageH); lineTo(fx, pageH); close()
                })
                canvas.drawBitmap(prev, 0f, 0f, null)
                canvas.restore()
            }
            PageCurlHelper.drawFoldShadow(canvas, fx, pageH.toInt(), isForward)
            canvas.save()
            canvas.clipPath(Path().apply {
                moveTo(0f, 0f); lineTo(fx, 0f); lineTo(fx, pageH); lineTo(0f, pageH); close()
            })
            canvas.drawBitmap(current, 0f, 0f, null)
            canvas.restore()
            PageCurlHelper.drawFoldBack(canvas, current, fx, pageW.toInt(), pageH.toInt(), ReaderSetting.backgroundColor)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Uses event.action rather than actionMasked, so secondary-pointer events fall through to
        // super.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downPoint.set(event.x, event.y)
                touchPoint.set(event.x, event.y)
                isDragging = false
                // ValueAnimator.cancel also fires onAnimationEnd, so a completing flip interrupted
                // here is still reported.
                animator?.cancel()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                touchPoint.set(event.x, event.y)
                val dx = event.x - downPoint.x
                // A movement of 10 px or less stays a tap: down at 500 and up at 495 reaches
                // handleClick.
                if (!isDragging && abs(dx) > 10f) {
                    isDragging = true
                    isForward = dx < 0
                }
                if (isDragging) invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!isDragging) {
                    handleClick(event.x)
                } else {
                    // Progress comes from the finger's x; PageCurlHelper decides whether it is far
                    // enough to finish the flip.
                    val progress = PageCurlHelper.calculateProgress(touchPoint.x, width, isForward)
                    if (PageCurlHelper.shouldCompleteFlip(progress)) animateToComplete()
                    else animateToCancel()
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Recycles as well as drops the bitmaps, so they must not be drawn anywhere else afterwards;
     * onDraw then draws nothing until currentPageBitmap is set again.
     */
    fun recycleAll() {
        currentPageBitmap?.recycle()
        nextPageBitmap?.recycle()
        previousPageBitmap?.recycle()
        currentPageBitmap = null
        nextPageBitmap = null
        previousPageBitmap = null
    }
}
