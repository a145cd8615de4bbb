/*
 * Shows two text fields of a ToastConfig and dismisses on a tap on its root. The factory takes a
 * plain Context and shows the dialog without checking any activity state.
 */
package com.calmeno.novel.task.dialog

import android.content.Context
import android.os.Bundle
import com.torbebex.basic.bean.response.actual.NewUserTaskConfig
import com.renrezo.base.widget.dialog.BaseDialog
import com.renrilio.ninenine.databinding.DialogNewTaskToast1Binding

/** A new-user task toast: the config's title and text, closed by a tap. */
class NewTaskToast1Dialog(context: Context, private val config: NewUserTaskConfig.ToastConfig) : BaseDialog(context) {

    private val binding by lazy { DialogNewTaskToast1Binding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenLayout(binding.root)
        binding.jdTextView.text = config.content1 ?: ""
        binding.textView.text = config.content2 ?: ""
        // The listener sits on the root view, so a tap anywhere on the layout closes the dialog.
        binding.root.setOnClickListener { dismiss() }
    }

    companion object {
        @JvmStatic
        fun show(context: Context, config: NewUserTaskConfig.ToastConfig): NewTaskToast1Dialog =
            NewTaskToast1Dialog(context, config).apply { show() }
    }
}
