/*
 * Shows a book as one flat, swipeable list of pages in a ViewPager2 and keeps that list filled
 * with neighbouring chapters as the reader moves. A load starts in initialChapterContent and goes
 * through requestChapterContent to the view model, then handleChapter, then
 * handleChapterSeparatedResult. That last step splices the chapter's pages into chapterPagerList,
 * records them in chapterDetailCache and drops the far chapter once more than five are cached.
 * onPageSelected copies the selected page into ReaderStatus.position and starts the next or
 * previous load near either end. Taps, flings, raw touches, volume keys and adapter actions all
 * end in handleJumpNextPager or handleJumpPreviousPager. insertViewModel has to be called before
 * loading, because requests go through readerViewModel.
 */
package com.torbebex.reader.widget.reader

import net.ralterio.kit.utils.user.UserManager
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.torbebex.basic.BasicResource
import com.torbebex.basic.BasicVariable
import com.torbebex.basic.bean.Chapter
import com.torbebex.basic.extensions.postToMainThread
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.adapter.reader.ReaderPagerAdapter
import com.torbebex.reader.bean.ReaderAnimationType
import com.torbebex.reader.bean.reader.ChapterPager
import com.torbebex.reader.bean.reader.ChapterPagerLine
import com.torbebex.reader.bean.reader.ChapterSeparated
import com.torbebex.reader.reader.ReaderDataManager
import com.torbebex.reader.reader.ReaderSetting
import com.torbebex.reader.reader.ReaderStatus
import com.torbebex.reader.reader.helper.ReaderBannerHelper
import com.torbebex.reader.reader.helper.ReaderMediaDialogHelper
import com.torbebex.reader.reader.separate.SeparateManager
import com.torbebex.reader.utils.ReaderSettingUtils
import com.torbebex.reader.utils.ReaderTouchUtils
import com.torbebex.reader.viewModel.ReaderViewModel
import com.calmeno.novel.ui.activity.VipCenterActivity
import com.mitabex.basic.ext.setPagerScrollDuration
import com.mitabex.basic.ext.setPagerTouchSlop
import com.renrezo.base.utils.ToastUtil
import com.renrilio.ninenine.databinding.ViewReaderPagerBinding
import com.orhanobut.logger.Logger
import net.ralterio.kit.bean.ReadViewEnums.PageIndex
import net.ralterio.kit.ext.applyPagerAnimation
import net.ralterio.kit.model.AccountViewModel
import kotlin.math.abs

