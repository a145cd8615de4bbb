/*
 * Runs a timed browsing task in which each step needs a stay time, a number of clicks and a number
 * of slides taken from the task's rules. initLog subtracts the stay time of finished steps from
 * the task total, onPrepare picks the current step's rule, and startBrowse starts a one-second
 * countdown for that step. Click and slide callbacks raise counters once the step has started.
 * When the countdown ends, startCountDown checks the counters against the rule and picks the state
 * that onStateUpdated renders. The running flag keeps that check from running while ticks are
 * still arriving.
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

class BrowseMethod5Helper : BrowseMethodHelper() {

    private val logTag = BrowseMethod5Helper::class.java.simpleName

    /**
     * Seconds left in the current step. onPrepare sets it from the rule and each tick lowers it,
     * so it also sets how many ticks the next countdown emits.
     */
    private var remainingStayTime = 20

    /**
     * Stay time of the whole task, used as the denominator of the progress percentage.
     */
    private var totalStayTime = 120

    /**
     * Seconds left for the whole task, shown in the countdown message.
     */
    private var remainingTime = 120

    override fun initLog(browseTaskDetail: BrowseTaskDetail) {
        super.initLog(browseTaskDetail)
        totalStayTime = browseTaskDetail.taskTotalStayTime
        remainingTime = browseTaskDetail.taskTotalStayTime

        val taskBrowseCountCompleted = browseTaskDetail.taskBrowseCountCompleted
        YouthLogger.info(logTag, "已完成数量为：$taskBrowseCountCompleted")
        if (taskBrowseCountCompleted != 0) {
            // Deduct the stay time of every rule that has already been completed
            for (i in 0 until taskBrowseCountCompleted) {
                // A completed count beyond the rule list reuses the last rule. With rule stay
                // times 20 and 30, a total of 120 and three completed steps, remainingTime becomes
                // 120 - 20 - 30 - 30 = 40.
                taskRule = if ((browseTaskDetail.taskRules?.size ?: 0) <= i) {
                    browseTaskDetail.taskRules?.lastOrNull()
                } else {
                    browseTaskDetail.taskRules?.get(i)
                }

                remainingTime -= taskRule?.stayTime ?: 0
            }
        }

        progressView?.setNodeCount(browseTaskDetail.taskBrowseCountTotal)
        // With nothing completed, updateProgress is not called here, so the bar is first updated
        // on the first tick.
        if (taskBrowseCountCompleted > 0) {
            progressView?.setFilledNodes(taskBrowseCountCompleted)
            updateProgress()
        }
        YouthLogger.info(logTag, "剩余任务倒计时时间为：$remainingTime")

    }

    override fun onPrepare() {
        val taskCompletedNumber = taskDetail?.taskBrowseCountCompleted ?: 0
        // The completed count is the index of the current step. Past the end of the list the last
        // rule applies again, and with no rule at all the step falls back to 20 seconds.
        taskRule = if ((taskDetail?.taskRules?.size ?: 0) <= taskCompletedNumber) {
            taskDetail?.taskRules?.lastOrNull()
        } else {
            taskDetail?.taskRules?.get(taskCompletedNumber)
        }

        remainingStayTime = taskRule?.stayTime ?: 20

        YouthLogger.info(
            logTag,
            "浏览任务完成规则为: StayTime=${taskRule?.stayTime}, ClickCount=${taskRule?.clickNumber}, SlideCount=${taskRule?.slideNumber}, RemainStayTime=$remainingStayTime"
        )
    }

    override fun showExitPromptIfUnfinished(): Boolean {
        return false
    }

    @Synchronized
    override fun onReset() {
        // Cancelling first keeps two intervals from ticking at once, which would count each second
        // twice.
        cancelCountDown()

        running = true
        state = "CountDown"
        updateState(remainingTime)

        // Emits one tick per second, remainingStayTime times. A 20-second step ticks 20 times,
        // lowering remainingTime by 20 and raising stayTime by 20.
        countDownDisposable = Observable.interval(1L, 1L, TimeUnit.SECONDS)
            .take(remainingStayTime.toLong())
            .compose(SchedulerHelper.observableHelper())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                remainingTime--
                stayTime++
                remainingStayTime--
                state = "CountDown"
                updateState(remainingTime)
                updateProgress()
            }.doOnComplete {
                // Running must be cleared before updateStateIfActive, since that method returns
                // while running is true.
                running = false
                updateStateIfActive()
            }.subscribe()
    }

    @Synchronized
    override fun onStateUpdated(value: Int) {
        // Initial and CountDown show the task's remaining seconds and reward. Click and Slide show
        // the current count against the rule's target, which defaults to 5 when no rule is set.
        when (state) {
            "CountDown", "Initial" -> {
                taskDetail?.let {
                    messageView?.let { message ->
                        SpanUtils.with(message)
                            .append("$remainingTime" + "秒").setForegroundColor(highlightColor)
                            .append("后可获得").append(it.taskRewardAmount.toString()).setForegroundColor(highlightColor)
                            .append("金币").create()
                    }

                }
            }
            "Click" -> {
                messageView?.let {
                    SpanUtils.with(it)
                        .append("已暂停").setForegroundColor(highlightColor).append("，")
                        .append("点击").setForegroundColor(highlightColor).append("文章继续（")
                        .append("$clickCount").setForegroundColor(highlightColor)
                        .append("/${taskRule?.clickNumber ?: 5}）").create()
                }
            }
            "Slide" -> {
                messageView?.let {
                    SpanUtils.with(it).append("已暂停").setForegroundColor(highlightColor).append("，")
                        .append("滑动").setForegroundColor(highlightColor).append("页面继续（")
                        .append("$slideCount").setForegroundColor(highlightColor)
                        .append("/${taskRule?.slideNumber ?: 5}）").create()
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

        tipsView?.visibility = View.GONE
    }

    @Synchronized
    override fun startBrowse() {
        YouthLogger.info(logTag, "handleCheckBrowseTaskInitial: ${taskDetail?.taskCompleteState == 1}")
        // A task whose completion state is 1 never starts a countdown.
        if (taskDetail?.taskCompleteState == 1) return

        YouthLogger.info(logTag, "handleCheckBrowseTaskInitial: ${taskRule != null} && ${clickDone}" )
        // Only the first call after the flag is cleared starts the countdown; later calls do
        // nothing until rewarded is false again.
        if (taskRule != null && !rewarded) {
            rewarded = true
            reset()
        }
    }

    @Synchronized
    override fun stopCountDown() {
        // Clicks count only while rewarded is true, which startBrowse sets. The message is
        // refreshed only while the Click state is showing.
        if (rewarded) {
            clickCount++
            if (state == "Click") updateStateIfActive()
        }
    }

    @Synchronized
    override fun performClick() {
        if (!clickDone) {
            clickDone = true
        }
    }

    @Synchronized
    override fun onSlideProgress(progress: Float) {
        // Each progress callback counts as one slide, whatever the progress value.
        if (rewarded) {
            slideCount++
            if (state == "Slide") updateStateIfActive()
        }
    }

    override fun startCountDown() {
        if (taskDetail?.taskCompleteState == 1) return

        YouthLogger.info(logTag, "StaTime=$stayTime, ClickNumber=$clickCount, SlideNumber=$slideCount")

        val rule = taskRule

        // Remaining clicks and slides; zero or below means that requirement is met.
        val clickCountState = if (rule != null) rule.clickNumber - clickCount else 0

        val slideCountState = if (rule != null) rule.slideNumber - slideCount else 0

        // All of stay time, clicks and slides must reach the rule's requirement
        val completed = rule != null && stayTime >= rule.stayTime &&
                clickCount >= rule.clickNumber && slideCount >= rule.slideNumber

        if (completed) {
            state = "Reward"
            updateState(0)
        } else {
            // Clicks are asked for before slides. For a rule of 20 seconds, 5 clicks and 5 slides,
            // after 20 seconds and 3 clicks the state becomes Click with 2 left.
            if (clickCountState > 0) {
                state = "Click"
                updateState(clickCountState)
            } else if (slideCountState > 0) {
                state = "Slide"
                updateState(slideCountState)
            } else {
                state = "CountDown"
                updateState(remainingTime)
            }
        }
    }

    override fun onDestroy() {
        // Cancels the countdown when it is still running with stay time left.
        if (rewarded && running && remainingStayTime > 0) {
            cancelCountDown()
        }
    }

    private fun updateProgress() {
        YouthLogger.info(logTag, "计算任务进度: TotalTime=$totalStayTime, RemainTime=$remainingTime, Progress=${((totalStayTime - remainingTime).toFloat() / totalStayTime * 100L).toInt()}")

        progressView?.visibility = View.VISIBLE
        progressView?.max = 100
        // Floors the elapsed share as a percentage; with 120 total and 90 remaining it shows 25.
        progressView?.setProgress(Math.floor((totalStayTime - remainingTime).toDouble() / totalStayTime * 100.0).toInt())
    }

    private fun updateStateIfActive() {
        // While ticks are still arriving the rule check is skipped; it runs once the countdown
        // completes.
        if (running) return
        startCountDown()
    }
}
