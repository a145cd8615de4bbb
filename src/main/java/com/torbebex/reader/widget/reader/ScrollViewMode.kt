/*
 * Shows chapter pages in one continuous vertical scroll view that takes the place of the paged
 * view. A chapter is requested from the view model by sequence, handled on the main thread, and
 * read from the separated-chapter cache. It then either replaces the page list (current) or is
 * added before (previous) or after (next) it. When the scroll position changes, the page in view
 * is written into ReaderStatus and reported through the selection callback. attach inserts the
 * scroll view next to the pager view and hides the pager, and detach reverses this.
 */
package com.torbebex.reader.widget.reader

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.torbebex.basic.bean.Chapter
import com.torbebex.basic.extensions.postToMainThread
import com.torbebex.reader.bean.reader.ChapterPager
import com.torbebex.reader.reader.ReaderConstants
import com.torbebex.reader.reader.ReaderDataManager
import com.torbebex.reader.reader.ReaderStatus
import com.torbebex.reader.reader.separate.SeparateManager
import com.torbebex.reader.utils.LogUtils
import com.torbebex.reader.viewModel.ReaderViewModel
import net.ralterio.kit.bean.ReadViewEnums

/**
 * 卷轴模式 - 使用 ReaderScrollView 纯卷轴，不走翻页逻辑。
 */
