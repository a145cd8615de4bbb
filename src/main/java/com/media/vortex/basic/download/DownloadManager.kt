/*
 * Runs URL-keyed downloads through the FileDownloader library and mirrors each download's state in
 * a custom notification. The public calls startDownload, startTask, pauseTask, cancelTask and
 * findTask work on two maps keyed by the download URL: runningTasks holds the library task and
 * downloadTasks holds the caller's DownloadTask2. startOrResume decides whether to refuse a
 * duplicate, treat the file as already finished, or build a new library task through downloadApk
 * or downloadFile, each with one of the two nested listeners. Those listeners write status,
 * progress and a click PendingIntent into the DownloadTask2 and repost the notification on every
 * callback. On completion they drop the URL from both maps and may open or install the file.
 */
package com.media.vortex.basic.download

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.device.DeviceInfo
import cn.almenex.vortex.basic.download.DownloadReceiver
import cn.almenex.vortex.basic.download.DownloadTask2
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadLargeFileListener
import com.liulishuo.filedownloader.FileDownloader
import com.media.vortex.basic.R
import com.media.vortex.basic.helper.common.AppLaunchHelper
import com.media.vortex.basic.helper.common.MediaCommonHelper
import com.media.vortex.basic.helper.common.MediaFileHelper
import com.media.vortex.basic.helper.common.MediaToastHelper
import com.media.vortex.basic.helper.resource.MediaResource
import com.media.vortex.basic.private_.MediaPrivateLogger
import java.util.concurrent.ConcurrentHashMap

/**
 * 动作: 下载管理器
 */
object DownloadManager {

    /**
     * 获取日志TAG
     */
    private val classTarget = DownloadManager::class.java.simpleName

    /**
     * 获取下载实例
     */
    val fileDownloader: FileDownloader by lazy {
        // Resolved lazily on first use and shared by every download; on the start path, startTask
        // calls FileDownloader.setup before startOrResume first reaches it.
        FileDownloader.getImpl()
    }

    /**
     * 获取通知管理者
     */
    private var notificationManager: NotificationManager? = null

    /**
     * 获取后台下载任务
     */
    private var runningTasks = ConcurrentHashMap<String, BaseDownloadTask>()

    /**
     * 获取相关任务
     */
    private var downloadTasks = ConcurrentHashMap<String, DownloadTask2>()


    /**
     * 启动下载任务
     */
    fun startDownload(
        context: Context,
        downloadTask: DownloadTask2,
    ) {
        // Both a URL and a target path are required, because the URL is the key of both maps; a
        // task missing either is dropped silently.
        if (downloadTask.url.isNullOrEmpty() || downloadTask.filePath.isNullOrEmpty()) {
            return
        }
        // A known URL means a library task was built earlier and not yet removed, so it is
        // restarted in place instead of rebuilt, keeping its original listener and path.
        if (runningTasks.containsKey(downloadTask.url)) {
            val existingTask = runningTasks[downloadTask.url]
            /* 6: 任务已启动 */
            if (existingTask != null && existingTask.status.toInt() != 6) {
                // reuse() prepares a task that has already run, for example after a pause or an
                // error, so that start() can run it again; a task that is still running is left
                // alone.
                if (!existingTask.isRunning) {
                    existingTask.reuse()
                    existingTask.start()
                }
            }
        } else {
            // Unknown URLs go through startTask, which adds the context check and the library
            // setup.
            startTask(context, downloadTask)
        }
    }

    /**
     * 动作: 启动任务
     * 属性: {context: Context|右键-上下文|上下文}
     * 属性: {downloadTask: DownloadTask2|右键-下载任务|下载任务}
     */
    @JvmStatic
    fun startTask(
        context: Context?,
        downloadTask: DownloadTask2
    ) {
        if (context == null) {
            return
        }
        if (downloadTask.url.isNullOrEmpty() || downloadTask.filePath.isNullOrEmpty()) {
            return
        }
        // Initialises the library with the application context before any task is created; this
        // runs on every call, not only the first.
        FileDownloader.setup(GlobalConfig.application)
        startOrResume(context, downloadTask)
    }

