/*
 * Connects a ReaderCanvasView to the reader's chapter data, with the canvas drawing every
 * page-turn animation. initialChapterContent asks the ReaderViewModel for the current chapter,
 * then on the main thread loads its split pages from ReaderDataManager's cache, tags them, and
 * hands them to the canvas. loadNextChapter and loadPrevChapter later merge neighbouring chapters
 * into the same page list. Shared state lives in ReaderStatus.position, whose group picks the
 * chapter and whose extra offset picks the page. insertViewModel must run before any loading,
 * because every load path stops when no view model is set.
 */
package com.torbebex.reader.widget.reader

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import com.torbebex.basic.bean.Chapter
import com.torbebex.basic.extensions.postToMainThread
import com.torbebex.reader.bean.ReaderAnimationType
import com.torbebex.reader.bean.reader.ChapterPager
import com.torbebex.reader.bean.reader.ChapterPagerLine
import com.torbebex.reader.reader.ReaderDataManager
import com.torbebex.reader.reader.ReaderSetting
import com.torbebex.reader.reader.ReaderStatus
import com.torbebex.reader.reader.separate.SeparateManager
import com.torbebex.reader.utils.LogUtils
import com.torbebex.reader.utils.ReaderSettingUtils
import com.torbebex.reader.viewModel.ReaderViewModel
import com.torbebex.reader.widget.reader.animator.ListAnimator

/**
 * 统一模式：使用 [ReaderCanvasView] 处理所有翻页动画。
 */
