/*
 * Counts listening time in one-second ticks and turns it into server reports and task-window
 * updates. setListening starts or stops a java.util.Timer whose task runs tickListenerTime on the
 * timer thread. While the speech engine plays, each tick adds one to a stored progress value, and
 * once that reaches the task interval a report is sent; a successful report resets progress and
 * fetches the task list again. The reportEnabled flag is shared by these paths: it goes false when
 * a report starts and returns to true only after the report fails or the task fetch finishes, so
 * progress stops accumulating during a cycle. Float-window changes are posted to the main thread
 * because ticks and network callbacks run off it.
 */
package com.torbebex.reader.manager.speech

import com.torbebex.basic.BasicVariable
import com.torbebex.basic.extensions.postToMainThread
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.listener.ListenerStatus
import com.calmeno.novel.task.reward.FloatWindowManager
import com.mitabex.basic.model.BookTaskInfo
import com.mitabex.basic.model.ReadTaskReport
import com.mitabex.basic.model.TaskCenterItem
import com.mitabex.basic.net.api.service.ApiService
import com.renrezo.base.utils.YouthAppLifecycleUtils
import com.orhanobut.logger.Logger
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 语音计时
 */
object SpeechTimeManager {
    /**
     * Both are set together in handleListenerTimeTaskStart and cleared together in cancelTimer;
     * isTimerRunning treats the pair being non-null as a running timer.
     */
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private var playTickCount = 0
    private var listenStartTime:Long = 0

    /**
     * Last task config fetched; it is replaced, possibly with null, by every request that does not
     * throw, and it supplies the report interval.
     */
    private var bookTaskInfo: BookTaskInfo?=null
    /**
     * Set by updateTaskStatus; together with isLastCheckToday it lets handleRequestListenerTasks
     * skip the network call for the rest of the day.
     */
    private var allTasksFinishedToday = false
    private val tag = SpeechTimeManager::class.java.simpleName

    /**
     * Cleared when progress reaches the interval; restored by handleReportResult on failure or by
     * handleRequestListenerTasks on each of its exits.
     */
    private var reportEnabled = true  //听书上报时间是否可用，上报结束后才可以继续上报

    private var lastCheckTime = System.currentTimeMillis()  //上一次检查时间，当日判断

    private fun getTaskTimeInterval():Int{
        // Falls back to 15 ticks, one per second, when no config has been fetched or it has no
        // interval.
        return bookTaskInfo?.listenerTaskTimeInterval?:15
    }

