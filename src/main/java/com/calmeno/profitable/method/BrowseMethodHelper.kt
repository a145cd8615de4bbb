/*
 * Drives one browse task through a string-valued state machine whose timing, click and slide
 * behavior live in subclasses. insertBrowseTaskDetail is the entry point: it stores the task
 * detail and then either jumps to Finished or Complete, or restarts the run through resetState,
 * which calls onPrepare and then startBrowse. Each state change is published through updateState,
 * which logs reward progress, calls onStateUpdated and then stateListener. Logging only happens
 * after initLog, and node progress is only set after bindViews, because both targets are
 * null-checked.
 */
package com.calmeno.profitable.method

import android.graphics.Color
import android.widget.TextView
import com.calmeno.profitable.bean.BrowseMethodLog
import com.calmeno.profitable.view.BrowseProfitableProgressView
import com.mitabex.basic.bean.browse.BrowseTaskDetail
import com.mitabex.basic.bean.browse.BrowseTaskRule
import com.renrezo.base.utils.YouthLogger
import io.reactivex.disposables.Disposable

/**
 * method helper
 */
abstract class BrowseMethodHelper {
    /**
     * State names that are stored in state and handed to onStateUpdated and stateListener,
     * compared by string value.
     */
    companion object {
        const val initialState = "Initial"
        const val countDownState = "CountDown"
        const val rewardState = "Reward"
        const val clickState = "Click"
        const val slideState = "Slide"
        const val completeState = "Complete"
        const val finishedState = "Finished"
    }

    /**
     * Progress counters for the current run; reset() zeroes them, but resetState does not.
     */
    var stayTime: Int = 0
    var clickCount: Int = 0
    var slideCount: Int = 0

    var taskRule: BrowseTaskRule? = null
    var taskDetail: BrowseTaskDetail? = null
    var rewarded: Boolean = false
    var clickDone: Boolean = false
    var slideDone: Boolean = false
    var stayDone: Boolean = false
    var countDownDisposable: Disposable? = null
    var running: Boolean = false
    var tipsView: TextView? = null
    var messageView: TextView? = null
    var progressView: BrowseProfitableProgressView? = null
    private var browseLog: BrowseMethodLog? = null

    val highlightColor by lazy {
        Color.parseColor("#FFFD4232")
    }

    // Listener
    var stateListener: ((String) -> Unit)? = null

    private val tag = BrowseMethodHelper::class.java.simpleName

    /**
     * Volatile so that writes are visible across threads; the read that triggers notifications
     * happens inside the synchronized updateState.
     */
    @Volatile
    var state: String = ""

    open fun initLog(browseTaskDetail: BrowseTaskDetail) {
        this.browseLog = BrowseMethodLog(browseTaskDetail)
    }

    /**
     * state initial
     */
    private fun resetState() {
        // Flags are cleared first so that onPrepare and startBrowse see a fresh run; the Start log
        // records the rule's click, slide and stay targets, with 0 for a missing rule or value.
        clickDone = false
        slideDone = false
        stayDone = false
        rewarded = false
        this.onPrepare()
        this.browseLog?.record(
            "Start",
            taskRule?.clickNumber ?: 0,
            taskRule?.slideNumber ?: 0,
            taskRule?.stayTime ?: 0
        )
        state = initialState
        updateState(0)
        this.startBrowse()
    }

    /**
     * reset counter
     */
    private fun resetCounters() {
        stayTime = 0
        clickCount = 0
        slideCount = 0
    }

    //  abstract function
    abstract fun onPrepare()

    abstract fun onDestroy()

    /**
     * start browse
     */
    abstract fun startBrowse()

    /**
     * count down state
     */
    abstract fun startCountDown()

    abstract fun stopCountDown()

    /**
     *  state update
     */
    abstract fun onStateUpdated(mode: Int)

    /**
     * click event
     */
    fun handleClick() {
        // A detail marked complete (1) ignores clicks; insertBrowseTaskDetail sets this flag
        // itself once the browse count reaches the total.
        if (this.taskDetail?.taskCompleteState == 1) {
            return
        }
        this.performClick()
    }

    /**
     * click event
     */
    abstract fun performClick()

    /**
     * on slide progress
     */
    abstract fun onSlideProgress(progress: Float)

    /**
     * show the exit prompt for an unfinished task; true when the prompt took over the exit
     */
    abstract fun showExitPromptIfUnfinished(): Boolean

    /**
     * reset
     */
    fun reset() {
        // Counters are zeroed before onReset, so the subclass hook sees them at zero.
        this.resetCounters()
        this.onReset()
    }

    abstract fun onReset()

    // rule ------------

    /**
     * update taskdetail properity
     */
    fun insertBrowseTaskDetail(browseTaskDetail: BrowseTaskDetail) {
        this.taskDetail = browseTaskDetail
        YouthLogger.info(
            tag,
            "insertBrowseTaskDetail: CompleteState=${browseTaskDetail.taskCompleteState == 1}, ${browseTaskDetail.taskBrowseCountCompleted >= browseTaskDetail.taskBrowseCountTotal}"
        )
        // Example: completed 5 of total 5 with state 0 marks the detail complete and enters
        // Complete; completed 3 of 5 restarts the run; a detail already at 1 goes straight to
        // Finished without touching the progress view.
        if (browseTaskDetail.taskCompleteState == 1) {
            state = finishedState
            updateState(0)
        } else {
            progressView?.setFilledNodes(browseTaskDetail.taskBrowseCountCompleted)
            if (browseTaskDetail.taskCompleteState == 0 &&
                browseTaskDetail.taskBrowseCountCompleted >= browseTaskDetail.taskBrowseCountTotal) {
                // This writes back into the caller's detail object, so later handleClick calls
                // return early.
                browseTaskDetail.taskCompleteState = 1
                state = completeState
                updateState(0)
            } else {
                this.resetState()
            }
        }
    }

    /**
     * update views
     */
    fun bindViews(
        tipsView: TextView,
        messageView: TextView,
        progressView: BrowseProfitableProgressView
    ) {
        this.tipsView = tipsView
        this.messageView = messageView
        this.progressView = progressView
    }

    /**
     * show tips
     */
    open fun showTip(string: String) {
    }

    /**
     * cancel count down
     */
    fun cancelCountDown() {
        // Only a live subscription is disposed, but the field is always cleared, so a null field
        // means no countdown is held.
        if (this.countDownDisposable != null && this.countDownDisposable?.isDisposed == false) {
            this.countDownDisposable?.dispose()
        }
        this.countDownDisposable = null
    }
    // end ------------

    // update state ------------

    /**
     * update state
     */
    @Synchronized
    fun updateState(mode: Int) {
        // Runs under the lock so that the log, the subclass hook and the listener see one state
        // value, in that order; the Reward branch logs the counters reached under the label
        // Complete.
        when (state) {
            rewardState -> {
                this.browseLog?.record(
                    "Complete",
                    clickCount,
                    slideCount,
                    stayTime
                )
            }
            completeState -> {
                val detail = taskDetail
                if (detail != null && browseLog != null) {
                    detail.methodSportWeChat
                }
            }
        }
        this.onStateUpdated(mode)

        // update listener
        stateListener?.invoke(state)
    }
    // update state end ------------

}
