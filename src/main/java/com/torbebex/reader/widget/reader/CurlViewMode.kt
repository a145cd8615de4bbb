/*
 * Shows chapter pages with a page-curl view by keeping every loaded chapter's pages in one list
 * and moving an index through it. Each flip or jump moves the index, writes the page's place into
 * the shared ReaderStatus.position, and renders the current, next and previous pages into bitmaps
 * for CurlPageView. At either end of the list, the adjacent chapter is fetched through the
 * ReaderViewModel, read from the separated-chapter cache and appended or prepended, and then the
 * flip runs again. insertViewModel must come before initialChapterContent; with no view model,
 * requests are skipped and their callbacks never run.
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
import com.torbebex.reader.reader.ReaderDataManager
import com.torbebex.reader.reader.ReaderStatus
import com.torbebex.reader.reader.separate.SeparateManager
import com.torbebex.reader.viewModel.ReaderViewModel
import net.ralterio.kit.bean.ReadViewEnums

/**
 * 仿真翻页 ViewMode，通过 [ReaderViewMode] 接口将 CurlPageView 接入
 * [ReaderPagerView] 体系。
 */
class CurlViewMode(
    private val readerPagerView: ReaderPagerView,
    private val context: Context,
) : ReaderViewMode {

    // ── 核心 View ────────────────────────────────────────────────────────

    /** 仿真翻页渲染层。整个 CurlViewMode 生命周期内只创建这一个实例。 */
    private val curlPageView = CurlPageView(context)

    // ── 页面数据 ──────────────────────────────────────────────────────────

    /**
     * 已加载章节的分页列表。
     */
    private val chapterPagerList = ArrayList<ChapterPager>()

    /** 当前页索引（chapterPagerList 中的下标）。 */
    private var currentPosition = 0

    // ── 回调 ─────────────────────────────────────────────────────────────

    override var pagerActionCallback: ((String, HashMap<String, Any>?) -> Unit)? = null
    /**
     * Called from onPageChanged with the tag "reader_next_pager" for moves in either direction,
     * the index in the joined list and that page.
     */
    override var pagerSelectedCallback: ((String, Int, ChapterPager) -> Unit)? = null

    // ── 数据源引用 ───────────────────────────────────────────────────────

    private var readerViewModel: ReaderViewModel? = null

    // ── 初始化 ────────────────────────────────────────────────────────────

    init {
        // These fill-parent params only last until attach, which adds the view using
        // readerPagerView's layout params instead.
        curlPageView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // 翻到下一页
        curlPageView.onFlipNext = {
            if (currentPosition < chapterPagerList.size - 1) {
                // Inside the list only the index moves. At the list end, the next chapter is
                // appended and, on success, this same handler is posted again so it steps into the
                // new pages. Past the last chapter, "start_finish" is sent instead.
                currentPosition++
                renderCurrentPage()
                onPageChanged()
            } else if (ReaderStatus.position.group < ReaderStatus.getChapterCount() - 1) {
                // 追加下一章后翻过去
                requestChapterContent(ReaderStatus.position.group + 1, ReadViewEnums.PageIndex.next) { if (it) curlPageView.post { curlPageView.onFlipNext?.invoke() } }
            } else {
                // 到达最后一页，通知上层
                pagerActionCallback?.invoke("start_finish", null)
            }
        }
        // A center tap sends "show_reader_setting" with no parameters.
        curlPageView.onClickCenter = { pagerActionCallback?.invoke("show_reader_setting", null) }
        // 翻到上一页
        curlPageView.onFlipPrevious = {
            if (currentPosition > 0) {
                // At the list start, the previous chapter is prepended, which shifts the index up
                // by its page count. The re-posted handler then steps back once: with an 8-page
                // chapter, index 0 becomes 8 and then 7, the last page of that chapter. In chapter
                // 0 nothing happens.
                currentPosition--
                renderCurrentPage()
                onPageChanged()
            } else if (ReaderStatus.position.group > 0) {
                // 插入上一章后翻过去
                requestChapterContent(ReaderStatus.position.group - 1, ReadViewEnums.PageIndex.previous) { if (it) curlPageView.post { curlPageView.onFlipPrevious?.invoke() } }
            }
        }
    }

    // ── ReaderViewMode 实现 ──────────────────────────────────────────────

    override val view: View get() = curlPageView

    /**
     * Every chapter request goes through this view model, so nothing loads until it is set.
     */
    override fun insertViewModel(readerViewModel: ReaderViewModel) {
        this.readerViewModel = readerViewModel
    }

    override fun initialParams() {
        // CurlViewMode 不需要额外参数初始化
    }

    override fun insertOrientation(orientation: Int) {
    }

    /**
     * 请求当前章节内容；章节序号无效时从第 0 章开始。
     */
    override fun initialChapterContent(resetParams: Boolean, resultCallback: ((Boolean) -> Unit)?) {
        // A group of -1 counts as no saved chapter, so reading starts at chapter 0.
        if (ReaderStatus.position.group == -1) {
            ReaderStatus.position.group = 0
        }
        // The current-page mode makes handleChapter replace the whole page list rather than extend
        // it.
        requestChapterContent(
            ReaderStatus.position.group,
            ReadViewEnums.PageIndex.current,
            resultCallback
        )
    }

    /**
     * 处理内嵌视频播放通知。仿真翻页模式下忽略。
     */
    override fun notifyInnerVideoShowed(position: Int) {
        // no-op
    }

    // ── 内部方法 ──────────────────────────────────────────────────────────

    /**
     * 请求章节内容。数据就绪后由 [handleChapter] 填充。
     */
    private fun requestChapterContent(
        sequence: Int,
        pageIndex: ReadViewEnums.PageIndex,
        resultCallback: ((Boolean) -> Unit)? = null
    ) {
        // The result is handed to postToMainThread before the list or the view is touched. A
        // failed request or a null chapter reports false.
        readerViewModel?.requestChapterContent(sequence) { success, chapter ->
            postToMainThread {
                if (success && chapter != null) {
                    handleChapter(chapter, pageIndex, resultCallback)
                } else {
                    resultCallback?.invoke(false)
                }
            }
        }
    }

    /**
     * 章节数据就绪后处理：填充 [chapterPagerList]，定位到当前页并渲染。
     */
    private fun handleChapter(
        chapter: Chapter,
        pageIndex: ReadViewEnums.PageIndex,
        resultCallback: ((Boolean) -> Unit)?
    ) {
        // Only the chapter's sequence is used here; the pages themselves come from the
        // separated-chapter cache.
        val separatedChapterCache = ReaderDataManager.chapterSeparatedCache
        // If the separated cache has no entry for this sequence, the caller is told false.
        val separatedChapter = separatedChapterCache.load(chapter.sequence) ?: run {
            resultCallback?.invoke(false)
            return
        }

        when (pageIndex) {
            ReadViewEnums.PageIndex.current -> {
                // Turns the saved extra, which onPageChanged sets from a page's offset, into a
                // page index within this chapter's pages.
                val pageIndexInChapter = SeparateManager.loadCurrentPageIndex(
                    ReaderStatus.position.getExtra(),
                    separatedChapter.pagerList
                )
                ReaderStatus.position.index = pageIndexInChapter

                // Pages from other chapters are dropped, so list indices match page indices within
                // this chapter.
                chapterPagerList.clear()
                chapterPagerList.addAll(separatedChapter.pagerList)

                // The page index from ReaderStatus is clamped into the list; an empty list keeps
                // position 0 and draws nothing.
                currentPosition = ReaderStatus.position.index.coerceIn(0, (chapterPagerList.size - 1).coerceAtLeast(0))
                // Before the first attach the view may have no size yet; renderCurrentPage then
                // posts the work, and the posted work runs once the view is attached.
                renderCurrentPage()
                attach()
                resultCallback?.invoke(true)
            }
            // Only the list grows here. Nothing is re-rendered, so the current page bitmaps stay
            // as they are; the caller turns on once the pages are in.
            ReadViewEnums.PageIndex.next -> {
                // 追加下一章页表，currentPosition 不变
                chapterPagerList.addAll(separatedChapter.pagerList)
                resultCallback?.invoke(true)
            }
            ReadViewEnums.PageIndex.previous -> {
                // 插入上一章页表到头部，调整 currentPosition
                chapterPagerList.addAll(0, separatedChapter.pagerList)
                // Shifts the index by the number of inserted pages so the same page stays current:
                // at index 0, prepending 12 pages gives 12. The re-render picks up the previous
                // page that now exists.
                currentPosition += separatedChapter.pagerList.size
                renderCurrentPage()
                resultCallback?.invoke(true)
            }
        }
    }

    /**
     * 渲染当前页及相邻页；视图尚未测量时延后到 post 中执行。
     */
    private fun renderCurrentPage() {
        // With an empty list it returns early, so whatever bitmaps the view already holds are left
        // as they are.
        if (chapterPagerList.isEmpty()) return
        val w = curlPageView.width
        val h = curlPageView.height
        if (w > 0 && h > 0) {
            doRender(w, h)
        } else {
            // The posted lambda reads the size again when it runs; if the size is still zero,
            // doRender's guard drops the frame.
            curlPageView.post { doRender(curlPageView.width, curlPageView.height) }
        }
    }

    /**
     * 单页刷新核心逻辑。
     * 将当前页及前后相邻页的 ChapterPager 渲染为 Bitmap 并传递给 [curlPageView]，
     * 超出列表范围的位置跳过。
     */
    private fun doRender(w: Int, h: Int) {
        if (w <= 0 || h <= 0) return
        // 回收旧 Bitmap
        curlPageView.recycleAll()
        // The list size and index are copied once, so all three bitmaps in this pass come from the
        // same position.
        val listSize = chapterPagerList.size
        val pos = currentPosition
        // 将各位置有效页传入渲染层，各自独立渲染。
        if (pos in 0 until listSize) {
            // Each slot is filled only when its index is inside the list. At index 0 of 5 pages,
            // pages 0 and 1 are drawn and no previous bitmap is assigned after recycleAll.
            curlPageView.currentPageBitmap = BitmapPageRenderer.render(chapterPagerList[pos], w, h)
        }
        if ((pos + 1) in 0 until listSize) {
            curlPageView.nextPageBitmap = BitmapPageRenderer.render(chapterPagerList[pos + 1], w, h)
        }
        if ((pos - 1) in 0 until listSize) {
            curlPageView.previousPageBitmap = BitmapPageRenderer.render(chapterPagerList[pos - 1], w, h)
        }
        // The new bitmaps only appear after this redraw request.
        curlPageView.invalidate()
    }

    /**
     * 页面切换后更新全局阅读位置、通知上层并重新渲染。
     */
    private fun onPageChanged() {
        // The global position follows the page itself, including its chapter sequence, so it stays
        // correct after the flip crosses into an appended or prepended chapter.
        if (currentPosition >= 0 && currentPosition < chapterPagerList.size) {
            val pager = chapterPagerList[currentPosition]
            ReaderStatus.position.index = pager.position
            ReaderStatus.position.setExtra(pager.offset)
            ReaderStatus.position.group = pager.sequence
            // 通知阅读位置已更新
            pagerSelectedCallback?.invoke("reader_next_pager", this.currentPosition, pager)
        }
        // Rendering happens even when the index is out of range; renderCurrentPage returns early
        // only for an empty list.
        renderCurrentPage()
    }

    /**
     * 将 CurlPageView 加入到 ReaderPagerView 所在的 ViewGroup，
     * 隐藏 ReaderPagerView。
     */
    fun attach() {
        // Only the first attach inserts the view; later calls just switch visibility.
        if (curlPageView.parent == null) {
            val parent = readerPagerView.parent as? ViewGroup ?: return
            val lp = readerPagerView.layoutParams
            parent.addView(curlPageView, lp)
            // 让 curlPageView 紧跟在 readerPagerView 之后
            val readerIndex = parent.indexOfChild(readerPagerView)
            if (readerIndex >= 0) {
                val curlIndex = parent.indexOfChild(curlPageView)
                // addView appends at the end, so the view is moved to sit right after
                // readerPagerView. For children [A, reader, B], appending gives [A, reader, B,
                // curl]; index 3 is greater than 2, so the view is reinserted at 2, giving [A,
                // reader, curl, B].
                if (curlIndex > readerIndex + 1) {
                    parent.removeView(curlPageView)
                    parent.addView(curlPageView, readerIndex + 1, lp)
                }
            }
        }
        // The two views swap visibility, so only one of them shows at a time.
        readerPagerView.visibility = View.GONE
        curlPageView.visibility = View.VISIBLE
    }

    /**
     * 将 CurlPageView 从父布局移除。
     */
    fun detach() {
        if (curlPageView.parent != null) {
            (curlPageView.parent as? ViewGroup)?.removeView(curlPageView)
        }
        readerPagerView.visibility = View.VISIBLE
    }

    /**
     * 背景/样式变更时重新渲染当前页。
     */
    override fun changeReaderBackground() {
        renderCurrentPage()
    }

    /**
     * 生命周期结束时释放资源。
     */
    override fun handleFinish() {
        // Bitmaps are freed first and references dropped before detaching. With the view model
        // gone, later chapter requests do nothing.
        curlPageView.recycleAll()
        readerViewModel = null
        pagerActionCallback = null
        pagerSelectedCallback = null
        chapterPagerList.clear()
        detach()
    }

    /**
     * Follows the same path as a forward flip, but "start_finish" fires only when the position is
     * in the last chapter and isLast reports the final page. After a chapter is appended, this
     * method is re-posted to retry the jump.
     */
    override fun handleJumpNextPager(smoothScroll: Boolean) {
        if (currentPosition < chapterPagerList.size - 1) {
            currentPosition++
            renderCurrentPage()
            onPageChanged()
        } else if (ReaderStatus.position.group < ReaderStatus.getChapterCount() - 1) {
            requestChapterContent(ReaderStatus.position.group + 1, ReadViewEnums.PageIndex.next) { if (it) curlPageView.post { handleJumpNextPager(smoothScroll) } }
        } else {
            // 阅读到底后弹出开始结束通知
            if (ReaderStatus.position.group == (ReaderStatus.getChapterCount() - 1)
                && ReaderStatus.position.isLast()) {
                pagerActionCallback?.invoke("start_finish", null)
            }
        }
    }

    /**
     * Unlike a backward flip, this stops at the list start and loads no previous chapter.
     */
    override fun handleJumpPreviousPager(smoothScroll: Boolean) {
        if (currentPosition > 0) {
            currentPosition--
            renderCurrentPage()
            onPageChanged()
        }
    }

    /**
     * 按键事件处理：仿真翻页模式支持音量键翻页。
     */
    override fun handleVolumeKeyEvent(event: KeyEvent): Boolean {
        // While the curl view is visible, both the key-down and key-up events of the volume keys
        // are consumed, but a page turns only on key-up, so one press turns one page. When it is
        // hidden, the keys are not consumed.
        return when {
            curlPageView.visibility == View.VISIBLE &&
                    event.keyCode == KeyEvent.KEYCODE_VOLUME_UP -> {
                if (event.action == KeyEvent.ACTION_UP) {
                    handleJumpPreviousPager(true)
                }
                true
            }
            curlPageView.visibility == View.VISIBLE &&
                    event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (event.action == KeyEvent.ACTION_UP) {
                    handleJumpNextPager(true)
                }
                true
            }
            else -> false
        }
    }
}
