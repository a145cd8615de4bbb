/*
 * Drives one browse task through its server calls: reporting the start, each finished page and the
 * completion, each sent through ApiService and added to the inherited compositeDisposable. All
 * three write into a shared currentDetail, which the view can also set and read directly, and push
 * it to observers through two LiveData streams. startDetail answers only the start request, while
 * currentDetailLive carries later state changes. The page and completion reports change
 * currentDetail in place, so they publish null when neither the start call nor setCurrentDetail
 * has set it.
 */
package com.calmeno.profitable.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torbebex.basic.BasicViewModel
import com.mitabex.basic.bean.browse.BrowseTaskDetail
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.util.toJsonOrNull
import com.renrezo.base.utils.ToastUtil
import com.renrezo.base.utils.YouthLogger
import com.renrezo.base.utils.YouthThreadUtils

class BrowseProfitableViewModel : BasicViewModel() {

    /**
     * Used as the log tag for page-report results.
     */
    private val classTarget =
        BrowseProfitableViewModel::class.java.simpleName


    /**
     * Emits the outcome of reportBrowseTaskStart only: the held detail after any response, or null
     * after a failed request.
     */
    private val mutableStartDetail = MutableLiveData<BrowseTaskDetail?>()
    private val startDetail: LiveData<BrowseTaskDetail?> = mutableStartDetail

    //当前浏览任务详情
    private var currentDetail: BrowseTaskDetail? = null

    /**
     * Backing field for currentDetailLive; the page and completion reports update it at once, the
     * start call only after a 500 ms delay.
     */
    private val mutableCurrentDetail = MutableLiveData<BrowseTaskDetail?>()
    private val currentDetailLive: LiveData<BrowseTaskDetail?> = mutableCurrentDetail

    /*领取开始专用  startDetail 负责回调更新当前状态*/
    fun reportBrowseTaskStart(browseTaskId: String?) {
        compositeDisposable.add(
            ApiService.requestService.reportBrowseTaskStart(browseTaskId)
                .subscribe({
                    // A response that fails checkResultAvailable leaves the previous detail in
                    // place, and that older value is still emitted below, so observers cannot tell
                    // a rejected start from an unchanged one.
                    if (it.checkResultAvailable() == true) {
                        currentDetail = it.data
                    }
                    mutableStartDetail.value = currentDetail
                    // Passes the value just emitted so the current-task stream follows the start
                    // stream, but only for details that pass checkParamsValidity.
                    publishDetail(mutableStartDetail.value)
                }) {
                    it.printStackTrace()
                    // currentDetail is left unchanged on a request error; only the start stream
                    // reports null.
                    mutableStartDetail.value = null
                }
        )
    }

    fun setCurrentDetail(taskDetail: BrowseTaskDetail?) {
        currentDetail = taskDetail
    }

    fun getCurrentDetail(): BrowseTaskDetail? {
        return currentDetail
    }

    //当前任务
    fun getCurrentDetailLive(): LiveData<BrowseTaskDetail?> {
        return currentDetailLive
    }

    //开始任务
    fun getStartDetailLive(): LiveData<BrowseTaskDetail?> {
        return startDetail
    }

    /**
     * Posts a valid detail to currentDetailLive 500 ms later through YouthThreadUtils.postDelayed;
     * for a null detail checkParamsValidity() evaluates to null, which is not true, so nothing is
     * posted.
     */
    private fun publishDetail(newDetail: BrowseTaskDetail?) {
        if (newDetail?.checkParamsValidity() != true) {
            return
        }
        YouthThreadUtils.postDelayed({
            mutableCurrentDetail.value = newDetail
        }, 500)
    }



    /*浏览中的上报*/
    fun reportPageComplete(
        browseTaskId: String?,
        currentStep: Int = 0,
        clickUrlCountCompleted: Int = 0,
        clickNum: Int = 0,
        resultCallback: ((Boolean) -> Unit)? = null
    ) {
        // retry(2) resubscribes up to twice on error, so the page report is sent at most three
        // times before the error branch runs; the callback gets true only for an accepted
        // response.
        compositeDisposable.add(
            ApiService.requestService.reportBrowseTaskPageComplete(
                browseTaskId,
                currentStep,
                clickUrlCountCompleted,
                clickNum
            )
                .retry(2)
                .subscribe({
                    if (it.checkResultAvailable() == true) {
                        YouthLogger.info(classTarget, "处理单篇任务上报结果: ${it.toJsonOrNull()}")
                        currentDetail?.apply {
                            // Counts the page locally, e.g. 2 completed pages become 3, rather
                            // than reading a count from the response; skipped when currentDetail
                            // is null.
                            taskBrowseCountCompleted += 1
                        }
                        // The callback runs before observers of currentDetailLive receive the
                        // updated detail.
                        resultCallback?.invoke(true)
                        mutableCurrentDetail.value = currentDetail
                    } else {
                        resultCallback?.invoke(false)
                        ToastUtil.showCharSequence("浏览任务奖励发放失败，请您退出后重试~")
                    }
                }) {
                    it.printStackTrace()
                    resultCallback?.invoke(false)
                    ToastUtil.showCharSequence("浏览任务上报失败，请您退出后重试~")
                }
        )
    }

    fun reportBrowseTaskCompleted(browseTaskId: String?, rewardCallback: (Boolean) -> Unit) {
        // Same retry rule as the page report: at most three attempts.
        compositeDisposable.add(
            ApiService.requestService.reportBrowseTaskCompleted(browseTaskId)
                .retry(2)
                .subscribe({
                    if (it.checkResultAvailable() == true) {
                        // apply sets the flag on the shared detail and returns it, so the stream
                        // receives that same object with taskCompleteState 1, or null if no detail
                        // is held.
                        mutableCurrentDetail.value = currentDetail?.apply {
                            taskCompleteState = 1
                        }
                        rewardCallback.invoke(true)
                    } else {
                        rewardCallback.invoke(false)
                        ToastUtil.showCharSequence("浏览任务奖励发放失败，请您退出后重试~")
                    }
                }) {
                    it.printStackTrace()
                    rewardCallback.invoke(false)
                    ToastUtil.showCharSequence("浏览任务奖励发放失败，请您退出后重试~")
                }
        )
    }
}