    /**
     * 动作: 马上打开
     * 属性: {context: Context|右键-上下文|上下文}
     * 属性: {task: DownloadTask2|右键-文件|文件}
     */
    private fun openFile(
        context: Context?,
        task: DownloadTask2,
    ) {

        // A null context or a finishing Activity skips the launch, so completion opens nothing
        // once the screen is going away.
        if (context == null || (context is Activity && context.isFinishing)) {
            return
        }
        /* 文件类型应该单独再枚举下这里的"APK"是写死的! */
        if (task.fileType == "APK") {
            // The install intent is built from both the URL and the file path; any failure shows a
            // prompt about the install permission, is logged, and ends the call.
            try {
                context.startActivity(
                    AppLaunchHelper.createInstallIntent(
                        context,
                        task.url,
                        task.filePath
                    )
                )
            } catch (e: Throwable) {
                MediaToastHelper.showPromptToast("应用安装失败，请检查应用安装权限是否开启~")
                MediaCommonHelper.logException(e)
                return
            }
        } else {
            // For other file types a launch failure is only logged, with no prompt to the user.
            try {
                context.startActivity(
                    MediaFileHelper.createOpenFileIntent(
                        context,
                        task.filePath
                    )
                )
            } catch (e: Throwable) {
                MediaCommonHelper.logException(e)
            }
        }
    }

