/*
 * Tracks whether a user who tapped a feed ad finished the ad's task (browsing for viewDuration ms,
 * downloading, or installing) and reports the outcome to an IVortexMediaTaskListener. One
 * initialize overload, or initialInteract, binds a single ad object and sets taskAction and its
 * prompt. handleFlowMediaClick starts a timed visit, and activity pause/resume or app exit/enter
 * later close it and add to viewedTime. The SDK-specific callbacks report completion directly for
 * their own ad type. Once rewardStatus is set, the click and SDK callback paths return early.
 */
package com.media.vortex.basic.bridge.task

import android.app.Activity
import android.os.SystemClock
import cn.almenex.vortex.basic.util.PackageInstallListener
import com.baidu.mobads.sdk.api.NativeResponse
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.media.vortex.basic.helper.common.AppLaunchHelper
import com.media.vortex.basic.helper.common.MediaInstallHelper
import com.media.vortex.basic.helper.common.MediaToastHelper
import com.media.vortex.basic.private_.MediaPrivateLogger
import com.qq.e.ads.nativ.NativeUnifiedADData

/**
 * mediaId is the key under which the TTFeedAd overload registers this task with
 * VortexMediaTaskManager, and under which destroy removes it.
 */
class VortexFlowMediaTask(val mediaId: String) {

    private val classTarget = VortexFlowMediaTask::class.java.simpleName
    private var taskStatusListener: IVortexMediaTaskListener? = null

    private var nativeResponse: NativeResponse? = null
    private var feedAd: TTFeedAd? = null
    private var nativeUnifiedADData: NativeUnifiedADData? = null

    /**
     * Required view time in ms. The activity and app paths need viewedTime to be strictly greater
     * than it, while handleActivityResume accepts equality.
     */
    var viewDuration: Long = 15000L
    /**
     * An elapsedRealtime stamp taken when a timed interval starts. 0 means no interval is open on
     * the handleActivityResume path.
     */
    private var startTime: Long = 0L
    /**
     * True from a click until the first measurement completes. The activity and app handlers
     * ignore every event while it is false.
     */
    @Volatile private var startStatus: Boolean = false
    private var rewardStatus: Boolean = false
    /**
     * Accumulates across visits and is never reset. For example, two 8000 ms visits sum to 16000,
     * which passes the 15000 default on the second visit.
     */
    private var viewedTime: Long = 0L
    var taskActionPrompt: String? = null

    // 1 - 下载应用 | 2 - 安装应用 | 3 - 打开页面
    var taskAction: String? = null
    var taskFrom: String = ""
    private var packageInstalled: Boolean = false
    private var appName: String = ""
    private var appPackageName: String = ""
    @Volatile private var registerReceiver: Boolean = false

    // Activity状态缓存
    private var changedActivityCache = HashSet<String>()
    private var activityChangeStatus: Boolean = false
    private var applicationExitStatus: Boolean = false

    /**
     * Registered from handleFlowMediaClick. It only marks the matching package as installed and
     * shows a toast; it does not start timing or notify the listener.
     */
    private var packageInstallCallback = object : PackageInstallListener{
        override fun packageInstalled(packageName: String) {
            if (packageName == appPackageName) {
                packageInstalled = true

                val app = if (appName.isEmpty()) "应用" else appName
                MediaToastHelper.showCenterToast("${app}安装成功\n返回点击体验即可领奖～")
            }
        }
    }

    /**
     * Maps act_url "1" to download, "6"/"7" to browse "3", and anything else to "0". Unlike the
     * TTFeedAd overload, it does not register with VortexMediaTaskManager.
     */
    fun initialize(media: NativeResponse) {
        nativeResponse = media
        taskFrom = "BQT"

        when (media.getAdDataForKey("act_url")) {
            "1" -> {
                // 下载应用
                taskAction = "1"
            }

            "6", "7" -> {
                taskAction = "3"
            }

            else -> {
                taskAction = "0"
            }
        }
        // The prompt for the chosen action is stored in taskActionPrompt.
        taskActionPrompt = loadTaskActionPrompt()
    }

    fun initialize(media: TTFeedAd) {
        feedAd = media
        taskFrom = "GM"

        // interactionType 4 maps to download, 2 or 3 to browse, and anything else to "0".
        taskAction = when (media.interactionType) {
            4 -> "1"
            2, 3 -> "3"
            else -> "0"
        }

        if (taskAction == "1") {
            appName = media.complianceInfo.appName
            // A missing or non-String value gives an empty name, which skips the install check
            // below.
            appPackageName = media.mediaExtraInfo["ad_package_name"] as? String ?: ""
            if (appPackageName.isNotEmpty()) {
                packageInstalled = AppLaunchHelper.isPackageNameResolvable(appPackageName)
            }

            // When the app is already resolvable, there is nothing to download, so the task
            // becomes a browse task instead.
            if (packageInstalled) { taskAction = "3" }
        }

        VortexMediaTaskManager.insertFlowMediaTask(mediaId, this)
        taskActionPrompt = loadTaskActionPrompt()
    }

