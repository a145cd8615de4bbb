/*
 * Starts, pauses, resumes and cancels file downloads through FileDownloader and shows each one as
 * a custom notification with an action button. startDownload sets the library up once, then picks
 * ApkDownloadListener or OtherDownloadListener by fileType. Those listeners call back into the
 * internal helpers here to build PendingIntents and redraw the notification. Two url-keyed maps
 * hold the shared state: runningTasks keeps the library task and downloadTasks the app's
 * DownloadTask. Both are filled on start and emptied by the listeners on completion.
 */
package com.calmeno.download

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
import com.torbebex.basic.BasicResource
import com.mitabex.basic.ext.ifNullOrEmpty
import com.renrezo.base.utils.ToastUtil
import com.renrezo.base.utils.YouthLogger
import com.renrilio.ninenine.R
import com.talrovan.reader.util.YouthPackageUtils
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.model.FileDownloadStatus

object DownloadManager {

    /**
     * Log tag shared by both listeners.
     */
    internal val classTarget: String = DownloadManager::class.java.simpleName

    /**
     * Fetched from the Context on first use by cancelDownload, ensureNotificationChannel or
     * showProgressNotification, then reused.
     */
    private var notificationManager: NotificationManager? = null

    /**
     * Ensures FileDownloader.setup runs only on the first startDownload that has a non-null
     * context, url and file path.
     */
    private var downloaderInitialized: Boolean = false

    /**
     * Resolved on first access, which only startDownloadTask makes, so it always follows setup.
     */
    private val downloader: FileDownloader by lazy { createDownloader() }

    /**
     * Library tasks keyed by url, used to block duplicate starts and to pause, resume or cancel by
     * url; a completed download removes its entry.
     */
    internal var runningTasks: MutableMap<String, BaseDownloadTask> = mutableMapOf()

    // 任务保存 在保存通知列表中 url :task
    internal var downloadTasks: MutableMap<String, DownloadTask> = mutableMapOf()

    @JvmStatic
    fun startDownload(context: Context?, downloadTask: DownloadTask) {
        // A null context or a missing url or file path makes the whole call a silent no-op.
        context ?: return
        if (downloadTask.url.isNullOrEmpty() || downloadTask.filePath.isNullOrEmpty()) {
            return
        }
        if (!downloaderInitialized) {
            downloaderInitialized = true
            FileDownloader.setup(context)
        }
        startDownloadTask(context, downloadTask)
    }

    private fun startDownloadTask(context: Context, task: DownloadTask) {
        // 防止 已下 进行中 相同的下载任务
        if (runningTasks.containsKey(task.url)) {
            val status = runningTasks[task.url]?.status
            // Only an active download blocks a new start; a pending, paused or failed entry falls
            // through and is replaced by a fresh library task below.
            if (status == FileDownloadStatus.started || status == FileDownloadStatus.progress) {
                ToastUtil.showCharSequence("已存在相同的下载任务，请您耐心等待")
                return
            } else if (status == FileDownloadStatus.completed) {
                // A finished download is not fetched again: the task is marked done, and the same
                // install-or-open step as on completion runs when autoInstall is set.
                if (task.status != 2) {
                    task.status = 2
                }
                if (task.autoInstall) {
                    if (task.handleCompletedCallback != null) {
                        task.handleCompletedCallback?.invoke()
                    } else {
                        launchTaskActivity(context, task)
                    }
                }
                return
            }
        }

        // Caps the number of downloads the library runs in parallel at 3, applied on every start.
        this.downloader.setMaxNetworkThreadCount(3)
        // Only the exact string "APK" routes to the install flow; any other fileType, null
        // included, gets the open-file listener.
        if (task.fileType == "APK") {
            handleApplicationDownloadStartAction(context, task)
        } else {
            handleOtherDownloadStartAction(context, task)
        }
    }

    private fun handleOtherDownloadStartAction(context: Context, task: DownloadTask) {
        task.url?.let {
            // Progress callbacks come at most every 800 ms, which bounds how often the
            // notification is redrawn.
            val baseDownloadTask = this.downloader.create(it).setPath(task.filePath).setCallbackProgressMinInterval(800)
                .setListener(OtherDownloadListener(task, context))
            // Both maps are overwritten for this url, so a restarted download replaces the earlier
            // entries.
            runningTasks[it] = baseDownloadTask
            downloadTasks[it] = task
            if (!baseDownloadTask.isRunning) {
                // 下载任务不在队列中时，进行下载
                baseDownloadTask.start()
            }
        }
    }

