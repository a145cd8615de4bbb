/*
 * Scrolls every page of the host's page list as one continuous vertical strip.
 * recalculatePageOffsets turns the list into cumulative start positions in pageOffsets, and
 * scrollY is measured against those positions. drawFrame clips to the content area between the top
 * and bottom margins, draws cached bitmaps for text pages and moves the host's ad views to the
 * matching positions for media pages. Drags, taps, flings and the ad snap all change scrollY,
 * either directly or through the OverScroller that invalidateRunnable drives, and
 * checkPageBoundary turns each new scrollY into currentIndex, ReaderStatus and near-edge loading
 * callbacks. onAttach must run before any touch call, because scroller is lateinit and those calls
 * use it without a check.
 */
package com.torbebex.reader.widget.reader.animator

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.OverScroller
import com.torbebex.reader.bean.ReaderAnimationType
import com.torbebex.reader.bean.reader.ChapterPager
import com.torbebex.reader.reader.ReaderConstants
import com.torbebex.reader.reader.ReaderStatus
import com.torbebex.reader.utils.LogUtils
import com.torbebex.reader.widget.reader.AnimationsResult
import com.torbebex.reader.widget.reader.BitmapPageRenderer
import com.torbebex.reader.widget.reader.PageAnimator
import com.torbebex.reader.widget.reader.PageBuffer
import com.torbebex.reader.widget.reader.ReaderCanvasView

/**
 * LIST模式（上下翻页）动画实现
 *
 * 核心策略：
 * 1. 所有页面按顺序排列在一个可滚动的整体画布上，pageOffsets记录每页的起始位置
 * 2. 文本页渲染为Bitmap（LRU缓存）后按偏移绘制
 * 3. 广告/媒体等页面通过AdView的translationY对齐到对应偏移位置
 * 4. 广告页占屏超过2/3时锁定滚动并吸顶，随后通知启动倒计时
 */
class ListAnimator : PageAnimator {

    // ★ 基类标记：List模式使用竖向布局
    override val isVertical: Boolean = true

    companion object {
        /**
         * Compared against the dx and dy passed to onTouchMove; once either one exceeds it, the
         * gesture counts as a drag rather than a tap.
         */
        const val touchSlop = 8 // 触摸滑动阈值
    }

    /**
     * Host view that holds the page list, the ad page manager and the callbacks; it is null after
     * onDetach or destroy, and every use here goes through a null-safe call or an early return.
     */
    private var canvasView: ReaderCanvasView? = null
    private var context: Context? = null
    override val type: ReaderAnimationType = ReaderAnimationType.LIST
    override val needsContentOffset: Boolean = false
    /**
     * Set true when a tap scroll, fling or ad snap starts; cleared by invalidateRunnable when the
     * scroller finishes or the lock stops it, and by onDetach.
     */
    override var isRunning: Boolean = false
    /**
     * Only ever assigned here at the start of an unlocked touch, and only to false.
     */
    override var isCancel: Boolean = false

    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Every assignment in this class clamps it to the range 0 to maxScrollY.
     */
    private var scrollY = 0f              // 当前滚动偏移 = 第一页顶部在屏幕上方的距离
    /**
     * Total strip height minus one content-area height, never negative, so at the limit the end of
     * the strip, including the spacing after the last page, lines up with the bottom margin.
     */
    private var maxScrollY = 0f           // 最大滚动距离
    /**
     * Created once in onAttach and shared by tap scrolls, flings, ad snaps and prefix shifts; both
     * drawFrame and invalidateRunnable read it.
     */
    private lateinit var scroller: OverScroller
    /**
     * Obtained on an unlocked touch down and recycled on touch up; it stays null for a gesture
     * that began while locked, so that gesture's move and up samples are skipped.
     */
    private var velocityTracker: android.view.VelocityTracker? = null

    // 触摸状态
    private var touchDownY = 0f
    /**
     * Previous move position; the difference from the new y gives the per-event scroll delta,
     * while dx and dy are used only for the slop test.
     */
    private var lastTouchY = 0f
    private var isDragging = false
    /**
     * Once set, it stays true for the rest of the gesture; onTouchUp treats a gesture without it
     * as a tap.
     */
    private var isMoved = false // 是否发生实质滑动（用于区分点击和滑动）
    /**
     * This class only ever sets it to true, when an ad reaches a two-thirds share of the screen.
     * While it is set, drags, taps, flings and smoothScrollBy leave scrollY alone, but the snap
     * animation still runs. It is a public var.
     */
    var isScrollLocked = false // 滚动锁定标志：广告占屏达到阈值时锁定
    /**
     * True only while the scroller runs the snap to an ad's top; invalidateRunnable clears it when
     * the snap ends and then reports snappingAdPosition.
     */
    private var isSnappingToAd = false // 广告吸顶动画进行中

    // 每页的偏移量缓存 pageOffsets[i] = 第i页起始位置, pageOffsets[last+1] = 总高度
    // 累计各页画布高度（文本页=viewHeight, 广告/视频/封面/详情等=内容区域高度）+ 页间距
    private val pageOffsets = mutableListOf<Float>()