    /**
     * Chooses the action from the Int reward_task_type: 1 maps to download, 2 to install, 4 to
     * browse, and other values to "0". It does not register with the manager.
     */
    fun initialInteract(media: TTFeedAd) {
        feedAd = media
        taskFrom = "GM"

        taskAction = when (media.mediaExtraInfo["reward_task_type"] as? Int) {
            1 -> "1"
            2 -> "2"
            4 -> "3"
            else -> "0"
        }
        taskActionPrompt = loadTaskActionPrompt()
    }

    fun initialize(media: NativeUnifiedADData) {
         nativeUnifiedADData = media
         taskFrom = "YLH"
         // The action string is taken as given, so values outside the ones handleTaskStatusChanged
         // matches fall to its else branch.
         taskAction = media.extraInfo["task_action"] as? String ?: "0"
         taskActionPrompt = media.extraInfo["task_action_name"] as? String ?: loadTaskActionPrompt()
    }

    /**
     * Any action other than "1", "2" or "6", including "0" and "3", gets the browse prompt.
     */
    private fun loadTaskActionPrompt(): String {
        return when (taskAction) {
            "1" -> "立即下载"
            "2" -> "立即安装"
            "6" -> "观看短剧"
            else -> "立即浏览"
        }
    }

    fun insertMediaTaskStatusListener(taskStatusListener: IVortexMediaTaskListener?) {
        this.taskStatusListener = taskStatusListener
    }

    /**
     * After this, the SDK callbacks that check their ad reference return early and listener calls
     * become no-ops.
     */
    fun destroy() {
        feedAd = null
        nativeResponse = null
        nativeUnifiedADData = null
        taskStatusListener = null
        VortexMediaTaskManager.removeFlowMediaHelper(mediaId)
    }

    /**
     * Pause and resume feed the same toggle, so pausing and then resuming one activity leaves it
     * out of the cache.
     */
    fun handleActivityPaused(activity: Activity) = handleActivityChange(activity.javaClass.name)
    fun handleActivityResumed(activity: Activity) = handleActivityChange(activity.javaClass.name)

    // 处理Activity状态变化
    private fun handleActivityChange(activityName: String) {
        if (!startStatus) return

        if (changedActivityCache.contains(activityName)) {
            changedActivityCache.remove(activityName)
        } else {
            changedActivityCache.add(activityName)
        }

        // For example, pause A gives {A}, resume B gives {A,B}, pause B gives {A}, and resume A
        // gives {}; only that last event reaches the measurement.
        if (changedActivityCache.isNotEmpty()) { activityChangeStatus = true }

        MediaPrivateLogger.info(
            classTarget,
            "处理Activity状态变化: Activity=$activityName, StartImproveCheck=$startStatus, ActivityCache=${changedActivityCache.size}"
        )
        if (changedActivityCache.isNotEmpty() || !activityChangeStatus) {
            return
        }

        // Click time uses elapsedRealtime, so a wall clock change during viewing does not skew
        // viewedTime. Example: click at 1000, return at 17000 gives 16000 ms, above the 15000 ms
        // default, so the reward fires.
        viewedTime += SystemClock.elapsedRealtime() - startTime
        MediaPrivateLogger.info(classTarget, "页面浏览时长: ViewedTime=$viewedTime, ViewDuration=$viewDuration")
        // With 15000 required, a total of exactly 15000 is reported as incomplete here, with
        // remain 0.
        if (viewedTime > viewDuration) {
            rewardStatus = true
            taskStatusListener?.viewCompleted()
            MediaPrivateLogger.logError(classTarget, "非跳出类广告点击的页面展示达到奖励要求: ViewInterval=${SystemClock.elapsedRealtime() - startTime}")
        } else {
            val remain = viewDuration - viewedTime
            taskStatusListener?.viewIncompleted(remain)
        }
        // Closes the visit; later activity events are ignored until the next click.
        startStatus = false
    }

    // 处理应用Exit
    fun handleApplicationExit() {
        MediaPrivateLogger.info(classTarget, "处理应用Exit状态: StartImproveCheck=$startStatus ")
        if (!startStatus) {
            return
        }
        // An exit only marks the visit; the time is measured when the app is entered again.
        applicationExitStatus = true
    }

    // 处理应用Entry
    fun handleApplicationEnter() {
        MediaPrivateLogger.info(classTarget, "处理应用Entry状态: StartImproveCheck=$startStatus")
        if (!startStatus || !applicationExitStatus) {
            // 应用Entry，没有Exit状态做后续处理
            return
        }
        applicationExitStatus = false

        // This measures from the click to re-entry, so the time spent outside the app counts
        // toward viewDuration.
        viewedTime += SystemClock.elapsedRealtime() - startTime
        MediaPrivateLogger.info(classTarget, "应用跳出时长: ViewedTime=$viewedTime, ViewDuration=$viewDuration")
        if (viewedTime > viewDuration) {
            rewardStatus = true
            taskStatusListener?.viewCompleted()
            MediaPrivateLogger.logError(classTarget, "跳出类广告点击的页面展示达到奖励要求: ViewInterval=${SystemClock.elapsedRealtime() - startTime}")
        } else {
            val remain = viewDuration - viewedTime
            taskStatusListener?.viewIncompleted(remain)
        }
        startStatus = false
    }

