/*
 * Handles broadcasts that carry an "ACTION" string and a parcelled DownloadTask under "TASK".
 * "start" resumes the task through DownloadManager with the receiving context, and "pause" pauses
 * it. Any other action, or a missing task, is ignored without logging.
 */
package com.calmeno.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.renrezo.base.utils.YouthLogger

class DownloadNotifyReceiver : BroadcastReceiver() {
    private val className = DownloadNotifyReceiver::class.java.simpleName

    override fun onReceive(
        context: Context,
        intent: Intent
    ) {
        val action = intent.getStringExtra("ACTION")
        val downloadTask = intent.getParcelableExtra<DownloadTask>("TASK")
        when {
            downloadTask != null && action == "start" -> {
                YouthLogger.info(className, "Received Download Start Action")
                DownloadManager.resumeDownload(context, downloadTask)
            }
            downloadTask != null && action == "pause" -> {
                YouthLogger.info(className, "Receive Download Pause Action")
                DownloadManager.pauseDownload(downloadTask)
            }
        }
    }
}
