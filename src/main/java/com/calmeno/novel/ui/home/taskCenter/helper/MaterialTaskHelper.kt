/*
 * Runs the task-center flow for app install and app trial tasks. It asks the server for one task
 * or a task list and filters the results against what is installed on the device. It then shows
 * one of three dialogs and sends the user's choice to a store page, an in-app APK download or a
 * timed trial launch. State is shared inside the object: the three dialog references (set when
 * shown, cleared by each dismiss listener), the current trial countdown, and a set of packages
 * whose install callback has fired. An origin string (taskFrom or the item's localTaskFrom)
 * travels through every step and decides which dialog is refreshed and which report and reward
 * parameters are sent.
 */
package com.calmeno.novel.ui.home.taskCenter.helper

import android.app.Activity
import android.graphics.BitmapFactory
import com.torbebex.basic.BasicResource
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.helper.BaseInstallHelper
import com.torbebex.helper.BasePackageHelper
import com.torbebex.helper.BaseTrialHelper
import com.torbebex.helper.BaseTrialParams
import com.torbebex.helper.PackageInstallCallback
import com.torbebex.reader.extensions.applyLocalTaskParams
import com.torbebex.reader.manager.report.ReportManager
import com.calmeno.download.DownloadManager
import com.calmeno.download.DownloadTask
import com.calmeno.novel.dialog.CommonRewardDialog
import com.calmeno.novel.dialog.MaterialInstallDialog
import com.calmeno.novel.dialog.MaterialInstallRewardDialog
import com.calmeno.novel.dialog.MaterialTrialDialog
import com.calmeno.novel.dialog.materialTasks.MaterialTasksDialog
import com.mitabex.basic.model.MaterialTasks
import com.mitabex.basic.model.TaskCenterItem
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.util.YouthFileUtils
import com.mitabex.basic.util.toJsonOrEmpty
import com.renrezo.base.utils.ToastUtil
import com.renrezo.base.utils.YouthLogger
import com.renrilio.ninenine.R
import com.talrovan.reader.util.YouthPackageUtils
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import net.ralterio.kit.mob.extension.buildAppExtra
import net.ralterio.kit.utils.user.UserManager
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 素材任务统一管理类
 */
object MaterialTaskHelper {

    /**
     * Log tag for the download-progress and install-detection messages below.
     */
    const val TAG = "MaterialTaskHelper"

    // 已安装包名集合（线程安全）
    private val installedPackages by lazy { CopyOnWriteArraySet<String>() }

    // 各种对话框引用
    private var tasksDialog: MaterialTasksDialog? = null
    /**
     * Set by showTrialDialog and cleared by its dismiss listener; dismissDialogsAndReward closes
     * it when a trial started with origin "TrialDialog" finishes its countdown.
     */
    private var trialDialog: MaterialTrialDialog? = null
    /**
     * Blocks startInstallTask while showing, receives onInstalled when the package install is
     * detected, and is closed when an "InstallDialog" or "InstallTask" trial completes.
     */
    private var installDialog: MaterialInstallDialog? = null

    // 试玩任务参数
    private var trialParams: BaseTrialParams? = null

    /**
     * 启动安装任务
     */
    fun startInstallTask(activity: Activity?, coroutineScope: CoroutineScope) {
        // Only a dialog that is actually showing blocks the request; a leftover reference that is
        // no longer showing does not.
        if (installDialog?.isShowing == true) {
            return  // 已有对话框显示中，不再重复请求
        }
        requestInstallTasks(activity, coroutineScope)
    }

    /**
     * 加载素材任务列表
     */
    fun loadMaterialTasks(activity: Activity?, from: String, coroutineScope: CoroutineScope) {
        // A null result (logged out, unavailable response, exception) or a list emptied by
        // filtering reaches showTaskList, which then shows nothing.
        fetchMaterialTasks(from, coroutineScope) { materialTasks ->
            showTaskList(activity, materialTasks?.list, coroutineScope)
        }
    }

