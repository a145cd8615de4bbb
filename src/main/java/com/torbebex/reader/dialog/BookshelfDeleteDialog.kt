/*
 * Bottom dialog that confirms a bookshelf deletion and has an optional checkbox whose state is
 * passed along. Tapping messageText switches to the deleting state and invokes callback with
 * "delete" and the checkbox value. Tapping titleText dismisses the dialog. show resets the
 * buttons, footer, checkbox and cancelability each time, so one instance can be reused.
 */
package com.torbebex.reader.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import com.torbebex.base.CustomDialog
import com.renrilio.ninenine.databinding.DialogBookshelfDeleteBinding

class BookshelfDeleteDialog(activity: Activity) {

    val binding by lazy { DialogBookshelfDeleteBinding.inflate(activity.layoutInflater) }

    private val dialog: CustomDialog by lazy {
        CustomDialog(activity, binding.root, Gravity.BOTTOM)
    }

    /**
     * Receives the action string and whether the checkbox was ticked; if it is null, a delete tap
     * only changes the dialog state.
     */
    var callback: ((type: String, delTts: Boolean) -> Unit)? = null

    init {
        // Once delete is tapped the buttons hide, the footer shows and cancelling is blocked, so
        // the dialog stays up until dismiss is called.
        binding.messageText.setOnClickListener {
            showDeletingState()
            callback?.invoke("delete", binding.checkBox.isChecked)
        }

        binding.titleText.setOnClickListener {
            dialog.dismiss()
        }
    }

    private fun showDeletingState() {
        // INVISIBLE keeps the button row's space, so the layout does not shift when the footer
        // appears.
        binding.buttonLayout.visibility = View.INVISIBLE

        binding.footerLayout.visibility = View.VISIBLE

        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun setTitle(title: String) {
        binding.confirmText.text = title
    }

    fun show() {
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        binding.buttonLayout.visibility = View.VISIBLE

        binding.footerLayout.visibility = View.INVISIBLE

        binding.checkBox.isChecked = false

        dialog.show()
    }

    /**
     * GONE removes the checkbox from layout, but its checked state is still read when delete is
     * tapped.
     */
    fun setCacheVisible(isVisible: Boolean) {
        binding.checkBox.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
