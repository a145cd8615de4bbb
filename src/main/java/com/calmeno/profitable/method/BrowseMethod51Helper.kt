/*
 * Runs a timed browse task as a per-second countdown that stops to ask for clicks or slides, then
 * resumes, until the current rule's stay time, click count and slide count are all met. initLog
 * seeds the total and remaining seconds from the task detail, onPrepare picks the active rule and
 * its stage budget, and startBrowse arms the helper through the rewarded flag. onReset runs one
 * countdown burst, and when the burst completes, tryAdvance calls startCountDown to choose the
 * next state. Clicks counted in stopCountDown and slides counted in onSlideProgress raise the
 * counters and re-enter that same decision, while onStateUpdated shows the message for each state.
 */
package com.calmeno.profitable.method

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import com.blankj.utilcode.util.SpanUtils
import com.calmeno.profitable.BrowsTaskExitPromptDialog
import com.mitabex.basic.bean.browse.BrowseTaskDetail
import com.mitabex.basic.net.rx.SchedulerHelper
import com.renrezo.base.utils.YouthLogger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class BrowseMethod51Helper : BrowseMethodHelper() {

    private val logTag = BrowseMethod51Helper::class.java.simpleName

    /**
     * Seconds left in the current stage; onPrepare sets it from the rule, each tick lowers it, and
     * onReset uses it to cap the burst length.
     */
    private var stayIntervalLeft = 20

    /**
     * These 120-second values apply only until initLog replaces both with the task's total stay
     * time.
     */
    private var totalStayTime = 120
    private var remainStayTime = 120

    /**
     * Progress is the elapsed share of the total, floored to a whole percent: a total of 120 with
     * 90 remaining gives 30/120, which is 25.
     */
    private fun updateProgress() {
        YouthLogger.info(
            logTag,
            "计算任务进度: TotalTime=${totalStayTime}, RemainTime=${remainStayTime}, Progress=${((totalStayTime - remainStayTime) * 1F / totalStayTime * 100).toInt()}"
        )

        progressView?.visibility = View.VISIBLE
        (progressView as? ProgressBar)?.max = 100
        (progressView as? ProgressBar)?.progress = Math.floor(
            ((totalStayTime - remainStayTime) * 1.0 / totalStayTime * 100)
        ).toInt()
    }

    /**
     * While a burst is running, user actions do not start a second evaluation; the burst's
     * completion calls this again once running is false.
     */
    private fun tryAdvance() {
        if (running) {
            return
        }
        startCountDown()
    }

    override fun initLog(browseTaskDetail: BrowseTaskDetail) {
        super.initLog(browseTaskDetail)

        totalStayTime = browseTaskDetail.taskTotalStayTime
        remainStayTime = browseTaskDetail.taskTotalStayTime

        val completed = browseTaskDetail.taskBrowseCountCompleted
        YouthLogger.info(logTag, "已完成数量为：${completed}")
        if (completed != 0) {
            // Subtracts the stay time of each rule already completed, and indexes past the end of
            // the list reuse the last rule. With rule stay times 20 and 30 and three completed,
            // 120 becomes 120-20-30-30 = 40.
            for (i in 0 until completed) {
                val taskRules = browseTaskDetail.taskRules

                taskRule = if ((taskRules?.size ?: 0) <= i) taskRules?.lastOrNull() else taskRules?.get(i)
                remainStayTime -= taskRule?.stayTime ?: 0
            }
        }
        progressView?.setNodeCount(browseTaskDetail.taskBrowseCountTotal)
        // Filled nodes and the progress bar are set only when at least one browse is already done.
        if (completed > 0) {
            progressView?.setFilledNodes(completed)
            updateProgress()
        }

        YouthLogger.info(logTag, "剩余任务倒计时时间为：${remainStayTime}")
    }

    override fun onPrepare() {
        // 记录当前任务的完成状态
        val browseCountCompleted = taskDetail?.taskBrowseCountCompleted ?: 0

        val taskRuleSize = taskDetail?.taskRules?.size ?: 0

        // Uses the same indexing as initLog: the rule at the completed count, or the last rule
        // once the count reaches the list size. With no rules, taskRule is null and the stage
        // budget falls back to 20.
        taskRule = if (taskRuleSize <= browseCountCompleted) {
            taskDetail?.taskRules?.lastOrNull()
        } else {
            taskDetail?.taskRules?.get(browseCountCompleted)
        }

        // 默认每个阶段完成的最长时间为20秒
        stayIntervalLeft = taskRule?.stayTime ?: 20

        YouthLogger.info(
            logTag,
            "浏览任务完成规则为: StayTime=${taskRule?.stayTime}, ClickCount=${taskRule?.clickNumber}, SlideCount=${taskRule?.slideNumber}, RemainStayTime=${stayIntervalLeft}"
        )
    }

    @Synchronized
    override fun onStateUpdated(code: Int) {
        // The Slide message falls back to 5 as the target when no rule is set.
        when (state) {
            "CountDown",
            "Initial" -> {
                val task = taskDetail
                if (task != null) {
                    messageView?.let {
                        SpanUtils.with(it)
                            .append("$remainStayTime" + "秒").setForegroundColor(highlightColor)
                            .append("后可获得")
                            .append(task.taskRewardAmount.toString()).setForegroundColor(highlightColor)
                            .append("金币").create()
                    }
                }
            }
            "Click" -> {
                messageView?.let {
                    SpanUtils.with(it)
                        .append("已暂停").setForegroundColor(highlightColor)
                        .append("，")
                        .append("点击").setForegroundColor(highlightColor)
                        .append("文章继续").create()
                }
            }
            "Slide" -> {
                messageView?.let {
                    SpanUtils.with(it)
                        .append("已暂停").setForegroundColor(highlightColor)
                        .append("，")
                        .append("滑动").setForegroundColor(highlightColor)
                        .append("页面继续（")
                        .append("$slideCount").setForegroundColor(highlightColor)
                        .append("/" + (taskRule?.slideNumber ?: 5) + "）").create()
                }
            }
            "Reward" -> {
                messageView?.text = "正在统计，请稍等..."
            }
            "Complete" -> {
                messageView?.text = "正在发放奖励，请稍等..."
            }
            "Finished" -> {
                messageView?.let {
                    SpanUtils.with(it).append("任务已完成，奖励已发放").setForegroundColor(highlightColor).create()
                }
                progressView?.visibility = View.INVISIBLE
            }
        }

        // The tips view is hidden after every update, whatever the state.
        tipsView?.visibility = View.GONE
    }

    override fun startCountDown() {
        val task = taskDetail

        if (task != null) {
            // A task already marked complete never re-enters the state decision.
            if (task.taskCompleteState == 1) {
                return
            }
        }

        YouthLogger.info(
            logTag,
            "StaTime=${stayTime}, ClickNumber=${clickCount}, SlideNumber=${slideCount}"
        )

        // With no rule, both remaining counts are 0.
        val clicksLeft = taskRule?.clickNumber?.let { it - clickCount } ?: 0
        val slidesLeft = taskRule?.slideNumber?.let { it - slideCount } ?: 0

        // Reward needs all three targets met. For example, a rule of 20 s, 1 click and 2 slides
        // rewards at stayTime 20, clickCount 1 and slideCount 2.
        val isRewardTime =
            taskRule != null && stayTime >= taskRule!!.stayTime && clickCount >= taskRule!!.clickNumber &&
                    slideCount >= taskRule!!.slideNumber

        if (isRewardTime) {
            state = "Reward"
            updateState(0)
        } else {
            // When both clicks and slides are owed, a finished countdown asks for a click first,
            // and the re-check after that click switches to Slide.
            if (clicksLeft > 0 && slidesLeft > 0) {
                if (state == "CountDown") {
                    state = "Click"
                    updateState(clicksLeft)
                } else {
                    state = "Slide"
                    updateState(slidesLeft)
                }
            } else if (clicksLeft > 0) {
                // When only clicks are owed and the last state was Slide, the countdown resumes
                // instead of asking for another click.
                if (state == "Slide") {
                    onReset()
                } else {
                    state = "Click"
                    updateState(clicksLeft)
                }
            } else if (slidesLeft > 0) {
                state = "Slide"
                updateState(slidesLeft)
            } else {
                // No input is owed but the stay time is not reached, so the countdown restarts.
                onReset()
            }
        }
    }

    @Synchronized
    override fun stopCountDown() {
        if (!rewarded) {
            return
        }

        // A call counts only in the Click state. It clears slideCount, so slides must be done
        // again after each counted click, and then it re-evaluates.
        if (state == "Click") {
            slideCount = 0
            clickCount++

            tryAdvance()
        }
    }

    @Synchronized
    override fun performClick() {
        // This only records that a click happened; no counter changes here.
        if (!clickDone) {
            clickDone = true
        }
    }

    @Synchronized
    override fun onSlideProgress(progress: Float) {
        // Clicks and slides are ignored until startBrowse has set rewarded.
        if (!rewarded) {
            return
        }

        // Each slide event in the Slide state counts once and re-evaluates; in any other state it
        // is dropped.
        if (state == "Slide") {
            slideCount++

            tryAdvance()
        }
    }

    @Synchronized
    override fun startBrowse() {
        YouthLogger.info(logTag, "handleCheckBrowseTaskInitial: ${taskDetail?.taskCompleteState == 1}")

        if (taskDetail?.taskCompleteState == 1) {
            return
        }

        YouthLogger.info(logTag, "handleCheckBrowseTaskInitial: ${taskRule != null} && $clickDone")

        // rewarded makes this a one-time start, so repeated calls do not reset a running task.
        if (taskRule != null && !rewarded) {
            rewarded = true

            reset()
        }
    }

    override fun showExitPromptIfUnfinished(): Boolean {
        val context = progressView?.context
        // Returns true only when the prompt is shown, which needs taskCompleteState 0 and a
        // context from progressView. Confirming finishes the host when it is an Activity.
        if (taskDetail?.taskCompleteState == 0 && context != null) {
            BrowsTaskExitPromptDialog(context, "${remainStayTime}").showPrompt {
                if (it) {
                    if (context is Activity) {
                        context.finish()
                    }
                }
            }
            return true
        }
        return false
    }

    @Synchronized
    override fun onReset() {
        // cancelCountDown runs before the new subscription is stored in countDownDisposable.
        cancelCountDown()

        // Setting running to true makes tryAdvance ignore input until doOnComplete clears it.
        running = true

        if (taskDetail?.taskCountDownInterval == 0) {
            // A zero interval is rewritten to 3 in the task detail itself, so later bursts see 3.
            taskDetail?.taskCountDownInterval = 3
        }

        state = "CountDown"
        updateState(remainStayTime)
        // 倒计时间隔取设置的间隔时长与本阶段剩余停留时间中的较小值
        val countDownInterval = (taskDetail?.taskCountDownInterval ?: 3).coerceAtMost(stayIntervalLeft).toLong()
        YouthLogger.info(logTag, "倒计时间隔: Interval=${countDownInterval}")

        // Emits one tick per second, limited to countDownInterval ticks. With an interval of 3 and
        // 20 seconds in the stage, six 3-tick bursts leave 2, and then a final 2-tick burst runs.
        countDownDisposable = Observable.interval(1, 1, TimeUnit.SECONDS).take(countDownInterval)
            .compose(SchedulerHelper.observableHelper())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Each tick moves one second from remaining to elapsed, both overall and for the
                // stage, and then redraws the message and the progress bar.
                remainStayTime--
                stayTime += 1
                stayIntervalLeft -= 1

                state = "CountDown"
                updateState(remainStayTime)
                updateProgress()
            }
            .doOnComplete {
                // Running is cleared before tryAdvance so that the re-evaluation is not blocked.
                running = false

                tryAdvance()
            }
            .subscribe()
    }

    override fun onDestroy() {
        // This cancels the countdown only if the task was started, a countdown is active, and
        // time is left in the stage.
        if (rewarded && running && stayIntervalLeft > 0) {
            cancelCountDown()
        }
    }
}
