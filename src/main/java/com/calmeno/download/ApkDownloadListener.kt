/*
 * Tracks one APK download for FileDownloader and turns each library callback into an update of the
 * shared DownloadTask and its notification. Every state callback sets status, then the button's
 * PendingIntent, then calls DownloadManager.showProgressNotification. That order matters because
 * the notification reads both fields. On completion the task leaves DownloadManager's url-keyed
 * maps, and with autoInstall set the install step runs.
 */
package com.calmeno.download

import android.content.Context
import android.widget.Toast
import com.renrezo.base.utils.ToastUtil
import com.renrezo.base.utils.YouthLogger
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadLargeFileListener

/**
 * The DownloadTask passed in is the same object DownloadManager keeps in downloadTasks, so fields
 * written here are what findTaskByUrl returns.
 */
class ApkDownloadListener(private val downloadTask: DownloadTask, private val context: Context) : FileDownloadLargeFileListener() {

    // 等待，已经进入下载队列 Waiting in queue
    override fun pending(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
        YouthLogger.info(DownloadManager.classTarget,"下载状态: 等待下载")
        // Status is written before the intent and the redraw because showProgressNotification
        // picks the button label from it.
        downloadTask.status = 0
        downloadTask.intent = DownloadManager.getActionPendingIntent(context, downloadTask, 0)
        DownloadManager.showProgressNotification(context, downloadTask, downloadTask.title, downloadTask.description)
    }

    // 正在下载 Downloading
    override fun started(task: BaseDownloadTask) {
        super.started(task)
        YouthLogger.info(DownloadManager.classTarget,"下载状态: 正在下载")
        Toast.makeText(context, "正在下载", Toast.LENGTH_SHORT).show()
        downloadTask.status = 1
        downloadTask.intent = DownloadManager.getActionPendingIntent(context, downloadTask, 1)
        DownloadManager.showProgressNotification(context, downloadTask, downloadTask.title, downloadTask.description)
    }

    override fun progress(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
        // The percent is truncated: 512 of 2048 bytes gives 51200 / 2048 = 25.0, stored as 25.
        val progress = ((soFarBytes * 100).toDouble() / totalBytes).toInt()
        downloadTask.progress = progress
        YouthLogger.info(DownloadManager.classTarget,"下载状态: 正在下载($progress)")
        DownloadManager.showProgressNotification(context, downloadTask, downloadTask.title, downloadTask.description)
    }

    override fun completed(task: BaseDownloadTask) {
        YouthLogger.info(DownloadManager.classTarget,"下载状态: 下载完成")
        downloadTask.status = 2
        downloadTask.progress = 100
        // From here on the notification button installs the APK instead of pausing or resuming.
        downloadTask.intent = DownloadManager.getInstallPendingIntent(context, downloadTask)
        DownloadManager.showProgressNotification(context, downloadTask, downloadTask.title, downloadTask.description)
        // The library task is dropped first, but downloadTasks keeps its entry until after the
        // install step, so a handleCompletedCallback can still find this task by url.
        DownloadManager.runningTasks.remove(downloadTask.url)
        // Without autoInstall nothing is launched, and the user installs from the notification
        // button.
        if (downloadTask.autoInstall) {
            if (downloadTask.handleCompletedCallback != null) {
                downloadTask.handleCompletedCallback?.invoke()
            } else {
                DownloadManager.launchTaskActivity(context, downloadTask)
            }
        }
        DownloadManager.downloadTasks.remove(downloadTask.url)
    }

    override fun paused(task: BaseDownloadTask, soFarBytes: Long, totalBytes: Long) {
        YouthLogger.info(DownloadManager.classTarget,"下载状态: 下载暂停")
        downloadTask.status = 3
        downloadTask.intent = DownloadManager.getActionPendingIntent(context, downloadTask, 3)
        DownloadManager.showProgressNotification(context, downloadTask, downloadTask.title, downloadTask.description)
    }

    override fun error(task: BaseDownloadTask, throwable: Throwable?) {
        throwable?.printStackTrace()
        YouthLogger.info(DownloadManager.classTarget,"下载状态: 下载失败")
        downloadTask.status = 4
        downloadTask.intent = DownloadManager.getActionPendingIntent(context, downloadTask, 4)
        DownloadManager.showProgressNotification(context, downloadTask, downloadTask.title, downloadTask.description)
    }

    /**
     * Called by the library for a task it treats as a duplicate; only a toast is shown and the
     * task's status and notification stay unchanged.
     */
    override fun warn(task: BaseDownloadTask) {
        ToastUtil.showCharSequence("已存在相同的下载任务，请您耐心等待！")
    }
}
