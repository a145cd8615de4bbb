/*
 * Hosts the full-screen listen-along page for one book, driving the shared SpeechEngineManager and
 * redrawing its controls from status and download-progress callbacks that are always marshalled
 * onto the UI thread. Every playback action first checks a free-listening quota kept in
 * CommonParamsUtil, where -999 marks unlimited listening and any other value at or below zero
 * means the time is used up and the unlock dialog appears instead; reward ads raise the quota step
 * by step. onCreate wires the views, registers the engine callbacks, loads the intent into
 * ListenerStatus, observes the view model's book-detail and recommendation data, and then checks
 * the voice resources. Once they are ready it reaches onIntentHandled, which loads the catalogue,
 * so the catalogue result and engine start-up can finish in either order and are reconciled
 * through awaitingEngineStart and pendingPlay. A one-second heartbeat counts listened seconds for
 * analytics.
 */
package com.torbebex.reader.module.listener

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicResource
import com.torbebex.basic.BasicVariable
import com.torbebex.basic.bean.Book
import com.torbebex.basic.bean.Chapter
import com.torbebex.basic.bean.response.actual.BookDetail
import com.torbebex.basic.extensions.postToMainThread
import com.talrovan.reader.util.YouthCatchHelper
import com.torbebex.basic.extensions.postDelayedRunnable
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.basic.utils.CommonMethodUtil
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.adapter.books.recommend.RecommendBooksAdapter
import com.torbebex.reader.bean.reader.ListenerPeriod
import com.torbebex.reader.common.loader.ReaderMediaLoaderHelper
import com.torbebex.reader.dialogFragment.CatalogDialogFragment
import com.torbebex.reader.dialogFragment.CoinDoubleRewardDialogFragment
import com.torbebex.reader.dialogFragment.ListenerSpeedDialogFragment
import com.torbebex.reader.dialogFragment.ListenerTimingDialogFragment
import com.torbebex.reader.dialogFragment.ListenerUnlockDialogFragment
import com.torbebex.reader.dialogFragment.ListenerVoiceDialogFragment
import com.torbebex.reader.extensions.loadBitmap
import com.torbebex.reader.extensions.loadImage
import com.torbebex.reader.extensions.loadRoundedCornersInt
import com.torbebex.reader.listener.ListenerStatus
import com.torbebex.reader.manager.report.ReportManager
import com.torbebex.reader.manager.speech.SpeechDataManager
import com.torbebex.reader.manager.speech.SpeechEngineManager
import com.torbebex.reader.manager.speech.SpeechTimeManager
import com.torbebex.reader.module.cover.CoverActivity
import com.torbebex.reader.module.listener.adapter.ListenerPeriodAdapter
import com.torbebex.reader.module.reader.ReaderActivity
import com.torbebex.reader.module.splash.SplashActivity
import com.torbebex.reader.service.SpeechNotifyService
import com.torbebex.reader.widget.listener.OnProgressDragListener
import com.torbebex.reader.widget.loading.LoadingStatusView
import com.calmeno.novel.task.reward.FloatWindowManager
import com.calmeno.novel.ui.activity.VipCenterActivity
import com.mitabex.basic.db.repository.LocalDataRepository
import com.mitabex.basic.ext.bookListToBook
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.model.BookCityListItem
import com.mitabex.basic.model.BookList
import com.mitabex.basic.model.CommonReward
import com.mitabex.basic.model.DoubleRewardBean
import com.renrezo.base.BaseActivity
import com.renrezo.base.utils.ToastUtil
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ActivityListenerBinding
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import net.ralterio.kit.app.core.BookExposeHelper
import net.ralterio.kit.app.core.ExposeInfo
import net.ralterio.kit.app.core.SensorsUtils
import net.ralterio.kit.mob.common.bean.YouthMediaExtra
import net.ralterio.kit.model.AccountViewModel
import net.ralterio.kit.utils.router.BookRouter
import java.util.Locale

class ListenerActivity : BasicListenerActivity() {

    /**
     * Logger tag for the messages this activity writes.
     */
    private val tag = ListenerActivity::class.java.simpleName

    /**
     * Inflated on first access, which is setContentView in onCreate; every view reference in the
     * class goes through this single binding instance.
     */
    private val binding: ActivityListenerBinding by lazy {
        ActivityListenerBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Sent as the page or source in every tracking call here, and as fromPage when a
         * recommended book is opened or recommendation exposure is recorded.
         */
        private const val listenerPage = "listener_page"
        private const val listenerRecommend = "listener_recommend"

        /**
         * Overload that lets the caller choose whether playback resumes. It adds task-reuse flags,
         * so a page already on top is reused and gets the new book through onNewIntent.
         */
        fun startActivity(
            context: Context,
            book: Book,
            resumePayer: Boolean = true,
            fromPage: String = "",
            fromModule: String = ""
        ) {
            val intent = Intent(context, ListenerActivity::class.java)
            // CLEAR_TOP together with SINGLE_TOP delivers the intent to an existing instance at
            // the top of the stack instead of stacking a second page; NEW_TASK lets a non-activity
            // context launch it.
            intent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("book", book)
            // offset and sequence travel as their own extras next to the parcelled book.
            intent.putExtra("offset", book.offset)
            intent.putExtra("sequence", book.sequence)
            // Read back in onIntentHandled: when true and the engine is not already playing,
            // opening the page starts playback.
            intent.putExtra("resumePayer", resumePayer)
            intent.putExtra("from_page", fromPage)
            intent.putExtra("from_module", fromModule)
            context.startActivity(intent)
        }

        /**
         * Plain overload: it sets no launch flags and always asks for playback to resume.
         */
        fun startActivity(
            context: Context,
            book: Book,
            fromPage: String = "",
            fromModule: String = ""
        ) {
            val intent = Intent(context, ListenerActivity::class.java)
            intent.putExtra("book", book)
            intent.putExtra("offset", book.offset)
            intent.putExtra("sequence", book.sequence)
            intent.putExtra("resumePayer", true)
            intent.putExtra("from_page", fromPage)
            intent.putExtra("from_module", fromModule)
            context.startActivity(intent)
        }
    }

    /**
     * Built over the same periods list that refreshPeriods clears and refills in place before
     * calling notifyDataSetChanged, so the list object must never be replaced.
     */
    private val periodAdapter by lazy { ListenerPeriodAdapter(periods) }
    private val snapHelper by lazy { LinearSnapHelper() }
    private val layoutManager by lazy { LinearLayoutManager(this, RecyclerView.VERTICAL, false) }
    /**
     * onCreate picks one of these five colours at random for the header background and the top of
     * the header gradient.
     */
    private val backgroundColors = arrayListOf(
        BasicResource.listenerBgColorFirst(),
        BasicResource.listenerBgColorSecond(),
        BasicResource.listenerBgColorThird(),
        BasicResource.listenerBgColorFourth(),
        BasicResource.listenerBgColorFifth()
    )
    /**
     * A missing extra becomes an empty string. Both values are forwarded as referrer fields to
     * tracking and to SpeechEngineManager at the end of onCreate.
     */
    private val fromPage by lazy { intent?.getStringExtra("from_page") ?: "" }
    private val fromModule by lazy { intent?.getStringExtra("from_module") ?: "" }
    /**
     * Backing list for the recommendation adapter; updateRecommendBooks replaces its contents in
     * place, and createExposeInfos indexes into it by adapter position.
     */
    private val recommendBooks = ArrayList<BookList>()
    /**
     * The click callback routes each tapped recommendation through openRecommendBook, which
     * supplies the listener page and module for attribution.
     */
    private val recommendAdapter by lazy {
        RecommendBooksAdapter(this, recommendBooks, "Listener").apply {
            itemClickListener = { bookList -> openRecommendBook(bookList) }
        }
    }
    private val recommendLayoutManager by lazy { LinearLayoutManager(this, RecyclerView.VERTICAL, false) }
    /**
     * Segments of the current chapter as last reported by SpeechEngineManager.getPeriods; empty
     * until the first refreshPeriods that finds data.
     */
    private val periods = ArrayList<ListenerPeriod>()
    /**
     * Null until the first non-null detail reaches applyBookDetail. The detail, catalogue, shelf
     * and switch-to-text actions all return early while it is null.
     */
    private var bookDetail: BookDetail? = null

