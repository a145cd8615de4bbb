/*
 * Abstract base for the reader screen, sharing book state through the global ReaderStatus and
 * ReaderDataManager objects. handleIntentBundle parses intent or saved-state extras into
 * ReaderStatus.book, and initialBookReaderStatus merges that with the stored record and clamps the
 * chapter sequence. Subclasses supply data loading, the settings panel and task start. onPause
 * saves progress and history and records elapsed reading time, and onResume shifts readerStartTime
 * so paused time is not counted. onDestroy clears shared state when finishing and reports exits
 * shorter than ten seconds.
 */
package com.torbebex.reader.module.reader

import net.ralterio.kit.utils.user.UserManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import com.torbebex.basic.BasicVariable
import com.torbebex.basic.bean.Book
import com.torbebex.basic.bean.reader.Position
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.basic.utils.params.ReaderParamsUtil
import com.torbebex.reader.module.BaseMiddleActivity
import com.torbebex.reader.module.reader.child.CatalogMarkFragment
import com.torbebex.reader.reader.ReaderConstants
import com.torbebex.reader.reader.ReaderDataManager
import com.torbebex.reader.reader.ReaderSetting
import com.torbebex.reader.reader.ReaderStatus
import com.torbebex.reader.viewModel.ReaderViewModel
import com.calmeno.novel.task.reward.impl.RewardScene
import com.mitabex.basic.db.repository.LocalDataRepository
import net.ralterio.kit.app.core.SensorsUtils
import net.ralterio.kit.model.AccountViewModel

abstract class BasicReaderActivity : BaseMiddleActivity() {
    /** 未登录的用户在阅读界面, 悬浮窗的样式 */
    protected var floatWindowEnable = true
    protected var catalogMarkFragment: CatalogMarkFragment? = null
    protected val readerViewModel by lazy { ViewModelProvider(this).get<ReaderViewModel>() }
    private var resumed = false
    /**
     * Reset to 0 on every resume.
     */
    protected var startFinishCount: Int = 0
    private var subscribe = false

    protected var readerPagerTurningTime: Long = 0   //记录阅读器翻页时间
    protected var readerTotalTimes = 0            //用户阅读总时长

    private var activityPausedTime: Long = 0    //暂停时已经过的阅读时长

    /**
     * The backing field is ignored; the getter reads ReaderStatus and gives an empty string before
     * a book is initialized.
     */
    override var currentBookId: String = ""
        get() = if (ReaderStatus.isBookInitialized) ReaderStatus.book.bookId else ""

    /**
     * A scene is returned only when the float window is enabled, no user is logged in, the teen
     * mode value is 0 and the reader-page scene reports ready; otherwise null.
     */
    val currentRewardScene: RewardScene?
        get() = if (floatWindowEnable && !UserManager.isLoggedIn && CommonParamsUtil.getTeenModeStatus().value == 0) {
            RewardScene.NewTaskScene.getReaderPage().takeIf { it.isReady() }
        } else {null}

    /** Shows or hides the settings panel. */
    protected abstract fun changeSettingViewVisible(visible: Boolean)

    /** Loads the catalog and the chapter at the current position. */
    protected abstract fun handleRequestReaderData()

    /** Starts the reader tasks once the book is showing. */
    protected abstract fun checkStartReaderTask()

    protected fun handleIntentBundle(bundle: Bundle?) {
        if (bundle == null) return
        try {
            val book = if (Build.VERSION.SDK_INT >= 33) bundle.getSerializable("book", Book::class.java) else bundle.getSerializable("book") as Book?
            if (book == null) return
            // Unlike the listener screen there is no same-book check, so the shared book is always
            // replaced.
            ReaderStatus.book = book
            val bookFromDataBase = LocalDataRepository.getBook(ReaderStatus.book.bookId)
            if (bookFromDataBase != null) {
                ReaderStatus.book.bookId = bookFromDataBase.bookId
                ReaderStatus.book.catalogId = bookFromDataBase.catalogId
                ReaderStatus.book.chapterCount = bookFromDataBase.chapterCount
            }
            // Sequence and offset from the bundle override those in the serialized book when the
            // keys are present.
            ReaderStatus.book.sequence = bundle.getInt("sequence", ReaderStatus.book.sequence)
            ReaderStatus.book.offset = bundle.getInt("offset", ReaderStatus.book.offset)
            // 强制指定 sequence。但是本地书可能不存在的章节，需要进行修正
            ReaderStatus.position.group = ReaderStatus.book.sequence
            ReaderStatus.position.setExtra(ReaderStatus.book.offset)
        } catch (e : Throwable) {
            e.printStackTrace()
        }
    }

    protected fun handleIntentParams(savedInstanceState: Bundle?) {
        val bundle = intent?.extras
        // Saved state wins over the launch extras, so a recreated activity restores what it saved.
        if (savedInstanceState != null) {
            handleIntentBundle(savedInstanceState)
        } else {
            handleIntentBundle(bundle)
        }
    }

    fun handleNewIntent(intent: Intent) {
        changeSettingViewVisible(false)
        initialOrientation()
        // The new intent's extras are passed in the saved-state slot, so non-null extras are
        // parsed and null extras fall back to the activity's current intent.
        handleIntentParams(intent.extras)
        // Cached reader state is cleared after the new book is parsed and before data is requested
        // again.
        ReaderStatus.clear()
        ReaderDataManager.clear()
        handleRequestReaderData()
    }