    /**
     * 动作: 创建通知管理者及通知渠道
     * 属性: {context: Context|右键-上下文|上下文}
     */
    private fun ensureNotificationChannel(context: Context) {
        // This ID must match the one passed to NotificationCompat.Builder in showNotification, or
        // notifications would target a channel that was never created here.
        val CHANNEL_ID="youtkd"
        val CHANNEL_NAME= "会话消息"

        /* 获取通知管理者 */
        if (notificationManager == null) {
            // Cached in the object so later calls, showNotification and cancelTask reuse the same
            // manager.
            notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        /*如果SDK大于等于26就创建通知渠道*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only when the existing channel list lacks the ID; if the
            // manager or list is null the comparison with false fails and nothing is created.
            if (notificationManager?.notificationChannels?.map { it.id }
                    ?.contains(CHANNEL_ID) == false) {
                val notificationChannel = NotificationChannel(
                    CHANNEL_ID,
                    CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH
                )
                // Lights and vibration are turned off for the channel, and its notifications show
                // full content on the lock screen.
                notificationChannel.enableLights(false)
                notificationChannel.enableVibration(false)
                notificationChannel.vibrationPattern = null
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                notificationManager?.createNotificationChannel(notificationChannel)
            }
        }
    }

    /**
     * 动作: 下载apk
     * 属性: {context: Context|右键-上下文|上下文}
     * 属性: {task: DownloadTask2|右键-任务信息|任务信息}
     */
    private fun downloadApk(context: Context, task: DownloadTask2) {
        task.url?.let {
            // Progress callbacks arrive at least 800 ms apart, which also bounds how often
            // showNotification reposts; the User-Agent header comes from DeviceInfo.
            val baseDownloadTask = fileDownloader.create(it).setPath(task.filePath)
                .setCallbackProgressMinInterval(800).setListener(ApkDownloadListener(task, context))
                .addHeader("User-Agent", DeviceInfo.userAgent) /* 设置UA */
            // Both maps are written under the same URL before start(), so listener callbacks,
            // pauseTask, cancelTask and findTask see the entry from the first event; an older
            // entry for that URL is replaced.
            runningTasks[it] = baseDownloadTask
            downloadTasks[it] = task
            if (!baseDownloadTask.isRunning) {
                baseDownloadTask.start()
            }
        }
    }

    /**
     * 动作: 暂停任务
     * 属性: {downloadTask: DownloadTask2|右键-下载任务|下载任务}
     */
    fun pauseTask(downloadTask: DownloadTask2) {

        if (downloadTask.url.isNullOrEmpty()) {
            return
        }
        val url = downloadTask.url
        // Only a running task is paused; its entries stay in both maps so startDownload can later
        // reuse and restart it.
        if (runningTasks.containsKey(url)) {
            val task = runningTasks[url]
            if (task?.isRunning == true) {
                task.pause()
            }
        }
    }

    /**
     * 动作: 取消任务
     * 属性: {context: Context|右键-上下文|上下文}
     * 属性: {url: String|右键-下载地址|下载地址}
     * 属性: {cancelNotification: boolean|右键-是否取消通知|是否取消通知}
     */
    fun cancelTask(context: Context, url: String?, cancelNotification: Boolean): String? {
        // Returns null on success and a user-readable message otherwise: empty URL, task not
        // currently running, or URL not tracked.
        if (url.isNullOrEmpty()) {
            return "下载链接参数异常"
        }
        var errorResult: String? = null
        if (runningTasks.containsKey(url)) {
            val task = runningTasks[url]
            if (task?.isRunning == true) {
                /*取消通知的时候关闭与下载进度相关的通知*/
                if (cancelNotification) {
                    // Removing the URL from runningTasks before pause() makes the paused listener
                    // skip its repost, so the notification cancelled here does not come back.
                    runningTasks.remove(url)
                    val notifyTask = downloadTasks.remove(url)
                    if (notificationManager == null) {
                        notificationManager =
                            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    }
                    // Falls back to the URL's hash as the notification ID when no DownloadTask2
                    // was stored for it.
                    notificationManager?.cancel(notifyTask?.notifyId ?: url.hashCode())
                }
                // Without cancelNotification the task is only paused and stays in both maps, the
                // same as pauseTask.
                task.pause()
            } else {
                errorResult = "下载任务当前未在下载中"
            }
        } else {
            errorResult = "没有匹配到符合的下载任务"
        }
        return errorResult
    }

    /**
     * 动作: 获取相关任务
     * 属性: {url: String|百分比-下载地址|下载地址}
     */
    fun findTask(url: String?): DownloadTask2? {
        // Returns the stored DownloadTask2 while the URL is tracked; completion removes it, so a
        // finished download yields null.
        return if (!url.isNullOrEmpty() && downloadTasks.containsKey(url)) {
            downloadTasks[url]
        } else null
    }


    /**
     * 动作: 构建广播传递意图
     * 属性: {context: Context|右键-上下文|上下文}
     * 属性: {task: DownloadTask2|右键-下载任务|下载任务}
     * 属性: {downloadState: Int|右键-下载状态|下载状态}
     */
    private fun createActionIntent(
        context: Context?,
        task: DownloadTask2,
        downloadState: Int,
    ): PendingIntent? {
        if (context == null || context is Activity && context.isFinishing) {
            return null
        }
        /*创建传入广播的意图*/
        val actionIntent = Intent(context, DownloadReceiver::class.java)
        // Paused (3) and failed (4) tasks get a start action, every other state a pause action;
        // for example, while progress arrives with status 1 the button sends pause.
        when (downloadState) {
            /* 3: 已暂停, 4: 下载失败 */
            3, 4 -> {
                actionIntent.putExtra("ACTION", "start")
            }
            else -> {
                actionIntent.putExtra("ACTION", "pause")
            }
        }
        // The task itself travels with the broadcast under TASK, next to the ACTION extra.
        actionIntent.putExtra("TASK", task)
        // notifyId is the request code, and with FLAG_UPDATE_CURRENT an existing PendingIntent for
        // the same task has its extras replaced, so the button follows the latest state.
        return PendingIntent.getBroadcast(
            context,
            task.notifyId,
            actionIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * 动作: 展示通知
     * 属性: {context: Context|右键-上下文|上下文}
     * 属性: {title: String|右键-标题|标题}
     * 属性: {desc: String|右键-描述|描述}
     */
    private fun showNotification(
        context: Context?,
        task: DownloadTask2,
        title: String? = task.title,
        desc: String? = task.description,
    ) {

        /* 如果参数异常则忽略本次操作 */
        if (context == null || context is Activity && context.isFinishing) return

        /* 实例化后期没有额外补充则说明不需要通知 */
        if (!task.showNotification) {
            // Tasks with showNotification off get no notification, although the listeners still
            // update their status, progress and click intent.
            return
        }
        // Runs on each repost; after the first time it only reads the channel list.
        ensureNotificationChannel(context)
        /*我们先来创建通知专用的Builder*/
        val builder = NotificationCompat.Builder(context,"youtkd")
        builder.setSmallIcon(android.R.drawable.stat_sys_download)
        builder.setLargeIcon(
            BitmapFactory.decodeResource(
                MediaResource.resources,
                android.R.drawable.stat_sys_download
            )
        )
        /*初始化RemoteViews*/
        val remoteViews = RemoteViews(context.packageName, R.layout.youth_notify_download)
        /*加载图标*/
        if (task.iconBitmap != null) {
            remoteViews.setImageViewBitmap(R.id.iv_notify_download_icon, task.iconBitmap)
        } else {
            remoteViews.setImageViewResource(
                R.id.iv_notify_download_icon,
                android.R.drawable.stat_sys_download
            )
        }
        /*设置标题和描述*/
        remoteViews.setTextViewText(
            R.id.tv_notify_download_title,
            title
        )
        remoteViews.setTextViewText(
            R.id.tv_notify_download_desc,
            desc
        )
        /*设置进度条*/
        remoteViews.setProgressBar(
            R.id.pb_notify_download_progress,
            100,
            task.progress,
            false
        )
        /*进度提示*/
        remoteViews.setTextViewText(R.id.tv_notify_download_progress, "${task.progress}%")
        MediaPrivateLogger.logError(classTarget, "NotifyProgress: ${task.progress}")
        /*动作提示*/
        val state = task.status
        // Button text follows task.status as the listeners set it: 0 waiting, 3 and 4 resume, 2
        // install for APK files or open otherwise, and any other value, such as 1 while
        // downloading, pause.
        var actionText: String?
        when (state) {
            0 -> {
                actionText = "等待下载"
            }
            3, 4 -> {
                actionText = "继续下载"
            }
            2 -> {
                actionText = if (task.fileType == "APK") "立即安装" else "立即打开"
            }
            else -> {
                actionText = "暂停下载"
            }
        }
        /*设置按钮的单击动作*/
        remoteViews.setTextViewText(R.id.bu_notify_download_action, actionText)
        // The click target is the PendingIntent the listener stored just before this call: a
        // broadcast to DownloadReceiver while pending, downloading, paused or failed, and an
        // install or open Activity intent after completion; when it is null the button gets no
        // click action.
        if (task.pendingIntent != null) {
            remoteViews.setOnClickPendingIntent(R.id.bu_notify_download_action, task.pendingIntent)
        }
        builder.setCustomContentView(remoteViews)
        builder.setAutoCancel(true)
        builder.setDefaults(8)
        // The vibration pattern holds a single zero entry and the sound is null, so no vibration
        // or sound is requested on each progress repost.
        builder.setVibrate(arrayOf(0L).toLongArray())
        builder.setSound(null)
        builder.setWhen(System.currentTimeMillis())
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setContentTitle(title)

        if (notificationManager == null) {
            notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        // Posting under the same notifyId replaces the earlier notification, so every callback
        // updates one entry instead of adding new ones.
        notificationManager?.notify(task.notifyId, builder.build())
    }

    /**
     * 动作: 启动或开始下载
     * 属性: {context: Context|右键-上下文|上下文}
     * 属性: {downloadTask: DownloadTask2|右键-下载任务|下载任务}
     */
    private fun startOrResume(context: Context, downloadTask: DownloadTask2) {

        // Looks at the library task already stored for this URL before deciding to create a new
        // one.
        if (runningTasks.containsKey(downloadTask.url)) {
            val task = runningTasks[downloadTask.url]
            val status = task?.status
            /* 6: 已启动, 3: 下载中 */
            if (status != null && status.toInt() == 6 || status?.toInt() == 3) {
                if (downloadTask.showNotification) {
                    MediaToastHelper.showPromptToast("已存在相同的下载任务，请您耐心等待~")
                }
                return
            } else if (status != null && status.toInt() == -3) {
                /* -3: 已完成 */
                if (downloadTask.status != 2) {
                    // A library status of -3 means this URL already finished; the DownloadTask2
                    // takes the listeners' completed value 2 and no new download is created.
                    downloadTask.status = 2
                }
                if (downloadTask.autoInstall) {
                    if (downloadTask.callback != null) {
                        downloadTask.callback?.invoke()
                    } else {
                        openFile(context, downloadTask)
                    }
                }
                return
            }
        }
        // Other stored states, such as paused or failed, and unknown URLs fall through to a fresh
        // library task that replaces the old map entries; the network thread cap of 3 is reapplied
        // to the shared downloader each time.
        fileDownloader.setMaxNetworkThreadCount(3)
        // File type picks the listener: APK downloads complete with an install intent, all others
        // with an open-file intent.
        if (downloadTask.fileType == "APK") {
            downloadApk(context, downloadTask)
        } else {
            downloadFile(context, downloadTask)
        }
    }

    /**
     * 动作: 下载文件
     * 属性: {context: Context|右键-上下文|上下文}
     * 属性: {task: DownloadTask2|右键-任务信息|任务信息}
     */
    private fun downloadFile(context: Context, task: DownloadTask2) {
         task.url?.let {
            // Same construction as downloadApk, differing only in the listener attached.
            val baseDownloadTask = fileDownloader.create(it).setPath(task.filePath)
                .setCallbackProgressMinInterval(800).addHeader("User-Agent", DeviceInfo.userAgent) /* 设置UA */
                .setListener(CommonFileDownloadListener(task, context))
            runningTasks[it] = baseDownloadTask
            downloadTasks[it] = task
            if (!baseDownloadTask.isRunning) {
                baseDownloadTask.start()
            }
        }
    }

    /**
     * 动作: 构建安装跳转意图
     * 属性: {context: Context|右键-上下文|上下文}
     * 属性: {task: DownloadTask2|右键-下载任务|下载任务}
     */
    private fun buildApkPendingIntent(
        context: Context?,
        task: DownloadTask2,
    ): PendingIntent? {
        if (context == null || context is Activity && context.isFinishing) {
            return null
        }
        // The install intent gets notifyId as its request code, so each task keeps its own
        // PendingIntent and FLAG_UPDATE_CURRENT refreshes it on repeat builds.
        val appInstallIntent = AppLaunchHelper.createInstallIntent(context, task.url, task.filePath)
        return PendingIntent.getActivity(
            context,
            task.notifyId,
            appInstallIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * 动作: 构建跳转意图
     * 属性: {context: Context|右键-上下文|上下文}
     * 属性: {task: DownloadTask2|右键-下载任务|下载任务}
     */
    private fun buildFilePendingIntent(
        context: Context?,
        task: DownloadTask2,
    ): PendingIntent? {
        if (context == null || context is Activity && context.isFinishing) {
            return null
        }
        // When no open intent can be built, null is returned and the completed notification has no
        // click action.
        val fileOpenIntent: Intent = MediaFileHelper.createOpenFileIntent(
            context,
            task.filePath
        ) ?: return null
        return PendingIntent.getActivity(
            context,
            task.notifyId,
            fileOpenIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Listener for APK downloads; nested in the object, it uses the private helpers and maps
     * directly. Each state callback sets status first, then the click intent, then reposts,
     * because showNotification reads both fields.
     */
    class ApkDownloadListener(

        /**
         * 获取下载任务
         */
        private val downloadTask: DownloadTask2,

        /**
         * 获取上下文
         */
        private val context: Context,

    ) : FileDownloadLargeFileListener() {

        override fun pending(
            task: BaseDownloadTask?,
            soFarBytes: Long,
            totalBytes: Long,
        ) {
            MediaPrivateLogger.logError(classTarget, "下载状态: 等待下载")
            // Status 0 renders the button as waiting, and createActionIntent gives it the pause
            // action.
            downloadTask.status = 0
            downloadTask.pendingIntent = createActionIntent(
                context,
                downloadTask,
                0
            )
            showNotification(context, downloadTask)
        }

        override fun started(task: BaseDownloadTask?) {
            super.started(task)
            MediaPrivateLogger.logError(classTarget, "下载状态: 正在下载")
            if (downloadTask.showNotification) {
                MediaToastHelper.showPromptToast("正在下载")
            }
            downloadTask.status = 1
            downloadTask.pendingIntent = createActionIntent(
                context,
                downloadTask,
                1
            )
            showNotification(context, downloadTask)
        }

        override fun progress(task: BaseDownloadTask?, soFarBytes: Long, totalBytes: Long) {
            // Multiplying before dividing keeps the percentage exact enough: 3,000,000 of
            // 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25.
            val progress = ((soFarBytes * 100).toDouble() / totalBytes).toInt()
            downloadTask.progress = progress
            MediaPrivateLogger.logError(classTarget, "下载状态: 正在下载($progress)")
            showNotification(context, downloadTask)
        }

        override fun paused(task: BaseDownloadTask?, soFarBytes: Long, totalBytes: Long) {
            MediaPrivateLogger.logError(classTarget, "下载状态: 下载暂停")
            downloadTask.status = 3
            downloadTask.pendingIntent = createActionIntent(
                context,
                downloadTask,
                3
            )
            // Skipped when cancelTask already dropped the URL, so a notification it cancelled
            // stays gone.
            if (runningTasks.containsKey(downloadTask.url)) {
                showNotification(context, downloadTask)
            }
        }

        override fun completed(task: BaseDownloadTask?) {
            MediaPrivateLogger.logError(classTarget, "下载状态: 下载完成")
            downloadTask.status = 2
            downloadTask.progress = 100
            // Completion swaps the broadcast action for the install Activity intent, so tapping
            // the finished notification starts installation.
            downloadTask.pendingIntent = buildApkPendingIntent(context, downloadTask)
            showNotification(context, downloadTask)
            // runningTasks is cleared before the file is handled, while downloadTasks keeps the
            // entry until after the callback or openFile, so findTask still returns the task
            // during them.
            runningTasks.remove(downloadTask.url)
            if (downloadTask.autoInstall) {
                /*用户自定义扩展功能*/
                if (downloadTask.callback != null) {
                    downloadTask.callback?.invoke()
                } else {
                    openFile(context, downloadTask)
                }
            }
            downloadTasks.remove(downloadTask.url)
        }

        override fun error(task: BaseDownloadTask?, e: Throwable?) {
            MediaCommonHelper.logException(e)
            MediaPrivateLogger.logError(classTarget, "下载状态: 下载失败")
            // A failed task stays in both maps; startDownload will find its URL and restart the
            // stored task with reuse().
            downloadTask.status = 4
            downloadTask.pendingIntent = createActionIntent(
                context,
                downloadTask,
                4
            )
            showNotification(context, downloadTask)
        }

        /**
         * Raised by the library for a duplicate task; only a prompt is shown, with status and
         * notification left unchanged.
         */
        override fun warn(task: BaseDownloadTask?) {
            if (downloadTask.showNotification) {
                MediaToastHelper.showPromptToast("已存在相同的下载任务，请您耐心等待~")
            }
        }

    }

    /**
     * Same state handling as ApkDownloadListener; it differs only in the started prompt text and
     * in completing with an open-file intent instead of an install intent.
     */
    class CommonFileDownloadListener(

        /**
         * 获取下载任务
         */
        private val downloadTask: DownloadTask2,

        /**
         * 获取上下文
         */
        private val context: Context,

        ) : FileDownloadLargeFileListener() {


        override fun pending(
            task: BaseDownloadTask?,
            soFarBytes: Long,
            totalBytes: Long,
        ) {
            MediaPrivateLogger.logError(classTarget, "下载状态: 等待下载")
            downloadTask.status = 0
            downloadTask.pendingIntent = createActionIntent(
                context,
                downloadTask,
                0
            )
            showNotification(context, downloadTask)
        }

        override fun started(task: BaseDownloadTask?) {
            super.started(task)
            MediaPrivateLogger.logError(classTarget, "下载状态: 正在下载")
            if (downloadTask.showNotification) {
                MediaToastHelper.showPromptToast("正在下载，请耐心等待~")
            }
            downloadTask.status = 1
            downloadTask.pendingIntent = createActionIntent(
                context,
                downloadTask,
                1
            )
            showNotification(context, downloadTask)
        }

        override fun progress(task: BaseDownloadTask?, soFarBytes: Long, totalBytes: Long) {
            // Same percentage formula as the APK listener; for example, 512 of 2,048 bytes gives
            // 51,200 / 2,048 = 25.
            val progress = ((soFarBytes * 100).toDouble() / totalBytes).toInt()
            downloadTask.progress = progress
            MediaPrivateLogger.logError(classTarget, "下载状态: 正在下载($progress)")
            showNotification(context, downloadTask)
        }

        override fun paused(task: BaseDownloadTask?, soFarBytes: Long, totalBytes: Long) {
            MediaPrivateLogger.logError(classTarget, "下载状态: 下载暂停")
            downloadTask.status = 3
            downloadTask.pendingIntent = createActionIntent(
                context,
                downloadTask,
                3
            )
            // Skipped after cancelTask has removed the URL, so a cancelled notification is not
            // reposted.
            if (runningTasks.containsKey(downloadTask.url)) {
                showNotification(context, downloadTask)
            }
        }

        override fun completed(task: BaseDownloadTask?) {
            MediaPrivateLogger.logError(classTarget, "下载状态: 下载完成")
            downloadTask.status = 2
            downloadTask.progress = 100
            // The open-file PendingIntent may be null, which leaves the completed notification's
            // button without a click target.
            downloadTask.pendingIntent = buildFilePendingIntent(context, downloadTask)
            showNotification(context, downloadTask)
            runningTasks.remove(downloadTask.url)
            if (downloadTask.autoInstall) {
                if (downloadTask.callback != null) {
                    downloadTask.callback?.invoke()
                } else {
                    openFile(context, downloadTask)
                }
            }
            // Removed only after the callback or openFile has run, so lookups by URL still succeed
            // inside them.
            downloadTasks.remove(downloadTask.url)
        }


        override fun error(task: BaseDownloadTask?, e: Throwable?) {
            MediaCommonHelper.logException(e)
            MediaPrivateLogger.logError(classTarget, "下载状态: 下载失败")
            downloadTask.status = 4
            downloadTask.pendingIntent = createActionIntent(
                context,
                downloadTask,
                4
            )
            showNotification(context, downloadTask)
        }


        /**
         * Shown only for tasks that allow notifications; the task's state is left untouched.
         */
        override fun warn(task: BaseDownloadTask?) {
            if (downloadTask.showNotification) {
                MediaToastHelper.showPromptToast("已存在相同的下载任务，请您耐心等待~")
            }
        }
    }
}