    // 记录上一次的状态，用于检测前置插入
    private var lastPageCount = 0
    /**
     * Host currentIndex as of the last offset rebuild or page change; if currentIndex jumps
     * forward while the list grows, the jump is read as that many pages inserted in front.
     */
    private var lastCurrentIndex = 0

    // 额外的底部margin（有banner时由外部设置）
    private var dynamicBottomMarginPx = 0f

    // 系统fling速度阈值（无context时使用默认值）
    private val minFlingVelocity: Int by lazy {
        val ctx = context ?: return@lazy 1000
        ViewConfiguration.get(ctx).scaledMinimumFlingVelocity
    }

    private val maxFlingVelocity: Int by lazy {
        // First read on a touch up, where it caps the tracker velocity; because the property is
        // lazy, the value is fixed at that first read, and if no context exists at that moment the
        // fallback of 10000 stays for the object's life.
        val ctx = context ?: return@lazy 10000
        ViewConfiguration.get(ctx).scaledMaximumFlingVelocity
    }

    /**
     * 获取页面间距（字体高度的50%）
     */
    private fun getPageSpacing(): Float {
        // Gap added after every page in pageOffsets, the last one included, so the text line
        // height sets the distance between pages.
        return ReaderConstants.contentFontHeight * 0.5f
    }

    /**
     * 获取内容页底部边距（dp转px）
     * 有banner时会多加一个banner高度
     */
    private fun getContentBottomMargin(): Float {
        // Density converts the dp constant to pixels, with 1 as the fallback before attach; the
        // banner height is already in pixels and is added unchanged. Example: 30 dp at density 2
        // plus a 100 px banner gives 160 px.
        val density = context?.resources?.displayMetrics?.density ?: 1f
        return ReaderConstants.contentPageBottomSpace * density + dynamicBottomMarginPx
    }

    /**
     * 获取内容页顶部边距（dp转px）
     */
    private fun getContentTopMargin(): Float {
        val density = context?.resources?.displayMetrics?.density ?: 1f
        return ReaderConstants.contentPageTopSpace * density
    }

    // ─── LRU Cache for content page bitmaps ───
    private val lruCache = LinkedHashMap<Int, Bitmap>(7, 0.75f, true)
    /**
     * Capacity of the access-ordered map above. Each read moves an entry to the end, so
     * keys.first() is always the least recently drawn page when one must be evicted.
     */
    private val LRU_CACHE_SIZE = 7

    // 倒计时已触发的广告页集合，避免重复触发
    private val adCountdownTriggered = mutableSetOf<Int>()
    
    // 正在吸顶的广告页位置，动画完成后用于启动倒计时
    private var snappingAdPosition = -1

    /**
     * Stores the size and context, creates the scroller only on the first attach, then rebuilds
     * the offsets; a re-attach keeps scrollY and the existing scroller.
     */
    override fun onAttach(view: ReaderCanvasView, width: Int, height: Int) {
        canvasView = view
        viewWidth = width
        viewHeight = height
        context = view.context
        if (!::scroller.isInitialized) {
            scroller = OverScroller(view.context)
        }
        recalculatePageOffsets()
        LogUtils.e("LIST_AD", "ListAnimator.onAttach: 总页数=${view.chapterPagerList.size}, 广告页=${view.chapterPagerList.count { it.mediaMarker.isNotEmpty() }}, maxScrollY=$maxScrollY")
    }

    /**
     * Unlike destroy, this keeps the velocity tracker; the recycled LRU bitmaps are rendered again
     * on the next draw.
     */
    override fun onDetach() {
        canvasView = null
        isRunning = false
        recycleLruCache()
        if (::scroller.isInitialized && !scroller.isFinished) {
            scroller.forceFinished(true)
        }
    }

    /** 释放资源 */
    override fun destroy() {
        // Releases bitmaps, the tracker and the scroll, but leaves isRunning as it is, unlike
        // onDetach.
        recycleLruCache()
        velocityTracker?.recycle()
        velocityTracker = null
        if (::scroller.isInitialized && !scroller.isFinished) {
            scroller.forceFinished(true)
        }
        canvasView = null
    }

    // ─── 统一接口实现 ───