internal class ScrollViewMode(
    private val readerPagerView: ReaderPagerView,
    private val context: Context
) : ReaderViewMode {
    override var pagerActionCallback: ((String, HashMap<String, Any>?) -> Unit)? = null
    override var pagerSelectedCallback: ((String, Int, ChapterPager) -> Unit)? = null

    private var readerViewModel: ReaderViewModel? = null

    private val scrollView = ReaderScrollView(context)

    /**
     * Mirrors the pages given to the scroll view, in the same order. The scroll view's
     * currentPageIndex indexes into this list, so every change must be applied to both.
     */
    private var chapterPagerList = arrayListOf<ChapterPager>()
    
    // 独立的广告页面管理器，专门处理 ScrollView 的广告
    private val adPageManager = AdPageManager(context)

    init {
        // 注入广告页面管理器到 ScrollView
        com.torbebex.reader.utils.LogUtils.d("SCROLL_AD", "ScrollViewMode初始化: 创建AdPageManager并注入到ReaderScrollView")
        scrollView.setAdPageManager(adPageManager)
        // The listener ignores its arguments and reads currentPageIndex instead. An index outside
        // the list, for example before any pages load, is ignored. The event is always reported as
        // "reader_next_pager", whatever the scroll direction.
        scrollView.onScrollPositionChanged = { _, _ ->
            val idx = scrollView.currentPageIndex
            if (idx >= 0 && idx < chapterPagerList.size) {
                val pager = chapterPagerList[idx]
                // 同步更新阅读位置到 ReaderStatus
                ReaderStatus.position.index = pager.position
                ReaderStatus.position.setExtra(pager.offset)
                ReaderStatus.position.group = pager.sequence
                pagerSelectedCallback?.invoke("reader_next_pager", idx, pager)
            }
        }
    }

    override val view: View get() = scrollView

    override fun initialParams() {}

    override fun insertOrientation(orientation: Int) {}

    override fun insertViewModel(readerViewModel: ReaderViewModel) {
        this.readerViewModel = readerViewModel
    }

    override fun initialChapterContent(resetParams: Boolean, resultCallback: ((Boolean) -> Unit)?) {
        // A group of -1 means no chapter is set. It falls back to chapter 0, and the apply block
        // also stores 0 back into ReaderStatus.
        val currentSequence = ReaderStatus.position.group.takeIf { it != -1 } ?: 0.apply { ReaderStatus.position.group = this }
        requestChapterContent(currentSequence, ReadViewEnums.PageIndex.current, resultCallback)
    }

    override fun notifyInnerVideoShowed(position: Int) {}

    override fun handleJumpPreviousPager(smoothScroll: Boolean) {
        // Moves back by exactly one screen height.
        scrollView.smoothScrollBy(-ReaderConstants.screenHeight)
    }

    override fun handleJumpNextPager(smoothScroll: Boolean) {
        scrollView.smoothScrollBy(ReaderConstants.screenHeight)
    }

    /**
     * While the scroll view is visible, volume keys are consumed on both down and up so the system
     * volume does not change. The page moves only on key up, once per press. Any other key, or a
     * hidden view, returns false.
     */
    override fun handleVolumeKeyEvent(event: KeyEvent): Boolean {
        var consumed = false
        when {
            scrollView.visibility == View.VISIBLE && event.keyCode == KeyEvent.KEYCODE_VOLUME_UP -> {
                if (event.action == KeyEvent.ACTION_UP) handleJumpPreviousPager(true)
                consumed = true
            }
            scrollView.visibility == View.VISIBLE && event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (event.action == KeyEvent.ACTION_UP) handleJumpNextPager(true)
                consumed = true
            }
        }
        return consumed
    }

    /**
     * A background change needs every page redrawn, not only the visible one.
     */
    override fun changeReaderBackground() {
        scrollView.invalidateAllPages()
        scrollView.invalidate()
    }

    /**
     * Drops pages, references and callbacks, then detaches, which makes the pager view visible
     * again.
     */
    override fun handleFinish() {
        scrollView.clearPages()
        readerViewModel = null
        pagerActionCallback = null
        pagerSelectedCallback = null
        chapterPagerList.clear()
        detach()
    }

    /** 按 speed 倍的正文字体高度滚动（供自动滚动使用） */
    fun autoScrollStep(speed: Int) {
        // Example: a font height of 42.6 truncates to 42, and speed 3 scrolls 126 px.
        val lineHeight = ReaderConstants.contentFontHeight.toInt()
        val distance = lineHeight * speed
        scrollView.smoothScrollBy(distance)
    }

    fun attach() {
        LogUtils.e("ScrollAd", "ScrollViewMode.attach")
        // The view is added only once. On later calls only the visibility changes. If the pager
        // view has no ViewGroup parent, the method returns before touching visibility.
        if (scrollView.parent == null) {
            val parent = readerPagerView.parent as? ViewGroup ?: return
            
            // 计算顶部和底部margin
            val pagerIndex = parent.indexOfChild(readerPagerView)
            // Density scales dp to pixels: at density 3 this gives 264 px at the top and 300 px at
            // the bottom.
            val topMarginPx = (88 * this.context.resources.displayMetrics.density).toInt() // 约88dp
            val bottomMarginPx = (100 * this.context.resources.displayMetrics.density).toInt() // 约100dp
            
            // 使用 FrameLayout.LayoutParams 来设置 margin
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ).apply {
                // 设置顶部和底部margin
                topMargin = topMarginPx
                bottomMargin = bottomMarginPx
                LogUtils.e("ScrollAd", "添加scrollView到父容器, topMargin=${topMarginPx}px, bottomMargin=${bottomMarginPx}px")
            }
            
            // Index pagerIndex + 1 places the scroll view directly after the pager view in child
            // order, so it draws above it.
            parent.addView(scrollView, pagerIndex + 1, layoutParams)

        }
        // 隐藏 pagerView 并强制显示 scrollView
        readerPagerView.visibility = View.GONE
        scrollView.visibility = View.VISIBLE
        LogUtils.e("ScrollAd", "scrollView已设置为VISIBLE")
    }

    fun detach() {
        // 从父容器移除 scrollView
        if (scrollView.parent != null) {
            val parent = scrollView.parent as? ViewGroup
            if (parent != null) {
                parent.removeView(scrollView)
            }
        }
        // 恢复 pagerView 显示
        readerPagerView.visibility = View.VISIBLE
    }

    private fun handleChapter(chapter: Chapter, index: ReadViewEnums.PageIndex, resultCallback: ((Boolean) -> Unit)?) {
        // A chapter missing from the separated cache reports false, even for previous or next
        // loads.
        val separatedChapter = ReaderDataManager.chapterSeparatedCache.load(chapter.sequence)
        if (separatedChapter != null) {
            when (index) {
                ReadViewEnums.PageIndex.current -> {
                    // 计算保存的页面索引并设置到 ReaderStatus
                    val savedPageIndex = SeparateManager.loadCurrentPageIndex(ReaderStatus.position.getExtra(), separatedChapter.pagerList)
                    ReaderStatus.position.index = savedPageIndex
                    
                    // A current load replaces the whole list, discarding any neighbouring chapters
                    // added earlier.
                    chapterPagerList.clear()
                    chapterPagerList.addAll(separatedChapter.pagerList)
                    scrollView.setPages(chapterPagerList)

                    // The saved index is clamped to the loaded pages. An empty page list has
                    // no page to scroll to, so the scroll is skipped.
                    if (chapterPagerList.isNotEmpty()) {
                        val safeIndex = ReaderStatus.position.getPageIndex().coerceIn(0, chapterPagerList.size - 1)
                        scrollView.scrollToPage(safeIndex)
                    }
                    
                    // 卷轴模式下，将 scrollView 设置为可见
                    attach()
                    
                    // On success only the current load calls the result callback. A missing
                    // separated chapter reports false.
                    resultCallback?.invoke(true)
                }
                ReadViewEnums.PageIndex.previous -> {
                    // Inserting at 0 keeps the list in step with the scroll view's prepend.
                    // Previous and next loads never call the result callback.
                    chapterPagerList.addAll(0, separatedChapter.pagerList)
                    scrollView.prependPages(separatedChapter.pagerList)
                }
                ReadViewEnums.PageIndex.next -> {
                    chapterPagerList.addAll(separatedChapter.pagerList)
                    scrollView.appendPages(separatedChapter.pagerList)
                }
            }
        } else {
            resultCallback?.invoke(false)
        }
    }

    private fun requestChapterContent(sequence: Int, index: ReadViewEnums.PageIndex, resultCallback: ((Boolean) -> Unit)? = null) {
        // With no view model, either before insertViewModel or after handleFinish, nothing is
        // requested and the result callback is never called.
        readerViewModel?.requestChapterContent(sequence) { isSuccess, chapter ->
            postToMainThread { // the answer comes on an IO thread; the pages are views
                if (isSuccess && chapter != null) {
                    handleChapter(chapter, index, resultCallback)
                } else {
                    resultCallback?.invoke(false)
                }
            }
        }
    }
}
