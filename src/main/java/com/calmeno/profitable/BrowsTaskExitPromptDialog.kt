package com.calmeno.profitable

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Asked when leaving an unfinished browse task: it tells how many seconds are left; the answer
 * (true = leave anyway) goes to the callback.
 */
class BrowsTaskExitPromptDialog(private val context: Context, private val remainSeconds: String) {

    fun showPrompt(callback: (Boolean) -> Unit) {
        AlertDialog.Builder(context)
            .setTitle("任务还未完成")
            .setMessage("再浏览${remainSeconds}秒即可获得奖励，确定要离开吗？")
            .setPositiveButton("继续浏览") { _, _ -> callback(false) }
            .setNegativeButton("残忍离开") { _, _ -> callback(true) }
            .show()
    }
}