    // 信息流广告任务点击操作
    fun handleFlowMediaClick() {
        if (rewardStatus) {
            MediaPrivateLogger.info(classTarget, "广告任务已发奖～")
            return
        }
        if (taskAction == "1" || taskAction == "2") {
            MediaPrivateLogger.info(classTarget, "下载安装类型的广告监听应用安装发奖～")

            // An empty package name is treated as installed, so timing starts straight away.
            packageInstalled = if (appPackageName.isEmpty()) true
            else AppLaunchHelper.isPackageNameResolvable(appPackageName)
            if (appPackageName.isNotEmpty() && !packageInstalled) {
                if (!registerReceiver) {
                    registerReceiver = true
                }
                MediaInstallHelper.registerInstallCallback(appPackageName, packageInstallCallback)
                return
            }
        }
        // Clears state from any earlier visit so it cannot finish this visit on the first event.
        changedActivityCache.clear()
        activityChangeStatus = false
        applicationExitStatus = false
        startTime = SystemClock.elapsedRealtime()
        startStatus = true
    }

    /**
     * Acts only for tasks bound to a TTFeedAd.
     */
    fun handleInteractTaskComplete() {
        if (rewardStatus) return
        if (feedAd == null) return

        MediaPrivateLogger.logError(classTarget, "GroMore信息流广告任务完成～")
        rewardStatus = true
        taskStatusListener?.viewCompleted()
    }

    fun handleInteractTaskIncomplete() {
        if (rewardStatus) return
        if (feedAd == null) return

        MediaPrivateLogger.logError(classTarget, "GroMore信息流广告任务未完成～")
        // -1 is passed because this path has no remaining time to report.
        taskStatusListener?.viewIncompleted(-1L)
    }

    /**
     * Acts only for tasks bound to a NativeResponse; the remaining time for the incomplete case
     * comes from the caller.
     */
    fun handleTaskCompleted() {
        if (rewardStatus) return
        if (nativeResponse == null) return

        rewardStatus = true
        taskStatusListener?.viewCompleted()
    }

    fun handleTaskIncompleted(remainTime: Long) {
        if (rewardStatus) return
        if (nativeResponse == null) return

        taskStatusListener?.viewIncompleted(remainTime)
    }

    /**
     * For NativeUnifiedADData tasks, browse-like actions only restart startTime on "NAVIGATE", for
     * later use by handleActivityResume. Download and install actions report completion from
     * appStatus instead.
     */
    fun handleTaskStatusChanged() {
        if (rewardStatus) return
        if (nativeUnifiedADData == null) return

        val extraInfo = nativeUnifiedADData?.extraInfo
        val navigationAction = extraInfo?.get("navigation_action") as? String ?: ""
        when (taskAction) {
            "0" -> {
                // 普通信息流广告处理方法
                if (navigationAction == "NAVIGATE") { startTime = SystemClock.elapsedRealtime() }
            }

            "1" -> {
                // 下载安装类
                val status = nativeUnifiedADData?.appStatus ?: 0
                // Download completes only on appStatus 8 or a "NAVIGATE" action; any other status
                // waits for a later call.
                if (8 != status && navigationAction != "NAVIGATE") { return }

                val listener = taskStatusListener
                listener?.downloadCompleted()
                rewardStatus = true
            }

            "2" -> {
                // 应用安装
                val status = nativeUnifiedADData?.appStatus ?: 0
                if (1 == status) {
                    taskStatusListener?.installCompleted()
                    rewardStatus = true
                }
            }

            else -> {
                if (navigationAction == "NAVIGATE") { startTime = SystemClock.elapsedRealtime() }
            }
        }
    }

    /**
     * Only actions other than "0", "1" and "2" are timed here, and only after startTime was set by
     * a click or a "NAVIGATE" event.
     */
    fun handleActivityResume() {
        if (rewardStatus) { return }
        if (startTime <= 0L) { return }
        when(taskAction) {
            "0", "1", "2" -> {}

            else -> {
                // 累计浏览时长并判断是否达到奖励要求
                val endTime = SystemClock.elapsedRealtime()
                // Uses elapsedRealtime like handleTaskStatusChanged and the click path, so both
                // ends of the interval share one clock.
                viewedTime += endTime - startTime
                // Resetting startTime makes a second resume with no new start return early instead
                // of counting the same interval twice. For example, a start at 2000 and a resume
                // at 12000 give 10000, so 5000 remains.
                startTime = 0L
                if (viewedTime >= viewDuration) {
                    taskStatusListener?.viewCompleted()
                    rewardStatus = true
                } else {
                    val remain = viewDuration - viewedTime
                    taskStatusListener?.viewIncompleted(remain)
                }
            }
        }
    }
}
