/*
 * Shows a non-cancellable loading Dialog tied to an activity, optionally replacing its text first.
 */
package net.ralterio.kit.ui.widget

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.widget.TextView
import com.renrilio.ninenine.R

class LoginLoadingDialog(val activity: Activity) {
    private val contentView = LayoutInflater.from(activity).inflate(
        R.layout.y9, null
    )
    private val dialog = Dialog(activity, R.style.`as`).apply {
        setContentView(contentView)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun showWithMessage(message: String? = null) {
        // A null message keeps the text the view already shows.
        message?.let {
            contentView.findViewById<TextView>(R.id.P4).text = it
        }
        // Skips showing while the activity is finishing or the dialog is already up, so repeated
        // calls never stack another show.
        if (!activity.isFinishing && !dialog.isShowing) {
            dialog.show()
        }
    }
}
