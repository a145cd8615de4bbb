/*
 * Drives a horizontal slide page turn on a reader canvas view. Touch down stops any running
 * scroll, freezes ad snapshots and resets state. Moves past the slop fix the direction and a start
 * X, and the finger X tracks the drag. On release a linear Scroller animates from the finger to a
 * page edge, and a posted Runnable feeds each frame's progress to the view and commits the page
 * change or cancels when the scroll ends. drawFrame slides two bitmaps when both exist, and
 * otherwise moves live ad views with translationX.
 */
package com.torbebex.reader.widget.reader.animator

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Scroller
import com.torbebex.reader.bean.ReaderAnimationType
import com.torbebex.reader.utils.LogUtils
import com.torbebex.reader.widget.reader.AnimationsResult
import com.torbebex.reader.widget.reader.PageAnimator
import com.torbebex.reader.widget.reader.PageBuffer
import com.torbebex.reader.widget.reader.ReaderCanvasView
import kotlin.math.abs

/**
 * 平移动画实现类
 * 负责水平位移的平移翻页效果（左右滑动）
 * 支持两种模式：
 * 1. 走统一Bitmap路径（当前页和下一页/上一页都有Bitmap，无论文本还是广告）
 * 2. 走Live View混合动画（至少一个是广告View且没有Bitmap）
 */
class TranslationAnimator : PageAnimator {

    companion object {
        /**
         * Threshold compared against the absolute dx and dy given to onTouchMove before a drag is
         * accepted.
         */
        const val touchSlop = 8
    }

    override val type: ReaderAnimationType = ReaderAnimationType.TRANSLATION

    // 平移模式下无需额外内容偏移（整体位移处理）
    override val needsContentOffset: Boolean = false

    private var canvasView: ReaderCanvasView? = null
    /**
     * Created once in onAttach and reused afterwards; onTouchDown and startScroll use it
     * unchecked, so onAttach must run before any touch.
     */
    private lateinit var scroller: Scroller
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    // 内容顶部偏移（来自 ReaderCanvasView.contentTopMarginPx）
    private var contentTopOffsetPx: Float = 0f

    // 动画状态
    override var isRunning: Boolean = false
    private var isDragging: Boolean = false
    private var isMoved: Boolean = false

    // 取消标记（手指返回起点时为 true，松手后不翻页）
    override var isCancel: Boolean = false

    // 翻页方向（true=下一页, false=上一页）
    private var directionForward: Boolean = true

    // 触摸相关
    private var startX: Float = 0f
    private var touchX: Float = 0f      // 手指当前 X（绝对坐标，左→右增大）
    /**
     * Holds the touchX of the previous move event; onTouchUp compares it with the last touchX to
     * see which way the finger was heading.
     */
    private var lastMoveX: Float = 0f // 记录上一帧触摸点，用于判断是否在反向

    // 平移动画固定为水平方向
    override val isVertical: Boolean = false

    /**
     * 帧驱动 Runnable：用 post 循环驱动动画。
     *
     * 松手后启动 scroller.startScroll，每帧执行：
     * 1. scroller.computeScrollOffset() — 获取当前插值位置
     * 2. touchX = currX — 绝对坐标
     * 3. animProgress = (touchX - startX) / viewWidth — 统一相对化，1:1 像素跟随
     * 4. canvasView.invalidate() 触发 onDraw，drawFrame 里统一处理
     * 5. 动画结束：清理 display 引用，调用 goToNextPage/goToPrevPage 提交
     */
    private val invalidateRunnable = object : Runnable {
        // Re-posts itself while the scroller still moves, so the loop runs once per posted frame
        // until computeScrollOffset returns false.
        override fun run() {
            val scroller = this@TranslationAnimator.scroller
            if (scroller.computeScrollOffset()) {
                // 动画进行中：更新 touchX 为绝对坐标，然后从 touchX 字段统一计算 animProgress
                touchX = scroller.currX.toFloat().coerceIn(0f, viewWidth.toFloat())
                // Example with viewWidth 1080, forward: startX is 1080, so currX 540 gives
                // progress -0.5 and currX 0 gives -1.
                canvasView?.animProgress = (touchX - startX) / viewWidth
                canvasView?.invalidate()
                canvasView?.post(this)
            } else {
                // 动画完成
                isRunning = false
                isDragging = false
                canvasView?.pageBuffer?.releaseAdSnapshots()
                // A cancelled turn leaves the page index unchanged and only resyncs ad views;
                // otherwise the turn is committed in the stored direction.
                if (!isCancel) {
                    finishTurn(directionForward)
                } else {
                    canvasView?.syncAdViews()
                }
                // 清理 animProgress
                canvasView?.animProgress = 0f
                canvasView?.invalidate()
            }
        }
    }

