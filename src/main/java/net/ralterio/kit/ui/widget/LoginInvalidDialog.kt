/*
 * Holds a plain Dialog with an inflated layout that neither back presses nor outside touches can
 * close, so it closes only through dismiss(). isShowing lets callers check whether it is already
 * on screen before calling show() again. The listener setters only store the callbacks in fields.
 */
package net.ralterio.kit.ui.widget

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.renrilio.ninenine.R

@Deprecated(" use BasicCenterDialog better ")
class LoginInvalidDialog(context: Context) {
    private var confirmListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    private val contentView = LayoutInflater.from(context).inflate(
        R.layout.b8, null
    )
    private val dialog = Dialog(context, R.style.a7).apply {
        setContentView(contentView)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun isShowing(): Boolean {
        return dialog.isShowing
    }

    fun setCancelListener(cancelListener: () -> Unit) {
        this.cancelListener = cancelListener
    }

    fun setConfirmListener(confirmListener: () -> Unit) {
        this.confirmListener = confirmListener
    }

    fun show() {
        dialog.show()
    }
}
