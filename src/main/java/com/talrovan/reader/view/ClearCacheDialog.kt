/*
 * Wraps a centered, cancelable CustomDialog that asks whether to clear the cache, and can switch
 * itself to a loading state. The caller registers confirm and cancel callbacks and calls show() to
 * display the question. showLoading() changes the same views in place to a progress state, and
 * dismiss() closes the dialog. The cancel button dismisses the dialog before it runs its callback.
 */
package com.talrovan.reader.view

import android.app.Activity
import android.view.Gravity
import android.view.View
import com.torbebex.base.CustomDialog
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.DialogClearCacheBinding

class ClearCacheDialog(val activity: Activity) {
    val binding = DialogClearCacheBinding.inflate(activity.layoutInflater)

    private val dialog = CustomDialog(activity, binding.root, Gravity.CENTER).apply {
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // Confirming keeps the dialog open so the loading state can be shown
        binding.clearButton.setOnClickListener {
            confirmListener?.invoke()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
            cancelListener?.invoke()
        }
    }
    /**
     * Both listeners are read only when a button is tapped, so a listener set after construction
     * still applies. A later setter call replaces the earlier listener, and while none is set the
     * tap does nothing beyond any dismiss.
     */
    private var confirmListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    fun dismiss() {
        dialog.dismiss()
    }

    fun setOnCancelListener(listener: () -> Unit) {
        cancelListener = listener
    }

    fun setOnConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }

    /**
     * Resets every view that showLoading() changes, so a dialog reopened after a loading state
     * shows the question again.
     */
    fun show() {
        binding.apply {
            messageText.text = activity.getString(R.string.clear_cache_message)
            divider.root.visibility = View.VISIBLE
            titleText.visibility = View.VISIBLE
            contentLayout.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
        dialog.show()
    }

    fun showLoading() {
        binding.apply {
            messageText.setText(R.string.clear_cache_loading)
            divider.root.visibility = View.GONE
            titleText.visibility = View.GONE
            // INVISIBLE rather than GONE, so the content keeps its layout space while the progress
            // bar is shown.
            contentLayout.visibility = View.INVISIBLE
            progressBar.visibility = View.VISIBLE
        }
    }

}
