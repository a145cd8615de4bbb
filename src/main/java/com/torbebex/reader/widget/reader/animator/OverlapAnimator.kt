/*
 * Runs one page turn at a time for ReaderCanvasView. onAttach must come first, because it supplies
 * the view, the size and the scroller. onTouchDown resets the gesture and prepares ad snapshots.
 * onTouchMove fixes the direction once the slop is passed. onTouchUp either drops the turn at once
 * or starts the scroller. invalidateRunnable then polls the scroller every frame and writes
 * animProgress to the view, which passes it back into drawFrame. When the scroll ends, the
 * snapshots are released, and the page turns unless isCancel is set; otherwise the ad views are
 * synced again. directionForward, startX, touchX and isCancel are shared by every one of these
 * steps.
 */
package com.torbebex.reader.widget.reader.animator

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Scroller
import com.torbebex.reader.bean.ReaderAnimationType
import com.torbebex.reader.widget.reader.AnimationsResult
import com.torbebex.reader.widget.reader.PageAnimator
import com.torbebex.reader.widget.reader.PageBuffer
import com.torbebex.reader.widget.reader.ReaderCanvasView
import kotlin.math.abs

/**
 * 覆盖翻页动画
 * 翻下一页时当前页向左滑出、露出下面不动的下一页；翻上一页时上一页从左侧盖回当前页。
 * 与平移动画共用拖拽、松手与 Scroller 驱动的方式，只是被盖住的一页保持不动，移动页的边缘画一道阴影。
 */
class OverlapAnimator : PageAnimator {

    override val type: ReaderAnimationType = ReaderAnimationType.OVERLAP
    override val isVertical: Boolean = false
    override val needsContentOffset: Boolean = false
    /**
     * True only while the scroller drives the motion, from startScroll until the end of
     * invalidateRunnable or forceCompleteAnimation.
     */
    override var isRunning: Boolean = false
    /**
     * Set when the motion under way ends back on the starting page; it decides between finishTurn
     * and syncAdViews.
     */
    override var isCancel: Boolean = false

    private var canvasView: ReaderCanvasView? = null
    /**
     * Created once in onAttach; onTouchDown and startScroll use it without checking, so onAttach
     * must run first.
     */
    private lateinit var scroller: Scroller
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Top margin of the content; live page bitmaps are drawn this far down.
     */
    private var contentTopOffsetPx = 0f

    private var isDragging = false
    private var isMoved = false
    private var directionForward = true
    private var startX = 0f
    private var touchX = 0f
    /**
     * The touch position before the latest move, used to tell which way the finger was last going.
     */
    private var lastMoveX = 0f

    /**
     * A translucent black strip, shadowWidth px wide, drawn along the edge of the moving page.
     */
    private val shadowPaint = Paint().apply { color = Color.argb(40, 0, 0, 0) }
    private val shadowWidth = 12f

    private val invalidateRunnable = object : Runnable {
        override fun run() {
            // Clamps the scroll x to the view and turns it into progress from startX: going
            // forward with startX 1080 and x 540 gives -0.5, going back with startX 0 and x 540
            // gives 0.5.
            if (scroller.computeScrollOffset()) {
                touchX = scroller.currX.toFloat().coerceIn(0f, viewWidth.toFloat())
                canvasView?.animProgress = (touchX - startX) / viewWidth
                canvasView?.invalidate()
                // Reposts itself each frame until the scroller reports it is done.
                canvasView?.post(this)
            } else {
                // Once the scroll is done, the snapshots are released, the page turns or the ad
                // views resync, and progress 0 redraws the settled page.
                isRunning = false
                isDragging = false
                canvasView?.pageBuffer?.releaseAdSnapshots()
                if (!isCancel) finishTurn(directionForward) else canvasView?.syncAdViews()
                canvasView?.animProgress = 0f
                canvasView?.invalidate()
            }
        }
    }

    override fun onAttach(view: ReaderCanvasView, width: Int, height: Int) {
        canvasView = view
        viewWidth = width
        viewHeight = height
        contentTopOffsetPx = view.contentTopMarginPx.toFloat()
        // The scroller is kept when attached again; the linear interpolator moves the page at a
        // constant speed.
        if (!::scroller.isInitialized) scroller = Scroller(view.context, LinearInterpolator())
    }

    override fun onDetach() {
        canvasView = null
        isRunning = false
        if (::scroller.isInitialized && !scroller.isFinished) scroller.forceFinished(true)
    }

    override fun onTouchDown(x: Float, y: Float): Boolean {
        // A touch during a scroll stops it where it is; the next poll of invalidateRunnable then
        // completes or cancels that turn.
        if (!scroller.isFinished) scroller.forceFinished(true)
        val view = canvasView
        val buffer = view?.pageBuffer
        // Snapshots are prepared from the current index and page list before any drag; every path
        // that ends a motion calls releaseAdSnapshots.
        if (view != null && buffer != null) buffer.prepareAdSnapshots(view.currentIndex, view.chapterPagerList)
        startX = x
        lastMoveX = x
        touchX = x
        isDragging = false
        isMoved = false
        isCancel = false
        directionForward = true
        return true
    }

