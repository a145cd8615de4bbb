/*
 * Shows a book's detail page for the book id passed in the intent and reports how the user engaged
 * with it. handleIntent reads the extras and calls loadBook, and the view model answers through
 * three observed streams: detail, first chapter text and recommendation items. When a detail
 * arrives, bindBookDetail fills the layout and asks for the chapter text and recommendations,
 * while the observer starts the timing fields and a 30-second heartbeat. onPause, onResume and
 * getReadSeconds share those timing fields, and onDestroy sends the final Exit event. finish can
 * delay closing until an exit animation runs.
 */
package com.torbebex.reader.module.cover

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.torbebex.basic.BasicResource
import com.torbebex.basic.bean.response.actual.BasalBookDetail
import com.torbebex.basic.bean.response.actual.BookDetail
import com.torbebex.basic.utils.CommonMethodUtil
import com.torbebex.reader.adapter.cover.CoverAdapter
import com.torbebex.reader.adapter.cover.CoverSpanSizeLookup
import com.torbebex.reader.bean.cover.CoverItem
import com.torbebex.reader.extensions.loadRoundedCornersInt
import com.torbebex.reader.manager.speech.SpeechEngineManager
import com.torbebex.reader.module.books.author.AuthorBooksActivity
import com.torbebex.reader.module.books.category.CategoryBooksActivity
import com.torbebex.reader.module.catalog.CatalogActivity
import com.torbebex.reader.module.comments.CommentsActivity
import com.torbebex.reader.module.listener.ListenerActivity
import com.torbebex.reader.module.reader.ReaderActivity
import com.torbebex.reader.viewModel.CoverViewModel
import com.torbebex.reader.widget.CategoryView
import com.torbebex.reader.widget.loading.LoadingStatusView
import com.mitabex.basic.db.repository.LocalDataRepository
import com.mitabex.basic.ext.setSafeClickListener
import com.renrezo.base.BaseActivity
import com.renrezo.base.utils.YouthAppLifecycleUtils
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ActivityCoverBinding
import java.util.Timer
import java.util.TimerTask
import net.ralterio.kit.app.core.SensorsUtils
import net.ralterio.kit.utils.router.BookOpenTransitionHelper

class CoverActivity : BaseActivity() {

    private val binding by lazy { ActivityCoverBinding.inflate(layoutInflater) }

    private val viewModel by lazy { ViewModelProvider(this).get(CoverViewModel::class.java) }

    private val loadingView by lazy { LoadingStatusView(this, binding.constraintLayout5) }

    /**
     * Same list instance the adapter was built with, so the recommendation observer refills it in
     * place and notifyDataSetChanged shows the new rows.
     */
    private val coverItems = ArrayList<CoverItem>()

    /**
     * Related books open another cover page, comment likes go to the view model, and the title
     * opens the comments screen.
     */
    private val adapter by lazy {
        CoverAdapter(coverItems).apply {
            bookClickListener = { openRelatedBook(it) }
            commentClickListener = { viewModel.reportBookCommentLike(it) }
            titleClickListener = { openComments() }
        }
    }

    /**
     * Four spans per row; each item's width comes from CoverSpanSizeLookup set up in onCreate.
     */
    private val layoutManager by lazy { GridLayoutManager(this, 4) }

    /**
     * Stays empty until handleIntent; an empty id closes the page and skips all view reporting.
     */
    private var bookId = ""

    private var bookDetail: BookDetail? = null

    // SA 上报相关字段
    private var reqId = ""

    private var fromPage = ""

    private var fromModule = ""

    /**
     * Set only when a detail is bound; a value above zero gates heartbeat, Exit reporting and the
     * timing restart in onResume.
     */
    private var enterTime = 0L

    /**
     * Foreground milliseconds already banked from earlier resume–pause stretches.
     */
    private var accumulatedTime = 0L

    /**
     * Start of the current foreground stretch in milliseconds, or 0 while paused.
     */
    private var resumeTime = 0L

    private var heartbeatTimer: Timer? = null

    /**
     * True only when the first creation was asked to play the book-open animation; finishing
     * blocks re-entry while the exit animation runs.
     */
    private var hasBookOpenAnim = false
    private var finishing = false

