/*
 * Implements continuous vertical scrolling for the reader through one offset, scrollY, clamped to
 * [0, maxScrollY]. Touch moves shift it directly, and on release an OverScroller fling is stepped
 * by a runnable that reposts itself each frame. drawFrame draws the pages overlapping the viewport
 * as bitmaps at i * viewHeight - scrollY and moves the current view into its page slot by
 * translation. Rendered bitmaps sit in a seven-entry access-ordered cache and are recycled on
 * eviction, detach or destroy. onAttach must run before touch or drawing calls, because the
 * scroller is lateinit and the fling limits read the context.
 */
package com.torbebex.reader.widget.reader.animator

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import com.torbebex.reader.bean.ReaderAnimationType
import com.torbebex.reader.bean.reader.ChapterPager
import com.torbebex.reader.widget.reader.AnimationsResult
import com.torbebex.reader.widget.reader.BitmapPageRenderer
import com.torbebex.reader.widget.reader.PageAnimator
import com.torbebex.reader.widget.reader.PageBuffer
import com.torbebex.reader.widget.reader.ReaderCanvasView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * 平滑滚动动画
 */
class ScrollAnimator : PageAnimator {

    companion object {
        /**
         * Compared in raw pixels against the dy of a single move event, with no density scaling.
         */
        const val touchSlop = 8
    }
    private lateinit var scroller: OverScroller
    private var velocityTracker: VelocityTracker? = null
    private val minFlingVelocity by lazy { ViewConfiguration.get(context!!).scaledMinimumFlingVelocity }
    /**
     * Resolved lazily on the first onTouchUp, so context must already be set by onAttach or the !!
     * throws.
     */
    private val maxFlingVelocity by lazy { ViewConfiguration.get(context!!).scaledMaximumFlingVelocity }

    /**
     * Pixel distance from the top of page 0 to the top of the viewport; page i spans [i *
     * viewHeight, (i + 1) * viewHeight).
     */
    private var scrollY = 0f
    private var maxScrollY = 0f
    private var lastTouchY = 0f
    private var isDragging = false
    /**
     * Stays true from the first drag until the next onTouchDown and decides whether onTouchUp
     * starts a fling.
     */
    private var isMoved = false

    // Access-ordered map: the first key is the least recently used page
    private val lruCache = LinkedHashMap<Int, Bitmap>(7, 0.75f, true)
    private val LRU_CACHE_SIZE = 7

    override val type: ReaderAnimationType = ReaderAnimationType.SCROLL
    private var canvasView: ReaderCanvasView? = null
    private var viewWidth = 0
    private var viewHeight = 0
    private var context: Context? = null
    override val isVertical: Boolean = true
    override val needsContentOffset: Boolean get() = super.needsContentOffset
    override var isCancel = false
    override var isRunning = false

    private val invalidateRunnable = object : Runnable {
        override fun run() {
            // Each frame advances the fling, clamps the position, redraws and reposts; once the
            // scroller finishes, the loop stops and isRunning is cleared.
            if (scroller.computeScrollOffset()) {
                scrollY = scroller.currY.toFloat().coerceIn(0f, maxScrollY)
                canvasView?.invalidate()
                canvasView?.post(this)
            } else {
                isRunning = false
            }
        }
    }

    fun setMaxScrollY(max: Float) {
        // A negative maximum becomes 0, which pins scrolling at the top.
        this.maxScrollY = max.coerceAtLeast(0f)
    }

    fun getCurrentScrollY() = scrollY

    fun scrollTo(y: Float) {
        scrollY = y.coerceIn(0f, maxScrollY)
        canvasView?.invalidate()
    }

    override fun onAttach(view: ReaderCanvasView, width: Int, height: Int) {
        this.canvasView = view
        this.viewWidth = width
        this.viewHeight = height
        this.context = view.context
        // The scroller is kept across re-attachment.
        if (!::scroller.isInitialized) scroller = OverScroller(view.context)
    }

    override fun onDetach() {
        canvasView = null
        isRunning = false
        recycleLruCache()
    }

