/*
 * Lays the pages of one or more chapters end to end in one vertical scroll space and draws the
 * visible ones from a small cache of page bitmaps. `pageOffsets` turns the page heights into
 * running start positions, and drawing, hit-testing, ad placement and the current-page lookup all
 * read it. Ad pages get no bitmap; `syncAdViews` instead adds child views for ads near the
 * viewport and moves them with `translationY`. `setAdPageManager` must come before page data,
 * because ad detection decides page heights. `setPages` and `appendPages` rebuild offsets in a
 * posted runnable, so offsets stay stale until it runs, while `prependPages` rebuilds them at
 * once.
 */
package com.torbebex.reader.widget.reader

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.OverScroller
import com.torbebex.reader.bean.reader.ChapterPager
import com.torbebex.reader.reader.ReaderConstants
import com.torbebex.reader.reader.ReaderSetting
import com.torbebex.reader.reader.draw.DrawTextHelper
import com.torbebex.reader.utils.LogUtils

/**
 * ReaderScrollView — 滚动模式核心 View
 *
 * 纯滚动 View，不涉及模式切换。继承 FrameLayout，
 * 自定义 onDraw() 逐页绘制 Bitmap，scrollBy()/scrollTo() 驱动滚动。
 *
 * 结构：
 *   ReaderScrollView
 *     ├── onDraw()：扫描 pageOffsets，命中页→Bitmap缓存或调用 DrawTextHelper 绘制→drawBitmap
 *     └── 广告页 View：通过 translationY 叠加在对应页位置，进入可视范围时创建，离开时移除
 *
 * 关键接口：
 *   - setPages(pages: List<ChapterPager>)      — 设置所有页数据
 *   - appendPages(pages: List<ChapterPager>)   — 追加页
 *   - prependPages(pages: List<ChapterPager>)  — 在头部插入页
 *   - currentPageIndex: Int                      — 当前可视页索引
 *   - onScrollPositionChanged(chapter, chapterPos) — 滚动位置回调
 *   - invalidatePage(pageIndex)                  — Bitmap 缓存失效
 *   - invalidateAllPages()                       — 全部 Bitmap 缓存失效
 */
class ReaderScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The animation is aborted on ACTION_DOWN and a fling is started on release; the touch
     * handling reads no other state from it.
     */
    private val scroller = OverScroller(context)
    /**
     * Page i spans `pageOffsets[i]` to `pageOffsets[i + 1]`, so after a recalculation
     * `pageOffsets` holds `pages.size + 1` entries. For example, page heights 1800 and 2000 on a
     * 1920 px view give [0, 1920, 3920].
     */
    private val pages = mutableListOf<ChapterPager>()
    // 关键变量：每个页面在整个垂直拼接图中的起始 Y 坐标（包含累计)
    private val pageOffsets = mutableListOf<Int>()

    // 页面 Bitmap 缓存 (LRU, 保留 5 页)
    private val bitmapCache = object : LinkedHashMap<Int, Bitmap>(8, 0.75f, true) {
        // The map is created in access order, so every read moves an entry to the end. Adding a
        // sixth page drops the least recently used bitmap.
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, Bitmap>?): Boolean {
            return size > 5
        }
    }
    /**
     * This is updated only once a drag has begun. The first drag move therefore scrolls the whole
     * distance since ACTION_DOWN, and the slop distance is not lost.
     */
    private var lastTouchY = 0f
    private var isDragging = false
    /**
     * This is the platform distance, in pixels, that a finger must move before the gesture counts
     * as a drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f

    /**
     * When false, `onTouchEvent` returns false right away, so touches go to other views.
     */
    var scrollEnabled = true
    /**
     * This is called from `onScrollChanged` with the `sequence` and `offset` of the page at the
     * top edge.
     */
    var onScrollPositionChanged: ((chapterIndex: Int, posInChapter: Int) -> Unit)? = null

    // ═══════════════════════════════════════════════════════════════
    // 广告页管理（融合到 ReaderScrollView 内）
    // ═══════════════════════════════════════════════════════════════
    private var adPageManager: AdPageManager? = null
    /**
     * Keys are page indices. Entries leave this map only when `syncAdViews` finds them out of
     * range, or when `clearAdViews` runs.
     */
    private val adViews = mutableMapOf<Int, View>()  // pageIndex → 广告 View 实例

    init {
        // FrameLayout skips `onDraw` by default; without this line no page bitmaps would be drawn.
        setWillNotDraw(false)
        LogUtils.d("SCROLL_AD", "ReaderScrollView.init: 等待注入 AdPageManager")
    }

    // ═══════════════════════════════════════════════════════════════
    // 广告 View 管理
    // ═══════════════════════════════════════════════════════════════

    /** 清理所有广告 View（清空页数据时调用） */
    private fun clearAdViews() {
        adViews.values.forEach { removeView(it) }
        adViews.clear()
        // The manager is destroyed but kept referenced, so it is still consulted by later calls.
        adPageManager?.destroy()
    }

    // ═══════════════════════════════════════════════════════════════
    // 滚动范围
    // ═══════════════════════════════════════════════════════════════

    /** 滚动范围为全部页面的总高度 */
    override fun computeVerticalScrollRange(): Int = totalHeight

    /**
     * Together with `computeVerticalScrollRange`, this sizes the scrollbar as one view height out
     * of the total page height.
     */
    override fun computeVerticalScrollExtent(): Int = height

    // ═══════════════════════════════════════════════════════════════
    // Bitmap 缓存
    // ═══════════════════════════════════════════════════════════════

    /**
     * 获取或创建页面 Bitmap 缓存。
     *
     * 调用 DrawTextHelper.drawChapterPagerContent 统一处理文字、标题等渲染。
     *
     * 广告页会跳过 Bitmap 创建（广告页是原生 View，不需要 Bitmap 缓存）。
     */
    private fun getOrCreateBitmap(pageIndex: Int): Bitmap? {
        // Offsets may still describe the old page list if the posted recalculation has not run
        // yet.
        if (pageIndex < 0 || pageIndex >= pages.size) return null

        // 广告页不创建 Bitmap 缓存（原生 View 方案）
        if (adPageManager?.isAdPage(pageIndex) == true) {
            LogUtils.d("SCROLL_AD", "第${pageIndex}页是广告页，跳过Bitmap创建")
            return null
        }

        // A cache hit also counts as access, which keeps this page from being evicted first.
        bitmapCache[pageIndex]?.let { return it }

        val pager = pages[pageIndex]
        // The height comes from the offsets, so it is at least the view height used when they were
        // computed.
        val pageHeight = pageOffsets[pageIndex + 1] - pageOffsets[pageIndex]
        val w = width

        // Before layout the width is 0 and no bitmap is made. The page is tried again on the next
        // draw.
        if (w <= 0 || pageHeight <= 0) return null

        // 创建Bitmap并统一调用 DrawTextHelper 绘制
        val bitmap = Bitmap.createBitmap(w, pageHeight, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)

        // 填充背景色 (适配日夜模式)
        canvas.drawColor(ReaderSetting.backgroundColor)

        // 保存画布状态，DrawTextHelper 从 (0,0) 绘制到 Bitmap 画布
        canvas.save()
        DrawTextHelper.drawChapterPagerContent(canvas, pager)
        canvas.restore()

        bitmapCache[pageIndex] = bitmap
        return bitmap
    }

    // ═══════════════════════════════════════════════════════════════
    // 公共 API
    // ═══════════════════════════════════════════════════════════════

    /**
     * 设置页数据（全量替换）
     */
    fun setPages(newPages: List<ChapterPager>) {
        LogUtils.d("SCROLL_AD", "setPages: count=${newPages.size}, adManager=${if (adPageManager != null) "已注入" else "NULL"}, size=${width}x${height}")
        pages.clear()
        pages.addAll(newPages)
        // Cached bitmaps are keyed by index and belong to the old pages, so the whole cache is
        // cleared.
        bitmapCache.clear()
        if (newPages.size <= 5) {
            LogUtils.d("SCROLL_AD", "页面列表: ${newPages.mapIndexed { i, p -> "$i:${p.mediaMarker}" }.joinToString(", ")}")
        }
        // 更新广告页管理器的章节数据
        adPageManager?.updateChapterData(newPages)

        // 延迟到布局完成后重算偏移并刷新广告 Views
        post {
            LogUtils.e("SCROLL_AD", "  [POST] 布局完成后执行，width=${width}, height=${height}")
            recalculateOffsets()
            syncAdViews()
            invalidate()
        }
    }

    /**
     * 追加页数据
     */
    fun appendPages(newPages: List<ChapterPager>) {
        // Existing indices do not change when pages are appended, so the bitmap cache is kept. The
        // manager still receives the full list.
        pages.addAll(newPages)
        // 更新广告页管理器的章节数据
        adPageManager?.updateChapterData(pages)
        // 延迟重算偏移并同步广告 View
        post {
            recalculateOffsets()
            syncAdViews()
            invalidate()
        }
    }

    /**
     * 在头部插入页数据（向前加载章节）
     * 记录旧 pageOffsets[0]，重算后计算差值，差值为正时调用 scrollBy 补偿
     */
    fun prependPages(newPages: List<ChapterPager>): Int {
        // After any recalculation `pageOffsets[0]` is 0, so `diff` ends up as the combined height
        // of the inserted pages.
        val oldHeight = if (pageOffsets.size > 0) pageOffsets[0] else 0
        pages.addAll(0, newPages)
        bitmapCache.clear()
        // 更新广告页管理器的章节数据
        adPageManager?.updateChapterData(pages)
        // Offsets are rebuilt at once because the scroll compensation below needs the new
        // positions.
        recalculateOffsets()
        // Index `newPages.size` is where the first old page now starts. Prepending two screen-high
        // pages on a 1920 px view gives 3840, and scrolling by that keeps the same text on screen.
        // If the list was empty before, the condition fails, `diff` is 0 and nothing scrolls.
        val newHeight = if (pageOffsets.size > newPages.size + 1) pageOffsets[newPages.size] else 0
        val diff = newHeight - oldHeight
        if (diff > 0) {
            scrollBy(0, diff)
        }
        // 延迟同步广告 Views 位置（scrollBy 后 View 可见性可能变化）
        post {
            syncAdViews()
            invalidate()
        }
        // The scroll shift is returned so the caller can adjust its own positions.
        return diff
    }

    /**
     * 清空所有页数据
     */
    fun clearPages() {
        pages.clear()
        pageOffsets.clear()
        bitmapCache.clear()
        clearAdViews()
        needsRecalc = true
        // This resets the scroll to the top, so the next page set starts at its first page.
        scrollTo(0, 0)
        invalidate()
    }

    /**
     * 注入广告页管理器
     * @param manager AdPageManager 实例
     */
    fun setAdPageManager(manager: AdPageManager) {
        adPageManager = manager
        LogUtils.d("SCROLL_AD", "setAdPageManager: ${manager.javaClass.simpleName}")
    }

    /** 获取总高度（像素） */
    val totalHeight: Int get() = pageOffsets.lastOrNull() ?: 0

    private var needsRecalc = true

    private fun recalculateOffsets() {
        LogUtils.d("SCROLL_AD", "recalculateOffsets: pages=${pages.size}, height=$height, adManager=${if (adPageManager != null) "已注入" else "NULL"}")
        pageOffsets.clear()
        pageOffsets.add(0)
        var y = 0
        // Before layout the height is 0, so the screen height stands in as the page size.
        val pageHeight = if (height > 0) height else ReaderConstants.screenHeight
        var adCount = 0
        pages.forEachIndexed { index, page ->
            val isAd = adPageManager?.isAdPage(index) == true
            if (isAd) adCount++
            // 广告页占满一屏，内容页至少一屏高
            val h = if (isAd) pageHeight else page.height.coerceAtLeast(pageHeight.toFloat()).toInt()
            y += h
            pageOffsets.add(y)
        }
        needsRecalc = false
        LogUtils.d("SCROLL_AD", "recalculateOffsets完成: 总高度=${y}px, 页数=${pages.size}, 广告页=$adCount")
    }

    // ═══════════════════════════════════════════════════════════════
    // 广告 View 同步（核心渲染逻辑）
    // ═══════════════════════════════════════════════════════════════

    /**
     * 同步广告页可见性：为可视范围（上下各扩展一屏）内的广告页创建 View，移除范围外的
     * 在滚动变化和页数据更新后调用，确保 View 位置与 scrollY 同步。
     */
    private fun syncAdViews() {
        // Without a manager no ad views are created or removed.
        val adManager = adPageManager ?: run {
            LogUtils.w("SCROLL_AD", "syncAdViews: adPageManager为null")
            return
        }
        val scrollY = scrollY
        val bottomY = scrollY + height

        var visibleAdCount = 0
        var totalAdCount = 0
        val visibleAds = mutableSetOf<Int>()
        for (i in 0 until minOf(pages.size, pageOffsets.size - 1)) {
            val pageTop = pageOffsets[i]
            val pageBottom = pageOffsets[i + 1]
            // The range reaches one screen above and one below the viewport, so views are ready
            // before they scroll in. At scrollY 3840 and height 1920 the range is (1920, 7680),
            // which includes a page spanning 5760–7680.
            val isVisible = pageBottom > scrollY - height && pageTop < bottomY + height
            val isAd = adManager.isAdPage(i)
            if (isAd) totalAdCount++
            if (isVisible && isAd) {
                visibleAdCount++
                visibleAds.add(i)
            }
        }

        LogUtils.d("SCROLL_AD", "syncAdViews: scrollY=$scrollY, viewport=[$scrollY,$bottomY], 总页数=${pages.size}, 广告页=$totalAdCount, 可见=$visibleAdCount, 已缓存=${adViews.size}")

        // 移除不在可视范围内的广告 View
        val toRemove = adViews.keys.filter { it !in visibleAds }
        if (toRemove.isNotEmpty()) {
            LogUtils.d("SCROLL_AD", "移除广告View: ${toRemove.joinToString(",")}")
        }
        toRemove.forEach { pageIndex ->
            adViews[pageIndex]?.let {
                removeView(it)
                // The holder is recycled only when a view was actually attached for that index.
                adManager.recycleHolder(pageIndex)
            }
            adViews.remove(pageIndex)
        }

        // 为可见广告页创建/更新 View
        visibleAds.forEach { pageIndex ->
            val pageTop = pageOffsets[pageIndex]
            val pageHeight = pageOffsets[pageIndex + 1] - pageTop

            // Binding happens once per index while the view stays in range; later syncs only move
            // the view.
            if (!adViews.containsKey(pageIndex)) {
                // 绑定广告数据到 ViewHolder
                adManager.bindHolder(
                    adManager.getOrCreateHolder(pageIndex, pages[pageIndex]),
                    pageIndex,
                    pages[pageIndex]
                ) { action ->
                    when (action) {
                        "reader_next_pager" -> {
                            // 触发滚动到下一页
                            val currentTop = pageOffsets[pageIndex]
                            val nextOffset = pageOffsets.getOrNull(pageIndex + 1)
                            if (nextOffset != null) {
                                // This is an immediate `scrollBy` of exactly the ad page's height.
                                smoothScrollBy(nextOffset - currentTop)
                            }
                        }
                    }
                }
                val adView = adManager.getAdView(pageIndex)
                // If there is no view yet, nothing is stored, so the next sync tries again.
                if (adView != null) {
                    // The child is sized to the page span, which is one full screen for an ad
                    // page.
                    adView.layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        pageHeight
                    )
                    adView.visibility = View.VISIBLE
                    addView(adView)
                    adViews[pageIndex] = adView
                    LogUtils.d("SCROLL_AD", "创建广告View[$pageIndex]: height=${pageHeight}px")
                }
            }

            // 更新位置
            adViews[pageIndex]?.translationY = (pageTop - scrollY).toFloat()
        }
    }

    // ═══════════════════════════════════════════════════════════════
    // View 生命周期
    // ═══════════════════════════════════════════════════════════════

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until offsets have been computed for at least one page.
        if (pages.isEmpty() || pageOffsets.size < 2) return

        canvas.drawColor(ReaderSetting.backgroundColor)

        val scrollY = scrollY
        val viewBottom = scrollY + height

        // 找出可见范围内的页面，绘制 Bitmap（跳过广告页，广告页由原生 View 渲染）
        for (i in 0 until minOf(pages.size, pageOffsets.size - 1)) {
            val pageTop = pageOffsets[i]
            val pageBottom = pageOffsets[i + 1]

            // This is a strict overlap test, so a page that only touches a viewport edge is
            // skipped.
            if (pageBottom > scrollY && pageTop < viewBottom) {
                // 广告页跳过 Bitmap 绘制，由 syncAdViews() 中的原生 View 渲染
                if (adPageManager?.isAdPage(i) == true) continue

                // A null result (before layout) leaves only the background color for that page.
                val bitmap = getOrCreateBitmap(i)
                if (bitmap != null) {
                    val drawY = pageTop - scrollY
                    canvas.drawBitmap(bitmap, 0f, drawY.toFloat(), null)
                }
            }
        }
    }

    /**
     * This runs for every `scrollTo` and `scrollBy`, including drags, `prependPages` compensation
     * and `scrollToPage`.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // 垂直滚动位置变化时同步广告 Views
        if (Math.abs(t - oldt) > 0) {
            syncAdViews()
        }

        // 滚动时同步广告 Views
        syncAdViews()

        // 通过 pageOffsets 定位当前页，再映射到 pages 的 chapter/pos
        val currentPageIdx = currentPageIndex
        if (currentPageIdx >= 0 && currentPageIdx < pages.size) {
            val currentPage = pages[currentPageIdx]
            // Only the top-edge page is reported, even when the next page fills most of the
            // screen.
            onScrollPositionChanged?.invoke(currentPage.sequence, currentPage.offset)
        }
    }

    /**
     * 通过 scrollY 定位当前内容页索引
     */
    val currentPageIndex: Int
        get() {
            // This finds the first page whose bottom lies below `scrollY`. With offsets [0, 1920,
            // 3920] and scrollY 2500 the result is 1.
            val scrollY = scrollY
            for (i in 0 until pageOffsets.size - 1) {
                val bottom = pageOffsets[i + 1]
                if (scrollY < bottom) return i
            }
            // Past the end this gives the last index, and with no pages it gives 0, so callers
            // must still check against `pages.size`.
            return (pages.size - 1).coerceAtLeast(0)
        }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!scrollEnabled) return false

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (!scroller.isFinished) {
                    scroller.abortAnimation()
                }
                lastTouchY = event.y
                downY = event.y
                downX = event.x
                isDragging = false
                // Parents are kept from intercepting, so an enclosing scroller or pager cannot
                // take over a vertical drag once it starts here.
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = lastTouchY - event.y
                if (!isDragging && Math.abs(event.y - downY) > touchSlop) {
                    isDragging = true
                }
                if (isDragging) {
                    lastTouchY = event.y
                    // Scrolling is clamped so the last page's bottom can reach the view's bottom
                    // edge but no further; when content is shorter than the view, the limit is 0.
                    val maxScroll = (totalHeight - height).coerceAtLeast(0)
                    scrollTo(0, (scrollY + dy.toInt()).coerceIn(0, maxScroll))
                    invalidate()
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    // 惯性滚动
                    val maxY = totalHeight
                    scroller.fling(0, scrollY, 0, 0, 0, 0, 0, maxY)
                    postInvalidateOnAnimation()
                }
                isDragging = false
                // Interception is allowed again once the gesture ends.
                parent?.requestDisallowInterceptTouchEvent(false)
                return true
            }
        }
        // Other actions, such as extra pointers, go to the FrameLayout.
        return super.onTouchEvent(event)
    }

    /**
     * 滚动指定距离
     */
    fun smoothScrollBy(dy: Int) {
        // Despite the name, this moves at once, with no animation.
        scrollBy(0, dy)
    }

    /**
     * 跳转到指定页偏移
     */
    fun scrollToPage(index: Int) {
        // Index `pages.size` is accepted and scrolls to the total height. The target is not
        // clamped to the drag limit.
        if (index >= 0 && index < pageOffsets.size) {
            val y = pageOffsets[index]
            scrollTo(0, y)
        }
    }

    /**
     * 使页面 Bitmap 缓存失效（内容变化时调用）
     */
    fun invalidatePage(pageIndex: Int) {
        // Nothing is redrawn here; the bitmap is rebuilt on the next draw, which the caller must
        // trigger.
        bitmapCache.remove(pageIndex)
    }

    /**
     * 使所有页面 Bitmap 缓存失效
     */
    fun invalidateAllPages() {
        bitmapCache.clear()
        // The redraw rebuilds bitmaps for the pages in view.
        invalidate()
    }
}