    override fun onAttach(view: ReaderCanvasView, width: Int, height: Int) {
        this.canvasView = view
        this.viewWidth = width
        this.viewHeight = height
        this.contentTopOffsetPx = view.contentTopMarginPx.toFloat()
        // Linear interpolation moves the page at constant speed, so scroll duration maps directly
        // to distance.
        if (!::scroller.isInitialized) {
            // 用线性插值（匀速）
            scroller = Scroller(view.context, LinearInterpolator())
        }
    }

    override fun onDetach() {
        canvasView = null
        isRunning = false
        if (::scroller.isInitialized) {
            // Only stops the scroller; it does not touch the posted Runnable.
            if (!scroller.isFinished) scroller.forceFinished(true)
        }
    }

    override fun onTouchDown(x: Float, y: Float): Boolean {
        // 中断正在进行的动画
        if (!scroller.isFinished) scroller.forceFinished(true)

        // 💡 触发生命周期提取机制：开启跟手翻页捕捉与截图冻结
        val buffer = canvasView?.pageBuffer
        val pagerList = canvasView?.chapterPagerList
        if (canvasView != null && buffer != null && pagerList != null) {
            // Snapshots are prepared for the current index on every touch down, before it is known
            // whether a drag will follow.
            buffer.prepareAdSnapshots(canvasView!!.currentIndex, pagerList)
        }

        // 记录拖拽基准：初始视差状态为 0
        startX = x
        lastMoveX = x
        touchX = x
        // 重置状态
        isDragging = false
        isMoved = false
        isCancel = false
        directionForward = true
        return true
    }