    protected fun initialBookReaderStatus() {
        try {
            if (ReaderStatus.bookInitialized()) {
                //修正阅读信息
                val bookFromDataBase = LocalDataRepository.getBook(ReaderStatus.book.bookId)
                if (bookFromDataBase != null) {
                    val offset = ReaderStatus.book.offset
                    val sequence = ReaderStatus.book.sequence
                    ReaderStatus.book = bookFromDataBase
                    // The in-memory chapter and offset win only when the stored chapter differs; a
                    // matching chapter keeps the stored offset.
                    if (sequence != ReaderStatus.book.sequence) {
                        //修正阅读进度
                        ReaderStatus.book.sequence = sequence
                        ReaderStatus.book.offset = offset
                    }
                }

                if (ReaderStatus.book.sequence < -1) {
                    ReaderStatus.book.sequence = -1
                } else if (ReaderStatus.book.chapterCount > 0 && ReaderStatus.book.sequence + 1 > ReaderStatus.book.chapterCount) {
                    ReaderStatus.book.sequence = ReaderStatus.book.chapterCount - 1
                }

                // Only the group follows the corrected sequence; the position's offset is left as
                // set earlier.
                ReaderStatus.position.group = ReaderStatus.book.sequence
            }
        } catch (e : Throwable) {
            e.printStackTrace()
        }
    }

    protected fun initialOrientation() {
        when {
            // Setting 1 on a non-portrait screen clears landscape and unlocks orientation; setting
            // 2 on a non-landscape screen forces landscape; anything else changes nothing.
            ReaderParamsUtil.screenOrientation.value == 1 && resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT -> {
                ReaderSetting.readerLandscape = false
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
            ReaderParamsUtil.screenOrientation.value == 2 && resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE -> {
                ReaderSetting.readerLandscape = true
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
        }
    }

    protected fun initialWindow() {
        // getRealSize gives the full display size including system bars; with no display the size
        // stays 0 by 0.
        val display = windowManager?.defaultDisplay
        val realSize = Point()
        display?.getRealSize(realSize)
        val displayMetrics = resources.displayMetrics
        ReaderConstants.screenWidth = realSize.x
        ReaderConstants.screenHeight = realSize.y
        ReaderConstants.screenDensity = displayMetrics.density
        ReaderConstants.screenScaledDensity = displayMetrics.scaledDensity
    }

    private var autoIncrease = true
    val isAutoIncrease: Boolean
        get() {
            // Recomputed on each read: with a keep time of 30 s, a page turned 20 s ago gives true
            // and one turned 40 s ago gives false.
            autoIncrease = System.currentTimeMillis() - readerPagerTurningTime < readerViewModel.getPagerKeepTime() * 1000L
            return autoIncrease
        }

    private var isCountUseTimeActivity = true

    override fun isCountUseTimeActivity(): Boolean {
        return isCountUseTimeActivity
    }

    override fun setCountUseTimeActivity(isCountUseTimeActivity: Boolean) {
        this.isCountUseTimeActivity = isCountUseTimeActivity
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        val current = System.currentTimeMillis()
        // Reading time so far, counted from readerStartTime, kept so onResume can continue from
        // it.
        activityPausedTime = current - ReaderStatus.readerStartTime

        if (ReaderStatus.bookInitialized() && ReaderStatus.book.bookId.length > 0) {
            // Progress is saved only for books held in the local database, while history is saved
            // for every initialized book with an id.
            val fromDataBase = LocalDataRepository.hasBook(ReaderStatus.book.bookId)
            val index = ReaderStatus.position.group
            if (fromDataBase) {
                readerViewModel.saveReadProgress(ReaderStatus.book.bookId, index, ReaderStatus.position.getExtra())
            }
            readerViewModel.saveHistory(ReaderStatus.book, index, ReaderStatus.position.getExtra())
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // After 60 s of reading and a pause, the start time is set 60 s before now, so elapsed
        // time resumes from 60 s rather than 0.
        ReaderStatus.readerStartTime = System.currentTimeMillis() - activityPausedTime  //避免重复计算用户阅读书籍时长
        checkStartReaderTask()
        startFinishCount = 0
    }

    // 处理<10s的阅读
    override fun onDestroy() {
        super.onDestroy()
        // Shared reader state is reset only when the activity is really finishing.
        if (isFinishing) {
            ReaderStatus.position = Position("")
            ReaderStatus.showedPromptView = false
            ReaderStatus.clear()
            ReaderDataManager.clear()
            BasicVariable.eventCallback = null
        }

        if (ReaderStatus.bookInitialized() && ReaderStatus.book.bookId.length > 0) {
            val dif = System.currentTimeMillis() - ReaderStatus.readerStartTime
            // Elapsed time from 1 ms up to just under 10 s, e.g. 4 s, is tracked as a quick exit;
            // readerStartTime already includes earlier sessions through the onResume shift.
            if (1L <= dif && dif < 10000L) {
                val bookId = ReaderStatus.book.bookId
                SensorsUtils.trackBookNegative(bookId, "quick_exit", ReaderStatus.book.reqId ?: "")
            }
        }

        // Reported on every destroy, with the total reading time held in readerTotalTimes.
        readerViewModel.reportReadBookExit(readerTotalTimes)
    }

}
