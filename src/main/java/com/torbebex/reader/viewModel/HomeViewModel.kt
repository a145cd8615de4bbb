/*
 * Holds the home screen's network and local-data requests. Each public method launches a coroutine
 * in viewModelScope and wraps the call in runCatching, so failures end as null or false. The
 * result then goes to a callback, a LiveData, or the shared flags in BasicVariable and
 * CommonParamsUtil. Sign config and history are per-instance LiveData, while the task center
 * LiveData lives in the companion object and is shared by every instance. requestTaskCenterList
 * may first call requestSignConfigData, using signConfig's current value to decide.
 */
package com.torbebex.reader.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torbebex.basic.BasicVariable
import com.torbebex.basic.BasicViewModel
import com.torbebex.basic.bean.History
import com.torbebex.basic.bean.response.actual.SignConfig
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.mitabex.basic.db.repository.LocalDataRepository
import com.mitabex.basic.model.CommonReward
import com.mitabex.basic.model.TaskCenter
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.util.toJsonOrEmpty
import com.renrezo.base.utils.ToastUtil
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import net.ralterio.kit.mob.common.bean.YouthMediaExtra
import net.ralterio.kit.utils.user.UserManager
import kotlin.math.abs

class HomeViewModel : BasicViewModel() {

    private val tag = this::class.java.simpleName

    /**
     * Starts at construction time, so requestDeviceMode calls within 30 seconds of creating the
     * view model return without making a request.
     */
    private var lastRequestTime = System.currentTimeMillis()

    private val mutableSignConfig = MutableLiveData<SignConfig?>()
    val signConfig: LiveData<SignConfig?> = mutableSignConfig

    private val mutableHistory = MutableLiveData<History?>()
    val history: LiveData<History?> = mutableHistory