    override fun onTouchDown(x: Float, y: Float): Boolean {
        // Stopping a running fling lets the finger take over the content where it currently is.
        if (!scroller.isFinished) scroller.forceFinished(true)
        lastTouchY = y
        isDragging = false
        isMoved = false
        isCancel = false
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain()
        velocityTracker?.addMovement(MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(),
            MotionEvent.ACTION_DOWN,
            x, y, 0
        ))
        return true
    }

    override fun onTouchMove(
        x: Float,
        y: Float,
        dx: Float,
        dy: Float
    ): Boolean {
        velocityTracker?.addMovement(MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(),
            MotionEvent.ACTION_MOVE,
            x, y, 0
        ))
        // Moving the finger up raises scrollY: lastTouchY 500 and y 480 give deltaY 20. lastTouchY
        // is updated before the slop check, so motion below the slop is dropped rather than
        // applied later.
        val deltaY = lastTouchY - y
        lastTouchY = y
        if (!isDragging && abs(dy) > touchSlop) {
            isDragging = true
            isMoved = true
        }
        if (isDragging) {
            scrollY = (scrollY + deltaY).coerceIn(0f, maxScrollY)
            canvasView?.invalidate()
        }
        return isDragging
    }

    override fun onTouchUp(
        x: Float,
        y: Float
    ): AnimationsResult {
        velocityTracker?.addMovement(MotionEvent.obtain(
            SystemClock.uptimeMillis(),
            SystemClock.uptimeMillis(),
            MotionEvent.ACTION_UP,
            x, y, 0
        ))
        velocityTracker?.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
        // Negated because an upward swipe gives negative velocity but must raise the scroll
        // position.
        val yVelocity = -(velocityTracker?.yVelocity?.toInt() ?: 0)
        velocityTracker?.recycle()
        velocityTracker = null

        if (isMoved) {
            isRunning = true
            // Flings within [0, maxScrollY] with an overscroll allowance of half the view height;
            // the runnable clamps each position, so the overscroll is not drawn.
            scroller.fling(0, scrollY.toInt(), 0, yVelocity, 0, 0, 0, maxScrollY.toInt(), 0, viewHeight / 2)
            canvasView?.post(invalidateRunnable)
            // Both flags are true only after a real drag; a tap returns both false.
            return AnimationsResult(true, true)
        }
        return AnimationsResult(false, false)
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
        drawVisiblePages(canvas, buffer)
        if (currentView != null) {
            val topPadding = getAdPageOffset(buffer, currentView)
            currentView.translationY = topPadding
            currentView.visibility = View.VISIBLE
        }
        nextView?.visibility = View.GONE
        prevView?.visibility = View.GONE
        // Unlike the runnable, this path takes currY without clamping it.
        if (scroller.computeScrollOffset()) {
            scrollY = scroller.currY.toFloat()
            canvasView?.invalidate()
        }
    }

    /**
     * Scroll mode has no page switch, so this does nothing.
     */
    override fun instantSwitch(forward: Boolean) {}

    override fun forceCompleteAnimation() {
        super.forceCompleteAnimation()
    }

    private fun drawVisiblePages(canvas: Canvas, buffer: PageBuffer) {
        val pages = canvasView?.chapterPagerList ?: return
        if (pages.isEmpty()) return

        // With viewHeight 1000 and scrollY 2500, startIdx = max(0, 2 - 1) = 1 and endIdx =
        // min(size - 1, 3 + 1) = 4. The visible pages 2 and 3 get one neighbour on each side.
        val startIdx = max(0, ((scrollY / viewHeight).toInt()) - 1)
        val endIdx = min(pages.size - 1, (((scrollY + viewHeight) / viewHeight).toInt()) + 1)

        for (i in startIdx..endIdx) {
            val pager = pages[i]
            // Pages rendered by their own views are not drawn as bitmaps
            if (pager.isMediaPager() || pager.isDrawFeedPager() || pager.isInnerSplashPager() ||
                pager.isInnerVideoPager() || pager.isCoverPager() || pager.isDetailPager()) continue
            val bitmap = getOrCreateLruBitmap(i, pager)
            if (bitmap != null && !bitmap.isRecycled) {
                // In the example above, page 3 is drawn at 3000 - 2500 = 500.
                canvas.drawBitmap(bitmap, 0f, i * viewHeight.toFloat() - scrollY, null)
            }
        }
    }

    /**
     * Checks the current index and its two neighbours for the page whose ad view is adView and
     * returns that page's top relative to the viewport. If no page matches, it returns scrollY.
     */
    private fun getAdPageOffset(buffer: PageBuffer, adView: View): Float {
        val pages = canvasView?.chapterPagerList ?: return scrollY
        val vh = viewHeight.toFloat()
        val currentIdx = canvasView?.currentIndex ?: 0
        for (i in -1..1) {
            val t = currentIdx + i
            if (t < 0 || t >= pages.size) continue
            if (canvasView?.getAdView(t) == adView) {
                return t * vh - scrollY
            }
        }
        return scrollY
    }

    private fun getOrCreateLruBitmap(index: Int, pager: ChapterPager): Bitmap? {
        // A hit also moves the entry to most recently used, because the map is access-ordered.
        lruCache[index]?.let { return it }
        // A render failure returns null, so the page is skipped this frame and rendered again on
        // the next one.
        val bitmap = try {
            BitmapPageRenderer.render(pager, viewWidth, viewHeight)
        } catch (e: Exception) { return null }

        // Evicting before inserting keeps at most seven bitmaps, and the evicted bitmap is
        // recycled.
        if (lruCache.size >= LRU_CACHE_SIZE) {
            val oldestKey = lruCache.keys.first()
            lruCache.remove(oldestKey)?.recycle()
        }
        lruCache[index] = bitmap
        return bitmap
    }

    private fun recycleLruCache() {
        lruCache.values.forEach { if (!it.isRecycled) it.recycle() }
        lruCache.clear()
    }

    override fun destroy() {
        recycleLruCache()
        velocityTracker?.recycle()
        velocityTracker = null
        if (::scroller.isInitialized && !scroller.isFinished) scroller.forceFinished(true)
        canvasView = null
    }

    /**
     * No transition runs in this mode, so both callbacks fire immediately.
     */
    override fun animateCancel(onComplete: () -> Unit) = onComplete()
    override fun animateComplete(onComplete: () -> Unit) = onComplete()

    /**
     * Jumps by dy at once, clamped, without going through the scroller.
     */
    fun smoothScrollBy(dy: Int) {
        scrollY = (scrollY + dy).coerceIn(0f, maxScrollY)
        canvasView?.invalidate()
    }
}
