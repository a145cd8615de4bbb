/*
 * Implements the reader's DialogProvider hooks for this app. The task center opens
 * TaskCenterFragment inside ContainerActivity, and titled messages reuse the new-user task toast
 * dialog.
 */
package com.calmeno.novel.provider

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle

import com.torbebex.basic.bean.response.actual.NewUserTaskConfig
import com.calmeno.novel.task.dialog.NewTaskToast1Dialog
import com.calmeno.novel.ui.home.taskCenter.TaskCenterFragment
import com.dy.reader.provider.DialogProvider

import net.ralterio.kit.ui.activity.ContainerActivity

class MyDialogProvider:DialogProvider {
    override fun showDialog(context: Context, desc: String) {

    }

    /**
     * Opens the task center screen, passing a flag so that screen shows its close control.
     */
    override fun showTaskCenter(context: Context) {
        val args = Bundle().apply {
            putBoolean("show_close_view", true)
        }
        ContainerActivity.startFragment(context, TaskCenterFragment::class.java, args)
    }

    override fun showTitledDialog(context: Context, title: String, desc: String) {
        // The title and description fill the second and third ToastConfig slots, and the remaining
        // fields are given fixed empty strings and 1.
        val config = NewUserTaskConfig.ToastConfig("", title, desc,"", 1)
        NewTaskToast1Dialog.show(context, config)
            .setOnDismissListener {
                onDialogDismiss(it)
            }
    }

    private fun onDialogDismiss(di: DialogInterface) {

    }

}