    override fun onTouchMove(x: Float, y: Float, dx: Float, dy: Float): Boolean {
        // Records the previous position before touchX moves on, so onTouchUp can compare the two.
        lastMoveX = touchX
        // The direction is fixed once, on the first move past TranslationAnimator's touch slop; a
        // negative dx means forward.
        if (!isDragging && (abs(dx) > TranslationAnimator.touchSlop || abs(dy) > TranslationAnimator.touchSlop)) {
            val forward = dx < 0
            val view = canvasView
            if (view != null) {
                val isFirst = view.currentIndex <= 0
                val isLast = view.currentIndex >= view.chapterPagerList.size - 1
                // No drag starts toward a missing neighbour at either end of chapterPagerList;
                // returning false leaves the gesture unclaimed, and later moves test it again.
                if ((!forward && isFirst) || (forward && isLast)) return false
            }
            isDragging = true
            isMoved = true
            directionForward = forward
            // startX is the edge the moving page leaves from, so progress runs from 0 to -1 going
            // forward and from 0 to 1 going back.
            startX = if (forward) viewWidth.toFloat() else 0f
        }
        touchX = x.coerceIn(0f, viewWidth.toFloat())
        if (isDragging) canvasView?.invalidate()
        return isDragging
    }

    override fun onTouchUp(x: Float, y: Float): AnimationsResult {
        // A touch that never became a drag turns nothing here.
        if (!isMoved) return AnimationsResult(false, false)
        val progress = canvasView?.animProgress ?: 0f
        // Progress at zero or on the wrong side means the page never moved the turn's way, so the
        // turn is dropped at once with no animation.
        val noProgress = if (directionForward) progress >= 0f else progress <= 0f
        if (noProgress) {
            isCancel = true
            isDragging = false
            isRunning = false
            canvasView?.pageBuffer?.releaseAdSnapshots()
            canvasView?.syncAdViews()
            canvasView?.animProgress = 0f
            canvasView?.invalidate()
            return AnimationsResult(false, false)
        }
        // Moving back toward the start edge at release cancels the turn.
        val isReverting = if (directionForward) lastMoveX < touchX else lastMoveX > touchX
        isCancel = isReverting
        isDragging = false
        // A cancelled turn scrolls back to startX; otherwise it scrolls to the far edge, for
        // example from touchX 600 to 0 going forward on a 1080 px view.
        val endX = if (isReverting) startX.toInt() else if (directionForward) 0 else viewWidth
        startScroll(touchX.toInt(), endX, 300)
        // Reports whether the page will turn and in which direction; the page itself changes only
        // when the scroll finishes.
        return AnimationsResult(!isReverting, directionForward)
    }

    override fun drawFrame(
        canvas: Canvas,
        buffer: PageBuffer,
        currentView: View?,
        nextView: View?,
        prevView: View?,
        progress: Float,
        isDragging: Boolean
    ) {
        // At rest, the current page shows unmoved: its bitmap below the top margin, or the live
        // view put back in place.
        if (!isRunning && !this.isDragging) {
            if (currentView == null) {
                buffer.currentBitmap?.let { canvas.drawBitmap(it, 0f, contentTopOffsetPx, null) }
            } else {
                currentView.translationX = 0f
                currentView.alpha = 1f
            }
            return
        }
        val currentBmp = buffer.getCurrentDisplayBitmap()
        val targetBmp = if (directionForward) buffer.getNextDisplayBitmap() else buffer.getPrevDisplayBitmap()
        // Progress is clamped to the half for the direction and made positive; going forward,
        // -0.25 on a 1080 px width gives an offset of 270.
        val absProg = abs(if (directionForward) progress.coerceIn(-1f, 0f) else progress.coerceIn(0f, 1f))
        val offset = absProg * viewWidth
        if (currentBmp != null && targetBmp != null) {
            // With both bitmaps available, the live views are hidden and everything is drawn from
            // bitmaps.
            currentView?.visibility = View.INVISIBLE
            nextView?.visibility = View.INVISIBLE
            prevView?.visibility = View.INVISIBLE
            if (directionForward) {
                // The next page lies still; the current page slides off to the left over it.
                drawPage(canvas, targetBmp, 0f, !directionForward)
                drawPage(canvas, currentBmp, -offset, true)
                // The shadow starts at the moving page's right edge and falls on the uncovered
                // next page.
                canvas.drawRect(viewWidth - offset, 0f, viewWidth - offset + shadowWidth, viewHeight.toFloat(), shadowPaint)
            } else {
                // The previous page slides in from the left over the still current page.
                drawPage(canvas, currentBmp, 0f, true)
                // The previous page's left edge is at offset - width, so at offset 270 of 1080 its
                // right edge, and the shadow, start at 270.
                drawPage(canvas, targetBmp, offset - viewWidth, false)
                canvas.drawRect(offset, 0f, offset + shadowWidth, viewHeight.toFloat(), shadowPaint)
            }
            return
        }
        // A live ad view has no bitmap: it is moved itself, the other page drawn from its bitmap.
        val targetView = if (directionForward) nextView else prevView
        if (directionForward) {
            if (targetView != null) {
                targetView.translationX = 0f
                targetView.visibility = View.VISIBLE
            } else {
                buffer.nextBitmap?.let { canvas.drawBitmap(it, 0f, contentTopOffsetPx, null) }
            }
            if (currentView != null) {
                currentView.translationX = -offset
                currentView.visibility = View.VISIBLE
                // bringToFront keeps the sliding view above the still one.
                currentView.bringToFront()
            } else {
                buffer.currentBitmap?.let { drawPage(canvas, it, -offset, false) }
            }
        } else {
            if (currentView != null) {
                currentView.translationX = 0f
                currentView.visibility = View.VISIBLE
            } else {
                buffer.currentBitmap?.let { canvas.drawBitmap(it, 0f, contentTopOffsetPx, null) }
            }
            if (targetView != null) {
                targetView.translationX = offset - viewWidth
                targetView.visibility = View.VISIBLE
                targetView.bringToFront()
            } else {
                buffer.prevBitmap?.let { drawPage(canvas, it, offset - viewWidth, false) }
            }
        }
    }