    private fun handleApplicationDownloadStartAction(context: Context, task: DownloadTask) {
        task.url?.let {
            // Matches handleOtherDownloadStartAction except for the listener, whose completion
            // installs and honours autoInstall.
            val baseDownloadTask = this.downloader.create(it).setPath(task.filePath).setCallbackProgressMinInterval(800)
                .setListener(ApkDownloadListener(task, context))
            runningTasks[it] = baseDownloadTask
            downloadTasks[it] = task
            if (!baseDownloadTask.isRunning) {
                // 下载任务不在队列中时，进行下载
                baseDownloadTask.start()
            }
        }
    }

    private fun createDownloader(): FileDownloader {
        return FileDownloader.getImpl()
    }

    /**
     * 暂停下载
     */
    fun pauseDownload(downloadTask: DownloadTask) {
        // An unknown url or a task that is not running is ignored; a real pause reaches the
        // listener's paused callback, which redraws the notification.
        if (downloadTask.url.isNullOrEmpty()) {
            return
        }
        if (runningTasks.containsKey(downloadTask.url)) {
            val task = runningTasks[downloadTask.url]
            if (task?.isRunning == true) {
                task.pause()
            }
        }
    }

    /**
     * 继续下载
     */
    fun resumeDownload(context: Context, downloadTask: DownloadTask) {
        if (downloadTask.url.isNullOrEmpty() || downloadTask.filePath.isNullOrEmpty()) {
            return
        }
        if (runningTasks.containsKey(downloadTask.url)) {
            val task = runningTasks[downloadTask.url]
            // A stopped library task is reset with reuse() so the same object can start again; a
            // url never started goes through startDownload instead, including setup.
            if (task?.isRunning != true) {
                task?.reuse()
                task?.start()
            }
        } else {
            startDownload(context, downloadTask)
        }
    }

    /**
     * Returns null on success, otherwise a message for a missing url, a known task that is not
     * running, or no task for the url. Pausing is the only stop applied here, and both map entries
     * stay in place.
     */
    fun cancelDownload(context: Context, url: String?, isAlsoCancelNotification: Boolean): String? {
        var msg: String? = "下载链接参数异常"
        if (url.isNullOrEmpty()) return msg
        if (runningTasks.containsKey(url)) {
            val task = runningTasks[url]
            if (task?.isRunning == true) {
                task.pause()
                msg = null
                if (isAlsoCancelNotification) {
                    if (notificationManager == null) {
                        notificationManager =
                                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    }
                    notificationManager?.cancel(url.hashCode())
                }
                return msg
            }
            msg = "下载任务当前未在下载中"
        } else {
            msg = "没有匹配到符合的下载任务"
        }
        return msg
    }

    /**
     * Gives null for an empty url, or once the download has completed and its entry was removed.
     */
    fun findTaskByUrl(url: String?): DownloadTask? {
        if (url.isNullOrEmpty()) return null
        if (downloadTasks.containsKey(url)) {
            return downloadTasks[url]
        }
        return null
    }