    /**
     * Created once in initViews and then paused, resumed and released along with the activity
     * lifecycle.
     */
    private var exposeHelper: BookExposeHelper? = null

    /**
     * Created in initLoadingStatus, so every earlier access goes through a null-safe call.
     */
    private var loadingStatusView: LoadingStatusView? = null

    /** 数据已返回，但语音引擎尚未启动，等待引擎启动后再处理 */
    private var awaitingEngineStart = false
    /** 等待引擎启动期间，数据是否加载成功 */
    private var pendingPlay = false

    /** 听书数据是否已加载完成 */
    private var dataLoaded = false

    /** 混合类型广告对象 */
    private var mediaLoader: ReaderMediaLoaderHelper? = null

    /**
     * Opens a tapped recommendation with 1-based click attribution. A book with an empty id is
     * ignored.
     */
    private fun openRecommendBook(bookList: BookList) {
        val book = bookList.bookListToBook()
        if (book.bookId.isNotEmpty()) {
            book.reqId = bookList.reqId
            // indexOf gives -1 for a list entry that is no longer present; coercing to 0 before
            // adding 1 reports position 1 instead of 0. The third entry, index 2, is reported as
            // 3.
            val channelPosition = recommendBooks.indexOf(bookList).coerceAtLeast(0) + 1
            BookRouter.openBookFromChannel(
                this,
                book,
                "",
                fromPage = listenerPage,
                fromModule = listenerRecommend,
                clickPos = channelPosition,
                reqId = bookList.reqId ?: "",
            )
        }
    }


    // region UI 更新方法

    private var resumed = false
    /**
     * Whether the local repository holds this book; applyBookDetail sets it and toggleShelf flips
     * it only after the view model reports success.
     */
    private var inShelf = false

    /**
     * Each dialog fragment is created on first use and then kept and shown again; its callback is
     * attached only at creation.
     */
    private var catalogDialog: CatalogDialogFragment? = null
    private var speedDialog: ListenerSpeedDialogFragment? = null
    private var timingDialog: ListenerTimingDialogFragment? = null
    private var unlockDialog: ListenerUnlockDialogFragment? = null
    private var coinRewardDialog: CoinDoubleRewardDialogFragment? = null
    private var voiceDialog: ListenerVoiceDialogFragment? = null


    /**
     * Binds every control to its handler, sets up both lists and creates the exposure helper. It
     * must run before registerSpeechEvents and reloadFromIntent because the callbacks they trigger
     * write to these views.
     */
    @SuppressLint("SetTextI18n", "ClickableViewAccessibility")
    private fun initViews() {
        // VIP is checked only outside pure and review mode; either path sets the shared duration
        // to the unlimited marker, so hasNoListenTime returns false for the rest of the session.
        if (BasicVariable.isPureMode || BasicVariable.isReviewMode) {
            // In pure or review mode, duration is forced to unlimited and the remaining-time
            // badge is hidden.
            CommonParamsUtil.getListenerFreeDuration().value = -999
            binding.layout3.visibility = View.INVISIBLE
        } else {
            binding.layout3.visibility = View.VISIBLE
            // For VIP users the time badge stays visible but shows the all-day text in place of a
            // countdown, and the videos-remaining hint is hidden.
            if (AccountViewModel.isVip()) {
                CommonParamsUtil.getListenerFreeDuration().value = -999
                binding.layout3.visibility = View.VISIBLE
                binding.textView9.visibility = View.VISIBLE
                binding.textView4.text = "全天免费畅听中"
                binding.textView3.visibility = View.GONE
            }
        }

        binding.imageView1.setSafeClickListener { onCloseClicked() }

        // Left unclickable until applyBookDetail has a detail to add to or remove from the shelf.
        binding.imageView12.apply {
            isClickable = false
            setSafeClickListener { onShelfClicked() }
        }

        binding.layout3.setSafeClickListener { onDurationClicked() }

        binding.layout2.setSafeClickListener { onDetailClicked() }

        binding.imageView7.setSafeClickListener { onVoiceClicked() }

        binding.textView5.text = SpeechEngineManager.voiceName
        binding.textView5.setSafeClickListener { onVoiceTipsClicked() }

        binding.imageView13.setSafeClickListener { onSpeedClicked() }

        binding.textView10.text = "语速" + SpeechEngineManager.speedRatio + "X"
        binding.textView10.setSafeClickListener { onSpeedTipsClicked() }

        binding.imageView14.setSafeClickListener { onTimingClicked() }
        binding.textView11.setSafeClickListener { onTimingTipsClicked() }

        binding.imageView8.setSafeClickListener { onPlayClicked() }

        binding.imageView2.setSafeClickListener { onCatalogClicked() }
        binding.textView1.setSafeClickListener { onCatalogTipsClicked() }

        binding.imageView4.setSafeClickListener { onNextClicked() }
        binding.imageView3.setSafeClickListener { onPreviousClicked() }

        binding.imageView11.setSafeClickListener { onNextTimeClicked() }
        binding.imageView10.setSafeClickListener { onPreviousTimeClicked() }

        // While dragging is true, status callbacks stop writing progress to the bar, so the engine
        // cannot pull the thumb away from the user's finger.
        binding.listenerProgress.setOnProgressDragListener(object : OnProgressDragListener {
            override fun onDragStart() {
                dragging = true
            }

            override fun onDragging(fraction: Float) {
                super.onDragging(fraction)
            }

            // A finished drag seeks only when listening time remains; with the time used up the
            // unlock dialog appears and the position is not changed.
            override fun onDragEnd(fraction: Float) {
                dragging = false
                if (hasNoListenTime()) {
                    showUnlockDialogNow()
                } else {
                    SpeechEngineManager.seekToProgress(fraction)
                }
            }

            override fun onDragCancel() {
                dragging = false
            }
        })

        binding.layout4.setSafeClickListener { onVoiceContainerClicked() }

        // 服务期列表
        binding.recyclerView2.layoutManager = layoutManager
        binding.recyclerView2.adapter = periodAdapter
        // The handler always returns true and consumes every touch, so users cannot scroll the
        // period list by hand; it moves only through scrollToCurrentChapter.
        binding.recyclerView2.setOnTouchListener { v, event -> onRecyclerTouch(v, event) }
        snapHelper.attachToRecyclerView(binding.recyclerView2)

        binding.recyclerView1.layoutManager = recommendLayoutManager
        binding.recyclerView1.adapter = recommendAdapter

        // The null check keeps a single helper bound to recyclerView1 even if initViews runs
        // again.
        if (exposeHelper == null) {
            exposeHelper = BookExposeHelper(
                recyclerView = binding.recyclerView1,
                fromPage = listenerPage,
                fromModule = listenerRecommend,
                bookIdExtractor = ::createExposeInfos
            )
        }
    }

    private fun onCloseClicked() = handleActivityFinish()

    /**
     * Ignored until the catalogue data has loaded.
     */
    private fun onShelfClicked() {
        if (dataLoaded) {
            toggleShelf()
        }
    }