    override fun onTouchMove(x: Float, y: Float, dx: Float, dy: Float): Boolean {
        // Saved before touchX is updated, so it keeps the previous event's X.
        lastMoveX = touchX
        if (!isDragging) {
            if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                // A leftward move (negative dx) means next page, rightward means previous page.
                val forward = dx < 0
                // 边界检查：已到第一页不能再上一页，已到最后一页不能再下一页
                if (canvasView != null) {
                    val isFirst = canvasView!!.currentIndex <= 0
                    val isLast = canvasView!!.currentIndex >= canvasView!!.chapterPagerList.size - 1
                    // Returning false here leaves isDragging false, so later moves retry the same
                    // check and the turn never starts at either end of chapterPagerList.
                    if ((!forward && isFirst) || (forward && isLast)) {
                        // 到达边界：不启动动画
                        return false
                    }
                }
                isDragging = true
                isMoved = true
                directionForward = forward
                // Forward turns measure progress from the right edge and backward turns from the
                // left, so touchX - startX is non-positive for forward and non-negative for
                // backward.
                startX = if (forward) viewWidth.toFloat() else 0f
            }
        }
        // 🔑 直接用手指绝对 X 设为 touchX（1:1 跟手，无滞后）
        touchX = x.coerceIn(0f, viewWidth.toFloat())
        if (isDragging) {
            canvasView?.invalidate()
        }
        return isDragging
    }

    /**
     * Without a drag the release does nothing and reports AnimationsResult(false, false).
     */
    override fun onTouchUp(x: Float, y: Float): AnimationsResult {
        if (!isMoved) {
            return AnimationsResult(false, false)
        }
        val progress = canvasView?.animProgress ?: 0f
        val isForward = directionForward

        // 边界检查：如果拖拽方向上没有实际位移，直接取消动画
        val noProgress = if (isForward) progress >= 0f else progress <= 0f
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

        // 松手后置 isDragging=false，后续动画由 Scroller 接管
        // animProgress 在 invalidateRunnable 中每帧从 Scroller 当前坐标更新
        // finishTurn 执行在动画完成时（invalidateRunnable）
        // 判断是否返回起点：isForward=true 时 lastMoveX<touchX 表示在回拖
        val isReverting = if (isForward) {
            lastMoveX < touchX
        } else {
            lastMoveX > touchX
        }
        isCancel = isReverting
        isDragging = false
        // 用 Scroller 计算从当前 touchX 到终点的完整动画
        val endX = if (isReverting) startX.toInt() else {
            // 下一页：滑到 0；上一页：滑到 viewWidth
            if (!isForward) viewWidth else 0
        }
        // The page stays where the finger left it, so only the remaining distance is animated.
        startScroll(touchX.toInt(), 0, endX, 0, 300)
        // The first value is true only when the turn will be committed; the second carries the
        // drag direction.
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
        // Uses the field, not the isDragging parameter; when idle it draws the current bitmap or
        // resets the current live view's position and alpha.
        if (!isRunning && !this.isDragging) {
            if (currentView == null) {
                buffer.currentBitmap?.let { canvas.drawBitmap(it, 0f, contentTopOffsetPx, null) }
            } else {
                // 重置位移
                currentView.translationX = 0f
                currentView.alpha = 1f
            }
            return
        }

        val currentBmp = buffer.getCurrentDisplayBitmap()
        val targetBmp = if (directionForward) buffer.getNextDisplayBitmap() else buffer.getPrevDisplayBitmap()

        // Clamping to the direction's sign makes a backward overshoot of the finger read as zero
        // progress instead of a reversed slide.
        val mappedProgress = if (directionForward) {
            progress.coerceIn(-1f, 0f)
        } else {
            progress.coerceIn(0f, 1f)
        }
        val absProg = abs(mappedProgress)

        // 判断是否可以走统一Bitmap路径
        val useBitmapPath = currentBmp != null && targetBmp != null

        LogUtils.d("AD_SNAPSHOT", "TranslationAnimator.drawFrame: currentBitmap=${currentBmp != null}, nextBitmap=${targetBmp != null}")

        if (useBitmapPath) {
            LogUtils.d("AD_SNAPSHOT", "走统一Bitmap渲染路径（平移动画）")
            drawTextSlide(canvas, currentBmp!!, targetBmp!!, absProg)
            // Bitmap路径下，隐藏所有Live View
            currentView?.visibility = View.INVISIBLE
            nextView?.visibility = View.INVISIBLE
            prevView?.visibility = View.INVISIBLE
        } else {
            // 降级：只有currentBitmap或者没有Bitmap
            if (currentBmp != null && (if (directionForward) nextView else prevView) == null) {
                LogUtils.d("AD_SNAPSHOT", "只有currentBitmap，降级渲染")
                // 有currentBitmap但没有targetBitmap，绘制currentBitmap，隐藏当前Live View
                canvas.drawBitmap(currentBmp, 0f, contentTopOffsetPx, null)
                currentView?.visibility = View.INVISIBLE
            } else {
                LogUtils.d("AD_SNAPSHOT", "没有Bitmap截图，使用Live View混合动画")
                // 没有Bitmap，使用Live View混合动画
                val targetView = if (directionForward) nextView else prevView
                // Chooses a scenario by which live views exist; with neither view nothing is drawn
                // for this frame.
                when {
                    // 场景2：文本 → 广告（当前是文本Bitmap或null，目标是Live View）
                    currentView == null && targetView != null -> {
                        LogUtils.d("AD_SNAPSHOT", "场景2: 文本→广告（平移模式）")
                        drawTextToAdSlide(canvas, buffer, targetView, absProg)
                    }
                    // 场景3：广告 → 文本
                    currentView != null && targetView == null -> {
                        LogUtils.d("AD_SNAPSHOT", "场景3: 广告→文本（平移模式）")
                        drawAdToTextSlide(canvas, currentView, buffer, absProg)
                    }
                    // 场景4：广告 → 广告
                    currentView != null && targetView != null -> {
                        LogUtils.d("AD_SNAPSHOT", "场景4: 广告→广告（平移模式）")
                        drawAdSlide(currentView, targetView, absProg)
                    }
                    else -> {
                        LogUtils.d("AD_SNAPSHOT", "其他情况，跳过")
                    }
                }
            }
        }
    }

    /**
     * 绘制统一Bitmap的平移动画（走统一渲染路径）
     */
    private fun drawTextSlide(canvas: Canvas, curBmp: Bitmap, tgtBmp: Bitmap, progress: Float) {
        // Example with viewWidth 1080 and progress 0.5: offset is 540, the current page shifts 540
        // px and the target sits 540 px from its edge.
        val offset = progress * viewWidth

        // 判断当前页和目标页是截图还是实时截图
        val isCurBitmapSnapshot = canvasView?.pageBuffer?.let {
            // A display bitmap that differs from the raw page bitmap is drawn at y 0, while a raw
            // bitmap is drawn below contentTopOffsetPx.
            it.getCurrentDisplayBitmap() != it.currentBitmap
        } ?: false
        val isTgtBitmapSnapshot = if (directionForward) {
            canvasView?.pageBuffer?.let {
                it.getNextDisplayBitmap() != it.nextBitmap
            } ?: false
        } else {
            canvasView?.pageBuffer?.let {
                it.getPrevDisplayBitmap() != it.prevBitmap
            } ?: false
        }

        if (directionForward) {
            // 下一页：当前页向左移动
            canvas.save()
            canvas.translate(-offset, 0f)
            canvas.drawBitmap(curBmp, 0f, if (isCurBitmapSnapshot) 0f else contentTopOffsetPx, null)
            canvas.restore()

            // 目标页从右侧滑入
            canvas.save()
            // The target starts one width to the right and reaches x 0 when progress is 1.
            canvas.translate(viewWidth - offset, 0f)
            canvas.drawBitmap(tgtBmp, 0f, if (isTgtBitmapSnapshot) 0f else contentTopOffsetPx, null)
            canvas.restore()
        } else {
            // 上一页：当前页向右移动
            canvas.save()
            canvas.translate(offset, 0f)
            canvas.drawBitmap(curBmp, 0f, if (isCurBitmapSnapshot) 0f else contentTopOffsetPx, null)
            canvas.restore()

            // 目标页从左侧滑入
            canvas.save()
            // The target starts one width to the left and reaches x 0 when progress is 1.
            canvas.translate(-viewWidth + offset, 0f)
            canvas.drawBitmap(tgtBmp, 0f, if (isTgtBitmapSnapshot) 0f else contentTopOffsetPx, null)
            canvas.restore()
        }
    }

    /**
     * 场景2：文本 → 广告（平移模式）
     * 当前页是文本Bitmap，下一页是广告Live View
     */
    private fun drawTextToAdSlide(canvas: Canvas, buffer: PageBuffer, nextAdView: View, progress: Float) {
        val currentBmp = buffer.currentBitmap ?: return
        val offset = progress * viewWidth
        // dir flips every offset, so one body serves both directions; backward at offset 540 puts
        // the current bitmap at +540 and the target at -540.
        val dir = if (directionForward) 1f else -1f

        // 绘制当前文本Bitmap按翻页方向移动
        canvas.save()
        canvas.translate(-offset * dir, 0f)
        // Always uses the raw current bitmap at the content offset, not the display bitmap.
        canvas.drawBitmap(currentBmp, 0f, contentTopOffsetPx, null)
        canvas.restore()

        // 绘制目标页广告View从对应一侧滑入
        nextAdView.translationX = dir * (viewWidth - offset)
        nextAdView.alpha = 1f
        nextAdView.visibility = View.VISIBLE
    }

    /**
     * 场景3：广告 → 文本（平移模式）
     * 当前页是广告Live View，下一页是文本Bitmap
     */
    private fun drawAdToTextSlide(canvas: Canvas, curAdView: View, buffer: PageBuffer, progress: Float) {
        // Uses the raw bitmap on the target side; if it is missing the method returns before
        // moving the ad view, leaving it at its last position.
        val currentBmp = (if (directionForward) buffer.nextBitmap else buffer.prevBitmap) ?: return
        val offset = progress * viewWidth
        val dir = if (directionForward) 1f else -1f

        // 绘制当前广告View按翻页方向移动
        // 在平移模式下，使用translationX按翻页方向移动
        curAdView.translationX = -offset * dir
        curAdView.alpha = 1f
        curAdView.visibility = View.VISIBLE

        // 绘制目标页文本Bitmap从对应一侧滑入
        canvas.save()
        canvas.translate(dir * (viewWidth - offset), 0f)
        canvas.drawBitmap(currentBmp, 0f, contentTopOffsetPx, null)
        canvas.restore()
    }

    /**
     * 场景4：广告 → 广告（平移模式）
     * 当前页是广告Live View，下一页是另一个广告Live View
     */
    private fun drawAdSlide(curAdView: View, nextAdView: View, progress: Float) {
        val offset = progress * viewWidth
        val dir = if (directionForward) 1f else -1f

        // Same geometry as the bitmap slide, applied to two live views and no canvas drawing.
        curAdView.translationX = -offset * dir
        curAdView.alpha = 1f
        curAdView.visibility = View.VISIBLE

        nextAdView.translationX = dir * (viewWidth - offset)
        nextAdView.alpha = 1f
        nextAdView.visibility = View.VISIBLE
    }

    /**
     * Runs a full turn without a touch, preparing ad snapshots the same way onTouchDown does.
     */
    override fun instantSwitch(forward: Boolean) {
        this.directionForward = forward
        this.isCancel = false

        // 💡 触发生命周期提取机制：开启跟手翻页捕捉与截图冻结
        val buffer = canvasView?.pageBuffer
        val pagerList = canvasView?.chapterPagerList
        if (canvasView != null && buffer != null && pagerList != null) {
            buffer.prepareAdSnapshots(canvasView!!.currentIndex, pagerList)
        }

        if (forward) {
            startX = viewWidth.toFloat()
            touchX = startX
            lastMoveX = startX
            // Covers the whole width, so the duration is the full 200 ms base; backward runs from
            // 0 to viewWidth.
            startScroll(viewWidth, 0, 0, 0, 200)
        } else {
            startX = 0f
            touchX = 0f
            lastMoveX = 0f
            startScroll(0, 0, viewWidth, 0, 200)
        }
    }

    override fun animateComplete(onComplete: () -> Unit) {
        onComplete()
    }

    override fun animateCancel(onComplete: () -> Unit) {
        onComplete()
    }

    override fun destroy() {
        canvasView = null
        if (::scroller.isInitialized) {
            if (!scroller.isFinished) scroller.forceFinished(true)
        }
    }

    /**
     * Does nothing unless an animation is running; otherwise it performs the same finish steps as
     * the Runnable's end branch, without a final invalidate.
     */
    override fun forceCompleteAnimation() {
        if (!isRunning) return
        if (::scroller.isInitialized) {
            if (!scroller.isFinished) scroller.forceFinished(true)
        }
        // Removing the posted Runnable keeps it from running the finish steps a second time.
        canvasView?.removeCallbacks(invalidateRunnable)
        isRunning = false
        isDragging = false
        canvasView?.pageBuffer?.releaseAdSnapshots()
        if (!isCancel) {
            finishTurn(directionForward)
        } else {
            canvasView?.syncAdViews()
        }
        canvasView?.animProgress = 0f
    }

    /**
     * 开启 Scroller 动画。
     * @param fromX 起始绝对 X
     * @param fromY 起始绝对 Y（平移一般用 0）
     * @param toX 目标绝对 X
     * @param toY 目标绝对 Y（平移一般用 0）
     * @param baseDuration 基准动画时长 ms（根据距离比例计算实际时长）
     */
    private fun startScroll(fromX: Int, fromY: Int, toX: Int, toY: Int, baseDuration: Int) {
        val distX = toX - fromX
        // Duration scales with distance: base 300 over 540 of 1080 px gives 150 ms, and width is
        // held at least 1 to avoid division by zero.
        val duration = baseDuration * abs(distX) / viewWidth.coerceAtLeast(1)
        isRunning = true
        // dx/dy 是相对 fromX/fromY 的偏移，绝对值 = fromX+distX，所以要减开
        scroller.startScroll(fromX, fromY, distX, toY - fromY, duration.coerceAtLeast(100))
        canvasView?.post(invalidateRunnable)
    }

    /**
     * 完成翻页操作
     * @param forward true=下一页, false=上一页
     */
    private fun finishTurn(forward: Boolean) {
        val view = canvasView ?: return
        // Checks isCancel again, so a cancelled turn never changes the page even if called
        // directly.
        if (isCancel) {
            LogUtils.d("READER_TEST", "TranslationAnimator.finishTurn取消: isCancel=true")
            return
        }
        LogUtils.d("READER_TEST", "TranslationAnimator.finishTurn: 方向=" + (if (forward) "下一页" else "上一页") + ", 当前页=" + view.currentIndex)
        if (forward) {
            // Passes false to the page change, since this animator has already shown the slide.
            view.goToNextPage(false)
        } else {
            view.goToPrevPage(false)
        }
    }
}
