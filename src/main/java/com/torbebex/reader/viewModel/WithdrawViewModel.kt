/*
 * Backs a withdraw screen: requestWithdrawConfig fetches the withdraw config on the IO dispatcher
 * while loadTasks fetches "Withdraw" material tasks. Each side sets its flag and calls postConfig,
 * so whichever finishes second publishes the config through configLiveData. An empty or missing
 * task list strips type "200" payment entries before publishing. reportSignRemind and
 * requestWithdraw run their request in an async block inside a Main-dispatcher coroutine and pass
 * the result to a callback, turning any thrown error into false or null.
 */
package com.torbebex.reader.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torbebex.basic.BasicViewModel
import com.calmeno.novel.ui.home.taskCenter.helper.MaterialTaskHelper
import com.mitabex.basic.model.NewWithDrawItem
import com.mitabex.basic.model.TaskCenterItem
import com.mitabex.basic.model.WithdrawConfig
import com.mitabex.basic.model.WithdrawResponse
import com.mitabex.basic.net.api.service.ApiService
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class WithdrawViewModel : BasicViewModel() {
    private val tag = WithdrawViewModel::class.java.simpleName

    private val mutableConfig = MutableLiveData<WithdrawConfig>()
    private val configLiveData: LiveData<WithdrawConfig> = mutableConfig

    /**
     * Set once the config request has finished, whether it succeeded or not; together with
     * tasksLoaded it gates postConfig.
     */
    private var configLoaded: Boolean = false

    private var tasksLoaded: Boolean = false

    private fun loadTasks() {
        // Cleared before fetching, so nothing is published until this fetch's callback runs.
        tasksLoaded = false
        MaterialTaskHelper.fetchMaterialTasksPublic("Withdraw", viewModelScope) {
            // A null result, a null list or an empty list all count as no tasks, and the earlier
            // taskList is then left unchanged.
            if (it?.list == null || it.list.isEmpty()) {
                tasksEmpty = true
            } else {
                taskList = it.list
            }
            tasksLoaded = true
            postConfig()
        }
    }

    // Publishes the config once both the config and the tasks have loaded;
    // without tasks, entries of type "200" are left out.
    private fun postConfig() {
        // Called both from the task callback and from the IO coroutine, hence postValue; if the
        // config request failed, config is null and null is posted.
        if (configLoaded && tasksLoaded) {
            if (tasksEmpty) {
                // Removes the entries in place from the config's own red_payment list.
                config?.red_payment?.removeIf { red -> isType200(red) }
            }
            mutableConfig.postValue(config)
        }
    }

    private var config: WithdrawConfig? = null

    private var taskList: ArrayList<TaskCenterItem>? = null
    private var tasksEmpty: Boolean = false

    fun getTaskList(): ArrayList<TaskCenterItem>? = taskList
    fun getConfigLiveData() = configLiveData

    private fun isType200(redPaymentItem: NewWithDrawItem): Boolean {
        return redPaymentItem.type == "200"
    }

    fun reportSignRemind(resultCallback: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            val asyncWorks = async {
                try {
                    // A null response from the service also yields false.
                    ApiService.requestService.reportSignRemind()?.checkRequestSuccess() ?: false
                } catch (e: Throwable) {
                    e.printStackTrace()
                    false
                }
            }
            resultCallback.invoke(asyncWorks.await())
        }
    }

    fun requestWithdraw(selectType: String?, resultCallback: (WithdrawResponse?) -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            val asyncWorks = async {
                try {
                    val response =
                        ApiService.requestService.requestWithdrawNew("", selectType)
                    if (response?.checkResultAvailable() == true) {
                        response.data
                    } else {
                        null
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Logger.t(tag).d("请求提现失败: Message=${e.message}")
                    null
                }
            }
            resultCallback.invoke(asyncWorks.await())
        }
    }

    fun requestWithdrawConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            // loadTasks only starts the fetch and returns; its result arrives later through the
            // callback and is not awaited here.
            async { loadTasks() }
            config = try {
                val response = ApiService.requestService.requestWithdrawConfigNew()
                if (response?.checkResultAvailable() == true) {
                    response.data
                } else {
                    null
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            configLoaded = true
            postConfig()
        }
    }

    fun setTaskList(taskList: ArrayList<TaskCenterItem>?) {
        // Replaces the list returned by getTaskList without calling postConfig.
        this.taskList = taskList
    }
}