    /**
     * Starts the unlock reward ad directly, without the unlock dialog. Users with unlimited time,
     * VIP or the -999 marker, get no response.
     */
    private fun onDurationClicked() {
        if (AccountViewModel.isVip()) return
        if (CommonParamsUtil.getListenerFreeDuration().value == -999) return
        loadUnlockAd()
    }

    private fun onDetailClicked() {
        val detail = bookDetail ?: return
        CoverActivity.startWithOpenAnim(this, detail.bookId, "listener", "detail")
    }

    private fun onVoiceClicked() = showVoiceDialog()

    private fun onVoiceTipsClicked() = showVoiceDialog()

    private fun onSpeedClicked() = showSpeedDialog()

    private fun onSpeedTipsClicked() = showSpeedDialog()

    private fun onTimingClicked() = showTimingDialog()

    private fun onTimingTipsClicked() = showTimingDialog()

    /**
     * Play and pause both sit behind the quota check; with no time left, the tap opens the unlock
     * dialog and the playback state does not change.
     */
    private fun onPlayClicked() {
        if (hasNoListenTime()) {
            showUnlockDialogNow()
        } else {
            // Tracked before togglePlayback runs, so the action names the transition: "pause"
            // while currently playing, otherwise "play". The chapter index is the 0-based group
            // plus 1.
            SensorsUtils.trackListenerAction(
                bookId = ListenerStatus.book.bookId,
                action = if (SpeechEngineManager.playing) "pause" else "play",
                chapterIndex = (ListenerStatus.position.group + 1).toString(),
                source = listenerPage,
                reqId = ListenerStatus.book.reqId ?: "",
            )
            SpeechEngineManager.togglePlayback()
        }
    }

    private fun onCatalogClicked() {
        if (dataLoaded) showCatalogDialog()
    }

    private fun onCatalogTipsClicked() {
        if (dataLoaded) showCatalogDialog()
    }

    /**
     * Same gate and tracking as play, then moves forward one chapter; onPreviousClicked mirrors
     * this with false.
     */
    private fun onNextClicked() {
        if (hasNoListenTime()) {
            showUnlockDialogNow()
        } else {
            SensorsUtils.trackListenerAction(
                bookId = ListenerStatus.book.bookId,
                action = "next_chapter",
                chapterIndex = (ListenerStatus.position.group + 1).toString(),
                source = listenerPage,
                reqId = ListenerStatus.book.reqId ?: "",
            )
            SpeechEngineManager.seekChapter(true)
        }
    }

    private fun onPreviousClicked() {
        if (hasNoListenTime()) {
            showUnlockDialogNow()
        } else {
            SensorsUtils.trackListenerAction(
                bookId = ListenerStatus.book.bookId,
                action = "prev_chapter",
                chapterIndex = (ListenerStatus.position.group + 1).toString(),
                source = listenerPage,
                reqId = ListenerStatus.book.reqId ?: "",
            )
            SpeechEngineManager.seekChapter(false)
        }
    }

    /**
     * Steps between periods inside the chapter rather than between chapters, and is gated the same
     * way as play but not tracked.
     */
    private fun onNextTimeClicked() {
        if (hasNoListenTime()) {
            showUnlockDialogNow()
        } else {
            SpeechEngineManager.seekPeriod(true)
        }
    }

    private fun onPreviousTimeClicked() {
        if (hasNoListenTime()) {
            showUnlockDialogNow()
        } else {
            SpeechEngineManager.seekPeriod(false)
        }
    }

    /**
     * Switches to the text reader at the spot being heard: the chapter group becomes the book's
     * sequence and the position's extra becomes its offset.
     */
    private fun onVoiceContainerClicked() {
        val detail = bookDetail ?: return
        val book = detail.transform()
        book.sequence = ListenerStatus.position.group
        book.offset = ListenerStatus.position.getExtra()
        ReaderActivity.openBookWithAnimation(
            this,
            book,
            fromPage = "listener",
            fromModule = "switch_text"
        )
    }

    /**
     * Returning true marks every touch as handled, which keeps the period list under programmatic
     * control.
     */
    private fun onRecyclerTouch(v: View?, event: MotionEvent?): Boolean {
        return true
    }

    /**
     * Gives the exposure helper one entry per visible recommendation, with a 1-based position.
     * bindingAdapterPosition is -1 for a holder that is not bound, and getOrNull then yields an
     * empty list rather than throwing.
     */
    private fun createExposeInfos(holder: RecyclerView.ViewHolder): List<ExposeInfo> {
        val adapterPosition = holder.bindingAdapterPosition
        val item = recommendBooks.getOrNull(adapterPosition)
            ?: return emptyList()
        return listOf(
            ExposeInfo(
                item.book_id.orEmpty(),
                adapterPosition + 1,
                item.reqId.orEmpty()
            )
        )
    }

    /**
     * Needs a loaded detail because the dialog is built from it; the detail is bound only when the
     * dialog is first created.
     */
    private fun showCatalogDialog() {
        if (isFinishing) return
        val detail = bookDetail ?: return

        if (catalogDialog == null) {
            catalogDialog = CatalogDialogFragment().apply {
                sourceName = "Listener"
                bookDetail = detail
                chapterListener = ::onCatalogAction
            }
        }

        // Updated on every showing so the catalogue opens at the chapter now playing, even for a
        // reused dialog.
        catalogDialog?.scrollPosition = ListenerStatus.position.group
        catalogDialog?.showSafely(supportFragmentManager, "CatalogDialogFragment")
    }

    /**
     * "Close" dismisses the dialog, and "Chapter" with a non-null chapter jumps to it; any other
     * action is ignored.
     */
    private fun onCatalogAction(action: String, chapter: Chapter?) {
        if (action == "Close") {
            closeCatalogDialog()
        } else if (action == "Chapter" && chapter != null) {
            jumpToChapter(chapter)
        }
    }

    fun closeCatalogDialog() {
        if (!isFinishing)
            catalogDialog?.dismissSafely()
    }

    /**
     * Shown at most once per session because registerSpeechEvents sets rewardShown before calling
     * it. bindRewardBean refreshes the contents of the reused dialog on each call.
     */
    @SuppressLint("SetTextI18n")
    private fun showCoinRewardDialog(bean: DoubleRewardBean) {
        if (isFinishing) return
        // Flips the playback state while the dialog is up whenever data is loaded;
        // closeRewardDialog restarts playback only if the engine is not playing by then.
        if (dataLoaded) SpeechEngineManager.togglePlayback()

        if (coinRewardDialog == null) {
            coinRewardDialog = CoinDoubleRewardDialogFragment().apply {
                rewardListener = { action, extra ->
                    onCoinRewardAction(bean, action, extra)
                }
            }
        }

        coinRewardDialog?.bindRewardBean(bean)
        coinRewardDialog?.showSafely(supportFragmentManager, "CoinDoubleRewardDialogFragment")
    }

    /**
     * Only "Reward" asks the view model for the reward, passing the bean's action and the media
     * extra; the result comes back through onRewardResult.
     */
    private fun onCoinRewardAction(bean: DoubleRewardBean, action: String, extra: YouthMediaExtra?) {
        if (action == "Reward") {
            listenerViewModel.requestCommonReward(bean.rewardAction, extra) { rewardBean ->
                onRewardResult(rewardBean)
            }
        }
    }

    /**
     * A null reward counts as failure, and the dialog stays open so the user can try again; on
     * success the dialog closes and playback resumes.
     */
    private fun onRewardResult(rewardBean: CommonReward?) {
        if (rewardBean != null) {
            closeRewardDialog()
            ToastUtil.showRewardToast("恭喜获得", rewardBean.score)
        } else {
            ToastUtil.showCharSequence("奖励领取失败，请稍后重试～")
        }
    }