    /** Snapshots already hold the top margin and are drawn at y 0; live page bitmaps below it. */
    private fun drawPage(canvas: Canvas, bitmap: Bitmap, dx: Float, current: Boolean) {
        val buffer = canvasView?.pageBuffer
        // A page counts as a snapshot when its display bitmap is not the buffer's live bitmap for
        // the same slot: the current slot when current is true, otherwise next or previous by
        // direction.
        val isSnapshot = when {
            buffer == null -> false
            current -> buffer.getCurrentDisplayBitmap() != buffer.currentBitmap
            directionForward -> buffer.getNextDisplayBitmap() != buffer.nextBitmap
            else -> buffer.getPrevDisplayBitmap() != buffer.prevBitmap
        }
        // save and restore limit the translation to this one bitmap.
        canvas.save()
        canvas.translate(dx, 0f)
        canvas.drawBitmap(bitmap, 0f, if (isSnapshot) 0f else contentTopOffsetPx, null)
        canvas.restore()
    }

    /**
     * Turns a page with no drag: the moving page starts from its edge and crosses the full width
     * with a 200 ms base.
     */
    override fun instantSwitch(forward: Boolean) {
        directionForward = forward
        isCancel = false
        val view = canvasView
        val buffer = view?.pageBuffer
        if (view != null && buffer != null) buffer.prepareAdSnapshots(view.currentIndex, view.chapterPagerList)
        if (forward) {
            startX = viewWidth.toFloat()
            touchX = startX
            lastMoveX = startX
            startScroll(viewWidth, 0, 200)
        } else {
            startX = 0f
            touchX = 0f
            lastMoveX = 0f
            startScroll(0, viewWidth, 200)
        }
    }

    /**
     * There is no separate finish or cancel animation; the callback runs at once.
     */
    override fun animateComplete(onComplete: () -> Unit) {
        onComplete()
    }

    override fun animateCancel(onComplete: () -> Unit) {
        onComplete()
    }

    override fun forceCompleteAnimation() {
        // Jumps to the end state: stops the scroller and the frame loop, then runs the same steps
        // as the end of invalidateRunnable, without redrawing.
        if (!isRunning) return
        if (::scroller.isInitialized && !scroller.isFinished) scroller.forceFinished(true)
        canvasView?.removeCallbacks(invalidateRunnable)
        isRunning = false
        isDragging = false
        canvasView?.pageBuffer?.releaseAdSnapshots()
        if (!isCancel) finishTurn(directionForward) else canvasView?.syncAdViews()
        canvasView?.animProgress = 0f
    }

    override fun destroy() {
        canvasView = null
        if (::scroller.isInitialized && !scroller.isFinished) scroller.forceFinished(true)
    }

    /** The duration follows the distance left, from the base duration for a full width, at least 100 ms. */
    private fun startScroll(fromX: Int, toX: Int, baseDuration: Int) {
        val distX = toX - fromX
        // The duration scales with distance: a 300 ms base over 540 px of 1080 gives 150 ms, and a
        // 100 px move gives 27, raised to 100; coerceAtLeast(1) avoids dividing by a zero width.
        val duration = baseDuration * abs(distX) / viewWidth.coerceAtLeast(1)
        isRunning = true
        scroller.startScroll(fromX, 0, distX, 0, duration.coerceAtLeast(100))
        // Posting invalidateRunnable starts the per-frame loop that updates animProgress.
        canvasView?.post(invalidateRunnable)
    }

    private fun finishTurn(forward: Boolean) {
        val view = canvasView ?: return
        // A cancelled turn never moves the page, whoever calls this.
        if (isCancel) return
        if (forward) view.goToNextPage(false) else view.goToPrevPage(false)
    }
}