    /**
     * 加载试玩任务
     */
    fun loadTrialTasks(activity: Activity?, from: String, coroutineScope: CoroutineScope) {
        // requestMaterialTask returns without calling back when no configured package is
        // installed, so in that case neither the trial dialog nor the list fallback below runs.
        requestMaterialTask("Trial", coroutineScope) { taskItem ->
            if (taskItem != null) {
                // 应用本地参数到任务项
                taskItem.applyLocalTaskParams()
                // An item without a package after applyLocalTaskParams, or with an action other
                // than "start_yuanbao_task", is dropped silently, and the list fallback is not
                // tried.
                if ((taskItem.localTaskPackage.isNotEmpty() && taskItem.action == "start_yuanbao_task")) {
                    showTrialDialog(activity, taskItem, coroutineScope)
                }
            } else {
                // Fallback for a null trial task, which comes from an unavailable response or a
                // failed request. For a logged-out user both requests yield null, so nothing is
                // shown.
                fetchMaterialTasks(from, coroutineScope) { materialTasks ->
                    showTaskList(activity, materialTasks?.list, coroutineScope)
                }
            }
        }
    }

    /**
     * 处理安装任务
     */
    private fun requestInstallTasks(activity: Activity?, coroutineScope: CoroutineScope) {
        // Unlike trial loading, a null install task shows nothing and has no list fallback.
        requestMaterialTask("Install", coroutineScope) { taskItem ->
            if (taskItem != null) {
                // 应用本地参数到任务项
                taskItem.applyLocalTaskParams()
                // The dialog opens with origin "InstallDialog", which later picks the dismissal
                // branch, the report pair and the reward parameters.
                if (taskItem.localTaskPackage.isNotEmpty() && taskItem.action == "install_yuanbao_task") {
                    showInstallDialog(activity, taskItem, "InstallDialog", coroutineScope)
                }
            }
        }
    }

