/*
 * Routes broadcast download commands to DownloadManager: the intent carries an "ACTION" string and
 * a DownloadTask2 parcel under "TASK", and "start" begins the download while "pause" pauses that
 * task.
 */
package cn.almenex.vortex.basic.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.media.vortex.basic.download.DownloadManager
import com.media.vortex.basic.private_.MediaPrivateLogger

class DownloadReceiver : BroadcastReceiver() {

    private val tag = DownloadReceiver::class.java.simpleName

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.getStringExtra("ACTION")
        val task = intent.getParcelableExtra<DownloadTask2>("TASK")
        // Intents without a task, or with any other action value, are ignored without logging.
        if (task != null) {
            if (action == "start") {
                MediaPrivateLogger.verbose(tag, "Received Download Start Action")
                DownloadManager.startDownload(context, task)
            } else if (action == "pause") {
                MediaPrivateLogger.verbose(tag, "Receive Download Pause Action")
                DownloadManager.pauseTask(task)
            }
        }
    }

}
