/*
 * Runs a queue of browse tasks. loadTaskList fills the queue, removes the first entry and calls
 * reportTaskStart, which asks the server for that task's detail. handleStartSuccess copies the
 * detail's settings into the public fields and publishes a page-view rule through currentRule; a
 * failed start or an invalid detail publishes null instead. reportPageComplete counts finished
 * pages through onBrowseCompleted, and once the completed count reaches the total,
 * reportTaskCompleted is sent. If that report succeeds, showNextTask starts the next entry. Every
 * request is added to compositeDisposable and retried once.
 */
package com.calmeno.mob.module.browse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torbebex.basic.BasicViewModel
import com.calmeno.mob.module.browse.manager.BrowseMediaManager
import com.mitabex.basic.bean.browse.BrowseTaskDetail
import com.mitabex.basic.bean.browse.BrowseTaskIntel
import com.mitabex.basic.bean.browse.BrowseTaskList
import com.mitabex.basic.bean.browse.BrowseTaskRule
import com.mitabex.basic.bean.user.BasicResultV5
import com.mitabex.basic.net.api.service.ApiService
import com.orhanobut.logger.Logger

class BrowseMediaViewModel : BasicViewModel() {

    /**
     * Assigned only in handleStartSuccess, so it is unset until a task has started successfully;
     * the other members check isInitialized before reading it.
     */
    lateinit var browseTaskDetail: BrowseTaskDetail

    val hasBrowseTask: Boolean
        get() = ::browseTaskDetail.isInitialized

    /**
     * Reset to 0 by each loadTaskList, then raised by addClickReward.
     */
    var sessionAmount: Int = 0

    var totalAmount: Int = 0

    var clickCount = 0

    var isTaskLoaded = false

    /**
     * This field and the five below hold defaults until handleStartSuccess overwrites them with
     * the started task's settings.
     */
    var exciteDelay: Long = 3

    var forceRefreshChance = 2

    var exciteGuideShowTime = 5

    var clickReduceTime = 10

    var extraClickMode = 1

    var completeAutoClose = 1

    var extraSlideNeedCount = 2

    private var taskIntelList: ArrayList<BrowseTaskIntel> = arrayListOf()
    /**
     * Receives the taskId of each task whose completion report passed checkRequestSuccess.
     */
    private val completedTaskIds = arrayListOf<String>()

    private val mutableTaskList = MutableLiveData<BrowseTaskList>()
    val taskListData: LiveData<BrowseTaskList> = mutableTaskList

    private val mutableCurrentIntel = MutableLiveData<BrowseTaskIntel>()
    val currentIntel: LiveData<BrowseTaskIntel> = mutableCurrentIntel

    private val mutableCurrentRule = MutableLiveData<BrowseTaskRule?>()
    val currentRule: LiveData<BrowseTaskRule?> = mutableCurrentRule

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    var browsePlanIds = ""

    /**
     * Logs how many entries remain, then removes the front entry and starts it; an empty queue
     * leaves currentIntel unchanged.
     */
    private fun showNextTask() = Logger.t("BrowseMediaViewModel").i("checkBrowseTaskCompleted: ${taskIntelList.size}").let {
        if (taskIntelList.isNotEmpty()) {
            mutableCurrentIntel.value = taskIntelList.removeAt(0)
            reportTaskStart()
        }
    }

    private fun onBrowseCompleted(id: Int) {
        if (::browseTaskDetail.isInitialized) {
            browseTaskDetail.taskBrowseCountCompleted += 1
            // With a total of 3, the third completed page brings the count to 3, and 3 >= 3 sends
            // the completion report.
            if (browseTaskDetail.taskBrowseCountCompleted >= browseTaskDetail.taskBrowseCountTotal) {
                reportTaskCompleted(id)
            }
        }
    }

    /**
     * 上报任务完成进度与无法完成的任务
     */
    private fun reportTaskCompleted(id: Int) {
        if (::browseTaskDetail.isInitialized) {
            // The flag sent is 1 when id is positive and 0 otherwise, and id itself is passed
            // through unchanged.
            compositeDisposable.add(
                    ApiService.requestService.reportBrowseTaskCompleted(
                            browseTaskDetail.taskId,
                            if (id > 0) 1 else 0,
                            id
                    ).retry(1).subscribe(::handleTaskReported, ::handleReportFailure)
            )
        }
    }

    private fun handleTaskReported(result: BasicResultV5<*>) {
        // Success and failure both clear isTaskLoaded and loading, but only a checked success
        // advances the queue, so a rejected report leaves the next task unstarted.
        isTaskLoaded = false
        mutableLoading.value = false
        Logger.t("BrowseMediaViewModel").i("reportBrowseTaskCompleted: $result")
        if (result.checkRequestSuccess()) {
            completedTaskIds.add(browseTaskDetail.taskId)
            showNextTask()
        }
    }

