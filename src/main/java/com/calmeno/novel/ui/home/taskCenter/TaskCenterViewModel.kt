/*
 * Requests coin exchanges, task rewards and material tasks from the API and returns each result
 * through a callback. Every method starts a coroutine in viewModelScope on the main dispatcher and
 * runs the request inside an async block that it awaits at once. It then passes the response data
 * to the callback, or null when the response is null, fails checkResultAvailable, or throws. The
 * methods share no state. If the scope is cancelled first, the callback is not invoked.
 */
package com.calmeno.novel.ui.home.taskCenter

import androidx.lifecycle.viewModelScope
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.helper.BasePackageHelper
import com.mitabex.basic.bean.ExchangeResult
import com.mitabex.basic.model.CommonReward
import com.mitabex.basic.model.DisposableAndroidViewModel
import com.mitabex.basic.model.TaskCenterItem
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.util.toJsonOrEmpty
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import net.ralterio.kit.mob.common.bean.YouthMediaExtra
import net.ralterio.kit.utils.user.UserManager

class TaskCenterViewModel : DisposableAndroidViewModel() {

    fun handleCoinExchange(exchangeCallback: (exchangeResult: ExchangeResult?) -> Unit) {
        // The async block takes the Main dispatcher from this launch, so the request call runs
        // there unless it switches context itself.
        viewModelScope.launch(Dispatchers.Main) {
            val exchangeResult = async {
                try {
                    val exchangeResponse = ApiService.requestService.requestCoinExchange()
                    if (exchangeResponse?.checkResultAvailable() == true)
                        exchangeResponse.data
                    else
                        null
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
            }.await()
            // This callback runs on the main thread, with null for every failure case.
            exchangeCallback.invoke(exchangeResult)
        }
    }

    /**
     * The taskFrom value becomes task_from and task_type entries in the extra JSON. For example,
     * "InstallTask" gives task_from=task and task_type=recruit. An empty or unrecognised taskFrom
     * leaves the map empty, and the request is still sent.
     */
    fun requestCommonReward(task: TaskCenterItem, taskFrom: String = "", rewardCallback: (result: CommonReward?) -> Unit) {
        val taskParams = HashMap<String, Any>()
        if (taskFrom.isNotEmpty()) {
            when (taskFrom) {
                "TrialDialog" -> {
                    taskParams["task_from"] = "dialog"
                    taskParams["task_type"] = "activate"
                }
                "InstallDialog" -> {
                    taskParams["task_from"] = "dialog"
                    taskParams["task_type"] = "recruit"
                }
                "InstallTask" -> {
                    taskParams["task_from"] = "task"
                    taskParams["task_type"] = "recruit"
                }
                "TrialTask" -> {
                    taskParams["task_from"] = "task"
                    taskParams["task_type"] = "activate"
                }
            }
        }
        viewModelScope.launch(Dispatchers.Main) {
            val commonResult = async {
                try {
                    // The extra is always the serialised taskParams map, even when the map is
                    // empty.
                    val commonRequest = ApiService.requestService.requestCommonReward(task.rewardAction, extra = taskParams.toJsonOrEmpty())
                    if (commonRequest?.checkResultAvailable() == true)
                        commonRequest.data
                    else
                        null
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
            }.await()
            rewardCallback.invoke(commonResult)
        }
    }

    /**
     * This overload sends the media extra as JSON, or null when mediaExtra is null, in place of
     * the task-source map.
     */
    fun requestCommonReward(task: TaskCenterItem, mediaExtra: YouthMediaExtra?, rewardCallback: (result: CommonReward?) -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            val commonResult = async {
                try {
                    val commonRequest = ApiService.requestService.requestCommonReward(task.rewardAction, mediaExtra?.toJsonOrEmpty())
                    if (commonRequest?.checkResultAvailable() == true)
                        commonRequest.data
                    else
                        null
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
            }.await()
            rewardCallback.invoke(commonResult)
        }
    }

    /**
     * The method returns without invoking resultCallback when the user is not logged in, when no
     * material packages are configured, or when no package passes the filter. Callers cannot count
     * on a callback.
     */
    fun requestMaterialTask(type: String, resultCallback: (result: TaskCenterItem?) -> Unit) {
        if (!UserManager.isLoggedIn)
            return

        if (ModuleMediaConfigHelper.getTaskMaterialPackages().isNullOrEmpty())
            return

        // For "Trial", only installed packages are kept. For "Install", only packages that are not
        // installed are kept. Empty names are skipped. Any other type keeps nothing and returns
        // below.
        val packages = ArrayList<String>()
        ModuleMediaConfigHelper.getTaskMaterialPackages()?.forEach { packName ->
            if (packName.isNotEmpty()) {
                val packageInstalled = BasePackageHelper.isPackageInstalled(packName)
                if ("Trial" == type) {
                    if (!packageInstalled) {
                        Logger.t("TaskCenterFragment").w("应用未安装，暂时不请求应用试玩任务: PackageName=$packName")
                        return@forEach
                    }
                    packages.add(packName)
                } else if ("Install" == type) {
                    if (packageInstalled) {
                        Logger.t("TaskCenterFragment").w("应用已安装，暂时不请求应用安装任务: PackageName=$packName")
                        return@forEach
                    }
                    packages.add(packName)
                }
            }
        }
        // If every package was filtered out, no request is made.
        if (packages.isEmpty())
            return

        Logger.t("").d("开始请求任务中心应用任务: Type=$type, Packages=${packages.toJsonOrEmpty()}")
        viewModelScope.launch(Dispatchers.Main) {
            val materialResult = async {
                try {
                    // "Install" sends 0 and "Trial" sends 1. No other type reaches this point.
                    val newCustomer = if ("Install" != type) 1 else 0
                    val materialRequest = ApiService.requestService.requestMaterialTask(newCustomer, packages.toJsonOrEmpty())
                    if (materialRequest?.checkResultAvailable() == true)
                        materialRequest.data
                    else
                        null
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
            }.await()
            // The callback gets the task item, or null if the request failed.
            resultCallback.invoke(materialResult)
        }
    }
}
