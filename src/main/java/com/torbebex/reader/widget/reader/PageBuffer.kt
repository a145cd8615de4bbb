/*
 * Keeps up to three rendered page bitmaps (the current page and its two neighbours in a page list)
 * plus separate snapshots of neighbouring ad pages, and gives the display the snapshot when one
 * exists or the rendered bitmap otherwise. renderAll sets the list and index and rebuilds every
 * slot. shiftForward and shiftBackward move the window by one page, reusing two bitmaps and
 * rendering only the newly exposed neighbour. Only text pages get rendered bitmaps; the slots for
 * other kinds of page stay null. The list starts empty and the index at -1, so renderAll has to
 * run before the invalidate or shift calls do anything useful.
 */
package com.torbebex.reader.widget.reader

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

import com.torbebex.basic.BasicApplication
import com.torbebex.reader.bean.reader.ChapterPager
import com.torbebex.reader.reader.ReaderConstants
import com.torbebex.reader.utils.LogUtils

/**
 * 管理 prevBitmap / currentBitmap / nextBitmap 的生命周期，以及广告页截图。
 */
class PageBuffer(
    val width: Int,
    val height: Int,
    private val adPageManager: AdPageManager? = null
) {
    // --- 渲染缓冲 ---
    var currentBitmap: Bitmap? = null; private set
    var prevBitmap: Bitmap? = null; private set
    var nextBitmap: Bitmap? = null; private set
    /**
     * The starting value of -1 makes isTextPage false, so invalidateCurrent does nothing until
     * renderAll has set a real index.
     */
    var currentIndex = -1; private set

    // --- 广告页截图 ---
    private var adSnapshotCurrent: Bitmap? = null
    /**
     * The snapshots live apart from the render slots: the shift methods do not move them, and only
     * releaseAdSnapshots or recycleAll clear them.
     */
    private var adSnapshotNext: Bitmap? = null
    private var adSnapshotPrev: Bitmap? = null

    // 非广告、封面、详情页的普通文本页
    private fun isTextPage(index: Int): Boolean {
        // An out-of-range index, including -1 or size, returns false, so callers can pass
        // neighbour indices without checking bounds first.
        if (index !in chapterPagerList.indices) return false
        val p = chapterPagerList[index]
        return !p.isMediaPager() && !p.isDrawFeedPager() &&
               !p.isInnerSplashPager() && !p.isInnerVideoPager() &&
               !p.isCoverPager() && !p.isDetailPager()
    }

    /**
     * Draws the page through BitmapPageRenderer at this buffer's size, then paints the page's
     * widgets onto the same bitmap so they move with the page when it turns.
     */
    private fun renderBitmap(page: ChapterPager): Bitmap? =
        BitmapPageRenderer.render(page, width, height).also { drawWidgets(Canvas(it), page) }

    /**
     * 正文中的红包挂件：SeparateManager 在行尾留出的位置上画 ReaderPagerWidgetView（翻页模式下
     * ReaderPagerHolder 把它叠在页面上），随页面翻动；点击由 ReaderCanvasView 处理。
     */
    private fun drawWidgets(canvas: Canvas, page: ChapterPager) {
        for (widget in page.widgetList) {
            // Skipped as ReaderPagerHolder skips them.
            if (!(widget.height > 0 && widget.left > 0 && widget.top > 0)) continue
            // A new view is built for every widget on each render, only to draw it. It is measured
            // UNSPECIFIED so it takes its own natural size.
            val view = ReaderPagerWidgetView(BasicApplication.getApplication()).apply { initial(widget) }
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            canvas.save()
            // left is offset by the start of the content line, so it is relative to the text
            // column; top is used as it is.
            canvas.translate(ReaderConstants.contentLineStart + widget.left, widget.top)
            view.draw(canvas)
            // restore undoes the translate, so each widget is placed from the bitmap origin.
            canvas.restore()
        }
    }

    // 获取显示用的 Bitmap（有广告截图时优先用截图，否则用渲染 Bitmap）
    fun getCurrentDisplayBitmap(): Bitmap? = adSnapshotCurrent ?: currentBitmap
    /**
     * The prev and next getters follow the same rule: a snapshot, once set, hides the rendered
     * bitmap until releaseAdSnapshots runs.
     */
    fun getNextDisplayBitmap(): Bitmap? = adSnapshotNext ?: nextBitmap
    fun getPrevDisplayBitmap(): Bitmap? = adSnapshotPrev ?: prevBitmap

    /** 按当前位置全部重建 */
    fun invalidateAll() {
        // This guard is needed because renderAll calls coerceIn(0, size - 1); with an empty list
        // the range would be 0..-1, and coerceIn would throw.
        if (chapterPagerList.isEmpty()) return
        renderAll(chapterPagerList, currentIndex)
    }

    /** 只重建当前页（仅文本页） */
    fun invalidateCurrent() {
        // A current page that is not a text page keeps its slot as it is.
        if (!isTextPage(currentIndex)) return
        BitmapPageRenderer.recycleBitmap(currentBitmap)
        currentBitmap = renderBitmap(chapterPagerList[currentIndex])
    }

    // --- 数据 ---
    private var chapterPagerList: List<ChapterPager> = emptyList()

    /**
     * The four ad kinds checked here are part of the set that isTextPage excludes; cover and
     * detail pages count as neither ad pages nor text pages.
     */
    fun isAdPage(index: Int): Boolean {
        if (index !in chapterPagerList.indices) return false
        val p = chapterPagerList[index]
        return p.isMediaPager() || p.isDrawFeedPager() ||
               p.isInnerSplashPager() || p.isInnerVideoPager()
    }

    /**
     * 通过 AdPageManager 为当前页及前后相邻的广告页截图并缓存。
     */
    fun prepareAdSnapshots(currentIdx: Int, list: List<ChapterPager>) {
        // With no manager, the method returns and leaves any snapshots taken earlier in place.
        val manager = adPageManager ?: run {
            LogUtils.w("AD_SNAPSHOT", "prepareAdSnapshots: adPageManager为null")
            return
        }
        LogUtils.d("AD_SNAPSHOT", "prepareAdSnapshots: 当前页=$currentIdx/${list.size}")

        // Which pages are ads is decided by manager.isAdPage, not by this class's isAdPage; list
        // only supplies the bounds.
        if (currentIdx in list.indices && manager.isAdPage(currentIdx)) {
            // A slot is written only when its page is an ad page, and the capture can store null.
            // Slots for neighbours that are not ads are not cleared here.
            adSnapshotCurrent = manager.captureAdSnapshot(currentIdx)
            LogUtils.d("AD_SNAPSHOT", "截图当前页[$currentIdx]: ${if (adSnapshotCurrent != null) "成功" else "失败"}")
        }
        val nextIdx = currentIdx + 1
        if (nextIdx in list.indices && manager.isAdPage(nextIdx)) {
            adSnapshotNext = manager.captureAdSnapshot(nextIdx)
            LogUtils.d("AD_SNAPSHOT", "截图下一页[$nextIdx]: ${if (adSnapshotNext != null) "成功" else "失败"}")
        }
        val prevIdx = currentIdx - 1
        if (prevIdx in list.indices && manager.isAdPage(prevIdx)) {
            adSnapshotPrev = manager.captureAdSnapshot(prevIdx)
            LogUtils.d("AD_SNAPSHOT", "截图上一页[$prevIdx]: ${if (adSnapshotPrev != null) "成功" else "失败"}")
        }
        LogUtils.d("AD_SNAPSHOT", "截图汇总: current=${adSnapshotCurrent != null}, next=${adSnapshotNext != null}, prev=${adSnapshotPrev != null}")
    }

    /** 释放所有缓存 Bitmap */
    fun recycleAll() {
        // Each slot is recycled and then set to null, so a later renderAll or shift never hands
        // out a recycled bitmap from this buffer.
        BitmapPageRenderer.recycleBitmap(currentBitmap); currentBitmap = null
        BitmapPageRenderer.recycleBitmap(prevBitmap); prevBitmap = null
        BitmapPageRenderer.recycleBitmap(nextBitmap); nextBitmap = null
        releaseAdSnapshots()
    }

    /** 释放广告页截图 Bitmap */
    fun releaseAdSnapshots() {
        adSnapshotCurrent?.recycle()
        adSnapshotNext?.recycle()
        adSnapshotPrev?.recycle()
        adSnapshotCurrent = null
        adSnapshotNext = null
        adSnapshotPrev = null
        LogUtils.d("AD_SNAPSHOT", "已释放广告截图")
    }

    /**
     * 回收全部缓存后重建当前页及前后页。
     * 只有文本页使用 BitmapPageRenderer 渲染，其他页跳过。
     */
    fun renderAll(list: List<ChapterPager>, index: Int) {
        // Because recycleAll also releases the snapshots, any snapshots taken before a full
        // rebuild are lost. They have to be captured again after renderAll.
        recycleAll()
        chapterPagerList = list
        // For example, with 5 pages, index 7 becomes 4 and index -1 becomes 0.
        currentIndex = index.coerceIn(0, list.size - 1)

        // 当前页（文本页渲染 Bitmap，其他页跳过）
        if (isTextPage(currentIndex)) {
            currentBitmap = renderBitmap(list[currentIndex])
        }

        // 上一页
        val prevIdx = currentIndex - 1
        // For the first page, prevIdx is -1 and prevBitmap stays null.
        if (prevIdx >= 0 && isTextPage(prevIdx)) {
            prevBitmap = renderBitmap(list[prevIdx])
        }

        // 下一页
        val nextIdx = currentIndex + 1
        // For the last page, nextIdx equals size and nextBitmap stays null.
        if (nextIdx < list.size && isTextPage(nextIdx)) {
            nextBitmap = renderBitmap(list[nextIdx])
        }
    }

    /** 向后翻：current → next，prev → current，渲染新 prev */
    fun shiftBackward(newCurrentIndex: Int) {
        // This assumes newCurrentIndex is exactly one before the old current page. For example,
        // going from page 5 to page 4: the old page 5 becomes next if it is a text page, the old
        // prev (page 4) becomes current, and page 3 is rendered as the new prev.
        val oldCurrent = currentBitmap
        val oldPrev = prevBitmap
        // The old next page falls out of the window, so its bitmap is recycled.
        BitmapPageRenderer.recycleBitmap(nextBitmap)

        // 新的下一页是文本页时复用旧 current，否则回收
        if (isTextPage(newCurrentIndex + 1)) {
            nextBitmap = oldCurrent
        } else {
            BitmapPageRenderer.recycleBitmap(oldCurrent)
            nextBitmap = null
        }

        // oldPrev is moved rather than recycled, so the same Bitmap object is now held only in
        // currentBitmap.
        currentBitmap = oldPrev
        currentIndex = newCurrentIndex
        prevBitmap = if (newCurrentIndex - 1 >= 0 && isTextPage(newCurrentIndex - 1)) renderBitmap(chapterPagerList[newCurrentIndex - 1]) else null
    }

    /** 向前翻：current → prev，next → current，渲染新 next */
    fun shiftForward(newCurrentIndex: Int) {
        // This is the mirror of shiftBackward and assumes newCurrentIndex is one after the old
        // current page. For example, going from 4 to 5: old page 4 becomes prev, old page 5
        // becomes current, and page 6 is rendered.
        val oldCurrent = currentBitmap
        val oldNext = nextBitmap
        // The old prev page leaves the window, so its bitmap is recycled.
        BitmapPageRenderer.recycleBitmap(prevBitmap)

        // 新的上一页是文本页时复用旧 current，否则回收
        if (isTextPage(newCurrentIndex - 1)) {
            prevBitmap = oldCurrent
        } else {
            BitmapPageRenderer.recycleBitmap(oldCurrent)
            prevBitmap = null
        }

        currentBitmap = oldNext
        currentIndex = newCurrentIndex
        // When the new current page is the last one, there is no page to render and next is null.
        nextBitmap = if (newCurrentIndex + 1 < chapterPagerList.size && isTextPage(newCurrentIndex + 1)) renderBitmap(chapterPagerList[newCurrentIndex + 1]) else null
    }
}

private fun Bitmap?.recycle() {
    this?.let { if (!it.isRecycled) try { it.recycle() } catch (_: Exception) {} }
}