    /**
     * Dismissal is skipped while finishing, but the resume check still runs. togglePlayback is
     * called only when data is loaded and the engine is not playing, so a second call cannot pause
     * it.
     */
    fun closeRewardDialog() {
        if (!isFinishing)
            coinRewardDialog?.dismissSafely()
        if (dataLoaded) {
            if (!SpeechEngineManager.playing)
                SpeechEngineManager.togglePlayback()
        }
    }

    /**
     * Closes the catalogue first, then seeks to the chapter's sequence minus one; sequence 5 seeks
     * to 4.
     */
    fun jumpToChapter(chapter: Chapter) {
        if (!isFinishing) catalogDialog?.dismissSafely()
        SpeechEngineManager.seekToSequence(chapter.sequence - 1)
    }

    @SuppressLint("SetTextI18n")
    private fun showSpeedDialog() {
        if (isFinishing) return

        if (speedDialog == null) {
            speedDialog = ListenerSpeedDialogFragment().apply {
                listener = ::onSpeedAction
            }
        }

        speedDialog?.showSafely(supportFragmentManager, "ListenerSpeedDialogFragment")
    }

    /**
     * "Speed" with a step updates the label right away, so the page does not wait for
     * statusSpeedChanged to redraw it.
     */
    private fun onSpeedAction(action: String, stepIn: Double?) {
        if (action == "Close") {
            closeSpeedDialog()
        } else if (action == "Speed" && stepIn != null) {
            setSpeedText(stepIn)
        }
    }

    /**
     * Prints the step as given, so 1.25 appears as 1.25 followed by X. The statusSpeedChanged
     * branch instead divides an integer ratio by 100.
     */
    @SuppressLint("SetTextI18n")
    fun setSpeedText(stepIn: Double) {
        binding.textView10.text = "语速${stepIn}X"
    }

    fun closeSpeedDialog() {
        if (!isFinishing) speedDialog?.dismissSafely()
    }

    @SuppressLint("SetTextI18n")
    private fun showTimingDialog() {
        if (isFinishing) return

        if (timingDialog == null) {
            timingDialog = ListenerTimingDialogFragment().apply {
                listener = ::onTimingAction
            }
        }

        timingDialog?.showSafely(supportFragmentManager, "ListenerTimingDialogFragment")
    }

    private fun onTimingAction(action: String) {
        if (action == "Close") {
            closeTimingDialog()
        }
    }

    fun closeTimingDialog() {
        if (!isFinishing) timingDialog?.dismissSafely()
    }

    /**
     * Shows the unlock dialog and, if the quota is exhausted, pauses playback first. Most gated
     * controls and the status code 146 branch call it.
     */
    @SuppressLint("SetTextI18n")
    private fun showUnlockDialogNow() {
        if (isFinishing) return
        // Set before the empty-task check, so even when no free tasks are configured and no dialog
        // appears, the status code 146 branch switches to its exhausted-time rule.
        unlockShown = true
        if (ModuleMediaConfigHelper.getListenerFreeTasks().isEmpty()) return

        if (dataLoaded) {
            // Pauses only when data is loaded, time is truly used up and not unlimited, the engine
            // is playing and pendingText is empty.
            if (CommonParamsUtil.getListenerFreeDuration().value <= 0 && CommonParamsUtil.getListenerFreeDuration().value != -999) {
                if (SpeechEngineManager.playing && SpeechEngineManager.pendingText.isEmpty()) {
                    SpeechEngineManager.togglePlayback()
                }
            }
        }

        if (unlockDialog == null) {
            unlockDialog = ListenerUnlockDialogFragment().apply {
                setListener(::onUnlockAction)
            }
        }

        unlockDialog?.showSafely(supportFragmentManager, "ListenerUnlockDialogFragment")
    }

    /**
     * "Reward" closes the dialog before loading the ad. "Unlock" only redraws the time badge from
     * the current duration. "Vip" opens the VIP centre and closes the dialog. Other actions are
     * ignored.
     */
    private fun onUnlockAction(action: String) {
        when (action) {
            "Reward" -> {
                closeUnlockDialog()
                loadUnlockAd()
            }

            "Unlock" -> {
                updateUnlockState(CommonParamsUtil.getListenerFreeDuration().value)
            }

            "Vip" -> {
                VipCenterActivity.startActivity(this)
                closeUnlockDialog()
            }

            "Close" -> {
                closeUnlockDialog()
            }
        }
    }

    /**
     * Playback restarts after dismissal only when the engine is idle and the quota allows it,
     * meaning the unlimited marker or a positive value, so closing with no time left keeps it
     * paused.
     */
    fun closeUnlockDialog() {
        if (!isFinishing) unlockDialog?.dismissSafely()
        if (!SpeechEngineManager.playing) {
            // 恢复播放
            if (CommonParamsUtil.getListenerFreeDuration().value == -999 || CommonParamsUtil.getListenerFreeDuration().value > 0)
                SpeechEngineManager.togglePlayback()
        }
    }

    private fun showVoiceDialog() {
        if (isFinishing) return

        if (voiceDialog == null) {
            voiceDialog = ListenerVoiceDialogFragment().apply {
                closeListener = ::onVoiceAction
            }
        }

        voiceDialog?.showSafely(supportFragmentManager, "ListenerVoiceDialogFragment")
    }

    /**
     * "Voice" relabels the voice button from the engine's current voice; the dialog stays open
     * until "Close".
     */
    private fun onVoiceAction(action: String) {
        if (action == "Close") {
            closeVoiceDialog()
        } else if (action == "Voice") {
            binding.textView5.text = SpeechEngineManager.voiceName
        }
    }

    fun closeVoiceDialog() {
        if (!isFinishing)
            voiceDialog?.dismissSafely()
    }

    /**
     * Swaps icon and label between the in-shelf and not-in-shelf states based only on inShelf.
     */
    private fun refreshShelfButton() {
        if (inShelf) {
            binding.imageView6.setImageResource(R.drawable.bcp)
            binding.textView7.text = "已加入"
        } else {
            binding.imageView6.setImageResource(R.drawable.bcn)
            binding.textView7.text = "加书架"
        }
    }

    /**
     * The view model's boolean decides whether inShelf flips; the button is redrawn in both cases,
     * so a failed change leaves it unchanged.
     */
    private fun toggleShelf() {
        val success = if (inShelf) {
            listenerViewModel.removeFromBookshelf(bookDetail)
        } else {
            listenerViewModel.addToBookshelf(bookDetail)
        }
        if (success) {
            inShelf = !inShelf
        }
        refreshShelfButton()
    }

    /**
     * Redraws the time badge from a duration. Zero and above show the formatted remaining time
     * plus a count of videos still to watch, the -999 marker shows the all-day text, and any other
     * negative value changes nothing.
     */
    @SuppressLint("SetTextI18n")
    fun updateUnlockState(durationTime: Int) {
        if (durationTime >= 0) {
            binding.textView9.visibility = View.GONE
            binding.textView4.text = CommonMethodUtil.formatMinutesSeconds(durationTime)
            // Videos left equals the configured task count minus completed tasks: with 3 tasks and
            // 1 done, the hint asks for 2 more.
            val viewEnoughCount =
                ModuleMediaConfigHelper.getListenerFreeTasks().size - CommonParamsUtil.getListenerFreeCompleteCount().value
            binding.textView3.text = "再看${viewEnoughCount}个视频全天畅听"
            binding.textView3.visibility = View.VISIBLE

            // The open unlock dialog rebuilds its task list only when it is actually on screen and
            // no task has been completed yet.
            if (unlockDialog?.isAdded == true && unlockDialog?.isVisible == true && unlockDialog?.isResumed == true
                && CommonParamsUtil.getListenerFreeCompleteCount().value == 0
            ) {
                unlockDialog?.refreshTaskList()
            }
        } else if (CommonParamsUtil.getListenerFreeDuration().value == -999) {
            // Reached only when durationTime is negative; the condition reads the shared value,
            // not the argument.
            binding.textView9.visibility = View.VISIBLE
            binding.textView4.text = "全天免费畅听中"
            binding.textView3.visibility = View.GONE
        }
    }