// 基于 ViewPager2 的阅读翻页控件，支持手动控制是否响应滑动事件
@SuppressLint("ClickableViewAccessibility")
class ReaderPagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Tag for every Logger and Log call in this view.
     */
    private val classTarget = ReaderPagerView::class.java.simpleName
    /**
     * Inflated with attachToParent true, so the pager is a child of this FrameLayout from
     * construction on.
     */
    private val binding: ViewReaderPagerBinding =
        ViewReaderPagerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Flat page list for every loaded chapter in reading order. The adapter is built over this
     * same list object, so each change here is followed by a matching adapter notify call.
     */
    private var chapterPagerList = ArrayList<ChapterPager>()
    /**
     * Split chapters that are in chapterPagerList, keyed by zero-based sequence (chapter.sequence
     * - 1). The cover page sits under -1. Its size drives the eviction in
     * clearUselessChapterSeparated, and its keys decide whether a load is skipped as already
     * requested.
     */
    private var chapterDetailCache = HashMap<Int, ChapterSeparated>()
    /**
     * Lazy, but it is first read in init when it is set on the pager, so it exists for the whole
     * life of the view.
     */
    private val adapter by lazy {
        ReaderPagerAdapter(context, chapterPagerList).apply {
            // Routes string actions raised by page holders. Reward actions go to the host with
            // their args, the settings action goes with null, and page turns scroll smoothly only
            // when an animation is selected.
            actionListener = { type, args ->
                when (type) {
                    "reader_widget_reward" -> {
                        // Widget reward args reach the host unchanged; the host is expected to
                        // answer through notifyWidgetReward.
                        pagerActionCallback?.invoke(type, args)
                    }

                    "reader_task_reward" -> {
                        // Task reward args are forwarded; notifyTaskReward is the matching call
                        // that removes the task page afterwards.
                        pagerActionCallback?.invoke(type, args)
                    }

                    "show_reader_setting" -> {
                        pagerActionCallback?.invoke(type, null)
                    }

                    "start_vip_center" -> {
                        VipCenterActivity.startActivity(context)
                    }

                    "reader_next_pager" -> {
                        // Same jump the tap zones use, so a holder button behaves like a
                        // right-third tap.
                        handleJumpNextPager(ReaderSetting.readerAnimation != ReaderAnimationType.NONE)
                    }

                    "reader_previous_pager" -> {
                        handleJumpPreviousPager(ReaderSetting.readerAnimation != ReaderAnimationType.NONE)
                    }
                }
            }

            // Receives a countdown value from the adapter. While it is above zero, touch paging is
            // blocked, and at zero or below it is allowed again.
            indexListener = {
                if (ReaderSetting.readerAnimation == ReaderAnimationType.NONE) {
                    // With no animation, paging runs through onTouchEvent, which checks this flag
                    // rather than the pager's input state.
                    touchableStatus = it <= 0
                } else {
                    ReaderTouchUtils.touchEnabled = it <= 0
                    // With an animation, the pager's own swipe input and the shared
                    // ReaderTouchUtils flag are both switched.
                    binding.pager.setUserInputEnabled(it <= 0)
                }
                if (it == 0) {
                    Logger.t(classTarget).d("媒体倒计时结束，恢复触摸响应")
                }
            }
        }
    }

    /**
     * Adapter position of the last handled selection. Starting at -1 makes the first selection
     * count as a forward move.
     */
    private var currentPosition = -1
    /**
     * Read only by onTouchEvent. It is false while a media countdown runs in no-animation mode.
     */
    private var touchableStatus = true
    /**
     * Set once the opening jump to the start of the book has been done. initialParams or a
     * resetting initialChapterContent clear it, which lets that jump happen again.
     */
    private var showedCover = false

    /**
     * Host hook for string actions: reward, settings, finish. It is cleared in handleFinish.
     */
    var pagerActionCallback: ((String, HashMap<String, Any>?) -> Unit)? = null
    /**
     * Told of each handled page selection with a direction string, the adapter position and the
     * page.
     */
    var pagerSelectedCallback: ((String, Int, ChapterPager) -> Unit)? = null
    /**
     * Source of chapter content. While it is null, requestChapterContent issues nothing and no
     * callback fires.
     */
    private var readerViewModel: ReaderViewModel? = null

    /**
     * Allows one cover insertion per current-chapter load; handleChapter resets it on
     * PageIndex.current.
     */
    @Volatile
    private var insertedCover = false
    /**
     * Cached so insertPageTransformer and the init block can branch without reading the pager.
     */
    private var orientation = ViewPager2.ORIENTATION_HORIZONTAL

    // 快速翻页检测变量
    private var lastPageChangeTime = 0L
    /**
     * Counts selections that came less than 800 ms after the previous one. It is reset only when
     * rapid mode is left.
     */
    private var rapidPageChangeCount = 0
    /**
     * While true, offscreenPageLimit is 2 instead of 1.
     */
    private var rapidPageModeEnabled = false

    /**
     * The order matters: the adapter is set before orientation and transformer, and the child
     * RecyclerView is looked up last, after the pager has been configured.
     */
    init {
        binding.pager.adapter = adapter

        // The list animation pages vertically; every other animation pages horizontally.
        if (ReaderSetting.readerAnimation == ReaderAnimationType.LIST) {
            insertOrientation(ViewPager2.ORIENTATION_VERTICAL)
        } else {
            insertOrientation(ViewPager2.ORIENTATION_HORIZONTAL)
        }

        // 无翻页动画时关闭用户输入
        if (orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            // Repeats what insertOrientation already set for horizontal paging: with no animation,
            // the pager does not scroll by swipe and onTouchEvent turns pages instead.
            binding.pager.isUserInputEnabled =
                ReaderSetting.readerAnimation != ReaderAnimationType.NONE
        }

        // 默认预加载一页
        binding.pager.offscreenPageLimit = 1

        // 动态调整 TouchSlop 和动画
        if (ReaderSetting.enableDynamicTouchSlop) {
            // With dynamic touch slop on, slop and animation come from applyPagerAnimation.
            // Otherwise a fixed slop of 3 is used.
            binding.pager.applyPagerAnimation(ReaderSetting.readerAnimation)
        } else {
            binding.pager.setPagerTouchSlop(3)
        }

        // 应用快速动画设置
        if (ReaderSetting.enableFastAnimation && ReaderSetting.readerAnimation != ReaderAnimationType.NONE) {
            // Speeds up programmatic page scrolls; skipped for no animation, where jumps are not
            // smoothed anyway.
            binding.pager.setPagerScrollDuration(ReaderSetting.pageTurnDuration)
        }

        // The central handler for every page change, whether from swipes, taps, keys or
        // setCurrentItem.
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Steps below run in order: preload tuning, syncing ReaderStatus, chapter loading,
                // holder callbacks, banner, then the unlock dialog.
                super.onPageSelected(position)

                // 检测快速翻页并动态调整预加载
                if (ReaderSetting.enableDynamicPreload) {
                    // Example: selections at 0 ms and 500 ms turn rapid mode on. A selection at
                    // 1500 ms is 1000 ms after the last one, so rapid mode turns off and the count
                    // goes back to 0.
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastPageChangeTime < 800) {
                        rapidPageChangeCount++
                        if (rapidPageChangeCount >= 1 && !rapidPageModeEnabled) {
                            rapidPageModeEnabled = true
                            binding.pager.offscreenPageLimit = 2
                            Logger.t(classTarget).d("进入快速翻页模式，预加载提升至 2 页")
                        }
                    } else if (rapidPageModeEnabled && rapidPageChangeCount > 0) {
                        rapidPageChangeCount = 0
                        rapidPageModeEnabled = false
                        binding.pager.offscreenPageLimit = 1
                        Logger.t(classTarget).d("退出快速翻页模式，预加载恢复至 1 页")
                    }
                    lastPageChangeTime = currentTime
                }

                // Updates the shared reading position before it is logged or used for loading, so
                // group below is the selected page's chapter.
                resetReaderStatusPosition(position)
                val readerPosition = ReaderStatus.position
                Logger.t(classTarget)
                    .d("阅读进度: Sequence=${readerPosition.group}, Offset=${readerPosition.getExtra()}, Index=${readerPosition.index}")
                // Skips out-of-range positions and a repeat of the current position, for example
                // one caused by a data refresh.
                if (position in 0..chapterPagerList.size - 1 && position != currentPosition) {
                    val targetPager = chapterPagerList[position]
                    val taskPager = targetPager.isTaskPager()
                    val coverPager = targetPager.isCoverPager()
                    val mediaPager = targetPager.isMediaPager()
                    val detailPager = targetPager.isDetailPager()
                    val innerSplashPager = targetPager.isInnerSplashPager()
                    val drawFeedPager = targetPager.isDrawFeedPager()
                    // A higher position means a forward move. The first selection after
                    // construction always lands here because currentPosition starts at -1.
                    if (position > currentPosition) {
                        Logger.t(classTarget).d("向后翻页: Position=$position")
                        pagerSelectedCallback?.invoke("reader_next_pager", position, targetPager)
                        // Starts loading the next chapter when the page is within the last five.
                        // Example: 30 pages and position 25 means 25 > 24, so the chapter after
                        // the current group is requested.
                        if (position > chapterPagerList.size - 6) {
                            loadNextChapterContent(readerPosition.group + 1)
                        } else if (position < 6) {
                            loadPreviousChapterContent(readerPosition.group - 1)
                        }
                    } else {
                        Logger.t(classTarget).d("向前翻页: Position=$position")
                        pagerSelectedCallback?.invoke("reader_previous_pager", position, targetPager)
                        // Within the first six pages the previous chapter is requested. The other
                        // end is checked too, because a short list can be near both ends.
                        if (position < 6) {
                            loadPreviousChapterContent(readerPosition.group - 1)
                        } else if (position > chapterPagerList.size - 6) {
                            loadNextChapterContent(readerPosition.group + 1)
                        }
                    }
                    currentPosition = position
                    // Only interactive pages (task, media, inner splash, draw feed) get holder
                    // callbacks attached when selected.
                    if (taskPager || mediaPager || innerSplashPager || drawFeedPager) {
                        adapter.attachHolderCallbacks(position)
                    }
                    // 未成年人模式
                    if (CommonParamsUtil.getTeenModeStatus().value == 0) {
                        if (taskPager || coverPager || mediaPager || detailPager || innerSplashPager || drawFeedPager) {
                            ReaderBannerHelper.handleBannerViewExit()
                        } else {
                            ReaderBannerHelper.handleBannerViewEnter()
                        }
                    }
                }
                //banner
                if (!ReaderBannerHelper.bannerShowed) {
                    ReaderBannerHelper.checkShowBannerView()
                }
                // 媒体解锁弹窗
                if (readerPosition.isLast()) {
                    ReaderMediaDialogHelper.checkShowUnlockMedia()
                }
            }
        })

        // 手势检测：处理翻页边界提示和点击区域
        val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Receives flings from the inner RecyclerView only when an animation is set; the touch
            // listener below feeds it.
            override fun onFling(
                eventFirst: MotionEvent,
                eventSecond: MotionEvent,
                velocityX: Float,
                velocityY: Float
            ): Boolean {
                // The fling axis follows the paging axis: vertical in list mode, horizontal
                // otherwise. A negative velocity means a forward fling.
                when (ReaderSetting.readerAnimation) {
                    ReaderAnimationType.LIST -> {
                        // In list mode, a mainly horizontal fling of at least swipeThreshold only
                        // shows a hint that paging is vertical.
                        if (abs(velocityX) > abs(velocityY) && abs(velocityX) >= BasicResource.swipeThreshold()) {
                            ToastUtil.showToastOnMain("请上下滑动进行翻页～")
                            return super.onFling(eventFirst, eventSecond, velocityX, velocityY)
                        }
                        // A forward fling at the end of the last chapter asks the host to finish.
                        // At the end of the chapter before the pure-mode limit, in pure mode, it
                        // opens the VIP center instead.
                        if (velocityY < 0 && ReaderStatus.position.group == ReaderStatus.getChapterCount() - 1 && ReaderStatus.position.isLast()) {
                            // Past the book's end the host is asked to finish. The pager itself
                            // has no further item to move to.
                            pagerActionCallback?.invoke("start_finish", null)
                        } else if (velocityY < 0 && BasicVariable.isPureMode && ReaderStatus.position.group >= ReaderStatus.pureModeSequence - 1 && ReaderStatus.position.isLast()) {
                            // In pure mode, reaching the last page of the chapter just before
                            // pureModeSequence opens the VIP center.
                            VipCenterActivity.startActivity(context)
                        } else if (velocityY > 0 && binding.pager.currentItem == 0) {
                            // A backward fling on item 0 only shows a hint; the pager already
                            // stays at the first item.
                            ToastUtil.showToastOnMain("当前已是第一页～")
                        }
                    }

                    else -> {
                        // Same end-of-book and pure-mode rules as list mode, applied to horizontal
                        // velocity.
                        if (velocityX < 0 && ReaderStatus.position.group == ReaderStatus.getChapterCount() - 1 && ReaderStatus.position.isLast()) {
                            pagerActionCallback?.invoke("start_finish", null)
                        } else if (velocityX < 0 && BasicVariable.isPureMode && ReaderStatus.position.group >= ReaderStatus.pureModeSequence - 1 && ReaderStatus.position.isLast()) {
                            VipCenterActivity.startActivity(context)
                        } else if (velocityX > 0 && binding.pager.currentItem == 0) {
                            ToastUtil.showToastOnMain("当前已是第一页～")
                        }
                    }
                }
                return super.onFling(eventFirst, eventSecond, velocityX, velocityY)
            }

            // Fires on finger up without waiting for double-tap timeout. It is used only when
            // enableInstantTap is on; onSingleTapConfirmed covers the other case.
            override fun onSingleTapUp(event: MotionEvent): Boolean {
                // 检查后台配置开关
                if (!ReaderSetting.enableInstantTap) {
                    // 开关关闭，不处理即时响应，交给onSingleTapConfirmed处理
                    return super.onSingleTapUp(event)
                }

                // Overlap mode leaves taps to the default handling, so these tap zones do not
                // apply.
                if (ReaderSetting.readerAnimation == ReaderAnimationType.OVERLAP) {
                    return super.onSingleTapUp(event)
                }

                // 三等分判断
                if (event.x <= this@ReaderPagerView.width / 3) {
                    // The left third turns forward in single-hand mode and back otherwise. Widths
                    // use integer division: for 1080 px, left is x ≤ 360, the middle is 360 < x <
                    // 720, and the rest is right.
                    if (ReaderSetting.singleHandMode) {
                        // 单手模式，左侧键下一页
                        handleJumpNextPager(true)
                    } else {
                        // 正常模式，左侧键上一页
                        handleJumpPreviousPager(true)
                    }
                } else if (event.x > this@ReaderPagerView.width / 3 && event.x < this@ReaderPagerView.width / 3 * 2) {
                    // 中间菜单
                    pagerActionCallback?.invoke("show_reader_setting", null)
                } else {
                    // 右侧点击，下一页
                    handleJumpNextPager(true)
                }
                // Returning true reports the tap as consumed by this listener.
                return true
            }

            // The delayed path. It waits until the tap cannot be a double tap, and it is used only
            // when instant tap is off.
            override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
                // 即时响应已经处理了，这里不做任何操作
                if (ReaderSetting.enableInstantTap) {
                    // Returns false without acting, because onSingleTapUp already turned the page
                    // for this tap.
                    return false
                }

                // As in onSingleTapUp, overlap mode skips the tap zones.
                if (ReaderSetting.readerAnimation == ReaderAnimationType.OVERLAP) {
                    return super.onSingleTapConfirmed(event)
                }

                // 延迟响应模式：三等分判断
                if (event.x <= this@ReaderPagerView.width / 3) {
                    // Same three-zone layout and single-hand swap as onSingleTapUp.
                    if (ReaderSetting.singleHandMode) {
                        // 单手模式，左侧键下一页
                        handleJumpNextPager(true)
                    } else {
                        // 正常模式，左侧键上一页
                        handleJumpPreviousPager(true)
                    }
                } else if (event.x > this@ReaderPagerView.width / 3 && event.x < this@ReaderPagerView.width / 3 * 2) {
                    // 中间菜单
                    pagerActionCallback?.invoke("show_reader_setting", null)
                } else {
                    // 右侧点击，下一页
                    handleJumpNextPager(true)
                }
                // The result comes from the super call, not a fixed true as in onSingleTapUp.
                return super.onSingleTapConfirmed(event)
            }
        })

        // 将 RecyclerView 的触摸事件交给手势检测处理
        binding.pager.getChildAt(0)?.let {
            // ViewPager2's first child is its internal RecyclerView. The listener on that child is
            // what feeds the gesture detector.
            it as RecyclerView?
        }?.setOnTouchListener { v, event ->
            if (v is RecyclerView && ReaderSetting.readerAnimation != ReaderAnimationType.NONE) {
                // Any exception from the detector is swallowed and the event reported as
                // unhandled. With no animation the detector is bypassed and onTouchEvent handles
                // paging.
                try {
                    (gestureDetector.onTouchEvent(event))
                } catch (th: Throwable) {
                    false
                }
            } else {
                false
            }
        } // 关闭 RecyclerView 的越界滚动效果
        // Removes the edge glow shown when scrolling past the first or last page.
        binding.pager.getChildAt(0)?.let {
            it as RecyclerView?
        }?.overScrollMode =
            RecyclerView.OVER_SCROLL_NEVER
    }

    /**
     * 资源检测：已成功请求的检测，防止重复请求
     */
    @Synchronized
    private fun checkChapterRequested(sequence: Int): Boolean {
        // True once a chapter with this zero-based sequence is in chapterDetailCache. A chapter
        // that has been evicted reads as not requested and can be loaded again.
        Logger.t(classTarget).d("CheckChapterRequested: Sequence=$sequence, Contains=${chapterDetailCache.containsKey(sequence)}")
        return chapterDetailCache.containsKey(sequence)
    }

    /**
     * 资源检测：准备插入的数据是否存在，检测队列中是否存在此 Sequence 内容的数据
     */
    @Synchronized
    private fun checkContentContains(sequence: Int): Boolean {
        // Linear scan comparing each page's zero-based sequence, so the cost grows with the number
        // of loaded pages.
        if (chapterPagerList.isNotEmpty()) {
            chapterPagerList.forEach { item ->
                if (item.sequence == sequence) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 插入获取封面页
     */
    private fun checkInsertHomePage(chapter: Chapter): Int {
        // Reports 0 inserted pages on every call after the first since the last current load.
        if (insertedCover) {
            return 0
        }
        // Set before the checks, so a call that inserts no cover still uses up the one attempt.
        insertedCover = true
        // 小说封面(仅限第一章)，插入到最前面
        if (chapter.sequence == 1 && !chapterDetailCache.containsKey(-1)
            && ReaderStatus.bookDetail != null
        ) {
            val mockChapter = Chapter().apply {
                sequence = 0
            }
            val mockChapterContent = arrayListOf(
                ChapterPager(
                    arrayListOf(ChapterPagerLine().apply {
                        // A one-line page whose text is the cover marker, with offset 0 and no
                        // extra lines.
                        content = "BookDetailPage\n"
                    }),
                    0,
                    ArrayList<ChapterPagerLine>()
                ).apply {
                    sequence = -1
                }
            )
            // Reuses the previous-chapter path, so the cover is inserted at index 0 and cached
            // under -1.
            handleChapterSeparatedResult(
                PageIndex.previous,
                ChapterSeparated(mockChapter, mockChapterContent)
            )
            // The return value is how many pages were prepended; handleChapter uses it to shift
            // the start index.
            return 1
        }
        return 0
    }

    /**
     * 数据清理：清理已经渲染完成的数据
     */
    @SuppressLint("NotifyDataSetChanged")
    @Synchronized
    private fun clearChapterPagerList() {
        // Both the clear and the full refresh run inside the posted block, so the list and the
        // adapter stay in step on the main thread.
        postToMainThread {
            Log.e(classTarget, "Clear Chapter Pager List~")
            chapterPagerList.clear()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 数据处理：插入Chapter到chapterPagerList中
     */
    @Synchronized
    private fun handleChapter(
        chapter: Chapter,
        index: PageIndex,
        resultCallback: ((Boolean) -> Unit)?
    ) {
        // Takes the split pages from ReaderDataManager's cache. The chapter's one-based sequence
        // is the load key, and its zero-based form is used for the list and chapterDetailCache.
        Logger.t(classTarget)
            .d("HandleChapter: Index=$index, Chapter=${chapter.name}, Sequence=${chapter.sequence}")
        postToMainThread {
            when (index) {
                PageIndex.previous -> {
                    // Skips the chapter if its pages are already in the list, so a repeated
                    // response is not inserted twice.
                    if (!checkContentContains(chapter.sequence - 1)) {
                        ReaderDataManager.chapterSeparatedCache.load(chapter.sequence)
                            ?.let { chapterSeparated ->
                                insertChapterPagePosition(
                                    chapter.sequence,
                                    chapter.name ?: "",
                                    chapterSeparated.pagerList
                                )
                                // Sequence fields are stamped on the pages first, then the pages
                                // are prepended and cached, then a cover may be added ahead of
                                // them.
                                handleChapterSeparatedResult(index, chapterSeparated)
                                checkInsertHomePage(chapter)
                                if (chapterSeparated.pagerList.size <= 2) {
                                    loadPreviousChapterContent(chapter.sequence - 1)
                                }
                            }
                    }
                }

                // A current load replaces the list, resets cover and cache state, jumps to the
                // saved page and reports success.
                PageIndex.current -> {
                    insertedCover = false
                    chapterDetailCache.clear()
                    // The adapter receives the full chapter list from ReaderStatus before the new
                    // pages are bound.
                    adapter.chapters = ReaderStatus.chapterList
                    ReaderDataManager.chapterSeparatedCache.load(chapter.sequence)
                        ?.let { chapterSeparated ->
                            // 通过偏移量重置阅读进度
                            Logger.t(classTarget)
                                .d("重置进度前: Sequence=${ReaderStatus.position.group}, Offset=${ReaderStatus.position.getExtra()}, Index=${ReaderStatus.position.index}")
                            // The page index is recomputed from the saved offset in getExtra
                            // against this split, so the saved position maps onto this chapter's
                            // pages.
                            ReaderStatus.position.index = SeparateManager.loadCurrentPageIndex(
                                ReaderStatus.position.getExtra(),
                                chapterSeparated.pagerList
                            )
                            Logger.t(classTarget)
                                .d("重置进度后: Sequence=${ReaderStatus.position.group}, Offset=${ReaderStatus.position.getExtra()}, Index=${ReaderStatus.position.index}")
                            insertChapterPagePosition(
                                chapter.sequence,
                                chapter.name ?: "",
                                chapterSeparated.pagerList
                            )
                            handleChapterSeparatedResult(index, chapterSeparated)
                            // Must run after the current pages are in place, because an inserted
                            // cover moves every page one position later.
                            val homePageInsert = checkInsertHomePage(chapter)
                            // At the very start of the book, on first entry, the target is item 0,
                            // which is the cover when one was prepended. Otherwise it is the saved
                            // index plus any prepended pages. Example: index 3 with a cover gives
                            // item 4.
                            var displayIndex =
                                if (!showedCover && ReaderStatus.position.group == 0 && ReaderStatus.position.index == 0) {
                                    showedCover = true
                                    if (homePageInsert == 2) 1 else 0
                                } else {
                                    if (homePageInsert > 0) {
                                        ReaderStatus.position.index + homePageInsert
                                    } else {
                                        ReaderStatus.position.index
                                    }
                                }
                            // An index equal to the list size is pulled back onto the last page.
                            // If the page at the target is special, the target steps back one
                            // more.
                            if (displayIndex == chapterPagerList.size) {
                                displayIndex - 1
                            } else {
                                displayIndex
                            }.let {
                                if (chapterPagerList[it].isSpecialPager()) {
                                    it - 1
                                } else {
                                    it
                                }
                            }.also {
                                // Jumps without animation, so the reader opens directly on the
                                // saved page.
                                binding.pager.setCurrentItem(it, false)
                            }
                            // 当前章节已成功插入
                            resultCallback?.invoke(true)
                            if (chapterSeparated.pagerList.size <= 2) {
                                // For a chapter with two or fewer pages the following chapter is
                                // loaded at once. The one-based sequence equals the next chapter's
                                // zero-based key: sequence 3 requests key 3, which is chapter 4.
                                loadNextChapterContent(chapter.sequence)
                            }
                        }
                }

                // Appends the following chapter unless its pages are already listed.
                PageIndex.next -> {
                    if (!checkContentContains(chapter.sequence - 1)) {
                        // Any group of -1 is turned into 0 before pages are added.
                        if (ReaderStatus.position.group == -1) {
                            ReaderStatus.position.group = 0
                        }
                        ReaderDataManager.chapterSeparatedCache.load(chapter.sequence)
                            ?.let { chapterSeparated ->
                                insertChapterPagePosition(
                                    chapter.sequence,
                                    chapter.name ?: "",
                                    chapterSeparated.pagerList
                                )
                                handleChapterSeparatedResult(index, chapterSeparated)
                                // For a next chapter with two or fewer pages, loading moves on to
                                // the chapter after it.
                                if (chapterSeparated.pagerList.size <= 2) {
                                    loadNextChapterContent(chapter.sequence)
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * Splices one split chapter into the list with a matching adapter notification, caches it,
     * then trims the cache from the far end.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Synchronized
    private fun handleChapterSeparatedResult(
        index: PageIndex,
        chapterSeparated: ChapterSeparated
    ) {
        when (index) {
            PageIndex.previous -> {
                Log.e(classTarget, "Chapter Separated Result: Previous~")
                // Prepends the pages and announces them as a range inserted at 0, so existing
                // items shift without a full rebind.
                chapterPagerList.addAll(0, chapterSeparated.pagerList)
                adapter.notifyItemRangeInserted(0, chapterSeparated.pagerList.size)
            }

            PageIndex.current -> {
                Log.e(classTarget, "Chapter Separated Result: Current~")
                // A current result replaces everything, so it uses a full data-set refresh.
                chapterPagerList.clear()
                chapterPagerList.addAll(chapterSeparated.pagerList)
                adapter.notifyDataSetChanged()
            }

            PageIndex.next -> {
                Log.e(classTarget, "Chapter Separated Result: Next~")
                chapterPagerList.addAll(chapterPagerList.size, chapterSeparated.pagerList)
                // The inserted range starts at the old list size. Example: 20 pages plus 8 new
                // gives 28 items, with the range starting at 20 and counting 8.
                adapter.notifyItemRangeInserted(
                    chapterPagerList.size - chapterSeparated.pagerList.size,
                    chapterSeparated.pagerList.size
                )
            }
        }
        chapterDetailCache[chapterSeparated.chapter.sequence - 1] = chapterSeparated
        // 清理无用缓存
        clearUselessChapterSeparated(index)
    }

    // 处理音量减事件
    private fun handleVolumeDownEvent(event: KeyEvent) {
        // Acts on key release only, so holding the key turns one page.
        if (event.action == KeyEvent.ACTION_UP) {
            handleJumpNextPager(
                ReaderSetting.readerAnimation != ReaderAnimationType.NONE
            )
        }
    }

    // 处理音量加事件
    private fun handleVolumeUpEvent(event: KeyEvent) {
        // Mirrors the volume-down handler: one backward page on release.
        if (event.action == KeyEvent.ACTION_UP) {
            handleJumpPreviousPager(
                ReaderSetting.readerAnimation != ReaderAnimationType.NONE
            )
        }
    }

    /**
     * 处理填充Position信息
     */
    private fun insertChapterPagePosition(
        chapterSequence: Int,
        chapterName: String,
        chapterContent: List<ChapterPager>
    ) {
        // Stamps each page with its index inside the chapter, its zero-based chapter sequence and
        // the chapter name. These objects are the same ones later added to chapterPagerList.
        if (chapterContent.isNotEmpty()) {
            for (i in 0..<chapterContent.size) {
                chapterContent[i].run {
                    position = i
                    // 数据源Index从0开始递增
                    sequence = chapterSequence - 1
                    this.chapterName = chapterName
                }
            }
        }
    }

    /**
     * Vertical paging uses a transformer that only zeroes X and Z translation. Horizontal paging
     * also handles overlap mode.
     */
    private fun insertPageTransformer() {
        if (orientation == ViewPager2.ORIENTATION_VERTICAL) {
            // The transformer is replaced on every orientation change, so no old horizontal effect
            // stays active after switching to list mode.
            binding.pager.setPageTransformer { page, position ->
                page.translationX = 0f
                page.translationZ = 0f
            }
        } else {
            // 自定义 PageTransformer
            binding.pager.setPageTransformer { page, position ->
                when {
                    // A page with position below zero keeps its normal slide. A page at position
                    // zero or beyond is shifted by -width*position, which cancels the pager's own
                    // offset and holds it in place. Its Z of -position puts it below the page at
                    // 0.
                    ReaderSetting.readerAnimation == ReaderAnimationType.OVERLAP -> {
                        if (position < 0f) {
                            // 当前页面：保持正常位置（居中显示）
                            page.translationX = 0f
                            page.translationZ = 0f
                        } else {
                            // 下一页（向前滑动时）：从右侧进入覆盖到当前页面上
                            page.translationZ = -position
                            page.translationX = -page.width * position
                        }
                    }

                    else -> {
                        // Other animations reset translation so pages slide normally; any other
                        // effect comes from applyPagerAnimation, not this transformer.
                        page.translationX = 0f
                        page.translationZ = 0f
                    }
                }
            }
        }
    }

    /**
     * 返回某个章节的总页数
     */
    private fun loadChapterPagerCount(sequence: Int): Int {
        // Returns 0 for a chapter that is not cached, so groupChildCount can be 0 for an evicted
        // chapter.
        return if (chapterDetailCache.containsKey(sequence)) {
            chapterDetailCache[sequence]?.pagerList?.size ?: 0
        } else {
            0
        }
    }

    /**
     * 加载后续缓存数据
     */
    private fun loadNextChapterContent(sequence: Int) {
        // Loads only within the chapter count (zero-based, so 10 chapters allow 0..9) and only for
        // chapters not yet cached. A call made while another load is running is dropped and can be
        // repeated on a later page selection.
        if (sequence <= ReaderStatus.getChapterCount() - 1 && !checkChapterRequested(sequence)) {
            // 队列中不存在此 Sequence 内容的数据, 且当前没有正在请求的章节
            if (chapterLoadState == CHAPTER_WAITING) {
                // Set before the request, so only one neighbour load is in flight;
                // requestChapterContent sets it back to waiting.
                chapterLoadState = CHAPTER_LOADING
                requestChapterContent(sequence, PageIndex.next)
            }
        }
    }

    /**
     * 加载前置缓存数据
     */
    private fun loadPreviousChapterContent(sequence: Int) {
        // Same single-load gate as loadNextChapterContent, with the lower bound at chapter 0.
        if (sequence >= 0 && !checkChapterRequested(sequence)) {
            // 队列中不存在此 Sequence 内容的数据, 且当前没有正在请求的章节
            if (chapterLoadState == CHAPTER_WAITING) {
                chapterLoadState = CHAPTER_LOADING
                requestChapterContent(sequence, PageIndex.previous)
            }
        }
    }

    /**
     * 请求加载章节内容
     */
    private fun requestChapterContent(
        sequence: Int,
        index: PageIndex,
        resultCallback: ((Boolean) -> Unit)? = null
    ) {
        // In pure mode, logged-out users cannot load chapters at or past pureModeSequence. An
        // opening load sends them to the VIP center, and a neighbour load just frees the load flag
        // and stops.
        if (index == PageIndex.current) {
            if (BasicVariable.isPureMode && sequence >= ReaderStatus.pureModeSequence && !UserManager.isLoggedIn) {
                VipCenterActivity.startActivity(context)
                // Returns without calling resultCallback, so the caller gets no success or failure
                // report in this case.
                return
            }
        } else {
            if (BasicVariable.isPureMode && sequence >= ReaderStatus.pureModeSequence && !UserManager.isLoggedIn) {
                chapterLoadState = CHAPTER_WAITING
                return
            }
        }
        // Requested by zero-based sequence. The result is handled on the main thread through
        // handleChapter.
        readerViewModel?.requestChapterContent(sequence) { success, chapter ->
            postToMainThread {
                if (success) {
                    chapter?.let { handleChapter(it, index, resultCallback) }
                } else {
                    Logger.t("ReaderPagerView").v("请求章节列表失败: Sequence=${sequence}")
                    // A failure is reported only for an opening load that left the list empty;
                    // failed neighbour loads are only logged.
                    if (index == PageIndex.current && chapterPagerList.isEmpty()) {
                        resultCallback?.invoke(false)
                    }
                }
                // 处理完成后重置加载状态
                chapterLoadState = CHAPTER_WAITING
            }
        }
    }

    /**
     * 重置阅读状态
     */
    @SuppressLint("SetTextI18n")
    private fun resetReaderStatusPosition(position: Int) {
        // Ignores out-of-range positions, for example a selection reported while the list is being
        // replaced.
        if (position <= -1
            || chapterPagerList.isEmpty() || chapterPagerList.size <= position
        ) {
            return
        }
        // Copies the selected page's index, offset and zero-based chapter into the shared reading
        // position. Progress saving and the load decisions in onPageSelected read from it.
        ReaderStatus.position.index = chapterPagerList[position].position
        ReaderStatus.position.setExtra(chapterPagerList[position].offset)
        ReaderStatus.position.group = chapterPagerList[position].sequence
        ReaderStatus.position.groupChildCount =
            loadChapterPagerCount(chapterPagerList[position].sequence)
    }

    //----------------------------Public----------------------------//

    /**
     * 切换页面的背景
     */
    fun changeReaderBackground() {
        // Applies the new backdrop to this view, then has the adapter refresh its items.
        ReaderSettingUtils.applyBackdrop(this)
        adapter.refreshItems()
    }

    /**
     * 清理无用章节内容
     */
    fun clearUselessChapterSeparated(type: PageIndex) {
        // Called after every splice. Cover data under -1 counts toward the limit of five.
        Logger.t(classTarget).i("检查缓存的章节数量: Count=${chapterDetailCache.size}, PagerSize=${chapterPagerList.size}")
        if (chapterDetailCache.size > 5) {
            var itemList: ArrayList<ChapterPager>? = null
            if (type == PageIndex.previous) {
                // A previous load drops the highest key, which is the latest chapter. Its pages
                // were the tail of the list, so the removed range starts at the new size. Example:
                // 40 pages minus 8 gives a range starting at 32 with a count of 8.
                val removeSequence = chapterDetailCache.keys.max()
                itemList = chapterDetailCache[removeSequence]?.pagerList
                if (!itemList.isNullOrEmpty()) {
                    Log.e(classTarget, "Clear Useless Chapter Separated: Previous~")
                    chapterPagerList.removeAll(itemList.toSet())
                    adapter.notifyItemRangeRemoved(
                        chapterPagerList.size,
                        itemList.size
                    )
                    chapterDetailCache.remove(removeSequence)
                    Logger.t(classTarget).i("移除最晚章节: Sequence=$removeSequence, Size=${itemList.size}, PagerSize=${chapterPagerList.size}")
                }
            } else if (type == PageIndex.next) {
                // A next load drops the lowest key, which is the earliest chapter. Its pages were
                // the head of the list, so the removed range starts at 0.
                val removeSequence = chapterDetailCache.keys.min()
                itemList = chapterDetailCache[removeSequence]?.pagerList
                if (!itemList.isNullOrEmpty()) {
                    Log.e(classTarget, "Clear Useless Chapter Separated: Next~")
                    chapterPagerList.removeAll(itemList.toSet())
                    adapter.notifyItemRangeRemoved(0, itemList.size)
                    chapterDetailCache.remove(removeSequence)
                    Logger.t(classTarget).i("移除最早章节: Sequence=$removeSequence, Size=${itemList.size}, PagerSize=${chapterPagerList.size}")
                }
            }
        }
    }

    /**
     * 销毁操作
     */
    fun handleFinish() {
        // Nulling the view model stops any new chapter request. Nulling the callbacks stops events
        // from reaching the host after finish.
        readerViewModel = null
        pagerActionCallback = null
        pagerSelectedCallback = null
        chapterPagerList.clear()
        chapterDetailCache.clear()
        adapter.clearListeners()
    }

    /**
     * When the pager is already on its last item, this either finishes the book or opens the VIP
     * center in pure mode. Otherwise it does nothing and waits for the next chapter load to add
     * items.
     */
    fun handleJumpNextPager(smoothScroll: Boolean = true) {
        if (binding.pager.currentItem != chapterPagerList.size - 1) {
            binding.pager.setCurrentItem(binding.pager.currentItem + 1, smoothScroll)
        } else if (ReaderStatus.position.group == ReaderStatus.getChapterCount() - 1 && ReaderStatus.position.isLast()) {
            // 最后一章
            if (null != pagerActionCallback) {
                pagerActionCallback?.invoke("start_finish", null)
            }
        } else if (BasicVariable.isPureMode && ReaderStatus.position.group >= ReaderStatus.pureModeSequence - 1 && ReaderStatus.position.isLast()) {
            VipCenterActivity.startActivity(context)
        }
    }

    fun handleJumpPreviousPager(smoothScroll: Boolean = true) {
        // On item 0 only a hint is shown.
        if (binding.pager.currentItem != 0) {
            binding.pager.setCurrentItem(binding.pager.currentItem - 1, smoothScroll)
        } else {
            ToastUtil.showToastOnMain("当前已是第一页～")
        }
    }

    /**
     * Consumes volume keys only while the view is visible, so the host can leave them to the
     * system otherwise. Both key down and key up are consumed, but pages turn on up only.
     */
    fun handleVolumeKeyEvent(event: KeyEvent): Boolean {
        val isVolumeUp = visibility == VISIBLE && event.keyCode == KeyEvent.KEYCODE_VOLUME_UP
        val isVolumeDown = visibility == VISIBLE && event.keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
        if (isVolumeUp) {
            handleVolumeUpEvent(event)
        } else if (isVolumeDown) {
            handleVolumeDownEvent(event)
        }
        return isVolumeUp || isVolumeDown
    }

    /**
     * 初始化加载
     */
    @Synchronized
    fun initialChapterContent(resetParams: Boolean, resultCallback: ((Boolean) -> Unit)? = null) {
        // The opening reading position is restored by the current branch of handleChapter once the
        // chapter arrives.
        if (resetParams) {
            showedCover = false
        }
        // 每次进入阅读器，执行初始化处理
        if (chapterPagerList.isNotEmpty()) {
            clearChapterPagerList()
        }
        // A group of -1 is treated as the first chapter before the opening request.
        if (ReaderStatus.position.group == -1) {
            ReaderStatus.position.group = 0
        }
        requestChapterContent(ReaderStatus.position.group, PageIndex.current, resultCallback)
    }

    /**
     * 初始化参数
     */
    fun initialParams() {
        // Lets the next opening load jump to the start of the book again.
        showedCover = false
    }

    /**
     * 设置列表的Orientation
     */
    fun insertOrientation(orientation: Int) {
        // Saved first, so the transformer set below picks the branch for this orientation.
        this.orientation = orientation
        if (this.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
            binding.pager.isUserInputEnabled =
                ReaderSetting.readerAnimation != ReaderAnimationType.NONE
        }
        // Switching orientation changes the paging axis. The transformer is reset afterwards to
        // match it.
        binding.pager.orientation = orientation
        // 动态调整 TouchSlop 和动画
        if (ReaderSetting.enableDynamicTouchSlop) {
            binding.pager.applyPagerAnimation(ReaderSetting.readerAnimation)
        }
        // 设置翻页效果
        insertPageTransformer()
    }

    /**
     * 插入ViewModel
     */
    fun insertViewModel(readerViewModel: ReaderViewModel) {
        // Must be set before initialChapterContent, since every chapter request goes through it.
        this.readerViewModel = readerViewModel
    }


    /**
     * 监听器
     */
    fun notifyInnerVideoShowed(position: Int) {
        // Clears the media marker on an inner video page once it has played and rebinds that item.
        // Errors are ignored.
        try {
            if (position in 0..<chapterPagerList.size) {
                val targetPager = chapterPagerList[position]
                if (targetPager.isInnerVideoPager()) {
                    Log.e(classTarget, "Notify Inner Video Showed~")
                    targetPager.mediaMarker = ""
                    // Writes the same object back. The notifyItemChanged call is what makes the
                    // holder redraw.
                    chapterPagerList[position] = targetPager
                    adapter.notifyItemChanged(position)
                }
            }
        } catch (th: Throwable) {

        }
    }

    fun notifyTaskReward(position: Int) {
        // Removes a rewarded task page from the list and from its cached chapter, matched by
        // identity. The adapter gets a single removal, so later items shift down.
        try {
            if (position in 0..<chapterPagerList.size) {
                val targetPager = chapterPagerList[position]
                if (targetPager.isTaskPager()) {
                    //任务奖励已发放
                    targetPager.doubleRewardTask?.rewardStatus = true
                    chapterPagerList.removeAt(position)
                    // Looked up by the page's zero-based sequence, which matches the cache key.
                    chapterDetailCache[targetPager.sequence]?.pagerList?.removeAll { it === targetPager }
                    adapter.notifyItemRemoved(position)
                }
            }
        } catch (th: Throwable) {

        }
    }

    fun notifyWidgetReward(position: Int, widgetId: String, amount: String) {
        // Turns off the matching widget on the page and stores the reward amount. The page is
        // rebound only when a widget with that id exists.
        try {
            if (position in 0..<chapterPagerList.size) {
                val targetPager = chapterPagerList[position]
                val targetWidget = targetPager.widgetList.find {
                    it.id == widgetId
                }
                targetWidget?.let {
                    it.enable = false
                    it.amount = amount
                    chapterPagerList.set(position, targetPager)
                    adapter.notifyItemChanged(position)
                }
            }
        } catch (th: Throwable) {

        }
    }

    //----------------------------Override----------------------------//

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * 外层Window回调事件
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Consumes both volume keys whatever the visibility, unlike handleVolumeKeyEvent. The handlers
     * act on release only.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (event.keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                handleVolumeUpEvent(event)
                return true
            }

            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                handleVolumeDownEvent(event)
                return true
            }

            else -> {
                return false
            }
        }
    }

    /**
     * 事件的拦截处理
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // With no animation, paging is driven from raw down/up points. A horizontal move of at
        // least swipeThreshold turns the page without smoothing. Moves under swipeThreshold on
        // both axes count as taps on the thirds.
        if (touchableStatus && ReaderSetting.readerAnimation === ReaderAnimationType.NONE) {
            // Only a down and an up are used; moves between them are ignored.
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownPointF.set(event.x, event.y)
                }

                MotionEvent.ACTION_UP -> {
                    // The distance is measured from down to up. Example with a 100 px threshold:
                    // dx = -150 and dy = 40 turns to the next page, and dx = 30 with dy = 20
                    // counts as a tap.
                    touchDistanceX = event.x - touchDownPointF.x
                    touchDistanceY = event.y - touchDownPointF.y
                    // A mainly horizontal move of at least swipeThreshold turns the page. A
                    // rightward move goes back and a leftward move goes forward, both without
                    // animation.
                    if (abs(touchDistanceX) > abs(touchDistanceY) && abs(touchDistanceX) >= BasicResource.swipeThreshold()) {
                        if (touchDistanceX > 0) {
                            // < 0 为 向左滑动
                            handleJumpPreviousPager(false)
                        } else {
                            handleJumpNextPager(false)
                        }
                    } else if ((abs(touchDistanceX) < BasicResource.swipeThreshold() && abs(touchDistanceY) < BasicResource.swipeThreshold())) {
                        // 三等分判断
                        if (touchDownPointF.x <= this@ReaderPagerView.width / 3) {
                            if (ReaderSetting.singleHandMode) {
                                // 单手模式，左侧键下一页
                                handleJumpNextPager(false)
                            } else {
                                // 正常模式，左侧键上一页
                                handleJumpPreviousPager(false)
                            }
                        } else if (event.x > this@ReaderPagerView.width / 3 && event.x < this@ReaderPagerView.width / 3 * 2) {
                            // 中间菜单
                            pagerActionCallback?.invoke("show_reader_setting", null)
                        } else {
                            // 右侧点击，下一页
                            handleJumpNextPager(false)
                        }
                    }
                }

                else -> {}
            }
            // All events are consumed in this mode, including a diagonal move that neither swipes
            // nor taps.
            return true
        }
        // While a media countdown blocks touch, or in any animated mode, events go to the
        // FrameLayout default.
        return super.onTouchEvent(event)
    }

    companion object {
        /**
         * States for chapterLoadState, which lets one neighbouring chapter load run at a time.
         */
        private const val CHAPTER_WAITING = 0
        private const val CHAPTER_LOADING = 1
    }
    //初始化为等待

    private var chapterLoadState = CHAPTER_WAITING
    /**
     * Holds the down point between ACTION_DOWN and ACTION_UP in onTouchEvent.
     */
    private val touchDownPointF = PointF()
    /**
     * Down-to-up distances from the last touch in no-animation mode; they are kept as fields but
     * only read within one ACTION_UP.
     */
    private var touchDistanceX: Float = 0f
    private var touchDistanceY: Float = 0f
}