    fun reportSignRemind(resultCallback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            val resultDeferred = async {
                runCatching {
                    // A null response and any thrown exception both reach the callback as false.
                    ApiService.requestService.reportSignRemind()?.checkRequestSuccess() ?: false
                }.onFailure {
                    it.printStackTrace()
                }.getOrDefault(false)
            }
            resultCallback(resultDeferred.await())
        }
    }

    fun requestDeviceMode() {
        // Skip if the last request was less than 30 seconds ago
        val delta = abs(System.currentTimeMillis() - lastRequestTime)
        // abs keeps a clock set backwards from producing a negative delta that would skip every
        // call until the clock caught up. For example, 12000 ms since the last request returns
        // here, while 45000 ms proceeds.
        if (delta < 30000) return
        // The timestamp is updated before the request is launched, so a failed request still
        // starts a new 30-second window.
        lastRequestTime = System.currentTimeMillis()

        viewModelScope.launch(Dispatchers.IO) {
            val deviceModeResult = runCatching {
                ApiService.requestService.requestDeviceMode()?.let {
                    if (it.checkRequestSuccess()) {
                        it.data?.let {
                            // Both feature values are saved only when the response passes
                            // checkRequestSuccess and carries data.
                            CommonParamsUtil.getFeaturePureMode().value = it.pureMode
                            CommonParamsUtil.getFeatureReviewMode().value = it.reviewMode
                        }

                        return@runCatching it.data
                    }
                }
                return@runCatching null
            }.onFailure {
                it.printStackTrace()
            }

            // isSuccess is also true when null was returned without an exception, so the flags are
            // then re-derived from previously saved values. Only a thrown exception leaves them
            // untouched.
            if (deviceModeResult.isSuccess) {
                // The pure-mode flag follows the saved pure mode and the review-mode flag the saved
                // review mode; only a value of 1 enables either.
                BasicVariable.isPureMode = CommonParamsUtil.getFeaturePureMode().value == 1
                BasicVariable.isReviewMode = CommonParamsUtil.getFeatureReviewMode().value == 1
            }
        }
    }

    fun requestLastListenerHistory() {
        viewModelScope.launch(Dispatchers.Main) {
            val historyDeferred = async {
                LocalDataRepository.getLastHistory()
            }

            // postValue hands the repository's result, null included, to observers asynchronously.
            mutableHistory.postValue(historyDeferred.await())
        }
    }

    fun requestMediaReward(rewardAction: String, extra: YouthMediaExtra?, resultCallback: (CommonReward?) -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            val rewardDeferred = async {
                runCatching {
                    ApiService.requestService.requestCommonMediaReward(rewardAction, extra.toJsonOrEmpty())?.let {
                        if (it.checkRequestSuccess()) {
                            // Only a successful response's data reaches the callback. A failed
                            // check or a null response gives null without a toast.
                            return@runCatching it.data
                        }
                    }

                    return@runCatching null
                }.onFailure {
                    it.printStackTrace()
                    // The toast appears only when an exception is thrown, not when the response
                    // merely fails its check.
                    ToastUtil.showToast("接口请求失败，请稍后重试~")
                }.getOrNull()
            }

            resultCallback(rewardDeferred.await())
        }
    }

    fun requestSignConfigData(responseCallback: ((SignConfig?) -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.Main) {
            val signDeferred = async {
                runCatching {
                    ApiService.requestService.requestSignData()?.let {
                        return@runCatching if (it.checkResultAvailable()) it.data else null
                    }

                    return@runCatching null
                }.onFailure { it.printStackTrace() }.getOrNull()
            }

            val signResult = signDeferred.await()
            // The LiveData is posted before the callback runs, but postValue delivers later, so
            // the callback can see the result before observers of signConfig do.
            mutableSignConfig.postValue(signResult)
            responseCallback?.invoke(signResult)
        }
    }

    fun requestSignReward(rewardAction: String, mediaExtra: String?, rewardCallback: (CommonReward?) -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            val rewardDeferred = async {
                runCatching {
                    ApiService.requestService.requestCommonReward(rewardAction, mediaExtra)?.let {
                        // Uses checkResultAvailable here, whereas requestMediaReward uses
                        // checkRequestSuccess.
                        if (it.checkResultAvailable()) {
                            it.data?.apply {
                                // This only ever sets isVip to true. A false firstStatus leaves
                                // the existing flag as it is.
                                if (firstStatus) {
                                    BasicVariable.isVip = true
                                }
                            }

                            return@runCatching it.data
                        }
                    }

                    return@runCatching null
                }.onFailure {
                    it.printStackTrace()
                    Logger.t(tag).d("签到奖励获取失败: Message=${it.message}")
                }.getOrNull()
            }

            rewardCallback(rewardDeferred.await())
        }
    }

    fun requestTaskCenterList() {

        // Sign config is refreshed only for a logged-in user whose task-center sign status is 0
        // and who is not shown as signed. A signConfig that has not loaded yet counts as unsigned.
        // That request runs in its own coroutine and is not awaited before the task list request.
        if (UserManager.isLoggedIn && CommonParamsUtil.getTaskCenterSignStatus().value == 0 && (signConfig.value?.signed ?: 0) == 0) {
            requestSignConfigData()
        }

        viewModelScope.launch(Dispatchers.Main) {
            val taskCenterDeferred = async {
                runCatching {
                    // Passes 1 for a logged-in user and 0 otherwise.
                    ApiService.requestService.requestTaskCenterList(if (UserManager.isLoggedIn) 1 else 0)?.let {
                        return@runCatching if (it.checkRequestSuccess()) it.data else null
                    }

                    return@runCatching null
                }.onFailure {
                    it.printStackTrace()
                }.getOrNull()
            }

            // Posted to the companion's LiveData, so observers of any HomeViewModel instance
            // receive it.
            mutableTaskCenter.postValue(taskCenterDeferred.await())
        }
    }


    companion object {

        val taskCenter: LiveData<TaskCenter?>
            get() = taskCenterLiveData

        /**
         * Must be declared before taskCenterLiveData, which captures it during companion
         * initialization. taskCenter reads through a getter, so its position does not matter.
         */
        private val mutableTaskCenter = MutableLiveData<TaskCenter?>()

        private val taskCenterLiveData: LiveData<TaskCenter?> = mutableTaskCenter
    }
}