    /**
     * 请求素材列表任务
     */
    private fun fetchMaterialTasks(
        from: String,
        coroutineScope: CoroutineScope,
        resultCallback: (MaterialTasks?) -> Unit
    ) {
        // For a logged-out user the callback runs at once on the caller's thread, before any
        // coroutine is launched.
        if (!UserManager.isLoggedIn) {
            resultCallback.invoke(null)
            return
        }

        // Awaiting the async result inside a Main launch delivers the callback on the main thread.
        // An exception is printed and turned into null, so the callback still runs unless the
        // scope is cancelled.
        coroutineScope.launch(Dispatchers.Main) {
            val materialTasksDeferred = async {
                runCatching {
                    val response = ApiService.requestService.requestMaterialTasks(from)
                    if (response?.checkResultAvailable() == true && response.data != null) {
                        val cleanResult = response.data
                        // A missing or empty list yields null rather than an empty MaterialTasks.
                        if (cleanResult?.list?.isNotEmpty() == true) {
                            val taskItems = cleanResult.list ?: arrayListOf()
                            // 批量应用本地参数
                            taskItems.forEach { item ->
                                item.applyLocalTaskParams()
                                // Tagging every item "InstallListDialog" makes later clicks take
                                // the in-list path in handleTaskClick, routes download progress to
                                // tasksDialog, and selects the list-dialog reward and report
                                // parameters.
                                item.localTaskFrom = "InstallListDialog"
                            }
                            runCatching {
                                // Drops items with no package, and items whose package is already
                                // installed unless installedPackages shows this helper saw it
                                // installed. For example, a package installed before the list was
                                // loaded is removed, but one installed through this helper's
                                // install callback stays so it can still be trialed. A failure
                                // here leaves the list unfiltered.
                                cleanResult.list?.removeIf { item ->
                                    item.localTaskPackage.isEmpty() || // 包名异常 需要移除
                                            (item.localTaskPackage.isNotEmpty() &&
                                                    BasePackageHelper.isPackageInstalled(item.localTaskPackage) &&
                                                     !installedPackages.contains(item.localTaskPackage)
                                                    )
                                    // 已安装并且 未处理过安装回调 需要移除
                                }
                            }
                            // The same object is returned after in-place filtering, so its list
                            // may now be empty.
                            cleanResult
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                }.onFailure { it.printStackTrace() }.getOrNull()
            }
            resultCallback.invoke(materialTasksDeferred.await())
        }
    }

    /**
     * 请求获取素材任务
     * @param type Install 安装应用， Trial 试玩应用
     */
    private fun requestMaterialTask(
        type: String,
        coroutineScope: CoroutineScope,
        function: ((TaskCenterItem?) -> Unit)
    ) {
        if (!UserManager.isLoggedIn) {
            function.invoke(null)
            return
        }
        // An absent or empty package configuration ends the request with a null callback.
        val materialAdPackages = ModuleMediaConfigHelper.getTaskMaterialPackages()
        if (materialAdPackages.isNullOrEmpty()) {
            function.invoke(null)
            return
        }

        // "Trial" keeps installed packages and "Install" keeps packages not yet installed, while
        // any other type adds nothing. For example, with A installed and B not, Trial requests [A]
        // and Install requests [B].
        val requestPackages = arrayListOf<String>()
        materialAdPackages.forEach {
            if (it.isNotEmpty()) {
                val isPackageInstalled = BasePackageHelper.isPackageInstalled(it)
                if (type == "Trial") {
                    if (!isPackageInstalled) {
                        Logger.t("TaskCenterFragment")
                            .w("应用未安装，暂时不请求应用试玩任务: PackageName=$it")
                    } else {
                        requestPackages.add(it)
                    }
                } else if (type == "Install") {
                    if (isPackageInstalled) {
                        Logger.t("TaskCenterFragment")
                            .w("应用已安装，暂时不请求应用安装任务: PackageName=$it")
                    } else {
                        requestPackages.add(it)
                    }
                }
            }
        }
        // Returns without invoking the callback, so callers' null branches do not run when every
        // package is filtered out.
        if (requestPackages.isEmpty()) return
        Logger.t("")
            .d("开始请求任务中心应用任务: Type=$type, Packages=${requestPackages.toJsonOrEmpty()}")
        coroutineScope.launch(Dispatchers.Main) {
            val materialTaskDeferred = async {
                runCatching {
                    // The type is sent as 0 for "Install" and 1 for anything else, and the package
                    // names go as a JSON string.
                    val response = ApiService.requestService.requestMaterialTask(if (type == "Install") 0 else 1, requestPackages.toJsonOrEmpty())
                    if (response?.checkResultAvailable() == true) response.data else null
                }.onFailure { it.printStackTrace() }.getOrNull()
            }
            function.invoke(materialTaskDeferred.await())
        }
    }

    /**
     * 显示任务列表弹窗
     */
    fun showTaskList(
        activity: Activity?,
        list: java.util.ArrayList<TaskCenterItem>?,
        coroutineScope: CoroutineScope,
        function: (() -> Unit)? = null
    ) {
        // For a finishing activity or an empty list nothing is shown and function is never
        // invoked, because it is attached only to the dialog's dismiss listener.
        if (activity != null && !activity.isFinishing && !list.isNullOrEmpty()) {
            // If create returns null, tasksDialog becomes null and nothing is shown.
            tasksDialog = MaterialTasksDialog.create(activity, list) { taskCenterItem ->
                handleTaskClick(activity, taskCenterItem, coroutineScope)
            }?.apply {
                // Clearing the reference on dismiss stops progress, install and reward updates
                // from reaching a closed dialog.
                setOnDismissListener {
                    function?.invoke()
                    tasksDialog = null
                }
                show()
            }
        }
    }

    /**
     * 显示安装任务弹窗
     */
    private fun showInstallDialog(
        activity: Activity?,
        taskCenterItem: TaskCenterItem,
        taskFrom: String = "",
        coroutineScope: CoroutineScope,
    ) {
        if (activity != null && !activity.isFinishing) {
            // "Close" dismisses, "Install" sends the user to install, and any other action value
            // starts the trial with the same origin.
            installDialog = MaterialInstallDialog.create(activity, taskCenterItem, taskFrom) { actionType ->
                if (actionType == "Close") {
                    installDialog?.dismiss()
                } else if (actionType == "Install") {
                    openTaskPackage(activity, taskCenterItem, taskFrom)
                } else {
                    startTrial(activity, taskCenterItem, taskFrom, coroutineScope)
                }
            }?.apply {
                setOnDismissListener { installDialog = null }
                show()
            }
        }
    }

    /**
     * 显示试玩任务弹窗
     */
    private fun showTrialDialog(
        activity: Activity?,
        taskCenterItem: TaskCenterItem,
        coroutineScope: CoroutineScope,
    ) {
        if (activity != null && !activity.isFinishing) {
            // The dialog's single action starts the trial with origin "TrialDialog", so its
            // countdown end dismisses this dialog.
            trialDialog = MaterialTrialDialog.create(activity, taskCenterItem) {
                startTrial(activity, taskCenterItem, "TrialDialog", coroutineScope)
            }?.apply {
                setOnDismissListener { trialDialog = null }
                show()
            }
        }
    }

    /**
     * 处理任务点击
     */
    fun handleTaskClick(
        activity: Activity?,
        taskCenterItem: TaskCenterItem,
        coroutineScope: CoroutineScope
    ) {
        // A click is reported under "InstallTask" only while the package is not installed,
        // whatever the item's origin.
        if (taskCenterItem.action == "install_yuanbao_task") {
            if (!BasePackageHelper.isPackageInstalled(taskCenterItem.localTaskPackage)) {
                reportTaskEvent(taskCenterItem, "click", "InstallTask")
            }
            // List items act in place. The install check is repeated because a listed package may
            // have been installed through this helper since the list was built: installed items go
            // straight to trial, others to install.
            if (taskCenterItem.localTaskFrom == "InstallListDialog") {
                val packageInstalled = BasePackageHelper.isPackageInstalled(taskCenterItem.localTaskPackage)
                if (packageInstalled) {
                    startTrial(activity, taskCenterItem, "InstallListDialog", coroutineScope)
                } else {
                    openTaskPackage(activity, taskCenterItem, "InstallListDialog")
                }
            } else {
                // Install items from other origins open the install dialog with origin
                // "InstallTask" instead of acting directly.
                showInstallDialog(activity, taskCenterItem, "InstallTask", coroutineScope)
            }
        } else {
            // Any action other than "install_yuanbao_task" is handled as a trial task.
            reportTaskEvent(taskCenterItem, "click", "TrialTask")
            startTrial(activity, taskCenterItem, "TrialTask", coroutineScope)
        }
    }

    /**
     * 打开任务包
     */
    private fun openTaskPackage(activity: Activity?, taskCenterItem: TaskCenterItem, tasksFrom: String) {
        if (taskCenterItem.localTaskPackage.isEmpty()) {
            ToastUtil.showCharSequence("任务配置异常，请您稍后再试～")
            return
        }
        if (activity == null || activity.isFinishing) {
            ToastUtil.showCharSequence("任务环境异常，请您稍后再试～")
            return
        }
        // The origin is stored on the item first, because onInstallCompleted reports with it,
        // onDownloadProgress checks it and the reward parameters are built from it.
        taskCenterItem.localTaskFrom = tasksFrom
        // 先检查是否有网盟权益
        if (taskCenterItem.localTaskOwnerStatus) {
            // 再判断是否有下载引流地址
            if (taskCenterItem.localTaskJumpType == 1 && taskCenterItem.localTaskDownloadUrl.isNotEmpty()) {
                // Direct download happens only when the item has owner status, jump type 1 and a
                // download URL; every other case opens the store page for the package.
                startAppDownload(activity, taskCenterItem)
            } else { // 跳转应用商店
                BasePackageHelper.jumpToMarket(activity, taskCenterItem.localTaskPackage)
            }
        } else { // 跳转应用商店
            BasePackageHelper.jumpToMarket(activity, taskCenterItem.localTaskPackage)
        }
        // The install callback is registered whichever route was taken, before the install
        // happens; installDownloadedApp registers it again after a successful installApk call.
        registerInstallCheck(taskCenterItem)
    }

    /**
     * 开始广告素材应用下载
     */
    private fun startAppDownload(
        activity: Activity,
        taskCenterItem: TaskCenterItem,
    ) {
        // Reusing a task found for the same URL avoids a second download. The new-task block only
        // runs when none exists.
        val existingTask = DownloadManager.findTaskByUrl(taskCenterItem.localTaskDownloadUrl)
        val downloadTask = existingTask ?: (DownloadTask().apply {
            url = taskCenterItem.localTaskDownloadUrl
            title = "下载应用:${taskCenterItem.localTaskAppName}"
            description = taskCenterItem.desc
            progress = 0
            fileType = "APK"
            // Deriving the notification id from the URL hash keeps one notification per download
            // URL.
            notifyId = taskCenterItem.localTaskDownloadUrl.hashCode()
            showNotification = true
            bitmap = BitmapFactory.decodeResource(
                BasicResource.resources,
                R.drawable.bxj
            )
            if (taskCenterItem.localTaskDownloadUrl.isNotEmpty()) {
                // filePath is set only when getApkFile returns a file.
                val downloadFile = YouthFileUtils.getApkFile(taskCenterItem.localTaskDownloadUrl)
                downloadFile?.let { filePath = it.absolutePath }
            }
            // Inside apply, this is the new DownloadTask, which is passed along for installation
            // when the download completes.
            handleCompletedCallback = {
                installDownloadedApp(activity, this, taskCenterItem)
            }
            packageName = taskCenterItem.localTaskPackage
            autoInstall = true
            reportProgress = true
        })
        // Reassigned even on a reused task, so progress is attributed to the most recently tapped
        // item and its origin.
        downloadTask.reportProgressCallback = { progress, state ->
            onDownloadProgress(taskCenterItem, progress, state)
        }
        // A task with status 1 is not restarted; the user gets a wait toast instead.
        if (downloadTask.status == 1) {
            ToastUtil.showCharSequence("当前任务正在下载中，请您耐心等待~")
        } else {
            DownloadManager.startDownload(activity, downloadTask)
        }
    }

    /**
     * 安装下载的应用
     */
    private fun installDownloadedApp(
        activity: Activity?,
        downloadTask: DownloadTask,
        taskCenterItem: TaskCenterItem,
    ) {
        if (activity == null || activity.isFinishing) return
        val url = downloadTask.url
        if (url.isNullOrEmpty()) return
        // installApk receives the task's download URL. A false result only shows a toast, while
        // success registers the install callback again.
        if (!YouthPackageUtils.installApk(activity, url)) {
            ToastUtil.showCharSequence("应用安装失败，请您稍后再试~")
        } else {
            registerInstallCheck(taskCenterItem)
        }
    }

    /**
     * 进度监听
     */
    private fun onDownloadProgress(taskCenterItem: TaskCenterItem, progress: Int, state: Int) {
        YouthLogger.info(TAG, "应用下载进度: Progress=$progress, State=$state")
        // Only list-dialog items forward progress, and only to a list dialog that is still
        // referenced.
        if (taskCenterItem.localTaskFrom == "InstallListDialog") {
            tasksDialog?.updateDownloadState(taskCenterItem, state, progress)
        }
    }

    /**
     * 监听应用安装的状态
     */
    private fun registerInstallCheck(taskCenterItem: TaskCenterItem) {
        // The callback is keyed by package. The name check below ignores installs of other
        // packages delivered to it.
        BaseInstallHelper.registerCallback(taskCenterItem.localTaskPackage, object : PackageInstallCallback {
            override fun packageInstalled(packageName: String) {
                YouthLogger.info(TAG, "监测到应用安装～")
                if (packageName == taskCenterItem.localTaskPackage) {
                    onInstallCompleted(taskCenterItem)
                }
            }
        })
    }

    /**
     * 完成安装回调
     */
    private fun onInstallCompleted(taskCenterItem: TaskCenterItem) {
        // Recording the package lets fetchMaterialTasks keep this installed app in later lists, so
        // its trial stays reachable.
        installedPackages.add(taskCenterItem.localTaskPackage)
        clearInstallTask(taskCenterItem)
        ToastUtil.showCharSequence("安装成功\n返回任务体验即可领奖～")
        // The report uses the item's stored origin; an origin outside the five known ones makes
        // reportTaskEvent send nothing.
        reportTaskEvent(taskCenterItem, "install", taskCenterItem.localTaskFrom)
    }

    /**
     * 清理安装任务
     */
    private fun clearInstallTask(taskCenterItem: TaskCenterItem) {
        // Open dialogs are updated in place, and the callback is unregistered so later installs of
        // the same package no longer reach this item.
        installDialog?.takeIf { it.isShowing }?.onInstalled()
        tasksDialog?.takeIf { it.isShowing }?.removeItem(taskCenterItem)
        BaseInstallHelper.unregisterCallback(taskCenterItem.localTaskPackage)
    }

    /**
     * 开始试玩任务
     */
    fun startTrial(
        activity: Activity?,
        taskCenterItem: TaskCenterItem,
        taskFrom: String,
        coroutineScope: CoroutineScope
    ) {
        if (taskCenterItem.localTaskPackage.isEmpty()) {
            ToastUtil.showCharSequence("任务配置异常，请您稍后再试～")
            return
        }
        if (activity == null || activity.isFinishing) {
            ToastUtil.showCharSequence("任务环境异常，请您稍后再试～")
            return
        }
        // Cancels the previous countdown and removes its saved entry, keyed by the same hashCode
        // string used when saving, so only one trial timer is active at a time.
        trialParams?.let {
            BaseTrialHelper.removeParams(it.hashCode().toString())
            it.cancel()
        }
        trialParams = null
        trialParams = BaseTrialParams()
        BaseTrialHelper.saveParams(trialParams.hashCode().toString(), trialParams)
        // The countdown starts before the app is launched and, after trialTime, closes the source
        // dialog and requests the reward.
        trialParams?.startCountdown(taskCenterItem.trialTime) {
            dismissDialogsAndReward(taskFrom, activity, taskCenterItem, coroutineScope)
        }
        BasePackageHelper.launchAppSilently(activity, taskCenterItem.localTaskPackage)
        reportTaskEvent(taskCenterItem, "trial", taskFrom)
    }

    /**
     * 处理任务倒计时完成后的逻辑
     */
    private fun dismissDialogsAndReward(
        taskFrom: String,
        activity: Activity?,
        taskCenterItem: TaskCenterItem,
        coroutineScope: CoroutineScope
    ) {
        // "InstallDialog" and "InstallTask" close the install dialog and "TrialDialog" closes the
        // trial dialog; "TrialTask" and "InstallListDialog" close nothing.
        when (taskFrom) {
            "InstallDialog", "InstallTask" -> {
                installDialog?.takeIf { it.isShowing }?.dismiss()
            }

            "TrialDialog" -> {
                trialDialog?.takeIf { it.isShowing }?.dismiss()
            }
        }
        // The reward is requested whatever dialog was closed; the callback refreshes the list
        // dialog afterward.
        handleMaterialTaskReward(
            activity,
            taskCenterItem,
            coroutineScope
        ) { isRewarded -> refreshTasksDialog(taskFrom, taskCenterItem, isRewarded) }
    }

    /**
     * 刷新任务对话框
     */
    private fun refreshTasksDialog(taskFrom: String, taskCenterItem: TaskCenterItem, isRewarded: Boolean) {
        // Only the list-dialog origin triggers a refresh, and only while that dialog is showing.
        when (taskFrom) {
            // 如果是从安装应用列表弹窗的体验过来
            "InstallListDialog" -> {
                if (tasksDialog?.isShowing == true) {
                    tasksDialog?.updateItem(taskCenterItem)
                }
            }
        }
    }

    /**
     * 处理素材应用任务奖励
     */
    private fun handleMaterialTaskReward(
        activity: Activity?, taskCenterItem: TaskCenterItem, coroutineScope: CoroutineScope,
        rewardCallback: ((isRewarded: Boolean) -> Unit)? = null
    ) {
        // Parameters come from the item's localTaskFrom, not the taskFrom passed to startTrial; an
        // empty or unknown origin sends an empty map. For example, "InstallListDialog" gives
        // task_from "dialog" and task_type "recruit".
        val taskParams: HashMap<String, Any> = hashMapOf()
        if (taskCenterItem.localTaskFrom.isNotEmpty()) {
            when (taskCenterItem.localTaskFrom) {
                "InstallTask" -> {
                    taskParams["task_from"] = "task"
                    taskParams["task_type"] = "recruit"
                }
                "TrialTask" -> {
                    taskParams["task_from"] = "task"
                    taskParams["task_type"] = "activate"
                }
                "InstallListDialog" -> {
                    taskParams["task_from"] = "dialog"
                    taskParams["task_type"] = "recruit"
                }
                "InstallDialog" -> {
                    taskParams["task_from"] = "dialog"
                    taskParams["task_type"] = "recruit"
                }
                "TrialDialog" -> {
                    taskParams["task_from"] = "dialog"
                    taskParams["task_type"] = "activate"
                }
            }
        }
        // Failures are printed and become null, which leads to the failure toast below.
        coroutineScope.launch(Dispatchers.Main) {
            val commonRewardDeferred = async {
                runCatching {
                    val response = ApiService.requestService.requestCommonReward(
                        taskCenterItem.rewardAction, null, taskParams.toJsonOrEmpty()
                    )
                    if (response?.checkResultAvailable() == true) {
                        response.data
                    } else {
                        null
                    }
                }.onFailure { it.printStackTrace() }.getOrNull()
            }
            val commonReward = commonRewardDeferred.await()
            if (commonReward != null) {
                if (activity != null && !activity.isFinishing) {
                    // A scoreType other than 0 uses the install reward dialog.
                    if (commonReward.scoreType != 0) {
                        MaterialInstallRewardDialog.create(activity, commonReward)?.show()
                    } else {
                        CommonRewardDialog.create(activity, commonReward)?.show()
                    }
                    // Reports true once a reward dialog was requested, even if its create call
                    // returned null.
                    rewardCallback?.invoke(true)
                } else {
                    // The reward was granted by the server but could not be shown, because the
                    // activity is gone.
                    rewardCallback?.invoke(false)
                    ToastUtil.showCharSequence("环境异常导致奖励领取失败，请稍后再试～")
                }
            } else {
                rewardCallback?.invoke(false)
                ToastUtil.showCharSequence("奖励领取失败，请稍后再试~")
            }
        }
    }

    /**
     * 上报应用任务事件
     */
    private fun reportTaskEvent(taskCenterItem: TaskCenterItem, taskAction: String, taskFrom: String) {
        val reportParams =
            buildAppExtra(taskCenterItem.localTaskAppName, taskCenterItem.localTaskPackage)
        // Each origin maps to the same source and type pair used for the reward parameters. Both
        // "InstallDialog" and "InstallListDialog" report "dialog"/"recruit", and an unknown origin
        // reports nothing.
        when (taskFrom) {
            "TrialTask" -> {
                ReportManager.reportTaskEvent(
                    taskAction,
                    "task",
                    "activate",
                    reportParams.toJsonOrEmpty(),
                    taskCenterItem.localTaskOwnerStatus
                )
            }

            "InstallTask" -> {
                ReportManager.reportTaskEvent(
                    taskAction,
                    "task",
                    "recruit",
                    reportParams.toJsonOrEmpty(),
                    taskCenterItem.localTaskOwnerStatus
                )
            }

            "TrialDialog" -> {
                ReportManager.reportTaskEvent(
                    taskAction,
                    "dialog",
                    "activate",
                    reportParams.toJsonOrEmpty(),
                    taskCenterItem.localTaskOwnerStatus
                )
            }

            "InstallDialog" -> {
                ReportManager.reportTaskEvent(
                    taskAction,
                    "dialog",
                    "recruit",
                    reportParams.toJsonOrEmpty(),
                    taskCenterItem.localTaskOwnerStatus
                )
            }

            "InstallListDialog" -> {
                ReportManager.reportTaskEvent(
                    taskAction,
                    "dialog",
                    "recruit",
                    reportParams.toJsonOrEmpty(),
                    taskCenterItem.localTaskOwnerStatus
                )
            }
        }
    }

    /**
     * 获取已安装应用集合
     */
    @JvmName("installedPackageSet")
    fun getInstalledPackages() = installedPackages

    /**
     * 公开的素材任务列表请求方法，委托给 fetchMaterialTasks
     */
    fun fetchMaterialTasksPublic(
        from: String,
        coroutineScope: CoroutineScope,
        resultCallback: (MaterialTasks?) -> Unit
    ) {
        // Gives outside callers the same filtered list, delivered through the same callback rules.
        fetchMaterialTasks(from, coroutineScope, resultCallback)
    }
}