    internal fun getInstallPendingIntent(context: Context?, task: DownloadTask): PendingIntent? {
        context ?: return null
        // No PendingIntent is built from a finishing Activity; a null result leaves the
        // notification button without a click action.
        if (context is Activity && context.isFinishing) return null
        // Using notifyId as the request code with FLAG_UPDATE_CURRENT makes a task's new intent
        // replace its previous one.
        return PendingIntent.getActivity(
                context,
                task.notifyId,
                YouthPackageUtils.buildApkInstallIntent(context, task.url, task.filePath),
                PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Same rules as getInstallPendingIntent, but the click opens the downloaded file;
     * OtherDownloadListener uses it on completion.
     */
    internal fun getOpenPendingIntent(context: Context?, task: DownloadTask): PendingIntent? {
        context ?: return null
        if (context is Activity && context.isFinishing) return null
        return PendingIntent.getActivity(
                context,
                task.notifyId,
                YouthPackageUtils.buildOpenFileIntent(context, task.filePath),
                PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * 用户 点击按钮进行下载，暂停
     */
    internal fun getActionPendingIntent(
            context: Context?,
            task: DownloadTask,
            status: Int
    ): PendingIntent? {
        context ?: return null
        if (context is Activity && context.isFinishing) return null
        // The button broadcasts to DownloadNotifyReceiver with the whole task and an ACTION extra;
        // for status 1 (downloading), ACTION is pause.
        val intent = Intent(context, DownloadNotifyReceiver::class.java)
        // 3 暂停, 4 失败 时按钮为继续下载
        if (status == 3 || status == 4) {
            intent.putExtra("ACTION", "start")
        } else {
            intent.putExtra("ACTION", "pause")
        }
        intent.putExtra("TASK", task)
        return PendingIntent.getBroadcast(
                context,
                task.notifyId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Creates the DT_Session channel on Android O and later, skipping it when it already exists or
     * the channel list is null; lights and vibration are off while importance stays high.
     */
    private fun ensureNotificationChannel(context: Context) {
        if (notificationManager == null) {
            notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channels = notificationManager?.notificationChannels?.map { it.id }
            if (channels != null && !channels.contains("DT_Session")) {
                val notificationChannel = NotificationChannel(
                        "DT_Session",
                        "会话消息",
                        NotificationManager.IMPORTANCE_HIGH
                )
                notificationChannel.enableLights(false)
                notificationChannel.enableVibration(false)
                notificationChannel.setVibrationPattern(null)
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                notificationManager?.createNotificationChannel(notificationChannel)
            }
        }
    }

    /**
     * 显示通知
     */
    internal fun showProgressNotification(
            context: Context?,
            task: DownloadTask,
            title: String?,
            description: String?
    ) {
        context ?: return
        if (context is Activity && context.isFinishing) return
        // Tasks with showNotification false get no notification, though their status and progress
        // still change.
        if (!task.showNotification) return

        // The channel has to exist before the builder below targets DT_Session on Android O and
        // later.
        ensureNotificationChannel(context)

        val notificationBuilder =
                NotificationCompat.Builder(context, "DT_Session")
        notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download)
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(BasicResource.resources, R.drawable.app_icon))

        val contentView = RemoteViews(context.packageName, R.layout.layout_notify_download)

        if (task.bitmap != null) {
            contentView.setImageViewBitmap(R.id.notifyIcon, task.bitmap)
        } else {
            contentView.setImageViewResource(R.id.notifyIcon, R.drawable.app_icon)
        }

        contentView.setTextViewText(R.id.notifyTitle, title)
        // A null or empty description falls back to the package name, then to an empty string.
        contentView.setTextViewText(R.id.notifyDesc, task.description.ifNullOrEmpty { task.packageNameOrEmpty() })
        // The bar's maximum is fixed at 100, matching the whole percent the listeners compute.
        contentView.setProgressBar(R.id.notifyProgressBar, 100, task.progress, false)
        contentView.setTextViewText(R.id.notifyProgress, task.progress.toString() + "%")

        YouthLogger.info(classTarget, "NotifyProgress: " + task.progress)

        // 状态: 0 等待, 1 下载中, 2 完成, 3 暂停, 4 失败
        val actionText = when (task.status) {
            2 -> {
                if (task.fileType == "APK") "立即安装" else "立即打开"
            }
            4, 3 -> "继续下载"
            0 -> "等待下载"
            else -> "暂停下载"
        }
        contentView.setTextViewText(R.id.notifyAction, actionText)

        // Without an intent the button still shows its label but does nothing on click.
        if (task.intent != null) {
            contentView.setOnClickPendingIntent(R.id.notifyAction, task.intent)
        }

        notificationBuilder.setCustomContentView(contentView)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setDefaults(8)
        notificationBuilder.setVibrate(longArrayOf(0))
        notificationBuilder.setSound(null)
        notificationBuilder.setWhen(System.currentTimeMillis())
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        notificationBuilder.setContentTitle(title)

        if (notificationManager == null) {
            notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        // Posting under notifyId replaces the earlier notification for the same task, so each
        // callback redraws one entry instead of adding another.
        notificationManager?.notify(task.notifyId, notificationBuilder.build())
    }

    /**
     * Runs the completion step with an install intent for APKs or an open-file intent for the
     * stored path. Failures are caught, and only the install case tells the user, pointing to the
     * install permission.
     */
    internal fun launchTaskActivity(context: Context?, task: DownloadTask) {
        context ?: return
        if (context is Activity && context.isFinishing) return
        if (task.fileType == "APK") {
            try {
                val intent = YouthPackageUtils
                        .buildApkInstallIntent(context, task.url, task.filePath)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtil.showCharSequence("应用安装失败，请检查应用安装权限是否开启")
            }
        } else {
            try {
                val intent = YouthPackageUtils.buildOpenFileIntent(context, task.filePath)
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Yields an empty string when packageName is null.
     */
    private fun DownloadTask.packageNameOrEmpty(): String = this.packageName ?: ""
}