    override fun onTouchDown(x: Float, y: Float): Boolean {
        // 无论是否锁定，先记录触摸起点（用于判断是否为点击）
        touchDownY = y
        lastTouchY = y
        isDragging = false
        isMoved = false

        // 如果滚动锁定或正在执行吸顶动画，不处理滚动/滑动相关逻辑
        if (isScrollLocked || isSnappingToAd) {
            // The down position is still recorded above, so the slop test in onTouchMove works
            // while locked; only the fling setup is skipped.
            return true
        }

        // 取消当前fling
        if (!scroller.isFinished) {
            // Stops a running fling or tap scroll so the finger takes over from the current
            // scrollY; isRunning is not cleared here, but invalidateRunnable clears it on its next
            // run.
            scroller.forceFinished(true)
        }

        isCancel = false

        if (velocityTracker == null) {
            velocityTracker = android.view.VelocityTracker.obtain()
        }
        // Synthetic events are built from the reported coordinates with the current uptime, since
        // only x and y are passed in.
        velocityTracker?.addMovement(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y, 0))
        return true
    }

    override fun onTouchMove(x: Float, y: Float, dx: Float, dy: Float): Boolean {
        velocityTracker?.addMovement(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0))

        // Positive when the finger moves up, which raises scrollY so the content follows the
        // finger. Example: lastTouchY 500 and y 470 give +30.
        val incrementalDy = lastTouchY - y
        lastTouchY = y

        if (!isDragging && (kotlin.math.abs(dy) > touchSlop || kotlin.math.abs(dx) > touchSlop)) {
            isDragging = true
            isMoved = true
        }

        if (isDragging) {
            // 如果滚动锁定，忽略滑动更新
            if (isScrollLocked) {
                canvasView?.invalidate()
                return true
            }
            // checkPageBoundary runs on every drag step, so currentIndex follows the page at the
            // top of the content area.
            scrollY = (scrollY + incrementalDy).coerceIn(0f, maxScrollY)
            checkPageBoundary()
            canvasView?.invalidate()
        }
        // Returns false until the slop is passed, so small movements can still end as a tap.
        return isDragging
    }

    override fun onTouchUp(x: Float, y: Float): AnimationsResult {
        velocityTracker?.addMovement(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
        // Units of 1000 give pixels per second, capped at maxFlingVelocity.
        velocityTracker?.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
        val yVelocity = velocityTracker?.yVelocity?.toInt() ?: 0

        velocityTracker?.recycle()
        velocityTracker = null

        // 如果滚动锁定，不处理点击和滑动
        if (isScrollLocked) {
            // A gesture on a locked screen produces neither a tap page turn nor a fling.
            return AnimationsResult(false, false)
        }

        // 如果没有实质滑动，执行点击滚动
        if (!isMoved) {
            // 判断是上半屏还是下半屏
            // 获取内容区域的中心（考虑顶部和底部边距）
            val topMargin = getContentTopMargin()
            val bottomMargin = getContentBottomMargin()
            // Midline of the content area, not of the view. Example: viewHeight 1000 with margins
            // 40 and 60 gives a midline at 490 and a step of 900, so a tap at y 700 scrolls down
            // by 900, clamped to maxScrollY.
            val contentCenterY = (topMargin + (viewHeight - bottomMargin)) / 2f
            val isTopHalf = touchDownY < contentCenterY
            
            // 计算滚动距离：一屏高度（扣除边距）
            val scrollDistance = (viewHeight - bottomMargin - topMargin).toInt()
            
            // 计算目标scrollY，并在边界处限制
            val targetScrollY = if (isTopHalf) {
                // 上半屏：向上滚动一屏，但不小于0
                (scrollY - scrollDistance).coerceIn(0f, maxScrollY)
            } else {
                // 下半屏：向下滚动一屏，但不大于maxScrollY
                (scrollY + scrollDistance).coerceIn(0f, maxScrollY)
            }
            
            // 计算实际滚动距离（可能被边界限制）
            val actualScrollDistance = (targetScrollY - scrollY).toInt()
            
            // Clamping can shorten the step: at scrollY 1500 with maxScrollY 2060, a downward tap
            // moves only 560.
            if (actualScrollDistance != 0) {
                // 实际需要滚动的情况
                val direction = if (isTopHalf) "上半屏(向上)" else "下半屏(向下)"
                LogUtils.d("LIST_CLICK", "点击翻页: 位置y=$touchDownY(中线=$contentCenterY), 方向=$direction, 一屏=${scrollDistance}px, scrollY: $scrollY→$targetScrollY, 实际滚动=${actualScrollDistance}px")
                
                isRunning = true
                // invalidateRunnable advances this 300 ms scroll and updates currentIndex on each
                // step; the second flag of the result is true only for a lower-half tap.
                scroller.startScroll(0, scrollY.toInt(), 0, actualScrollDistance, 300)
                canvasView?.post(invalidateRunnable)
                return AnimationsResult(true, !isTopHalf)
            } else {
                // 已经在边界，无需滚动
                val boundaryType = if (isTopHalf) "顶部" else "底部"
                LogUtils.d("LIST_CLICK", "点击翻页: 已到达${boundaryType}边界")
                return AnimationsResult(false, false)
            }
        }

        isRunning = true
        // The velocity is negated because a downward swipe, positive in screen coordinates, must
        // lower scrollY. The range is 0 to maxScrollY with up to half a view height of overscroll,
        // but every read of currY clamps back into range.
        scroller.fling(0, scrollY.toInt(), 0, -yVelocity, 0, 0, 0, maxScrollY.toInt(), 0, viewHeight / 2)
        canvasView?.post(invalidateRunnable)
        return AnimationsResult(true, true)
    }

    /**
     * Pages move by continuous scrolling, so completing and cancelling have nothing to finish and
     * the callback runs at once.
     */
    override fun animateComplete(onComplete: () -> Unit) {
        onComplete()
    }

    override fun animateCancel(onComplete: () -> Unit) {
        onComplete()
    }

    override fun instantSwitch(forward: Boolean) {
        // LIST模式无操作
    }

    /**
     * 当前底部 margin（px）
     */
    val currentBottomMargin: Float get() = getContentBottomMargin()

    /**
     * 当前滚动偏移（px）
     */
    val currentScrollY: Float get() = scrollY

    /**
     * Page content and positions come from the host's list and pageOffsets, not from the views or
     * progress passed in.
     */
    override fun drawFrame(
        canvas: Canvas,
        buffer: PageBuffer,
        currentView: View?,
        nextView: View?,
        prevView: View?,
        progress: Float,
        isDragging: Boolean
    ) {
        // 裁剪到内容区域（扣除顶部和底部边距）
        val topMargin = getContentTopMargin()
        val bottomMargin = getContentBottomMargin()
        canvas.save()
        // The clip is in view coordinates, so any part of a page bitmap drawn at pageTop - scrollY
        // + topMargin that falls above the top margin or below the bottom margin is cut off.
        canvas.clipRect(0f, topMargin, viewWidth.toFloat(), viewHeight - bottomMargin)
        
        // 主绘制循环：遍历所有页面进行绘制
        drawVisiblePages(canvas, buffer)
        
        canvas.restore()
        
        // 处理fling动画
        if (::scroller.isInitialized && scroller.computeScrollOffset()) {
            // Each frame also pulls the scroller position here, besides invalidateRunnable; this
            // path does not call checkPageBoundary.
            scrollY = scroller.currY.toFloat().coerceIn(0f, maxScrollY)
            canvasView?.invalidate()
        }
    }

    /**
     * 绘制可见页面（遍历所有页，过滤可见的）
     *
     * @param canvas 目标画布
     * @param buffer 页面缓存
     */
    private fun drawVisiblePages(
        canvas: Canvas,
        buffer: PageBuffer
    ) {
        val cv = canvasView ?: return
        val pages = cv.chapterPagerList ?: return
        // The indexing below assumes pageOffsets was rebuilt after the list last changed, so it
        // holds pages.size + 1 entries.
        if (pages.isEmpty() || pageOffsets.isEmpty()) return

        val topMargin = getContentTopMargin()
        val bottomMargin = getContentBottomMargin()

        // 可视区域范围
        val visibleTop = scrollY
        // Visible band in strip coordinates, one content area tall; it starts at scrollY because
        // strip position scrollY is drawn at the top margin.
        val visibleBot = scrollY + viewHeight - topMargin - bottomMargin
        
        LogUtils.d("LIST_AD", "drawVisiblePages: scrollY=$scrollY, viewHeight=$viewHeight, " +
                "topMargin=$topMargin, bottomMargin=$bottomMargin, " +
                "可视区域=[$visibleTop,$visibleBot]")

        // ★ 遍历所有页，找出可见页，统一处理
        val visibleAdPositions = mutableSetOf<Int>()
        var textPageCount = 0
        var adPageCount = 0
        
        pages.forEachIndexed { index, _ ->
            val pageTop = pageOffsets[index]
            // A page's extent runs to the next offset, so it includes the spacing after the page.
            val pageBottom = if (index + 1 < pageOffsets.size) pageOffsets[index + 1] else pageTop

            // 跳过完全不可见的页面
            if (pageBottom <= visibleTop || pageTop >= visibleBot) {
                return@forEachIndexed
            }

            val pager = pages[index]
            
            // 检查是否是媒体页（广告/视频/封面/详情等）
            val isMediaPage = pager.isMediaPager() || pager.isDrawFeedPager()
                || pager.isInnerSplashPager() || pager.isInnerVideoPager() || pager.isCoverPager()
                || pager.isDetailPager()
            
            // The same six checks choose the page height in recalculatePageOffsets; they must
            // agree, so that pages sized as media there get an ad view here rather than a bitmap.
            if (isMediaPage) {
                adPageCount++
                visibleAdPositions.add(index)
                
                // 转换为屏幕坐标，统一处理 ensure + 调整位置
                ensureAdViewForPosition(index, pageTop - scrollY + topMargin)
            } else {
                textPageCount++
                val bitmap = getOrCreateLruBitmap(index, pager)
                // A failed render returns null, so the page stays blank for this frame and is
                // tried again on the next one.
                if (bitmap != null && !bitmap.isRecycled) {
                    canvas.drawBitmap(bitmap, 0f, pageTop - scrollY + topMargin, null)
                }
            }
        }

        // ★ 处理不可见的广告页：隐藏
        hideInvisibleAdViews(visibleAdPositions)
        
        // ★ 检测广告占屏超过2/3，动画吸顶并启动倒计时
        val visibleHeight = visibleBot - visibleTop
        // Example with viewHeight 1000, margins 40 and 60, and spacing 20: an ad spanning 1020 to
        // 1940 at scrollY 900 overlaps the band 900 to 1800 by 780 of 900, a share of 0.87, so it
        // snaps with a delta of 120. At scrollY 400 the overlap is 280, a share of 0.31, and
        // nothing happens.
        for (pos in visibleAdPositions) {
            // 避免重复处理
            if (adCountdownTriggered.contains(pos)) continue
            
            // 跳过封面和详情页，不启动倒计时也不滚动吸顶
            val adPager = pages.getOrNull(pos)
            // Cover and detail pages are never locked or snapped; because they are not marked,
            // they are checked again on every frame.
            if (adPager?.isDetailPager() == true || adPager?.isCoverPager() == true) continue
            
            // 计算广告在屏幕上的可见区域
            val adTop = pageOffsets[pos]
            val adBottom = if (pos + 1 < pageOffsets.size) pageOffsets[pos + 1] else adTop
            
            // 广告占屏高度 = 广告可见部分与屏幕可见部分的重叠高度
            val overlapTop = maxOf(adTop, visibleTop)
            val overlapBot = minOf(adBottom, visibleBot)
            val adVisibleHeight = (overlapBot - overlapTop).coerceAtLeast(0f)
            
            // 计算占屏比例
            val screenRatio = if (visibleHeight > 0) adVisibleHeight / visibleHeight else 0f
            
            // 占屏超过2/3时，吸顶并启动倒计时
            if (screenRatio >= 2f / 3f) {
                // Marking the index before the scroll starts means each position index is locked
                // and snapped at most once.
                adCountdownTriggered.add(pos)  // 标记已处理，防止重复滚动
                isScrollLocked = true
                if (::scroller.isInitialized && !scroller.isFinished) {
                    scroller.forceFinished(true)
                }
                
                // 吸顶动画：滚动到广告首部显示在屏幕顶部（top margin处）
                val adScrollY = adTop.coerceIn(0f, maxScrollY)
                val scrollDelta = (adScrollY - scrollY).toInt()
                
                if (scrollDelta != 0) {
                    isSnappingToAd = true
                    snappingAdPosition = pos
                    isRunning = true
                    // invalidateRunnable lets this scroll run despite the lock because
                    // isSnappingToAd is set, and it reports the ad when the scroll ends.
                    scroller.startScroll(0, scrollY.toInt(), 0, scrollDelta, 300)
                    canvasView?.post(invalidateRunnable)
                    LogUtils.e("LIST_AD", "广告页[$pos]占屏${(screenRatio * 100).toInt()}%，启动吸顶动画，scrollY: $scrollY → $adScrollY (topMargin=$topMargin)")
                } else {
                    LogUtils.e("LIST_AD", "广告页[$pos]已对齐，直接启动倒计时")
                    canvasView?.onScrollModeAdFullyVisible(pos)
                }
                
                // At most one ad is snapped per frame.
                break  // 只处理一个广告页
            }
        }
        
        LogUtils.d("LIST_AD", "绘制完成: ${textPageCount}个文本页, ${adPageCount}个广告页")
    }

    /**
     * 获取文本页的Bitmap，缓存未命中时渲染并放入LRU缓存（超出容量时回收最久未用的）
     */
    private fun getOrCreateLruBitmap(index: Int, pager: ChapterPager): Bitmap? {
        // A hit moves the entry to the most recently used end.
        lruCache[index]?.let { return it }
        val bitmap = try {
            // Every text page is rendered at the full view size, which matches the viewHeight used
            // for text pages in pageOffsets.
            BitmapPageRenderer.render(pager, viewWidth, viewHeight)
        } catch (e: Exception) {
            return null
        }
        // Evicted bitmaps are recycled at once, so a bitmap returned here must not be held beyond
        // the frame that draws it.
        if (lruCache.size >= LRU_CACHE_SIZE) {
            val eldestKey = lruCache.keys.first()
            lruCache.remove(eldestKey)?.recycle()
        }
        lruCache[index] = bitmap
        return bitmap
    }

    /**
     * 确保指定位置的AdView存在，并按屏幕坐标设置translationY、调整为内容区域高度
     *
     * @param position 页面索引
     * @param translationY AdView在屏幕上的顶部位置
     */
    private fun ensureAdViewForPosition(position: Int, translationY: Float) {
        val cv = canvasView ?: return
        val apm = cv.adPageManager ?: return

        // 确保AdView已创建
        cv.ensureAdViewAt(position)

        // 获取AdView并设置translationY
        val adView = apm.getAdView(position)
        if (adView != null) {
            // The caller passes pageTop - scrollY + topMargin, so the view moves with the strip
            // without a new layout.
            adView.translationY = translationY
            
            // 调整广告View高度为内容区域高度
            val contentHeight = (viewHeight - getContentTopMargin() - getContentBottomMargin()).toInt()
            // Measure and layout run only when the height differs, so a steady frame does no
            // relayout; the view is laid out at 0,0 and placed only by translationY.
            if (contentHeight > 0 && adView.height != contentHeight) {
                adView.measure(
                    View.MeasureSpec.makeMeasureSpec(viewWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(contentHeight, View.MeasureSpec.EXACTLY)
                )
                adView.layout(0, 0, viewWidth, contentHeight)
                LogUtils.d("LIST_AD", "  广告View[$position] 调整高度: $viewHeight → $contentHeight (内容区域)")
            }
            
            adView.visibility = View.VISIBLE
            LogUtils.d("LIST_AD", "  广告View[$position] translationY=$translationY, visibility=VISIBLE")
        } else {
            LogUtils.e("LIST_AD", "第${position}页：ensureAdView后getAdView仍返回null")
        }
    }

    /**
     * 滚动检查：根据 scrollY 更新 currentIndex（页码）和阅读位置，
     * 接近列表边界时通知加载更多页面
     */
    private fun checkPageBoundary() {
        if (pageOffsets.isEmpty()) return

        // The page whose start offset is at or below scrollY, that is, the page at the top of the
        // content area.
        val mainPageIndex = findPageIndexAtScrollY(scrollY)
        val pagesCount = canvasView?.chapterPagerList?.size ?: 0
        val oldPageIndex = canvasView?.currentIndex ?: 0

        // 只在页码真正变化时处理
        if (mainPageIndex != oldPageIndex && mainPageIndex in 0 until pagesCount) {
            val goNext = mainPageIndex > oldPageIndex
            val pager = canvasView?.chapterPagerList?.getOrNull(mainPageIndex)
            if (pager != null) {
                // 计算当前页所在章节的页码信息
                val chapterPages = (canvasView?.chapterPagerList?.filter { it.sequence == pager.sequence }) ?: emptyList()
                // Chapter membership is decided by equal sequence; pageInChapter is 1-based and
                // becomes 0 if indexOf does not find the pager by equals.
                val pageInChapter = chapterPages.indexOf(pager) + 1
                val totalPagesInChapter = chapterPages.size
                
                LogUtils.e("CHAPTER_DEBUG", "滚动翻页: ${if (goNext) "向下" else "向上"} ${oldPageIndex}→${mainPageIndex} seq:${pager.sequence} 本章:${pageInChapter}/${totalPagesInChapter} scrollY:${scrollY} 《${pager.chapterName}》")
                
                // 更新 currentIndex
                canvasView?.currentIndex = mainPageIndex
                lastCurrentIndex = mainPageIndex
                // 更新 ReaderStatus 位置
                with(ReaderStatus) {
                    // The reading position is taken from the new top page, with the count of
                    // loaded pages in its chapter stored as groupChildCount.
                    position.index = pager.position
                    position.setExtra(pager.offset)
                    position.group = pager.sequence
                    position.groupChildCount = chapterPages.size
                }
                // 触发 pagerSelectedCallback
                val action = if (goNext) "reader_next_pager" else "reader_previous_pager"
                // The action string tells the callback which way the page changed.
                canvasView?.pagerSelectedCallback?.invoke(action, mainPageIndex, pager)
            }
        }

        // 接近底部边界 → 通知加载后续页面
        if (mainPageIndex > pagesCount - 6) {
            // These callbacks fire on every call while the index is within six pages of an end,
            // not only when it enters that zone. Example: with 20 pages, indices 15 to 19 ask for
            // NEXT and 0 to 5 ask for PREV; with 10 pages or fewer, some index asks for both.
            LogUtils.d("READER_TEST", "触发: 接近底部边界(距离${pagesCount - mainPageIndex}页)")
            canvasView?.onPageNearBoundary?.invoke(ReaderCanvasView.Direction.NEXT)
        }
        // 接近顶部边界 → 通知加载前序页面
        if (mainPageIndex < 6) {
            LogUtils.d("READER_TEST", "触发: 接近顶部边界(距离${mainPageIndex}页)")
            canvasView?.onPageNearBoundary?.invoke(ReaderCanvasView.Direction.PREV)
        }
    }

    /**
     * 根据scrollY找到对应的页码
     */
    private fun findPageIndexAtScrollY(scrollY: Float): Int {
        if (pageOffsets.isEmpty()) return 0
        if (pageOffsets.size == 1) return 0

        // ★ 用二分查找：找到最后一个 offset <= scrollY 的页码
        // pageOffsets[i]是第i页顶部位置，pageOffsets[i+1]是第i页底部位置
        var left = 0
        // The last entry marks the end of the strip, not a page start, so the search excludes it.
        var right = pageOffsets.size - 2  // 最后一页的索引 = size-2 (因为最后一个offset是总高度)
        var result = 0

        while (left < right) {
            // Rounding mid up lets left = mid always make progress. Example: offsets 0, 1020,
            // 1940, 2960 and scrollY 1500: mid 1 passes so left becomes 1, then mid 2 fails so
            // right becomes 1, giving page 1.
            val mid = (left + right + 1) / 2
            if (pageOffsets[mid] <= scrollY) {
                left = mid
            } else {
                right = mid - 1
            }
        }

        result = left
        val pageCount = canvasView?.chapterPagerList?.size ?: 1
        return result.coerceIn(0, pageCount - 1)
    }

    /**
     * 隐藏不可见范围内的AdView
     */
    private fun hideInvisibleAdViews(visiblePositions: Set<Int>) {
        val cv = canvasView ?: return
        val apm = cv.adPageManager ?: return
        val pages = cv.chapterPagerList
        // Every index of the list is queried, not only nearby ones, and only existing views are
        // touched; views switch between visible and invisible, never gone.
        for (i in pages.indices) {
            val adView = apm.getAdView(i) ?: continue
            if (i !in visiblePositions) {
                if (adView.visibility != View.INVISIBLE) {
                    adView.visibility = View.INVISIBLE
                }
            } else {
                if (adView.visibility != View.VISIBLE) {
                    adView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 计算每页在可滚动画布上的起始 Y 偏移量
     * 累计各页画布高度（文本页=viewHeight, 媒体页=内容区域高度，页面有实际高度时优先使用）+ 页间距
     * 前置插入页面时会保持用户视觉位置不变
     */
    private fun recalculatePageOffsets() {
        val cv = canvasView ?: return
        val pages = cv.chapterPagerList ?: return
        // Any prepended pages must already be reflected in currentIndex when this runs, because
        // that shift is how insertion is detected.
        val currentIdx = cv.currentIndex

        // 清空当前数据
        if (pages.isEmpty()) {
            pageOffsets.clear()
            lastCurrentIndex = 0
            lastPageCount = 0
            return
        }

        // ★ 检测页面前置插入（需要更新 pageOffsets 后再调整 scrollY）
        var insertedCount = 0
        if (lastPageCount > 0 && pages.size > lastPageCount) {
            // Only growth together with a forward jump of currentIndex counts as prepending; pages
            // appended at the end leave currentIndex unchanged, so insertedCount stays 0.
            if (currentIdx > lastCurrentIndex) {
                insertedCount = currentIdx - lastCurrentIndex
                LogUtils.e("LIST_AD", "检测到前置插入: 列表${lastPageCount}→${pages.size}页, 索引${lastCurrentIndex}→${currentIdx}, 插入${insertedCount}页")
            }
        }

        // 保存旧 pageOffsets[previousIndex] 作为视觉锚点
        var oldAnchor: Float? = null
        if (insertedCount > 0 && pageOffsets.isNotEmpty()) {
            val prevIdx = lastCurrentIndex
            if (prevIdx in 0 until pageOffsets.size - 1) {
                // Start offset, taken before the rebuild, of the page that was current; after the
                // rebuild the same page sits at currentIdx.
                oldAnchor = pageOffsets[prevIdx]
            }
        }

        // 重新构建 pageOffsets
        pageOffsets.clear()
        pageOffsets.add(0f)
        val pageSpacing = getPageSpacing()
        val viewHeightF = viewHeight.toFloat()
        val topMargin = getContentTopMargin()
        val bottomMargin = getContentBottomMargin()
        val contentAreaHeight = viewHeightF - topMargin - bottomMargin
        var y = 0f

        for (pager in pages) {
            // Media pages are one content area tall and text pages one view tall; a positive
            // pager.height overrides both.
            val canvasH = if (pager.isMediaPager() || pager.isDrawFeedPager()
                || pager.isInnerSplashPager() || pager.isInnerVideoPager() || pager.isCoverPager()
                || pager.isDetailPager()) contentAreaHeight else viewHeightF
            // ★ 页面有实际高度时优先使用
            val actualHeight = if (pager.height > 0f) pager.height else canvasH
            // Example with viewHeight 1000, margins 40 and 60, and spacing 20: a text page, an ad
            // and a text page give offsets 0, 1020, 1940 and 2960, so maxScrollY is 2960 - 900 =
            // 2060.
            y += actualHeight + pageSpacing
            pageOffsets.add(y)
        }

        val lastPageHeight = viewHeight - topMargin - bottomMargin
        maxScrollY = (y - lastPageHeight).coerceAtLeast(0f)
        
        // ★ 调整scrollY: 前置插入后保持用户视觉位置不变
        if (oldAnchor != null && currentIdx < pageOffsets.size - 1) {
            // Example: five text pages of 1020 each are prepended and the current page moves from
            // index 3 to 8, so its offset grows from 3060 to 8160 and scrollY grows by the same
            // 5100, keeping the same content on screen.
            val newAnchor = pageOffsets[currentIdx]
            val delta = newAnchor - oldAnchor
            val oldScrollY = scrollY
            scrollY = (scrollY + delta).coerceIn(0f, maxScrollY)
            // A running scroll goes on from here to its end shifted the same way.
            if (::scroller.isInitialized && !scroller.isFinished) scroller.startScroll(0, scrollY.toInt(), 0, (scroller.finalY + delta - scrollY).toInt(), (scroller.duration - scroller.timePassed()).coerceAtLeast(1))
            LogUtils.e("LIST_AD", "调整scrollY保持视口: 新页面[$currentIdx]偏移=$newAnchor, 偏移差=$delta, scrollY: $oldScrollY→$scrollY")
        }
        
        // 更新记录
        lastCurrentIndex = currentIdx
        // Saved on every rebuild, so the next call compares against this state.
        lastPageCount = pages.size
        
        LogUtils.e("LIST_AD", "recalculatePageOffsets完成: ${pages.size}页, maxScrollY=$maxScrollY")
    }

    /**
     * 公开方法：重新计算页面偏移量和滚动范围
     */
    fun recalculateScrollRange() {
        // This also runs prefix detection, so it must be called after the host has moved
        // currentIndex for any prepended pages.
        recalculatePageOffsets()
    }

    /**
     * 直接滚动到指定位置
     */
    fun scrollTo(y: Float) {
        // Jumps without animation and without checkPageBoundary, so currentIndex is not updated by
        // this call.
        scrollY = y.coerceIn(0f, maxScrollY)
        canvasView?.invalidate()
    }

    /**
     * 跳转到指定页码
     */
    fun scrollToPage(pageIndex: Int) {
        // Valid indices run from 0 to the page count minus 1, since pageOffsets holds one extra
        // entry; this sets scrollY without invalidating the view or updating currentIndex.
        if (pageIndex < 0 || pageIndex >= pageOffsets.size - 1) return
        // 直接引用 pageOffsets，避免浮点误差
        scrollY = pageOffsets[pageIndex].coerceIn(0f, maxScrollY)
        LogUtils.d("LIST_AD", "scrollToPage: 跳转到第${pageIndex}页, scrollY=$scrollY")
    }

    /**
     * 滚动指定距离（滚动锁定期间忽略）
     * @param dy 滚动距离，正值向下滚动，负值向上滚动
     */
    fun smoothScrollBy(dy: Int) {
        // Despite the name, the move is instant, with no scroller and no boundary check.
        if (isScrollLocked) {
            return
        }
        
        // 直接修改scrollY，不使用scroller动画
        scrollY = (scrollY + dy).coerceIn(0f, maxScrollY)
        canvasView?.invalidate()
    }

    fun clearCache() {
        recycleLruCache()
    }

    private fun recycleLruCache() {
        // Bitmaps that are already recycled are skipped; the map is emptied so later draws render
        // again.
        lruCache.values.forEach { if (!it.isRecycled) it.recycle() }
        lruCache.clear()
    }


    /**
     * 更新底部 margin（当 banner 显示/隐藏时调用）
     * @param bannerHeightPx banner 高度（px），0 表示已移除
     */
    fun updateBottomMargin(bannerHeightPx: Float) {
        // ★ 检查底部margin是否真的改变了
        val oldMargin = dynamicBottomMarginPx
        // The comparison is exact, so any different value triggers a rebuild.
        if (oldMargin == bannerHeightPx) {
            return  // 没有改变，无需处理
        }
        
        LogUtils.e("LIST_AD", "updateBottomMargin: ${oldMargin}px→${bannerHeightPx}px, 默认=${ReaderConstants.contentPageBottomSpace}dp")
        
        dynamicBottomMarginPx = bannerHeightPx
        
        // ★ 重新计算所有页面的偏移量（包括内容区域高度）
        val oldMaxScrollY = maxScrollY
        // The margin changes the content-area height, which changes media page heights, maxScrollY
        // and the drawing clip.
        recalculatePageOffsets()
        
        // ★ invalidate 触发重绘
        canvasView?.invalidate()
        
        LogUtils.e("LIST_AD", "底部margin总计=${getContentBottomMargin()}px, maxScrollY: $oldMaxScrollY→$maxScrollY")
    }

    /** 滚动动画 Runnable，吸顶动画完成时通知启动倒计时 */
    private val invalidateRunnable: Runnable = object : Runnable {
        // Posted to the host view after each scroll starts; it reposts itself while the scroller
        // runs and checks page boundaries on every step and once more at the end.
        override fun run() {
            // 如果处于滚动锁定状态且不是广告吸顶动画，立即停止fling
            if (isScrollLocked && !isSnappingToAd) {
                // A lock taken during a fling stops the fling here; only the snap scroll may
                // continue.
                if (::scroller.isInitialized && !scroller.isFinished) {
                    scroller.forceFinished(true)
                }
                isRunning = false
                return
            }
            
            if (scroller.computeScrollOffset()) {
                scrollY = scroller.currY.toFloat().coerceIn(0f, maxScrollY)
                checkPageBoundary()
                canvasView?.invalidate()
                canvasView?.post(this)
            } else {
                isRunning = false
                
                // 广告吸顶动画完成，启动倒计时
                if (isSnappingToAd) {
                    isSnappingToAd = false
                    LogUtils.e("LIST_AD", "吸顶动画完成，启动倒计时，position=$snappingAdPosition")
                    // The host is told only after the snap ends, so the countdown starts with the
                    // ad aligned at the top margin.
                    canvasView?.onScrollModeAdFullyVisible(snappingAdPosition)
                }
                
                checkPageBoundary()
            }
        }
    }
}
