package com.torbebex.reader.module.reader

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.drawerlayout.widget.DrawerLayout
import com.renrilio.ninenine.databinding.ActivityReaderBinding
import com.torbebex.basic.BasicVariable
import com.torbebex.basic.bean.Book
import com.torbebex.basic.bean.reader.Position
import com.torbebex.basic.extensions.postToMainThread
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.bean.ReaderAnimationType
import com.torbebex.reader.bean.reader.ChapterPager
import com.torbebex.reader.manager.ReaderPreloadManager
import com.torbebex.reader.module.cover.CoverActivity
import com.torbebex.reader.module.finish.FinishActivity
import com.torbebex.reader.module.listener.ListenerActivity
import com.torbebex.reader.module.reader.child.CatalogMarkFragment
import com.torbebex.reader.reader.ReaderDataManager
import com.torbebex.reader.reader.ReaderSetting
import com.torbebex.reader.reader.ReaderStatus
import com.torbebex.reader.reader.helper.ReaderBannerHelper
import com.torbebex.reader.widget.reader.CurlViewMode
import com.torbebex.reader.widget.reader.ReaderCanvasView
import com.torbebex.reader.widget.reader.ReaderViewMode
import com.torbebex.reader.widget.reader.ScrollViewMode
import com.torbebex.reader.widget.reader.UnifiedViewMode
import net.ralterio.kit.utils.router.BookOpenTransitionHelper

/**
 * The reader: loads the book's catalog and the chapter at the saved position, shows its pages in
 * the chosen page-turn mode, and hosts the settings panel and the catalog/bookmark drawer. All
 * panels talk to it through BasicVariable.eventCallback; progress and history are saved by
 * BasicReaderActivity.
 */
class ReaderActivity : BasicReaderActivity() {

    private val binding by lazy { ActivityReaderBinding.inflate(layoutInflater) }

    private var viewMode: ReaderViewMode? = null
    private var hasBookOpenAnim = false