    private fun handleReportFailure(throwable: Throwable) {
        isTaskLoaded = false
        mutableLoading.value = false
        throwable.printStackTrace()
    }

    private fun pickPageViewRule(
            taskRules: ArrayList<BrowseTaskRule>?) =
            taskRules?.find {
                // Picks the first valid rule that needs no slides and no clicks but has a stay
                // time; for example, slide 0, click 0, stay 30 matches, while any slide or click,
                // or a stay of 0, is skipped. A null list yields null.
                it.checkParamsValidity() && it.slideNumber == 0 && it.clickNumber == 0 && it.stayTime > 0
            }

    private fun reportTaskStart() {
        compositeDisposable.add(
                ApiService.requestService.reportBrowseTaskStart(
                        currentIntel.value?.id
                ).retry(1).subscribe(::handleStartSuccess, ::handleStartError)
        )
    }

    private fun handleStartError(throwable: Throwable) {
        throwable.printStackTrace()
        // A null rule tells observers the current task has no usable rule.
        mutableCurrentRule.value = null
    }

    private fun handleStartSuccess(result: BasicResultV5<*>) {
        val taskDetail = result.data as? BrowseTaskDetail
        if (!result.checkResultAvailable() || taskDetail == null || !taskDetail.checkParamsValidity()) {
            mutableCurrentRule.value = null
        } else {
            browseTaskDetail = taskDetail
            isTaskLoaded = true
            mutableLoading.value = false
            exciteGuideShowTime = browseTaskDetail.taskExciteGuideShowTime
            exciteDelay = browseTaskDetail.taskExciteDelay
            clickCount = browseTaskDetail.taskClickCount
            forceRefreshChance = browseTaskDetail.taskForceRefreshChance
            completeAutoClose = browseTaskDetail.taskCompleteAutoClose
            clickReduceTime = browseTaskDetail.taskClickReduceTime
            // Non-positive values fall back, so 0 becomes 5; extraSlideNeedCount below does the
            // same, turning 0 into 2.
            if (clickReduceTime < 1) {
                clickReduceTime = 5
            }
            extraClickMode = browseTaskDetail.extraClickMode
            extraSlideNeedCount = browseTaskDetail.extraSlideNeedCount
            if (extraSlideNeedCount < 1) {
                extraSlideNeedCount = 2
            }
            // This can still be null when no rule qualifies.
            mutableCurrentRule.value = pickPageViewRule(taskDetail.taskRules)
        }
    }

    fun loadTaskList(browseTaskList: BrowseTaskList) {
        // A null taskList keeps the previous queue.
        taskIntelList = browseTaskList.taskList ?: taskIntelList
        if (taskIntelList.isNotEmpty()) {
            val sb = StringBuilder()
            // Ids 7, 9 and 12 produce "7,9,12", with no trailing comma.
            taskIntelList.forEachIndexed { index, intel ->
                sb.append(intel.id)
                if (index != taskIntelList.size - 1) {
                    sb.append(",")
                }
            }
            browsePlanIds = sb.toString()
            // The joined ids are also copied into the current media extra when the manager returns
            // one.
            BrowseMediaManager.currentMediaExtra()?.apply {
                browsePlanIds = this@BrowseMediaViewModel.browsePlanIds
            }
        }
        sessionAmount = 0
        totalAmount = browseTaskList.totalAmount
        mutableTaskList.value = browseTaskList
        // Nothing is started when the list is empty. A null taskList keeps the previous queue,
        // which may already be drained.
        if (taskIntelList.isNotEmpty()) {
            mutableCurrentIntel.value = taskIntelList.removeAt(0)
            reportTaskStart()
        }
    }

    /**
     * 点击奖励
     */
    fun addClickReward() {
        if (::browseTaskDetail.isInitialized) {
            // The reward goes to both totals; before any task detail exists, this does nothing.
            totalAmount += browseTaskDetail.taskClickRewardAmount
            sessionAmount += browseTaskDetail.taskClickRewardAmount
        }
    }

    private fun handlePageCompleteError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * 单页面模式，单页浏览任务结束统计
     */
    fun reportPageComplete(id: Int) {
        compositeDisposable.add(
                ApiService.requestService.reportBrowseTaskPageComplete(
                        currentIntel.value?.id
                ).retry(1).subscribe({
                    // A page counts only when the result is available and carries data; id is then
                    // forwarded to the completion report.
                    if (it.checkResultAvailable() && it.data != null) {
                        onBrowseCompleted(id)
                    }
                }, ::handlePageCompleteError)
        )
    }
}
