/*
 * Claims rewards for a new-user task by sending its rewardAction to the request service, either as
 * a media reward with extra data or as a registration reward. Each method launches on the IO
 * dispatcher and keeps data only when checkRequestSuccess passes. It logs the outcome under the
 * class tag and passes the reward or null to the caller's callback.
 */
package com.torbebex.reader.viewModel

import androidx.lifecycle.viewModelScope
import com.torbebex.basic.BasicViewModel
import com.torbebex.basic.bean.response.actual.NewUserTask
import com.mitabex.basic.model.CommonReward
import com.mitabex.basic.net.api.service.ApiService
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserTaskViewModel : BasicViewModel(){
    private val tag = UserTaskViewModel::class.java.simpleName

    fun requestMediaReward(task: NewUserTask, mediaExtra: String, rewardCallback:(CommonReward?)->Unit){
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val response = ApiService.requestService.requestCommonMediaReward(task.rewardAction, mediaExtra)
                response?.takeIf { it.checkRequestSuccess() }?.data
            }.onSuccess { rewardResponse ->
                Logger.t(tag).d("\u65b0\u7528\u6237\u6fc0\u52b1\u89c6\u9891\u5956\u52b1\u83b7\u53d6\u6210\u529f\uff5e")
                // The callback runs on the IO thread, not the main thread. It gets null here when
                // the response was missing or failed its check.
                rewardCallback.invoke(rewardResponse)
            }.onFailure { e ->
                e.printStackTrace()
                Logger.t(tag).d("\u65b0\u7528\u6237\u6fc0\u52b1\u89c6\u9891\u5956\u52b1\u83b7\u53d6\u5931\u8d25: ${e.message}")
                // An exception still ends in one null callback, so callers never wait without an
                // answer.
                rewardCallback.invoke(null)
            }
        }
    }

    fun requestNewUserRegisterReward(task: NewUserTask, rewardCallback: (CommonReward?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                val response = ApiService.requestService.requestCommonReward(task.rewardAction)
                response?.takeIf { it.checkRequestSuccess() }?.data
            }.onSuccess { rewardResponse ->
                Logger.t(tag).d("\u65b0\u7528\u6237\u6ce8\u518c\u5956\u52b1\u83b7\u53d6\u6210\u529f\uff5e")
                // Same threading and null rules as the media reward path.
                rewardCallback.invoke(rewardResponse)
            }.onFailure { e ->
                e.printStackTrace()
                Logger.t(tag).d("\u65b0\u7528\u6237\u6ce8\u518c\u5956\u52b1\u83b7\u53d6\u5931\u8d25: ${e.message}")
                rewardCallback.invoke(null)
            }
        }
    }
}