    // endregion

    // region 监听进度异步回调

    private var dragging = false

    /**
     * Relays download progress for the voice resources to the loading view. -1 shows the error
     * state, 100 ends loading and starts speech, and any other value is shown as a percentage, so
     * 42 shows 42%.
     */
    private fun observeSpeechProgress() {
        // The download reports from its own thread: the page's views are updated on the UI thread.
        SpeechEngineManager.setProgressCallback { progress -> runOnUiThread {
            // Reaching 100 calls startSpeech, which leads to onIntentHandled and the catalogue
            // request; this is the only route to playback when the page opened mid-download.
            when (progress) {
                -1 -> {
                    loadingStatusView?.showError()
                }

                100 -> {
                    loadingStatusView?.showLoading(false)
                    runOnUiThread {
                        startSpeech()
                    }
                }

                else -> {
                    loadingStatusView?.setProgressPercent(progress)
                }
            }
        } }
    }

    /**
     * Translates engine status codes into UI changes, with each callback posted to the UI thread.
     * Unknown codes are ignored. The callback replaces any earlier one and is cleared in
     * onDestroy.
     */
    @SuppressLint("SetTextI18n")
    private fun registerSpeechEvents() {
        SpeechEngineManager.setStatusCallback { statusInfo, map ->
            runOnUiThread {
                when (statusInfo) {
                    // statusStarted is acted on only when the catalog result came back before the
                    // engine was ready. It applies the parked success or failure exactly once,
                    // then clears the flag.
                    SpeechEngineManager.statusStarted -> {
                        if (awaitingEngineStart) {
                            awaitingEngineStart = false
                            if (pendingPlay) {
                                dataLoaded = true
                                startListenStats()
                                loadingStatusView?.setDataLoaded()
                            } else {
                                loadingStatusView?.showError()
                            }
                            startNotificationService()
                        }
                    }

                    // statusPlaying and statusResumed switch the button to the playing icon, resume the
                    // heartbeat and re-centre the period list. Progress is not overwritten while
                    // the user is dragging.
                    SpeechEngineManager.statusPlaying, SpeechEngineManager.statusResumed -> {
                        // Map values are read with safe casts, so a missing or wrongly typed entry
                        // becomes an empty name or zero progress instead of throwing.
                        val chapterName = map?.get("chapterName") as? String ?: ""
                        binding.textView2.text = chapterName

                        if (!dragging) {
                            val progress = map?.get("progress") as? Float ?: 0f
                            binding.listenerProgress.setProgress(progress)
                        }
                        binding.imageView8.setImageResource(R.drawable.bct)
                        scrollToCurrentChapter()

                        startHeartbeat()
                    }

                    SpeechEngineManager.statusProgress -> {
                        // Returns from just this posted block: while the user drags, progress
                        // ticks are dropped.
                        if (dragging) return@runOnUiThread
                        val progress = map?.get("progress") as? Float ?: 0f
                        binding.listenerProgress.setProgress(progress)
                    }

                    // All three states show the other icon and stop the heartbeat, so listening
                    // time is counted only while audio is playing or resumed.
                    SpeechEngineManager.statusIdle, SpeechEngineManager.statusPaused, SpeechEngineManager.statusFinished -> {
                        binding.imageView8.setImageResource(R.drawable.bcs)
                        stopHeartbeat()
                    }

                    SpeechEngineManager.statusPeriodsLoaded -> {
                        refreshPeriods()
                    }

                    SpeechEngineManager.statusSpeedChanged -> {
                        // 更新语速显示
                        val speedRatio = map?.get("speedRatio") as? Int ?: 0
                        // The ratio arrives as an integer percentage: 150 shows 1.5X. A missing
                        // value shows 0.0X.
                        binding.textView10.text = "语速${speedRatio / 100.0f}X"
                    }

                    // Status code 146 redraws the badge and may open the unlock dialog. Before the
                    // dialog has ever been shown, it opens while the page is resumed and the
                    // duration divided by 60 is under 30: 1500 gives 25 and opens it, 1800 gives
                    // 30 and does not. Afterwards it opens only when time is used up.
                    146 -> {
                        updateUnlockState(CommonParamsUtil.getListenerFreeDuration().value)
                        if (!unlockShown) {
                            // Integer division, so 1799 still gives 29.
                            val freeTaskDuration = CommonParamsUtil.getListenerFreeDuration().value / 60
                            if (resumed && freeTaskDuration < 30 && CommonParamsUtil.getListenerFreeDuration().value != -999) {
                                rewardShown = true
                                showUnlockDialogNow()
                            }
                        } else {
                            if (hasNoListenTime()) {
                                rewardShown = true
                                showUnlockDialogNow()
                            }
                        }
                    }

                    // Shows the coin reward dialog once per session. rewardShown also becomes true
                    // whenever the unlock flow takes over, which stops a reward dialog from
                    // stacking on top of it.
                    SpeechEngineManager.statusRewardReady -> {
                        if (!rewardShown) {
                            rewardShown = true
                            val bean = map?.get("rewardBean") as? DoubleRewardBean
                            if (bean != null) showCoinRewardDialog(bean)
                        }
                    }
                }
            }
        }
    }

    // endregion

    // region 听书统计

    private var statsStarted = false
    /**
     * Session start timestamp, set once by startListenStats.
     */
    private var startTime: Long = 0
    private var startSequence = 0
    /**
     * Number of heartbeat ticks, each one second of playing time since the session started;
     * reported in full on destroy.
     */
    private var listenSeconds = 0
    /**
     * listenSeconds at the last periodic report, so each report sends only the seconds since the
     * previous one.
     */
    private var lastListenSeconds = 0
    private var resumeTime = 0L

    private var heartbeatRunning = false
    /**
     * Adds one second per tick and sends a progress report on every 30th, then schedules itself
     * again. The first check stops a tick that was already posted when the heartbeat ends.
     */
    private val heartbeatTask = object : Runnable {
        override fun run() {
            if (!heartbeatRunning) return
            listenSeconds++
            if (listenSeconds % 30 == 0) reportListenStats()
            handler.postDelayed(this, 1000L)
        }
    }

    /**
     * Main-looper handler, so ticks and the counters they touch stay on the UI thread.
     * heartbeatTask refers to it before its declaration, which works because run first executes
     * long after construction.
     */
    private val handler = Handler(Looper.getMainLooper())

    // endregion

    // region LoadingStatusView 回调

    private fun onLoadingRetry() {
        // After a failed download the engine is set up again, and onIntentHandled runs again
        // unless a successful catalogue result is already parked in pendingPlay. Otherwise only
        // the engine start is retried.
        if (SpeechEngineManager.downloadFailed) {
            SpeechEngineManager.init(this)
            if (!pendingPlay) {
                onIntentHandled()
            }
        } else {
            SpeechEngineManager.ensureEngineInitialized()
        }
    }

    // endregion

    // region 监听页完读埋点

