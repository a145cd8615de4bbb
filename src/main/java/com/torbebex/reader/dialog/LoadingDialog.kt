/*
 * Full-screen loading dialog that cannot be cancelled and shows one message line. show sets the
 * text, falling back to defaultMessage when message is null or empty, and calls dialog.show only
 * if the dialog is not already on screen. dismiss hides it.
 */
package com.torbebex.reader.dialog

import android.app.Activity
import android.view.Gravity
import android.view.WindowManager
import com.torbebex.base.CustomDialog
import com.mitabex.basic.ext.ifNullOrEmpty
import com.renrilio.ninenine.databinding.DialogLoadingBinding

class LoadingDialog(activity: Activity) {

    val binding by lazy { DialogLoadingBinding.inflate(activity.layoutInflater) }

    /**
     * Window width and height are set to MATCH_PARENT so the dialog covers the whole screen.
     */
    private val dialog: CustomDialog by lazy {
        CustomDialog(activity, binding.root, Gravity.CENTER).apply {
            val window = window
            val params = window?.attributes
            params?.width = WindowManager.LayoutParams.MATCH_PARENT
            params?.height = WindowManager.LayoutParams.MATCH_PARENT
            window?.attributes = params
        }
    }

    init {
        val window = dialog.window
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        window?.attributes = params
    }

    private fun defaultMessage(): String = "加载中..."

    fun dismiss() {
        dialog.dismiss()
    }

    fun show(message: String? = null) {
        // Back press and outside taps are disabled on every show, so only dismiss closes the
        // dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        binding.messageText.text = message.ifNullOrEmpty { defaultMessage() }
        // Checking isShowing lets show be called again just to change the text without showing
        // twice.
        if (!dialog.isShowing) {
            dialog.show()
        }
    }
}