    private val handler = Handler(Looper.getMainLooper())
    private var reportEnabled = true  //阅读上报时间是否可用，上报结束后才可以继续上报
    private val readerTimeTask = object : Runnable {
        override fun run() {
            accumulateReaderTime()
            handler.postDelayed(this, 1000L)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initialWindow()
        initialOrientation()
        handleIntentParams(savedInstanceState)
        initialBookReaderStatus()

        if (savedInstanceState == null && intent?.getBooleanExtra("has_book_open_anim", false) == true) {
            hasBookOpenAnim = true
            BookOpenTransitionHelper.startEnterAnimation(this, binding.root) { }
        }

        BasicVariable.eventCallback = { type, params -> handleReaderEvent(type, params) }
        binding.readerSettingView.visibility = View.GONE
        binding.loadingStatusView.setRetryCallback { handleRequestReaderData() }
        initialCatalogMark()
        initialViewMode()
        ReaderPreloadManager.initialize(this)
        ReaderBannerHelper.insertReaderBannerView(binding.readerContent.bannerView)
        readerViewModel.getTaskInfo().observe(this) { info -> info?.readTimeTask?.let { binding.readerContent.taskTimeView.setTask(it) } }
        handleRequestReaderData()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleNewIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (ReaderStatus.bookInitialized()) {
            outState.putSerializable("book", ReaderStatus.book)
            outState.putInt("sequence", ReaderStatus.position.group)
            ReaderStatus.book.offset = ReaderStatus.position.getExtra()
        }
    }

    /** The catalog/bookmark panel lives in the drawer that slides in from the start edge. */
    private fun initialCatalogMark() {
        (binding.readerContainer.layoutParams as? DrawerLayout.LayoutParams)?.let {
            it.gravity = Gravity.START
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
            binding.readerContainer.layoutParams = it
        }
        if (binding.readerContainer.id == View.NO_ID) binding.readerContainer.id = View.generateViewId()
        val fragment = supportFragmentManager.findFragmentById(binding.readerContainer.id) as? CatalogMarkFragment
            ?: CatalogMarkFragment().also {
                supportFragmentManager.beginTransaction().replace(binding.readerContainer.id, it).commitNow()
            }
        catalogMarkFragment = fragment
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            }
        })
    }

    /**
     * Curl and scroll have their own renderers over the pager; the other modes (overlap,
     * translation, list, none) run on the canvas view with the animator of the mode.
     */
    private fun initialViewMode() {
        viewMode?.handleFinish()
        val pagerView = binding.readerContent.pagerView
        (pagerView.parent as? ViewGroup)?.let { parent ->
            for (i in parent.childCount - 1 downTo 0) {
                if (parent.getChildAt(i) is ReaderCanvasView) parent.removeViewAt(i)
            }
        }
        pagerView.visibility = View.VISIBLE
        val mode: ReaderViewMode = when (ReaderSetting.readerAnimation) {
            ReaderAnimationType.CURL -> CurlViewMode(pagerView, this).also { it.attach() }
            ReaderAnimationType.SCROLL -> ScrollViewMode(pagerView, this).also { it.attach() }
            else -> {
                val canvasView = ReaderCanvasView(this)
                (pagerView.parent as? ViewGroup)?.let { parent ->
                    parent.addView(canvasView, parent.indexOfChild(pagerView) + 1, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                }
                pagerView.visibility = View.GONE
                // The pages fill the screen; the banner lies over their foot, which its height is kept free of, the top
                // bar (title, reading-time timer) over their head, which the pages' top margin keeps free, and the
                // bottom bar (battery, time, page x/y) over the foot above the banner, which their bottom margin keeps free.
                binding.readerContent.bannerView.bringToFront()
                binding.readerContent.topBar.bringToFront()
                binding.readerContent.bottomBar.bringToFront()
                UnifiedViewMode(canvasView, this).also { unified ->
                    canvasView.onPageNearBoundary = { direction ->
                        if (direction == ReaderCanvasView.Direction.NEXT) {
                            unified.loadNextChapter(ReaderStatus.position.group + 1)
                        } else {
                            unified.loadPrevChapter(ReaderStatus.position.group - 1)
                        }
                    }
                }
            }
        }
        mode.insertViewModel(readerViewModel)
        mode.pagerActionCallback = { type, params -> handlePagerAction(type, params) }
        mode.pagerSelectedCallback = { _, _, pager -> handlePagerSelected(pager) }
        viewMode = mode
    }

    override fun changeSettingViewVisible(visible: Boolean) {
        binding.readerSettingView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Loads the catalog, then the chapter at the current position, and shows it. */
    override fun handleRequestReaderData() {
        if (!ReaderStatus.bookInitialized()) {
            finish()
            return
        }
        binding.loadingStatusView.showLoading(false)
        binding.readerContent.titleText.text = ReaderStatus.book.name
        readerViewModel.requestBookCatalog(ReaderStatus.book) { success ->
            postToMainThread {
                if (isFinishing || isDestroyed) return@postToMainThread
                // The catalog request also fetches the first chapter from the remote source; when
                // only that failed, the chapter is loaded again below, cache first.
                if (!success && ReaderStatus.chapterList.isEmpty()) {
                    binding.loadingStatusView.showError()
                    return@postToMainThread
                }
                ReaderStatus.position.group = ReaderStatus.book.sequence.coerceAtLeast(0)
                loadCurrentChapter()
            }
        }
    }

    private fun loadCurrentChapter() {
        binding.loadingStatusView.showLoading(false)
        viewMode?.initialChapterContent(true) { success ->
            if (success) {
                binding.loadingStatusView.dismiss()
                if (!ReaderStatus.initialized) {
                    ReaderStatus.initialized = true
                    readerViewModel.reportBookReadStart()
                    checkStartReaderTask()
                }
                refreshChapterText()
            } else {
                binding.loadingStatusView.showError()
            }
        }
    }

    /** Starts the reader tasks (reading-time rewards) once the book is showing: the tasks, and a second's tick till onPause. */
    override fun checkStartReaderTask() {
        if (!ReaderStatus.initialized) return
        readerViewModel.requestReaderTasks()
        handler.removeCallbacks(readerTimeTask)
        handler.postDelayed(readerTimeTask, 1000L)
    }

    /**
     * A second read (a page turned within the task info's keep time) adds to the reading time and to the reading-time
     * task's stored progress; at the task interval the progress is reported, as the listener's SpeechTimeManager does.
     */
    private fun accumulateReaderTime() {
        if (!isAutoIncrease) return
        readerTotalTimes++
        if (BasicVariable.isPureMode || !reportEnabled) return
        CommonParamsUtil.getReaderTaskStorageProgress().value += 1
        if (CommonParamsUtil.getReaderTaskStorageProgress().value < readerViewModel.getTaskTimeInterval()) return
        reportEnabled = false
        readerViewModel.reportBookReaderTime { report ->
            // A landed report starts the progress anew and asks for the tasks; a failed one keeps it for the next try.
            if (report != null) {
                CommonParamsUtil.getReaderTaskStorageProgress().value = 0
                readerViewModel.requestReaderTasks()
            }
            reportEnabled = true
        }
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(readerTimeTask)
    }

    private fun handlePagerAction(type: String, params: HashMap<String, Any>?) {
        when (type) {
            "show_reader_setting" -> changeSettingViewVisible(binding.readerSettingView.visibility != View.VISIBLE)
            "start_finish" -> {
                // Reaching past the last page opens the end-of-book page once per session.
                if (startFinishCount++ == 0) FinishActivity.startActivity(this, ReaderStatus.book)
            }
            "reader_widget_reward" -> {
                val position = params?.get("Position") as? Int ?: return
                val widgetId = params["WidgetId"] as? String ?: return
                // A paid red packet counts towards the day's (shouldShowWidgetReward) and starts the wait before the next.
                readerViewModel.handleReaderWidgetReward { reward ->
                    if (reward == null || isDestroyed) return@handleReaderWidgetReward
                    CommonParamsUtil.getReaderWidgetRewardCount().value += 1
                    BasicVariable.lastReadTime = System.currentTimeMillis()
                    viewMode?.notifyWidgetReward(position, widgetId, reward.score)
                }
            }
        }
    }

    private fun handlePagerSelected(pager: ChapterPager) {
        readerPagerTurningTime = System.currentTimeMillis()
        if (binding.readerSettingView.visibility == View.VISIBLE) changeSettingViewVisible(false)
        refreshChapterText()
        readerViewModel.reportBookReaderChapter()
        // A chapter read to its last page earns the whole-chapter task (once a chapter).
        if (pager.lastPage) ReaderStatus.getCurrentChapter()?.let { readerViewModel.requestChapterReadReward(it.chapterId) }
        // As the pager view does on each page (ads on): the banner steps aside on ad, cover and detail pages, and is asked for once its chapter is reached.
        if (BasicVariable.isPureMode) return
        if (pager.isSpecialPager() || pager.isCoverPager() || pager.isDetailPager()) ReaderBannerHelper.handleBannerViewExit() else ReaderBannerHelper.handleBannerViewEnter()
        ReaderBannerHelper.checkShowBannerView()
    }

    private fun refreshChapterText() {
        binding.readerContent.titleText.text = ReaderStatus.getChapterName().ifEmpty { ReaderStatus.book.name }
        binding.readerContent.pageText.text = ReaderStatus.position.getProgressText()
    }

    @Suppress("UNCHECKED_CAST")
    private fun handleReaderEvent(type: String, params: HashMap<String, Any>?) {
        when (type) {
            "reader_position_changed" -> {
                val position = params?.get("position") as? Position ?: return
                if (!ReaderDataManager.checkGroupAvailable(position.group) || position.group < 0) return
                binding.drawerLayout.closeDrawers()
                ReaderStatus.position.group = position.group
                ReaderStatus.position.setExtra(position.getExtra())
                loadCurrentChapter()
            }
            "reader_font_size_changed" -> {
                // Pages are cut again for the new text size, keeping the offset in the chapter.
                ReaderDataManager.clear()
                loadCurrentChapter()
            }
            "night_mode_changed", "backdrop_mode_changed" -> {
                viewMode?.changeReaderBackground()
                binding.readerSettingView.resetSettingViewBackground()
                catalogMarkFragment?.updateBackdrop()
                catalogMarkFragment?.updateTheme()
            }
            "animation_mode_changed" -> {
                initialViewMode()
                loadCurrentChapter()
            }
            "reader_brightness_changed" -> {
                val brightness = params?.get("brightness") as? Int ?: return
                window.attributes = window.attributes.apply {
                    screenBrightness = if (brightness < 0) -1f else brightness / 100f
                }
            }
            "open_category_mark" -> {
                changeSettingViewVisible(false)
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
                binding.drawerLayout.openDrawer(Gravity.START)
                // The panel's pages exist once the drawer has been laid out.
                binding.drawerLayout.post { catalogMarkFragment?.refreshContent() }
            }
            "close_catalog_mark" -> binding.drawerLayout.closeDrawers()
            "drawer_lock_mode_changed" -> {
                val locked = params?.get("locked") as? Boolean ?: return
                binding.drawerLayout.setDrawerLockMode(
                    if (locked) DrawerLayout.LOCK_MODE_LOCKED_OPEN else DrawerLayout.LOCK_MODE_UNLOCKED
                )
            }
            "reader_insert_bookshelf" -> readerViewModel.addBookToShelf(this)
            "reader_remove_bookshelf" -> readerViewModel.removeBookFromShelf()
            "start_cover" -> CoverActivity.startActivity(this, ReaderStatus.book.bookId, "read", "reader_setting", ReaderStatus.book.reqId ?: "")
            "start_listener" -> {
                val book = ReaderStatus.book
                book.sequence = ReaderStatus.position.group
                book.offset = ReaderStatus.position.getExtra()
                ListenerActivity.startActivity(this, book, "read", "reader_setting")
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (binding.readerSettingView.visibility != View.VISIBLE && viewMode?.handleVolumeKeyEvent(event) == true) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        when {
            binding.drawerLayout.isDrawerOpen(Gravity.START) -> binding.drawerLayout.closeDrawers()
            binding.readerSettingView.visibility == View.VISIBLE -> changeSettingViewVisible(false)
            else -> super.onBackPressed()
        }
    }

    override fun finish() {
        if (hasBookOpenAnim && BookOpenTransitionHelper.isAnimating() &&
            BookOpenTransitionHelper.startExitAnimation(this, binding.root) {
                super.finish()
                overridePendingTransition(0, 0)
            }
        ) {
            return
        }
        super.finish()
    }

    override fun onDestroy() {
        viewMode?.handleFinish()
        viewMode = null
        if (isFinishing) ReaderBannerHelper.handleReaderFinish()
        super.onDestroy()
    }

    companion object {
        fun startActivity(context: Context, book: Book, from: String?, fromPage: String = "", fromModule: String = "") {
            context.startActivity(createIntent(context, book, from, fromPage, fromModule))
        }

        /** Opens the reader behind the book-open animation prepared by the caller's cover view. */
        fun openBookWithAnimation(activity: Activity, book: Book, from: String? = null, fromPage: String = "", fromModule: String = "") {
            val intent = createIntent(activity, book, from, fromPage, fromModule)
            intent.putExtra("has_book_open_anim", BookOpenTransitionHelper.isTransitionReady())
            activity.startActivity(intent)
            activity.overridePendingTransition(0, 0)
        }

        private fun createIntent(context: Context, book: Book, from: String?, fromPage: String, fromModule: String): Intent {
            return Intent(context, ReaderActivity::class.java).apply {
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("book", book)
                putExtra("sequence", book.sequence)
                putExtra("offset", book.offset)
                putExtra("from", from ?: "")
                putExtra("from_page", fromPage)
                putExtra("from_module", fromModule)
            }
        }
    }
}