    private var unlockShown = false
    /**
     * Suppresses the coin reward dialog: set when the quota is exhausted on open or when the
     * unlock dialog takes over from the status code 146 branch.
     */
    private var rewardShown = false
    /**
     * Counts every refreshPeriods call, including ones that return no periods; reported as
     * load_count and as accumulated chapters.
     */
    private var loadCount = 0
    /** 剩余畅听时长是否已用尽 */
    private fun hasNoListenTime(): Boolean {
        // 0 returns true, -999 returns false, and 120 returns false.
        return CommonParamsUtil.getListenerFreeDuration().value <= 0 && CommonParamsUtil.getListenerFreeDuration().value != -999
    }

    /**
     * Makes sure the engine is initialised before onIntentHandled requests the catalogue, so the
     * catalogue callback usually finds the engine started.
     */
    private fun startSpeech() {
        SpeechEngineManager.ensureEngineInitialized()
        onIntentHandled()
    }

    // endregion

    private fun initLoadingStatus() {
        // Picks the loading state from the engine's resource check. On first use, init reports
        // back through onResourceCheckResult. While downloading, or after a failed download, the
        // progress observer takes over. With resources already present, speech starts at once.
        loadingStatusView = LoadingStatusView(this, binding.root, isTransparentBg = true)
        if (!SpeechEngineManager.initRequested) {
            SpeechEngineManager.init(this) { result -> onResourceCheckResult(result) }
            return
        }
        if (SpeechEngineManager.downloading) {
            loadingStatusView?.showDownloading(false)
            observeSpeechProgress()
            return
        }
        if (SpeechEngineManager.downloadFailed) {
            loadingStatusView?.showError()
            observeSpeechProgress()
            return
        }
        loadingStatusView?.showLoading(false)
        startSpeech()
    }

    /**
     * "Completed" starts speech and "Downloading" switches to the progress observer; any other
     * result leaves the loading view as it is.
     */
    private fun onResourceCheckResult(result: String) {
        if (result == "Completed") {
            loadingStatusView?.showLoading(false)
            startSpeech()
        } else if (result == "Downloading") {
            loadingStatusView?.showDownloading(false)
            observeSpeechProgress()
        }
    }

    /**
     * Posts to the UI thread because onIntentHandled also calls it, not just the LiveData
     * observer.
     */
    private fun onBookDetailLoaded(detail: BookDetail?) {
        runOnUiThread { applyBookDetail(detail) }
    }

    /**
     * A null detail is ignored and the previous one is kept. A non-null detail fills the cover,
     * title and shelf state and enables the shelf button.
     */
    private fun applyBookDetail(detail: BookDetail?) {
        if (detail != null) {
            bookDetail = detail
            if (detail.cover.isNotEmpty()) {
                binding.imageView5.loadRoundedCornersInt(detail.cover, 6)
            }
            binding.textView8.text = detail.name
            // Shelf membership comes from the local repository, not from the detail.
            inShelf = LocalDataRepository.hasBook(detail.bookId)
            refreshShelfButton()
            binding.imageView12.isClickable = true
            FloatWindowManager.onSpeechStatusChanged("Initial")
        }
    }

