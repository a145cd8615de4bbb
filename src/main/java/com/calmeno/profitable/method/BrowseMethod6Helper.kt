/*
 * Runs a browse-to-earn task that counts stay time, clicks and slides against per-step rules taken
 * from BrowseTaskDetail, and shows prompts and a progress bar for it. initLog sets the task-wide
 * countdown and subtracts the stay time of steps already done, and onPrepare picks the current
 * step's rule and the length of the first timing burst. The task starts once: stopCountDown sets
 * stayDone and clears clickDone, then performClick calls startTaskIfReady, which sets rewarded.
 * After that, clicks and slides are counted, and each one-second RxJava burst ends in
 * startCountDown, which moves to Reward, waits in Click or Slide, or starts another burst through
 * onReset.
 */
package com.calmeno.profitable.method

import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.mitabex.basic.bean.browse.BrowseTaskDetail
import com.mitabex.basic.net.rx.SchedulerHelper
import com.renrezo.base.utils.YouthLogger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class BrowseMethod6Helper : BrowseMethodHelper() {

    private val logTag: String = BrowseMethod6Helper::class.java.simpleName

    /**
     * Seconds still to stay for the current rule. onPrepare sets it from the rule, or to 20 when
     * there is no rule, each tick lowers it by one, and onDestroy compares it with zero.
     */
    private var remainStayTime: Int = 20
    /**
     * Length in seconds of the next countdown burst. onPrepare sets it to four below
     * remainStayTime, each tick lowers it, and onReset never runs a burst shorter than 4 s.
     */
    private var pendingTime: Int = 10
    /**
     * Task-wide seconds, used only as the denominator of the progress bar; initLog replaces the
     * default with the server value.
     */
    private var totalStayTime: Int = 1 * 120
    private var countDownTime: Int = totalStayTime
    /**
     * Lets startBrowse set clickDone on its first call only; later calls just log.
     */
    private var initialCheckPending = true

    private fun onCountDownComplete(helper: BrowseMethod6Helper) {
        // running must be false before tryAdvance, because tryAdvance returns early while it is
        // set.
        helper.running = false
        helper.tryAdvance()
    }

    private fun updateProgress() {
        YouthLogger.info(
            logTag,
            "计算任务进度: TotalTime=$totalStayTime, RemainTime=$countDownTime, Progress=" + ((totalStayTime - countDownTime).toFloat() / totalStayTime * 100).toInt().toLong()
        )
        progressView?.visibility = View.VISIBLE
        progressView?.max = 100
        // Progress is the share of the total already spent, rounded down: total 120 and
        // countDownTime 90 give 30/120*100 = 25.
        progressView?.progress =
            Math.floor(((totalStayTime - countDownTime).toDouble() / totalStayTime) * 100).toInt()
    }

    // 倒计时未在运行时检查任务进度
    private fun tryAdvance() {
        // An active burst runs to its end first; a click or slide counted meanwhile is re-checked
        // when that burst completes.
        if (running) return
        startCountDown()
    }

    @Synchronized
    private fun startTaskIfReady() {
        // A task the server already marks complete (state 1) never starts.
        if (taskDetail?.taskCompleteState == 1) return
        // Both flags must be set in this order before the task starts. rewarded makes the start
        // happen once.
        if (taskRule != null && stayDone && !clickDone) {
            if (!rewarded) {
                clickDone = true
                rewarded = true
                reset()
            } else {
                // Already started, so a repeat call only logs and changes nothing.
                YouthLogger.info(logTag, "看看赚6.0任务已启动")
            }
        } else {
            YouthLogger.info(
                logTag,
                "当前条件不满足看看赚6.0任务启动: ResultValidity=${taskRule != null}, PageClicked=$stayDone, PageLoaded=$clickDone"
            )
        }
    }

    private fun onCountDownTick(helper: BrowseMethod6Helper, tick: Long) {
        // Each tick moves all four counters by one in step, so one second on the page counts
        // toward both the task total and the current rule; the tick index is unused.
        helper.countDownTime--
        helper.stayTime++
        helper.pendingTime--
        helper.remainStayTime--
        helper.state = "CountDown"
        helper.updateState(helper.countDownTime)
        YouthLogger.info(helper.logTag, "倒计时中: TaskRemainStayTime=${helper.remainStayTime}")
        helper.updateProgress()
    }

    override fun initLog(browseTaskDetail: BrowseTaskDetail) {
        super.initLog(browseTaskDetail)
        // 任务总停留时间
        totalStayTime = browseTaskDetail.taskTotalStayTime
        // 剩余需要停留的时间
        countDownTime = browseTaskDetail.taskTotalStayTime
        // 已经完成的任务数量
        val completedCount = browseTaskDetail.taskBrowseCountCompleted
        YouthLogger.info(logTag, "已完成任务数量为：$completedCount")
        // For each finished step, its rule's stay time comes off the countdown, reusing the last
        // rule past the end of the list: total 60, stay times [20, 15] and 3 done give 60-20-15-15
        // = 10.
        if (completedCount != 0) {
            for (i in 0 until completedCount) {
                // 获取规则
                val rules = browseTaskDetail.taskRules
                taskRule = if ((rules?.size ?: 0) <= i) {
                    rules?.lastOrNull()
                } else {
                    // 获取规则
                    rules?.get(i)
                }
                // With no rules, taskRule is null and nothing is subtracted.
                countDownTime -= taskRule?.stayTime ?: 0
            }
        }
        progressView?.setNodeCount(browseTaskDetail.taskBrowseCountTotal)
        // The bar is drawn only when some steps are done; otherwise it keeps whatever state it
        // had.
        if (completedCount > 0) {
            updateProgress()
            progressView?.setFilledNodes(completedCount)
        }
        YouthLogger.info(logTag, "剩余任务倒计时时间为：$countDownTime")
    }

    override fun onPrepare() {
        // 已完成的任务数量
        val completedCount = taskDetail?.taskBrowseCountCompleted ?: 0
        val ruleCount = taskDetail?.taskRules?.size ?: 0
        // The rule for the step now running has index completedCount, or the last rule once steps
        // outrun the list: with 2 rules and 2 done, the second rule is used.
        taskRule = if (ruleCount <= completedCount) {
            // 获取最后一个规则
            taskDetail?.taskRules?.lastOrNull()
        } else {
            // 获取规则
            taskDetail?.taskRules?.get(completedCount)
        }
        remainStayTime = taskRule?.stayTime ?: 20
        // A rule stay time of 20 gives a first burst of 16 s. After it ends, remainStayTime is 4,
        // pendingTime is 0 and the 4 s floor in onReset covers the rest, so stayTime gains 20 in
        // total.
        pendingTime = remainStayTime - 4
        YouthLogger.info(
            logTag,
            "浏览任务完成规则为: StayTime=${taskRule?.stayTime}, ClickCount=${taskRule?.clickNumber}, SlideCount=${taskRule?.slideNumber}, RemainStayTime=${remainStayTime}"
        )
    }

    @Synchronized
    override fun onStateUpdated(mode: Int) {
        // The mode argument is ignored; the text depends only on state, and an unknown state
        // leaves the message unchanged.
        when (state) {
            "Initial" -> run {
                val data = taskDetail ?: return@run
                val view = messageView ?: return@run
                val type = data.methodPromptType
                // True when the prompt type is null or empty; then the generic wording is used
                // instead of naming the prompt type.
                if (type?.isEmpty() != false) {
                    // 【点击文章内容】后开始计时，【{倒计时}秒】后可获得【{金币数}】金币
                    SpanUtils.with(view).append("""点击文章内容""")
                        .setForegroundColor(highlightColor).append("""后开始计时，""")
                        .append("""$countDownTime""" + "秒").setForegroundColor(highlightColor)
                        .append("""后可获得""")
                        .append("""${data.taskRewardAmount}""").setForegroundColor(highlightColor)
                        .append("""金币""")
                        .create()
                } else {
                    // 【点击{外链打开方式}】后开始计时，【{倒计时}秒】后可获得【{金币数}】金币
                    SpanUtils.with(view).append("""点击$type""")
                        .setForegroundColor(highlightColor).append("""后开始计时，""")
                        .append("""$countDownTime""" + "秒").setForegroundColor(highlightColor)
                        .append("""后可获得""")
                        .append("""${data.taskRewardAmount}""").setForegroundColor(highlightColor)
                        .append("""金币""")
                        .create()
                }
            }
            "CountDown" -> run {
                val data = taskDetail ?: return@run
                val view = messageView ?: return@run
                // 【{{countdown}}秒】后可获得【{金币数}】金币
                SpanUtils.with(view).append("""$countDownTime""" + "秒").setForegroundColor(highlightColor)
                    .append("""后可获得""")
                    .append("""${data.taskRewardAmount}""").setForegroundColor(highlightColor)
                    .append("""金币""")
                    .create()
            }
            "Click" -> run {
                val view = messageView ?: return@run
                // Shows clicks already counted against the rule's target, and 5 when no rule is
                // set.
                SpanUtils.with(view).append("""已暂停""").setForegroundColor(highlightColor)
                    .append("""，""").append("""点击""").setForegroundColor(highlightColor)
                    .append("""文章继续（""").append("""${clickCount}""").setForegroundColor(highlightColor)
                    .append("/${taskRule?.clickNumber ?: 5}）")
                    .create()
            }
            "Slide" -> run {
                val view = messageView ?: return@run
                SpanUtils.with(view).append("""已暂停""").setForegroundColor(highlightColor)
                    .append("""，""").append("""滑动""").setForegroundColor(highlightColor)
                    .append("""页面继续（""").append("""${slideCount}""").setForegroundColor(highlightColor)
                    .append("/${taskRule?.slideNumber ?: 5}）")
                    .create()
            }
            "Reward" -> {
                messageView?.text = "正在统计，请稍等..."
            }
            "Complete" -> {
                messageView?.text = "正在发放奖励，请稍等..."
            }
            "Finished" -> {
                messageView?.let {
                    SpanUtils.with(it).append("""任务已完成，奖励已发放""")
                        .setForegroundColor(highlightColor).create()
                }
                // Hidden with INVISIBLE, so the bar keeps its space in the layout.
                progressView?.visibility = View.INVISIBLE
            }
        }
        // Runs after every state, so the tips view is hidden whatever the branch did.
        tipsView?.visibility = View.GONE
    }

    override fun startCountDown() {
        // 判断任务是否完成
        if (taskDetail?.taskCompleteState == 1) return
        YouthLogger.info(
            logTag,
            "StaTime=$stayTime, ClickNumber=$clickCount, SlideNumber=$slideCount"
        )
        var clickRemain = 0
        var slideRemain = 0
        // Remaining counts are worked out even when the rule is met. With rule clicks 2 and slides
        // 1, after 1 click and 0 slides the state is Click with 1 left; once both are met but stay
        // time is short, onReset runs another burst.
        val completed = taskRule?.let {
            clickRemain = it.clickNumber - clickCount
            slideRemain = it.slideNumber - slideCount
            stayTime >= it.stayTime && clickCount >= it.clickNumber && slideCount >= it.slideNumber
        } ?: false
        // The checks are ordered: reward first, then missing clicks, then missing slides, and stay
        // time only last.
        if (completed) {
            state = "Reward"
            updateState(0)
        } else if (clickRemain > 0) {
            state = "Click"
            updateState(clickRemain)
        } else if (slideRemain > 0) {
            state = "Slide"
            updateState(slideRemain)
        } else {
            // Without a rule, completed is false and both remainders are 0, so the timer restarts.
            onReset()
        }
    }

    @Synchronized
    override fun stopCountDown() {
        when {
            // Before the start, only the first call acts; it sets stayDone and clears clickDone so
            // the next performClick can start the task.
            !rewarded -> if (!stayDone) {
                clickDone = false
                stayDone = true
            }
            else -> {
                // After the start, each call counts one click, but only the Click state re-checks
                // at once.
                ++clickCount
                if (state == "Click") {
                    tryAdvance()
                }
            }
        }
    }

    @Synchronized
    override fun performClick() {
        YouthLogger.info(
            logTag,
            "WebView页面链接加载完成: Initial=$rewarded, Clicked=$stayDone, Loaded=$clickDone"
        )
        // When stayDone is already set, this is the start trigger; otherwise it only marks
        // clickDone.
        if (!rewarded && stayDone) {
            startTaskIfReady()
        } else if (!clickDone) {
            clickDone = true
        }
    }

    @Synchronized
    override fun onSlideProgress(progress: Float) {
        // Slides before the start are not counted, and the progress value is not used.
        if (rewarded) {
            ++slideCount
            if (state == "Slide") {
                tryAdvance()
            }
        }
    }

    @Synchronized
    override fun startBrowse() {
        YouthLogger.info(
            logTag,
            "CheckBrowseTaskInitial: CompleteState=${taskDetail?.taskCompleteState == 1}"
        )
        if (taskDetail?.taskCompleteState == 1) return
        YouthLogger.info(
            logTag,
            "CheckBrowseTaskInitial: RuleValidity=${taskRule != null}, PageLoaded=$clickDone"
        )
        // Runs once per helper, whatever clickDone held.
        if (initialCheckPending) {
            initialCheckPending = false
            if (!clickDone) {
                clickDone = true
            }
        }
    }

    /**
     * This mode never asks to show the exit prompt, however far the task has got.
     */
    override fun showExitPromptIfUnfinished() = false

    // 取消旧的倒计时并重新开始
    @Synchronized
    override fun onReset() {
        // Cancelling first keeps two intervals from ticking the same counters at once.
        cancelCountDown()
        running = true
        state = "CountDown"
        updateState(countDownTime)
        var pndTime = pendingTime.toLong()
        // Bursts last at least 4 s even once pendingTime has gone to zero or below.
        pndTime = if (pndTime < 4) 4 else pndTime
        YouthLogger.info(logTag, "倒计时间隔: Interval=$pndTime")
        // This emits pndTime one-second ticks. Each tick decrements countDownTime, pendingTime and
        // remainStayTime and increments stayTime. On completion, running is cleared and
        // startCountDown re-checks the rule thresholds.
        countDownDisposable = Observable.interval(1, 1, TimeUnit.SECONDS)
            .take(pndTime)
            .compose(SchedulerHelper.observableHelper())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { tick -> onCountDownTick(this, tick) }
            .doOnComplete { onCountDownComplete(this) }
            .subscribe()
    }

    override fun onDestroy() {
        // This cancels the countdown only for a started task whose interval was still running
        // with stay time left.
        if (rewarded && running && remainStayTime > 0) {
            cancelCountDown()
        }
    }
}