    /**
     * Compares calendar year and day of year in the default time zone, so 23:59 and 00:01 of the
     * next day count as different days.
     */
    private fun isLastCheckToday(): Boolean {
        val last = Calendar.getInstance()
        last.timeInMillis = lastCheckTime
        val now = Calendar.getInstance()
        return last.get(Calendar.YEAR)==now.get(Calendar.YEAR)&&last.get(Calendar.DAY_OF_YEAR)==now.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * The request runs in an async child on Dispatchers.IO; thrown errors and unavailable results
     * both become null, and the callback runs on that IO coroutine, not the main thread.
     */
    private fun reportListenerTimeDuration(callback: (ReadTaskReport?) -> Unit) {
            CoroutineScope(Dispatchers.IO).launch {
                val job = async {
                    try {
                        val result = ApiService.requestService.reportBookListenerTime(
                            ListenerStatus.book.bookId)
                        if (result != null && result.checkResultAvailable()) result.data else null
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Logger.t(tag).d("上报书籍阅读时间失败: Message=${e.message}")
                        null
                    }
                }
                callback(job.await())
            }
    }


    /**更新完成任务状态*/
    private fun updateTaskStatus(chapterReadTask: TaskCenterItem?,readTimeTask: TaskCenterItem?){
        var chapterTaskFinished = chapterReadTask==null //章节任务完成状态
        chapterReadTask?.let {
            // A task counts as finished only when every subtask has a non-zero status: statuses 1,
            // 0, 2 give 2 of 3, so unfinished. A null subtask list compares 0 with null and stays
            // unfinished, while a null task counts as finished.
            val completeSubTaskCount = chapterReadTask.subTask?.count { it.status != 0 }?:0   //已完成的子任务个数
            chapterTaskFinished = completeSubTaskCount==chapterReadTask.subTask?.size
        }
        var readTimeTaskFinished = readTimeTask==null //时长任务完成状态
        readTimeTask?.let {
            val completeSubTaskCount = readTimeTask.subTask?.count { it.status != 0 }?:0   //已完成的子任务个数
            readTimeTaskFinished = completeSubTaskCount==readTimeTask.subTask?.size
        }
        val currentCalendar = Calendar.getInstance()
        currentCalendar.timeInMillis = lastCheckTime
        val todayNow = Calendar.getInstance()
        val sameYear = currentCalendar.get(Calendar.YEAR)==todayNow.get(Calendar.YEAR)
        val sameDay = currentCalendar.get(Calendar.DAY_OF_YEAR)==todayNow.get(Calendar.DAY_OF_YEAR)
        // On a new day the flag is cleared and lastCheckTime moves to now even if both tasks
        // report finished, so the next call fetches again.
        if (sameYear&&sameDay){ //相同则认为还是同一天
            allTasksFinishedToday = chapterTaskFinished&&readTimeTaskFinished  //听书任务完成状态
        }else{  //不是同一天
            lastCheckTime = System.currentTimeMillis()
            allTasksFinishedToday = false
        }
    }

    private fun checkRequestListenerTasks() {
            // Nothing waits for this coroutine; it passes refresh=true on to the float window.
            CoroutineScope(Dispatchers.IO).launch {
                handleRequestListenerTasks(
                    true
                )
            }
    }

    private fun startTimeTask() {
        // In pure mode, no timing or progress is recorded.
        if (BasicVariable.isPureMode) {
            return
        }
        // Repeated setListening(true) calls do not restart the timer or its tick schedule.
        if (!isTimerRunning()) {
            handleListenerTimeTaskStart {
                tickListenerTime()
            }
        }
    }

    /**每一秒执行一次 */
    private fun tickListenerTime() {
        // Runs on the Timer thread once a second. A paused tick keeps the timer alive and posts
        // the window stop again every second.
        if (SpeechEngineManager.playing) {
            playTickCount++
            accumulateListenerTime()
            // With no pending text queued, each playing tick goes through the free-duration check
            // below.
            if (SpeechEngineManager.pendingText.isEmpty()) {
                handleListenerTimeOver()
            }
        } else {
            postToMainThread { refreshFloatWindow() }
        }
    }

    private fun refreshFloatWindow(){
        FloatWindowManager.stopListenerTask()
    }

    /**停止听书计时*/
    private fun stopListenerTimer() {
        if (BasicVariable.isPureMode) {
            return
        }
        cancelTimer()
    }

    /**处理听书时长用尽*/
    private fun handleListenerTimeOver() {
        if (BasicVariable.isPureMode) {
            return
        }
        // A positive free duration is reduced by one per call and the engine is reset, so 3
        // becomes 2. Zero or negative values other than -999 instead queue a prompt, and only when
        // pendingText is empty.
        if (CommonParamsUtil.getListenerFreeDuration().value>0){
            val paramsInfo = CommonParamsUtil.getListenerFreeDuration()
            paramsInfo.value = paramsInfo.value - 1
            /*通知引擎重置*/
            SpeechEngineManager.notifyEngineReset()
        }else if (CommonParamsUtil.getListenerFreeDuration().value<=0&&CommonParamsUtil.getListenerFreeDuration().value!=-999){
            if (SpeechEngineManager.pendingText.isEmpty()) {
                Logger.t(tag)
                    .i("畅听时长已用尽: Foreground=${YouthAppLifecycleUtils.isAppForeground()}, Playing=${SpeechEngineManager.playing}")
                // The prompt text depends on whether the app is in the foreground;
                // resumeOrContinue is then called with that prompt queued.
                if (YouthAppLifecycleUtils.isAppForeground()){
                    SpeechEngineManager.pendingText =   "您的畅听时长已用尽，看视频解锁全天畅听"
                }else{
                    SpeechEngineManager.pendingText =   "您的畅听时长已用尽，打开追书阅读免费版看视频解锁全天畅听"
                }
                SpeechEngineManager.resumeOrContinue()
            }
        }
    }

    /**累积听书时长*/
    private fun accumulateListenerTime() {
        if (BasicVariable.isPureMode) {
            return
        }
        // Ticks while a report cycle runs are not counted, because reportEnabled stays false until
        // the cycle ends.
        if (SpeechEngineManager.playing&&reportEnabled) {
            CommonParamsUtil.getListenerTaskStorageProgress().value += 1
            // With interval 15, progress going from 14 to 15 on this tick triggers the report;
            // below that each tick only shows the listening window.
            if (CommonParamsUtil.getListenerTaskStorageProgress().value>=getTaskTimeInterval()){
                reportEnabled = false
                //主动上报
                postToMainThread {
                    refreshRewardFloatWindow()
                }
                reportListenerTimeDuration{
                    handleReportResult(it)
                }
            }else{
                postToMainThread {
                    showListenerFloatWindow()
                }
            }
        }
    }

    private fun refreshRewardFloatWindow() {
        FloatWindowManager.stopListenerTask()
    }

    /**处理上报结果*/
    private fun handleReportResult(reportReadTaskResult: ReadTaskReport?) {
        // On failure progress is kept, so the next tick exceeds the interval again and retries the
        // report, unless all tasks are already finished, in which case progress is zeroed.
        if (reportReadTaskResult==null){
            /*请求失败，允许下次上报*/
            if (allTasksFinishedToday){
                CommonParamsUtil.getListenerTaskStorageProgress().value = 0
            }
            if (!reportEnabled){
                reportEnabled = true
            }
            return
        }
        // On success progress restarts from zero, and reportEnabled stays false until the task
        // fetch started here finishes.
        CommonParamsUtil.getListenerTaskStorageProgress().value = 0
        checkRequestListenerTasks()
        if (reportReadTaskResult.doubleRewardBean != null) {
            SpeechEngineManager.onDoubleReward(reportReadTaskResult.doubleRewardBean)
        }
    }

    private fun showListenerFloatWindow() {
        FloatWindowManager.playListenerTask()
    }

    /**
     * 语音定时器
     */
    private fun handleListenerTimeTaskStart(function: () -> Unit) {
        // Any previous timer is cancelled first so only one periodic task exists; the first run
        // happens immediately, then every 1000 ms.
        cancelTimer()
        timer = Timer()
        val task = object : TimerTask() {
            override fun run() {
                function()
            }
        }
        timerTask = task
        timer?.schedule(
            task, 0,
            1000
        )
    }

    private fun cancelTimer() {
        timerTask?.cancel()
        timer?.cancel()
        // Purge drops cancelled tasks from the queue; nulling both fields makes isTimerRunning
        // false so startTimeTask can create a new timer.
        timer?.purge()
        timer = null
        timerTask = null
    }

    private fun isTimerRunning(): Boolean {
        return timerTask != null && timer != null
    }

    fun setListening(readState:Boolean) {
        if (readState) {
            // The start time is recorded only on the first true after a stop, so repeated true
            // calls keep the original value.
            if (listenStartTime == 0.toLong()) {
                listenStartTime = System.currentTimeMillis()
            }
            startTimeTask()
        } else {
            listenStartTime = 0.toLong()
            stopListenerTimer()
        }
    }

    /**请求听书任务*/
    suspend fun handleRequestListenerTasks(
        refresh:Boolean = false,
    ) {
        // The request is skipped only when all tasks were marked finished and the last check was
        // today; reportEnabled is still restored so ticks resume counting.
        if (allTasksFinishedToday && isLastCheckToday()) {
            Logger.t(tag).d("所有听书任务已全部完成～")
            if (!reportEnabled){
                reportEnabled = true
            }
            return
        }
        // Every exit path below sets reportEnabled back to true, which is what ends a report
        // cycle.
        withContext(Dispatchers.IO) {
            /*请求听书任务配置*/
            val info = try {
                val result = ApiService.requestService.requestListenerTasks(
                    ListenerStatus.book.bookId
                )
                // A null or unavailable response does not throw: it stores a null config, hides
                // the window, and updateTaskStatus treats both missing tasks as finished.
                if (result != null && result.checkResultAvailable()) result.data else null
            } catch (e: Throwable) {
                e.printStackTrace()
                Logger.t(tag).d("请求听书任务配置失败: Message=${e.message}")
                if (!reportEnabled){
                    reportEnabled = true
                }
                return@withContext
            }
            Logger.t(tag).d("请求听书任务配置结果: Data=${info}")
            bookTaskInfo = info

            // Window and task state are updated on the main thread; in pure mode only
            // reportEnabled is restored.
            postToMainThread {
                if (!BasicVariable.isPureMode) {
                    if (info?.readTimeTask!=null){
                        info.readTimeTask?.let {
                            FloatWindowManager.showListenerTask(it,refresh)
                        }
                    }else{
                        FloatWindowManager.hideListenerTask()
                    }
                    updateTaskStatus(info?.chapterReadTask,info?.readTimeTask)
                }
                if (!reportEnabled){
                    reportEnabled = true
                }
            }
        }
    }



}