    /**
     * Set to 1 only by openCatalog and never reset, so heartbeat and Exit report it once the
     * catalog was opened.
     */
    private var catalogClicked = 0  // 0=未点击，1=已点击

    private var contentExpanded = 0  // 0=未展开，1=已展开

    /**
     * Adds the banked time to the running stretch, then truncates to seconds; e.g. 40000 ms banked
     * plus a stretch resumed 25500 ms ago gives 65500 / 1000 = 65.
     */
    private fun getReadSeconds(): Int {
        val currentActiveTime = if (resumeTime > 0L) {
            System.currentTimeMillis() - resumeTime
        } else 0L
        return ((accumulatedTime + currentActiveTime) / 1000).toInt()
    }

    /**
     * Banks the running stretch and zeros resumeTime, so a second pause without a resume adds
     * nothing twice.
     */
    private fun accumulateReadTime() {
        if (resumeTime > 0L) {
            accumulatedTime += System.currentTimeMillis() - resumeTime
            resumeTime = 0L
        }
    }

    private fun cancelHeartbeat() {
        heartbeatTimer?.cancel()
        heartbeatTimer = null
    }

    /**
     * Slide-back is allowed only when another activity is still in the app's stack.
     */
    override fun checkSupportSlideBack() = YouthAppLifecycleUtils.getActivities().size > 1

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // A null savedInstanceState limits the open animation to the first creation, not to
        // recreation after a configuration change.
        if (savedInstanceState == null && intent?.getBooleanExtra("has_book_open_anim", false) == true) {
            hasBookOpenAnim = true
            BookOpenTransitionHelper.startEnterAnimation(this, binding.root) { }
        }

        binding.guideline.setGuidelineBegin(BasicResource.getStatusBarHeight())

        // Loading stays visible until the detail observer dismisses it or switches to the empty
        // state.
        loadingView.showLoading(false)

        binding.imageView1.setSafeClickListener { finish() }
        binding.textView2.setSafeClickListener {
            // Taps that need book data do nothing until a detail has been bound.
            val detail = bookDetail ?: return@setSafeClickListener
            AuthorBooksActivity.start(this, detail.author ?: "")
        }
        binding.constraintLayout7.setSafeClickListener {
            val detail = bookDetail ?: return@setSafeClickListener
            CommentsActivity.start(this, detail.bookId, detail.name)
        }
        binding.constraintLayout1.setSafeClickListener {
            openCatalog()
        }
        binding.linearLayout1.setSafeClickListener {
            val detail = bookDetail ?: return@setSafeClickListener
            // Blocks repeated toggles while the request is pending; onShelfChanged turns clicks
            // back on whether or not it succeeded.
            binding.linearLayout1.isClickable = false
            viewModel.toggleBookshelf(detail) { action, result -> onShelfChanged(action, result) }
        }
        binding.textView1.setSafeClickListener { openReader() }
        loadingView.setRetryCallback { loadBook() }

