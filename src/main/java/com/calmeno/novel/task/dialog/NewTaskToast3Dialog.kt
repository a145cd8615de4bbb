/*
 * Shows one line of caller-supplied text and closes on a tap on its root. show() returns null
 * without showing when the activity is null or finishing; otherwise it returns the shown dialog.
 */
package com.calmeno.novel.task.dialog

import android.app.Activity
import android.os.Bundle
import com.renrezo.base.widget.dialog.BaseDialog
import com.renrilio.ninenine.databinding.DialogNewTaskToast3Binding

/** A one-line task toast (e.g. cash received), closed by a tap. */
class NewTaskToast3Dialog(activity: Activity, private val desc: String) : BaseDialog(activity) {

    private val binding by lazy { DialogNewTaskToast3Binding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenLayout(binding.root)
        binding.textView.text = desc
        binding.root.setOnClickListener { dismiss() }
    }

    companion object {
        @JvmStatic
        fun show(activity: Activity?, desc: String): NewTaskToast3Dialog? {
            activity ?: return null
            // Only isFinishing is checked here, not isDestroyed.
            if (activity.isFinishing) return null
            return NewTaskToast3Dialog(activity, desc).apply { show() }
        }
    }
}