    /**
     * Replaces the whole list, redraws it and asks the exposure helper to count visible items once
     * scrolling has stopped.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateRecommendBooks(item: BookCityListItem) {
        recommendBooks.clear()
        item.books?.let { recommendBooks.addAll(it) }
        recommendAdapter.notifyDataSetChanged()
        exposeHelper?.scheduleIfIdle()
    }

    /**
     * Centres the period list on the playing period. An index of -1 falls back to 0. An empty list
     * is filled first, and out-of-range indices are skipped. Any exception is printed rather than
     * thrown.
     */
    private fun scrollToCurrentChapter() {
        try {
            var position = SpeechEngineManager.getPeriodIndex()
            if (position == -1) position = 0
            if (periods.isEmpty()) {
                refreshPeriods()
            }
            // The layout manager jumps right away, and the adapter's own startScrollAt runs 60 ms
            // later.
            if (position in periods.indices) {
                postDelayedRunnable(60L) {
                    periodAdapter.startScrollAt(position)
                }
                layoutManager.scrollToPosition(position)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Pulls the current chapter name and its periods from the engine. A non-empty result replaces
     * the list in place and re-centres it, while an empty result keeps the old list. An open,
     * resumed catalogue dialog is refreshed too.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshPeriods() {
        binding.textView2.text = SpeechEngineManager.currentChapterName
        loadCount++
        val newPeriods = SpeechEngineManager.getPeriods()
        if (newPeriods.isNotEmpty()) {
            periods.clear()
            periods.addAll(newPeriods)
            periodAdapter.notifyDataSetChanged()
            scrollToCurrentChapter()
        }
        val dialog = catalogDialog
        if (dialog != null && dialog.isAdded && dialog.isVisible && dialog.isResumed) {
            dialog.refreshAdapter()
        }
    }

    /**
     * Runs once per activity instance: it records the session start and sends the book-enter event
     * with the 1-based chapter index.
     */
    private fun startListenStats() {
        if (statsStarted) return

        statsStarted = true
        startTime = System.currentTimeMillis()
        startSequence = ListenerStatus.position.group
        resumeTime = System.currentTimeMillis()

        SensorsUtils.trackBookEnter(
            bookId = ListenerStatus.book.bookId,
            readMode = "listen",
            page = listenerPage,
            chapterIndex = (ListenerStatus.position.group + 1).toString(),
            totalChapterCount = ListenerStatus.book.chapterCount.toString(),
            reqId = ListenerStatus.book.reqId ?: "",
            fromPage = fromPage,
            module = fromModule,
        )
    }

    /**
     * Chapter position as a fraction of the book. With 20 chapters and group 4 it returns 5/20 =
     * 0.25; group -1 gives 0, and no chapters returns 0 instead of dividing by zero.
     */
    private fun calcBookProgress(): Float {
        val chapterCount = ListenerStatus.chapterCount.takeIf { it > 0 } ?: return 0f
        val current = (ListenerStatus.position.group + 1).coerceIn(0, chapterCount)
        return current.toFloat() / chapterCount
    }

    /**
     * Sent every 30 heartbeat seconds with chapter and period progress, each formatted to two
     * decimals with Locale.US so the decimal point never changes with the device language.
     */
    private fun reportListenStats() {
        val chapterNum = ListenerStatus.position.group + 1
        val periodProgress = SpeechEngineManager.let {
            val periods = it.getPeriods()
            val periodIndex = it.getPeriodIndex()

            if (periods.isEmpty()) {
                "0"
            } else {
                // Period progress is (index + 1) / size: index 2 of 4 gives 0.75, and index -1
                // gives 0.00. An empty list sends the literal "0".
                String.format(Locale.US, "%.2f", ((periodIndex + 1).coerceIn(0, periods.size)).toFloat() / periods.size)
            }
        }
        val chapterProgress = String.format(Locale.US, "%.2f", calcBookProgress())
        // Seconds since the last report, normally 30: at tick 60 with the last report at 30 it
        // sends 30 and stores 60.
        val listenTime = (listenSeconds - lastListenSeconds)
        lastListenSeconds = listenSeconds

        SensorsUtils.trackListenProgress(
            book_id = ListenerStatus.book.bookId,
            type = "listen",
            chapter_id = ListenerStatus.currentChapterId,
            chapter_num = chapterNum.toString(),
            period_progress = periodProgress,
            chapter_progress = chapterProgress,
            listen_time = listenTime.toString(),
            load_count = loadCount.toString(),
            isbatch = "0",
            is_automatic_speech = "0",
            req_id = ListenerStatus.book.reqId ?: "",
            referrer = fromPage,
            referrer_detail = fromModule
        )
    }

    /**
     * The guard stops a second chain of ticks when playing and resumed events repeat; the first
     * tick comes one second later.
     */
    private fun startHeartbeat() {
        if (heartbeatRunning) return
        heartbeatRunning = true
        handler.postDelayed(heartbeatTask, 1000L)
    }

    /**
     * Clearing the flag and removing queued callbacks together stops any tick in flight.
     */
    private fun stopHeartbeat() {
        heartbeatRunning = false
        handler.removeCallbacks(heartbeatTask)
    }

    /**
     * Loads the current intent's extras through the base class and then syncs ListenerStatus;
     * onCreate reads ListenerStatus.isBookLoaded straight after.
     */
    fun reloadFromIntent() {
        val extras = intent.extras
        handleIntentBundle(extras)
        syncListenerStatus()
    }

    /**
     * Redraws the play button and chapter name from the engine when no status event is expected,
     * as on the non-refresh path of onIntentHandled.
     */
    private fun updatePlayState() {
        if (SpeechEngineManager.playing) {
            binding.imageView8.setImageResource(R.drawable.bct)
        } else {
            binding.imageView8.setImageResource(R.drawable.bcs)
        }
        binding.textView2.text = SpeechEngineManager.currentChapterName
    }

    /**
     * Starts the foreground notification service once ListenerStatus reports both playing and a
     * loaded book. On API 26 and above it also loads the cover as a 72 by 76 bitmap with radius 4
     * and pushes it to the notification.
     */
    private fun startNotificationService() {
        if (ListenerStatus.isPlaying && ListenerStatus.isBookLoaded) {
            listenerViewModel.viewModelScope.launch(Dispatchers.Main) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    async {
                        try {
                            this@ListenerActivity.loadBitmap(
                                url = ListenerStatus.book.cover,
                                width = 72,
                                height = 76,
                                radius = 4
                            ) {
                                if (it != null) {
                                    SpeechNotifyService.refreshNotifyContent(this@ListenerActivity, it)
                                }
                            }
                        } catch (e: Throwable) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            val mSpeechIntent = Intent(this, SpeechNotifyService::class.java)
            // Any failure to start the foreground service is swallowed here.
            runCatching {
                ContextCompat.startForegroundService(this, mSpeechIntent)
            }
        } else {
            Logger.t(tag)
                .w("ListenerStatus 未初始化，延迟启动通知服务")
            // Tries again every 500 ms until both ListenerStatus flags are true.
            postDelayedRunnable(500L) {
                retryStartNotification()
            }
        }
    }

    private fun retryStartNotification() {
        startNotificationService()
    }

    /**
     * Records one more watched unlock video. Finishing the last configured task sets the unlimited
     * marker and reports 999; any earlier task adds that task's duration and reports it divided by
     * 60. Either way, playback resumes if data is loaded and the engine is idle.
     */
    fun advanceUnlockTask() {
        CommonParamsUtil.getListenerFreeCompleteCount().value += 1
        val currentCount = CommonParamsUtil.getListenerFreeCompleteCount().value
        val taskList = ModuleMediaConfigHelper.getListenerFreeTasks()

        // With 3 tasks, the third completion gives a count of 3, which meets the size and grants
        // unlimited time.
        if (currentCount >= taskList.size) {
            // 任务完成，刷新恢复 UI
            CommonParamsUtil.getListenerFreeDuration().value = -999
            updateUnlockState(CommonParamsUtil.getListenerFreeDuration().value)

            // 应用时长并开始播放
            if (dataLoaded) {
                if (!SpeechEngineManager.playing) {
                    SpeechEngineManager.togglePlayback()
                }
            }

            if (ListenerStatus.isBookLoaded) {
                ReportManager.reportVideoUnlock(ListenerStatus.book.bookId, 999, "audio")
            }

        } else {
            // 应用当前级别的时长
            val currentTask = taskList.elementAtOrNull(currentCount - 1)
            // The count is already incremented, so task count minus one is used: after the first
            // video the duration of task 0 is added, and 600 is reported as 10. A count of 0 or
            // below finds no task and changes nothing.
            if (currentTask != null) {
                CommonParamsUtil.getListenerFreeDuration().value += currentTask.duration
                updateUnlockState(CommonParamsUtil.getListenerFreeDuration().value)

                if (dataLoaded) {
                    if (!SpeechEngineManager.playing) {
                        SpeechEngineManager.togglePlayback()
                    }
                }

                if (ListenerStatus.isBookLoaded) {
                    ReportManager.reportVideoUnlock(ListenerStatus.book.bookId, currentTask.duration / 60, "audio")
                }
            }
        }
    }

    /**
     * 加载混合类型广告并监听回调
     */
    private fun loadUnlockAd() {
        // The previous loader is marked done before being replaced, so only the newest ad request
        // acts on its callbacks.
        mediaLoader?.markDone()

        mediaLoader = ReaderMediaLoaderHelper(false).apply {
            loadMixedAd(
                this@ListenerActivity,
                "audio_lock_ad",
                ModuleMediaConfigHelper.getMixedPositionId(),
                true,
                onRewardFailed = { code, msg ->
                    Logger.t(tag).i("混合类型广告请求失败: PositionId=${ModuleMediaConfigHelper.getMixedPositionId()}, Code=$code, Message=$msg")
                    ToastUtil.showCharSequence("广告准备中，请稍后重试~")
                },
                onRewardClosed = { verify, mediaExtra ->
                    Logger.t(tag).i("混合类型广告关闭: PositionId=${ModuleMediaConfigHelper.getMixedPositionId()}, Verify=$verify, MediaExtra=$mediaExtra")
                    postToMainThread { YouthCatchHelper.tryCatch {
                        // An ad closed without verification only shows a toast; only verified
                        // views advance the unlock task.
                        if (!verify) {
                            ToastUtil.showFullWatchToast()
                        } else {
                            advanceUnlockTask()
                        }

                        // One second after the ad closes, the unlock dialog is refreshed if it is
                        // on screen, shown again if it exists, or created if it does not.
                        postDelayedRunnable(1000L) {
                            showUnlockDialogIfExists()
                        }
                    } }
                }
            )
        }
    }

    /**
     * Refreshes a dialog that is on screen, shows again one that exists but is hidden, and creates
     * one if none was ever made. Exceptions are printed rather than thrown.
     */
    private fun showUnlockDialogIfExists() {
        val fragment = unlockDialog
        if (fragment != null) {
            try {
                if (fragment.isAdded && fragment.isVisible && fragment.isResumed) {
                    fragment.refreshState()
                } else {
                    fragment.showSafely(supportFragmentManager, "ListenerUnlockDialogFragment")
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        } else {
            showUnlockDialogNow()
        }
    }

    /**
     * When this page is the root of its task, SplashActivity is started before finishing.
     */
    private fun handleActivityFinish() {
        if (isTaskRoot) {
            val intent = Intent(this, SplashActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
        finish()
    }

    /**
     * Setup order matters. The views and status callbacks exist before reloadFromIntent fills
     * ListenerStatus, the page finishes at once without a loaded book, and the loading check runs
     * last because it can lead to onIntentHandled.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        window.decorView.systemUiVisibility = BaseActivity.immersiveUiFlags()

        // 设置导航栏距顶高度
        binding.guideline.setGuidelineBegin(BasicResource.getStatusBarHeight())

        // The same random colour fills the header and starts the top-to-bottom gradient into the
        // page background, hiding the seam between them.
        val random = backgroundColors.random()
        binding.layout1.setBackgroundColor(random)

        val colors = intArrayOf(random, BasicResource.pageBackgroundColor())
        val gradientDrawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors)
        binding.divider2.background = gradientDrawable

        initViews()
        registerSpeechEvents()
        reloadFromIntent()
        // If no book could be loaded from the intent, the page closes before any network request
        // or engine check.
        if (!ListenerStatus.isBookLoaded) {
            finish()
            return
        }

        listenerViewModel.bookDetailLiveData.observe(this) { detail ->
            onBookDetailLoaded(detail)
        }
        listenerViewModel.recommendLiveData.observe(this) { item ->
            if (item == null || item.books.isNullOrEmpty()) {
                binding.textView6.visibility = View.GONE
                binding.recyclerView1.visibility = View.GONE
            } else {
                updateRecommendBooks(item)
            }
        }
        listenerViewModel.requestBookDetail(ListenerStatus.book.bookId)
        listenerViewModel.requestBookRecommend(ListenerStatus.book.bookId)

        // Opening with the quota already used up queues a prompt in pendingText if none is set,
        // blocks the coin reward dialog, and shows the unlock dialog straight away.
        if (CommonParamsUtil.getListenerFreeDuration().value <= 0 && CommonParamsUtil.getListenerFreeDuration().value != -999) {
            try {
                unlockDialog?.let { fragment ->
                    if (fragment.isAdded && fragment.isVisible && fragment.isResumed) {
                        fragment.refreshState()
                    } else {
                        fragment.showSafely(supportFragmentManager, "ListenerUnlockDialogFragment")
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Set before showUnlockDialogNow, so a reward event that follows cannot open a second
            // dialog.
            rewardShown = true
            if (SpeechEngineManager.pendingText.isEmpty()) {
                SpeechEngineManager.pendingText = "您的畅听时长已用尽，看视频解锁全天畅听"
            }
            showUnlockDialogNow()
        } else {
            rewardShown = false
        }

        // The retry callback is attached after the first status check, so it covers only later
        // failures.
        initLoadingStatus()
        loadingStatusView?.setRetryCallback { onLoadingRetry() }

        // The engine gets the entry attribution for its own reporting.
        SpeechEngineManager.referrer = fromPage
        SpeechEngineManager.referrerDetail = fromModule
    }

    /**
     * Stops the heartbeat first so no tick fires during teardown, then sends one final heartbeat
     * event with the total listened seconds and 1-based chapter progress if the session started.
     * The engine callbacks are cleared at the end so the engine keeps no reference to this page.
     */
    override fun onDestroy() {
        stopHeartbeat()
        exposeHelper?.release()
        if (statsStarted) {
            // Computed in whole seconds but not included in the event below.
            val duration = (System.currentTimeMillis() - startTime) / 1000
            val chapterNum = ListenerStatus.position.group + 1
            val chapterProgress = String.format(Locale.US, "%.2f", calcBookProgress())

            // The same chapter progress fills both the chapter and book progress fields, and
            // loadCount stands in for chapters read.
            SensorsUtils.trackBookHeartbeat(
                bookId = ListenerStatus.book.bookId,
                readMode = "listen",
                chapterId = ListenerStatus.currentChapterId,
                chapterIndex = chapterNum.toString(),
                chapterProgress = chapterProgress,
                bookTotalProgress = chapterProgress,
                validReadDuration = listenSeconds.toString(),
                accumulateReadChapters = loadCount.toString(),
                scrollSpeed = "",
                fontSize = "",
                reqId = ListenerStatus.book.reqId ?: "",
                fromPage = fromPage,
                fromModule = fromModule,
            )
        }
        super.onDestroy()
        // Both engine callbacks are cleared after super.onDestroy.
        SpeechEngineManager.setStatusCallback(null)
        SpeechEngineManager.setProgressCallback(null)
    }

    /**
     * Handles a new book sent to the reused page: it reapplies immersive mode, lets the base class
     * take the intent, requests fresh detail and recommendations, and scrolls back to the top.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        window.decorView.systemUiVisibility = BaseActivity.immersiveUiFlags()
        handleNewIntent(intent)
        listenerViewModel.requestBookDetail(ListenerStatus.book.bookId)
        listenerViewModel.requestBookRecommend(ListenerStatus.book.bookId)
        binding.scrollView.smoothScrollTo(0, 0)
    }

    /**
     * resumed gates the automatic unlock dialog in the status code 146 branch, so it only appears
     * while the page is in front.
     */
    override fun onPause() {
        super.onPause()
        resumed = false
        exposeHelper?.pause()
    }

    /**
     * Resyncs the chapter name, progress and time badge from shared state that may have changed
     * while the page was hidden, and re-centres the period list if audio is playing.
     */
    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        resumed = true
        exposeHelper?.resume()
        binding.textView2.text = SpeechEngineManager.currentChapterName
        binding.listenerProgress.setProgress(SpeechEngineManager.progress)
        updateUnlockState(CommonParamsUtil.getListenerFreeDuration().value)
        if (SpeechEngineManager.playing) {
            scrollToCurrentChapter()
        }
    }

    /**
     * Runs after the base class has processed the intent. With needRefresh set, the catalogue for
     * a new book is requested; otherwise the loaded book is reused and only the UI is restored. A
     * page without a book finishes.
     */
    override fun onIntentHandled() {
        super.onIntentHandled()
        if (!ListenerStatus.isBookLoaded) {
            finish()
            return
        }
        // A download still running or failed returns early; the progress observer calls
        // startSpeech at 100, which re-enters this method.
        if (needRefresh) {
            loadingStatusView?.let {
                // STATUS_LOADING leaves loading alone while the voice resources are still downloading
                // or have failed. The progress observer takes over once they are ready.
                if (it.currentStatus == LoadingStatusView.STATUS_LOADING) {
                    if (SpeechEngineManager.downloading) {
                        loadingStatusView?.showDownloading(false)
                        observeSpeechProgress()
                        return
                    } else if (SpeechEngineManager.downloadFailed) {
                        loadingStatusView?.showError()
                        observeSpeechProgress()
                        return
                    } else {
                        loadingStatusView?.showLoading(false)
                    }
                }
            }

            listenerViewModel.viewModelScope.launch(Dispatchers.IO) {
                // If the engine has already started, the result is applied at once and the
                // notification service starts; otherwise it is parked for the statusStarted event.
                SpeechDataManager.requestBookCatalog { isSuccess ->
                    if (SpeechEngineManager.isEngineStarted) {
                        if (isSuccess) {
                            dataLoaded = true
                            startListenStats()
                            loadingStatusView?.setDataLoaded()
                        } else {
                            loadingStatusView?.showError()
                        }
                        startNotificationService()
                    } else {
                        // statusStarted reads these two flags, applies the parked success or
                        // failure once and clears the wait flag.
                        awaitingEngineStart = true
                        pendingPlay = isSuccess
                    }
                }
                // The listening task list is requested in the same IO coroutine after the
                // catalogue request.
                SpeechTimeManager.handleRequestListenerTasks()
            }
        } else if (!SpeechEngineManager.downloading) {
            // Shows the detail already held in ListenerStatus; no catalogue request is made on
            // this path.
            onBookDetailLoaded(ListenerStatus.bookDetail)
            dataLoaded = true
            // 开启统计服务
            startListenStats()
            loadingStatusView?.setDataLoaded()
            updatePlayState()
            // The resumePayer extra defaults to false here. When playback is not started,
            // refreshPeriods fills the period list and chapter name straight away.
            if (intent.getBooleanExtra("resumePayer", false) && !SpeechEngineManager.playing) {
                SpeechEngineManager.togglePlayback()
            } else {
                refreshPeriods()
            }
        }
    }
}