        // ScrollView 滚动时联动标题栏透明度
        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            val scrollY = binding.nestedScrollView.scrollY
            // Title alpha follows scroll over 166dp: at density 3 that is 498 px, so scrollY 249
            // gives 0.5, and anything past 498 stays at 1.
            val bookInfoHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                166f,
                resources.displayMetrics
            )
            val progress = (scrollY / bookInfoHeight).coerceIn(0f, 1f)
            binding.textView17.alpha = progress
        })

        val spanSizeLookup = CoverSpanSizeLookup(adapter)
        layoutManager.spanSizeLookup = spanSizeLookup
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter

        // Every non-null detail, including one loaded after onNewIntent, restarts enterTime, the
        // banked time and the heartbeat; a null detail shows the empty state.
        viewModel.bookDetail.observe(this, Observer { detail ->
            if (detail != null) {
                loadingView.dismiss()
                bindBookDetail(detail)
                enterTime = System.currentTimeMillis()
                accumulatedTime = 0L
                resumeTime = System.currentTimeMillis()

                // The Enter event carries zero flags and zero seconds.
                SensorsUtils.trackBookView(detail.bookId, "Enter", fromPage, fromModule, 0, 0, 0, 0, reqId)

                startHeartbeat()
            } else {
                loadingView.showEmpty(false, "暂无书籍详情数据")
            }
        })

        viewModel.chapterContent.observe(this, Observer { chapterEntity ->
            if (chapterEntity?.content == "null" || chapterEntity?.content.isNullOrEmpty()) {
                chapterEntity?.content = "文章内容较短，可能非正文，正在抓紧修复中..."
            }
            binding.chapterExpandTextView.setContent(chapterEntity?.content ?: "", 6)
        })

        viewModel.coverItems.observe(this, Observer { items ->
            if (!items.isNullOrEmpty()) {
                coverItems.clear()
                coverItems.addAll(items)
                adapter.notifyDataSetChanged()
            }
        })

        // Called after all observers are registered; with no book id it finishes right away.
        handleIntent(intent)

        // Runs after handleIntent so the speech referrer fields get this intent's source values.
        SpeechEngineManager.apply {
            referrer = fromPage
            referrerDetail = fromModule
        }
    }

    override fun onDestroy() {

        // Stops the heartbeat first so none fires after the Exit event.
        cancelHeartbeat()

        // Exit is reported only if a detail was bound, since enterTime is set only in the detail
        // observer.
        if (bookId.isNotEmpty() && enterTime > 0L) {
            val starEffectiveFlag = if (binding.expandedTextView.ellipseStatus == 1) 1 else 0

            // An expansion seen at destroy time is latched into contentExpanded; the heartbeat
            // only reads it and never writes it.
            val currentlyExpanded = binding.chapterExpandTextView.ellipseStatus == 1

            // 章节内容展开过一次即记为已展开
            if (currentlyExpanded) {
                contentExpanded = 1
            }

            // onPause has normally banked the time by now, so getReadSeconds usually adds no
            // running stretch.
            SensorsUtils.trackBookView(bookId, "Exit", fromPage, fromModule,
                starEffectiveFlag,
                catalogClicked,
                contentExpanded,
                getReadSeconds(), reqId)
        }
        super.onDestroy()
        if (hasBookOpenAnim) {
            BookOpenTransitionHelper.reset()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reuses this instance for the new book id; the detail observer then resets the timing for
        // it.
        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        accumulateReadTime()
    }

    /**
     * With the open animation still active, super.finish runs from the exit animation's callback
     * with no system transition; if startExitAnimation returns false it falls through to a normal
     * finish. Calls made while the animation runs are ignored.
     */
    override fun finish() {
        if (finishing) return
        if (hasBookOpenAnim && BookOpenTransitionHelper.isAnimating()) {
            finishing = true
            if (BookOpenTransitionHelper.startExitAnimation(this, binding.root) {
                    finishing = false
                    super.finish()
                    overridePendingTransition(0, 0)
                }) {
                return
            }
            finishing = false
        }
        super.finish()
    }

    override fun onResume() {
        super.onResume()
        // Resumes timing only once a detail is bound and only if paused; before the first detail
        // the observer sets resumeTime itself.
        if (enterTime > 0L && resumeTime == 0L) resumeTime = System.currentTimeMillis()
        // Re-reads the local shelf on each resume so the button matches the repository.
        bookDetail?.let { updateShelfButton(it) }
    }

    @SuppressLint("SetTextI18n")
    private fun bindBookDetail(detail: BookDetail) {
        bookDetail = detail

        // 书籍属性描述滚动区域对齐
        binding.nestedScrollView.smoothScrollTo(0, 0)

        // 顶部固定标题栏
        binding.textView17.text = detail.name

        // 书籍封面
        if (detail.cover.isNotEmpty()) {
            binding.imageView3.loadRoundedCornersInt(detail.cover, 6)
        }

        // 书名
        binding.textView12.text = detail.name

        // 作者
        binding.textView2.text = detail.author
        // Assigning flags replaces all paint flags with underline alone, so the next line turns
        // anti-aliasing back on.
        binding.textView2.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.textView2.paint.isAntiAlias = true

        // 好评率
        binding.textView13.text = detail.score.toString()

        // 阅读人次
        binding.textView8.text = CommonMethodUtil.formatCountNumber(detail.readNumber)
        // The unit sits next to formatCountNumber's output: 10000 reads or more show 万, fewer show
        // 人.
        binding.textView11.text = if (detail.readNumber >= 10000) "万" else "人"

        // 章节数
        binding.textView5.text = detail.chapterCount.toString()

        // 连载状态
        binding.textView15.text = if (detail.serial) "连载中" else "已完结"

        // 标签
        if (detail.categories.isNotEmpty()) {
            // Removes the tag views added by an earlier bind before new ones are added, so
            // rebinding does not stack duplicates; the Flow's id list is replaced further down.
            if (binding.flow.referencedIds.isNotEmpty()) {
                binding.flow.referencedIds.iterator().forEach { refId ->
                    binding.constraintLayout3.getViewById(refId)?.let { view ->
                        binding.constraintLayout3.removeView(view)
                    }
                }
            }

            val referencedIds = ArrayList<Int>()
            detail.categories.forEach { category ->
                val view = CategoryView(this)
                view.setCategory(category, false)
                view.setSafeClickListener {
                    CategoryBooksActivity.start(this, category, "cover", "封面页分类")
                }
                referencedIds.add(view.id)
                binding.constraintLayout3.addView(view)
                binding.flow.addView(view)
            }
            binding.flow.referencedIds = referencedIds.toIntArray()
            binding.constraintLayout3.visibility = View.VISIBLE
        } else {
            binding.constraintLayout3.visibility = View.GONE
        }

        // 书籍描述
        binding.expandedTextView.setContent(detail.description, 3)

        // 书架按钮状态
        updateShelfButton(detail)

        // 听书按钮
        bindActionListener(detail)

        // 最新章节
        detail.chapter?.let { chapter ->
            if (detail.serial) {
                binding.textView18.text = "连载至第${detail.chapterCount}章 ∙ 连载中"
            } else {
                binding.textView18.text = "共${detail.chapterCount}章 ∙ 已完结"
            }
            binding.textView4.text = chapter.title
            viewModel.requestChapterContent(chapter)
        }
        binding.constraintLayout2.visibility = if (detail.chapter == null) View.GONE else View.VISIBLE

        // Results come back through the coverItems observer.
        viewModel.requestBookRecommend(detail.bookId)

        binding.textView19.text = "字数：" + CommonMethodUtil.formatCountWithUnit(detail.wordCount) + "字"
    }

    /**
     * Each bind replaces the listen listener, so it always captures the newest detail passed in.
     */
    fun bindActionListener(bookDetail: BookDetail) {
        binding.linearLayout2.setSafeClickListener {
            val simpleBook = bookDetail.transform().apply {
                this.reqId = this@CoverActivity.reqId
            }
            ListenerActivity.startActivity(this, simpleBook, fromPage, fromModule)
        }
    }

    /**
     * Reads the shelf state from the local repository; drawable ek goes with the remove label and
     * ej with the add label.
     */
    fun updateShelfButton(bookDetail: BookDetail) {
        val hasBook = LocalDataRepository.hasBook(bookDetail.bookId)
        if (hasBook) {
            binding.textView7.text = "移出书架"
            binding.imageView4.setImageResource(R.drawable.ek)
        } else {
            binding.textView7.text = "加入书架"
            binding.imageView4.setImageResource(R.drawable.ej)
        }
    }

    /**
     * Changes the button only when the call succeeded with one of the two known actions; any other
     * case leaves it as is but still re-enables clicks.
     */
    fun onShelfChanged(action: String, result: Boolean) {
        if (result) {
            when (action) {
                "insert_bookshelf" -> {
                    binding.textView7.text = "移出书架"
                    binding.imageView4.setImageResource(R.drawable.ek)
                }

                "delete_bookshelf" -> {
                    binding.textView7.text = "加入书架"
                    binding.imageView4.setImageResource(R.drawable.ej)
                }
            }
        }
        binding.linearLayout1.isClickable = true
    }

    /**
     * Cancels any earlier timer, then fires every 30 s after a 30 s delay on the Timer's own
     * thread. The chapter-read value is 1 if the chapter is expanded now, otherwise the latched
     * flag, and seconds are always 0.
     */
    private fun startHeartbeat() {
        cancelHeartbeat()
        heartbeatTimer = Timer()
        heartbeatTimer?.schedule(object : TimerTask() {
            override fun run() {
                if (bookId.isNotEmpty() && enterTime > 0L) {
                    val starEffectiveFlag = if (binding.expandedTextView.ellipseStatus == 1) 1 else 0
                    val currentlyExpanded = binding.chapterExpandTextView.ellipseStatus == 1
                    val readSections = if (currentlyExpanded) 1 else contentExpanded
                    SensorsUtils.trackBookView(bookId, "Heartbeat", fromPage, fromModule,
                        starEffectiveFlag,
                        catalogClicked,
                        readSections,
                        0, reqId)
                }

            }
        }, 30000L, 30000L)
    }

    /**
     * Opens the catalog only when both book and catalog ids are present, and marks catalogClicked
     * only then.
     */
    private fun openCatalog() {
        val detail = bookDetail ?: return
        if (detail.bookId.isNotEmpty() && detail.catalogId.isNotEmpty()) {
            catalogClicked = 1
            CatalogActivity.start(this, detail)
        }
    }

    /**
     * Starts the reader with entry source "detail_start", carrying this page's request id on the
     * converted book.
     */
    fun openReader() {
        val detail = bookDetail ?: return
        if (detail.bookId.isEmpty()) return

        val simpleBook = detail.transform().apply {
            reqId = this@CoverActivity.reqId
        }
        ReaderActivity.startActivity(this, simpleBook, "detail_start", fromPage, fromModule)
    }

    /**
     * A null intent keeps the previous values, and missing extras become empty strings.
     * viewModel.source is set before the id check and the load.
     */
    fun handleIntent(intent: Intent?) {
        intent?.run {
            bookId = getStringExtra("book_id") ?: ""
            fromPage = getStringExtra("from_page") ?: ""
            fromModule = getStringExtra("from_module") ?: ""
            reqId = getStringExtra("req_id") ?: ""
        }
        viewModel.source = reqId
        if (bookId.isEmpty()) {
            finish()
            return
        }
        loadBook()
    }

    fun loadBook() {
        viewModel.requestBookDetail(bookId)
    }

    /**
     * Tracks the click, then opens a new cover page for the related book with fixed source values
     * and this page's request id.
     */
    fun openRelatedBook(basalBook: BasalBookDetail) {
        SensorsUtils.trackBookClick(basalBook.bookId, "1", "book_detail", "book_detail_related", reqId, 0)
        CoverActivity.startActivity(this@CoverActivity, basalBook.bookId, "book_detail", "book_detail_related", reqId)
    }

    /**
     * Uses the bookId field, so it works before the detail loads, with a null name in that case.
     */
    fun openComments() {
        val detail = bookDetail
        CommentsActivity.start(this, bookId, detail?.name)
    }

    companion object {

        /**
         * Sets the extra that onCreate checks for the open animation, and suppresses the default
         * window transition.
         */
        fun startWithOpenAnim(activity: Activity, bookId: String, fromPage: String = "", fromModule: String = "", reqId: String = "") {
            val intent = Intent(activity, CoverActivity::class.java).apply {
                putExtra("book_id", bookId)
                putExtra("has_book_open_anim", true)
                putExtra("from_page", fromPage)
                putExtra("from_module", fromModule)
                putExtra("req_id", reqId)
            }
            activity.startActivity(intent, null)
            activity.overridePendingTransition(0, 0)
        }

        /**
         * Plain start with no animation extra, so onCreate never turns hasBookOpenAnim on.
         */
        fun startActivity(context: Context, bookId: String, fromPage: String = "", fromModule: String = "", reqId: String = "") {
            val intent = Intent(context, CoverActivity::class.java).apply {
                putExtra("book_id", bookId)
                putExtra("from_page", fromPage)
                putExtra("from_module", fromModule)
                putExtra("req_id", reqId)
            }
            context.startActivity(intent)
        }

    }
}