class UnifiedViewMode(
    private val canvasView: ReaderCanvasView,
    private val context: Context
) : ReaderViewMode {

    /**
     * Set by insertViewModel and cleared in handleFinish; while null, initialChapterContent
     * reports false and both chapter loaders return without requesting anything.
     */
    private var readerViewModel: ReaderViewModel? = null

    override val view: View get() = canvasView

    /**
     * Both callbacks only forward to the canvas, so reading or setting them here reads or sets the
     * canvas's own fields.
     */
    override var pagerSelectedCallback: ((String, Int, ChapterPager) -> Unit)?
        get() = canvasView.pagerSelectedCallback
        set(value) { canvasView.pagerSelectedCallback = value }

    override var pagerActionCallback: ((String, HashMap<String, Any>?) -> Unit)?
        get() = canvasView.pagerActionCallback
        set(value) { canvasView.pagerActionCallback = value }

    // ========== ReaderViewMode 实现 ==========

    override fun insertOrientation(orientation: Int) {
        // List mode is forced when the setting already says LIST or the layout is vertical; a
        // horizontal layout with another animation leaves the current animator as it is.
        if (ReaderSetting.readerAnimation == ReaderAnimationType.LIST ||
            orientation == LinearLayout.VERTICAL) {
            switchAnimationType(ReaderAnimationType.LIST)
        }
    }

    override fun insertViewModel(viewModel: ReaderViewModel) {
        readerViewModel = viewModel
    }

    override fun initialChapterContent(resetParams: Boolean, resultCallback: ((Boolean) -> Unit)?) {
        LogUtils.e("ChapterJump", "═══ initialChapterContent ═══")
        LogUtils.e("ChapterJump", "  resetParams=${resetParams}")
        LogUtils.e("ChapterJump", "  ReaderStatus.position.group=${ReaderStatus.position.group}")
        LogUtils.e("ChapterJump", "  canvasView.chapterPagerList.size=${canvasView.chapterPagerList.size}")

        val viewModel = readerViewModel
        if (viewModel == null) {
            LogUtils.e("ChapterJump", "  readerViewModel为null")
            resultCallback?.invoke(false)
            return
        }
        // A group of -1 means no chapter has been located yet.
        var index = ReaderStatus.position.group
        // 未定位章节时从第 0 章开始
        if (index == -1) {
            index = 0
            ReaderStatus.position.group = 0
        }
        LogUtils.e("ChapterJump", "  开始请求章节: group=$index")
        // The request may answer off the main thread, so its result is posted to the main thread
        // before the canvas is touched.
        viewModel.requestChapterContent(index) { success, chapter ->
            LogUtils.e("ChapterJump", "  请求章节回调: success=$success, chapter=${chapter?.name}")
            postToMainThread {
                when {
                    !success || chapter == null -> {
                        LogUtils.e("ChapterJump", "  请求章节失败")
                        resultCallback?.invoke(false)
                    }
                    chapter == null -> {
                        LogUtils.e("ChapterJump", "  章节转换失败")
                        resultCallback?.invoke(false)
                    }
                    else -> {
                        handleCurrentChapter(chapter, resultCallback)
                    }
                }
            }
        }
    }

    private fun handleCurrentChapter(chapter: Chapter, callback: ((Boolean) -> Unit)?) {
        LogUtils.e("ChapterJump", "  ═══ handleCurrentChapter ═══")
        LogUtils.e("ChapterJump", "    章节: ${chapter.name} (序号=${chapter.sequence})")

        // The chapter must already be split and cached under its sequence; a missing or empty page
        // list ends the load with false.
        val separated = ReaderDataManager.chapterSeparatedCache.load(chapter.sequence)
        if (separated == null) {
            LogUtils.e("ChapterJump", "    错误: chapterSeparatedCache.load返回null")
            callback?.invoke(false)
            return
        }
        if (separated.pagerList.isEmpty()) {
            LogUtils.e("ChapterJump", "    错误: pagerList为空")
            callback?.invoke(false)
            return
        }
        LogUtils.e("ChapterJump", "    pagerList.size=${separated.pagerList.size}")

        // 根据 offset 恢复页码位置
        val position = ReaderStatus.position
        // Recovers the page index from the offset kept in the position's extra, so a reopened
        // chapter lands on the page holding that offset.
        position.index = SeparateManager.loadCurrentPageIndex(position.getExtra(), separated.pagerList)
        LogUtils.e("ChapterJump", "    定位页码: index=${position.index}, offset=${position.getExtra()}")

        val chapterSequence = chapter.sequence
        val chapterName = chapter.name ?: ""
        // Page sequence is the chapter sequence minus one, which is the 0-based chapter index; for
        // example, chapter sequence 1 gives pages sequence 0. appendChapter relies on this value
        // to detect duplicates.
        for (i in separated.pagerList.indices) {
            val p = separated.pagerList[i]
            p.sequence = chapterSequence - 1
            p.chapterName = chapterName
            p.position = i
        }
        // Clamping is valid because the list is known to be non-empty; for example, index 12 in a
        // 10-page chapter becomes 9.
        var startIndex = position.index.coerceIn(0, separated.pagerList.size - 1)
        // Only the first chapter, and only when book details exist, gets an extra leading page
        // marked with sequence -1.
        if (chapter.sequence == 1) {
            ReaderStatus.bookDetail?.let { bookDetail ->
                val bookDetailPagerLine = ChapterPagerLine().apply { content = "BookDetailPage\n" }
                val lineList = arrayListOf(bookDetailPagerLine)
                val chapterPager = ChapterPager(lineList, 0, ArrayList()).apply { sequence = -1 }
                separated.pagerList.add(0, chapterPager)
                // The start moves one page to keep the same content page after the insert; for
                // example, index 3 becomes 4. At group 0, index 0 the start stays 0, so the book
                // detail page is shown.
                if (ReaderStatus.position.group != 0 ||
                    ReaderStatus.position.index != 0) startIndex += 1
            }
        }
        LogUtils.e("ChapterJump", "    最终起始页: startIndex=$startIndex")
        // The animator is set from the current setting before the pages are given to the canvas.
        setDataLoaded(separated.pagerList, startIndex)
        LogUtils.e("ChapterJump", "    setDataLoaded完成")
        callback?.invoke(true)
    }

    override fun changeReaderBackground() {
        ReaderSettingUtils.applyBackdrop(canvasView)
        (canvasView.currentPageAnimator as? ListAnimator)?.clearCache()
        canvasView.invalidatePages()
    }

    override fun notifyInnerVideoShowed(position: Int) {
        // A position outside the canvas's list is ignored.
        val pager = canvasView.chapterPagerList.getOrNull(position) ?: return
        if (pager.isInnerVideoPager()) {
            // The marker is cleared and only that page is refreshed through the ad page manager,
            // if one exists.
            pager.mediaMarker = ""
            canvasView.adPageManager?.refreshPage(position)
        }
    }

    override fun notifyWidgetReward(position: Int, widgetId: String, amount: String) {
        val widget = canvasView.chapterPagerList.getOrNull(position)?.widgetList?.find { it.id == widgetId } ?: return
        // As ReaderPagerView does: the red packet shows as taken, with its amount, once its page is drawn again.
        widget.enable = false
        widget.amount = amount
        canvasView.invalidatePages()
    }

    override fun handleFinish() {
        // The canvas is destroyed and every callback is dropped; with the view model gone, later
        // chapter loads do nothing.
        canvasView.destroy()
        readerViewModel = null
        canvasView.pagerActionCallback = null
        canvasView.pagerSelectedCallback = null
        canvasView.onPageNearBoundary = null
        canvasView.onAdPageShown = null
        canvasView.onAdCountdownEnd = null
    }

    override fun handleJumpNextPager(smoothScroll: Boolean) {
        canvasView.goToNextPage(smoothScroll)
    }

    override fun handleJumpPreviousPager(smoothScroll: Boolean) {
        canvasView.goToPrevPage(smoothScroll)
    }

    override fun handleVolumeKeyEvent(event: KeyEvent): Boolean {
        when (event.keyCode) {
            // Volume keys are consumed by returning true; every other key returns false so the
            // caller can handle it.
            KeyEvent.KEYCODE_VOLUME_UP -> { canvasView.goToPrevPage(); return true }
            KeyEvent.KEYCODE_VOLUME_DOWN -> { canvasView.goToNextPage(); return true }
            else -> {}
        }
        return false
    }

    override fun initialParams() {
        // 无需额外初始化
    }

    // ========== 章节预加载 ==========

    fun loadNextChapter(sequence: Int) {
        // The sequence is 0-based like position.group, so anything past chapter count minus one is
        // ignored.
        val viewModel = readerViewModel ?: return
        if (sequence > ReaderStatus.getChapterCount() - 1) return
        viewModel.requestChapterContent(sequence) { success, chapter ->
            postToMainThread {
                if (success && chapter != null) {
                    appendChapter(chapter, isNext = true)
                }
            }
        }
    }

    fun loadPrevChapter(sequence: Int) {
        val viewModel = readerViewModel ?: return
        if (sequence < 0) return
        viewModel.requestChapterContent(sequence) { success, chapter ->
            postToMainThread {
                if (success && chapter != null) {
                    appendChapter(chapter, isNext = false)
                }
            }
        }
    }

    /**
     * [isNext] true 表示追加到末尾（下一章），false 表示插入到头部（上一章）。
     */
    private fun appendChapter(chapter: Chapter, isNext: Boolean) {
        // Chapters that are not cached or have no pages are skipped silently.
        val separated = ReaderDataManager.chapterSeparatedCache.load(chapter.sequence) ?: return
        if (separated.pagerList.isEmpty()) return

        val targetSequence = chapter.sequence - 1
        // Pages carry chapter sequence minus one, so a chapter whose pages are already in the list
        // is not added a second time.
        if (canvasView.chapterPagerList.any { it.sequence == targetSequence }) {
            LogUtils.e("ChapterJump", "  appendChapter跳过: 章节${chapter.name}已存在")
            return
        }

        val chapterSequence = chapter.sequence
        val chapterName = chapter.name ?: ""
        for (i in separated.pagerList.indices) {
            val p = separated.pagerList[i]
            p.position = i
            p.sequence = chapterSequence - 1
            p.chapterName = chapterName
        }
        LogUtils.e("ChapterJump", "  appendChapter: ${chapter.name}")
        LogUtils.e("ChapterJump", "    isNext=$isNext")
        LogUtils.e("ChapterJump", "    pagerList.size=${separated.pagerList.size}")

        // The merge is built on a copy of the canvas's list and applied through setData.
        val newPagerList = ArrayList(canvasView.chapterPagerList)
        LogUtils.e("ChapterJump", "    合并前总页数=${newPagerList.size}, 合并后=${newPagerList.size + separated.pagerList.size}")

        if (isNext) {
            newPagerList.addAll(separated.pagerList)
        } else {
            newPagerList.addAll(0, separated.pagerList)
            // Pages added in front would move the visible page, so the index grows by their count;
            // for example, index 2 plus a 15-page chapter becomes 17.
            canvasView.currentIndex = canvasView.currentIndex + separated.pagerList.size
            LogUtils.e("ChapterJump", "    前置章节，currentIndex调整为: ${canvasView.currentIndex}")
        }
        // The current animator is kept here, unlike setDataLoaded, which first applies the
        // animation from the setting.
        canvasView.setData(newPagerList, canvasView.currentIndex)
    }

    fun setDataLoaded(pagers: List<ChapterPager>, startIndex: Int) {
        val animationType = ReaderSetting.readerAnimation
        canvasView.setAnimatorByType(animationType)
        canvasView.setData(pagers, startIndex)
    }

    fun clearCurrentData() {
        LogUtils.e("ChapterJump", "  clearCurrentData: 清空前size=${canvasView.chapterPagerList.size}")
        // The canvas's list is emptied in place and the index reset; neither setData nor
        // invalidatePages is called here.
        canvasView.chapterPagerList.clear()
        canvasView.currentIndex = 0
        LogUtils.e("ChapterJump", "  clearCurrentData: 清空后size=${canvasView.chapterPagerList.size}")
    }

    /**
     * 切换翻页动画类型。
     */
    fun switchAnimationType(type: ReaderAnimationType) {
        // Changes only the canvas's animator; ReaderSetting is left unchanged.
        canvasView.setAnimatorByType(type)
    }
}
