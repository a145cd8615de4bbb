package com.renrezo.base.widget.dialog

import android.app.Activity

/**
 * A dialog that [DialogManager] shows one after another per activity.
 */
interface IDialog {

    val attachedActivity: Activity

    /** Shows the dialog, catching what showing may throw. */
    fun showSafely()

    fun addDismissListener(listener: OnDialogDismissListener)

    /** An interactive dialog waits until the dialogs before it are closed; others show at once. */
    fun isInteractive(): Boolean = true

    /** Its activity is still alive, so it can be shown. */
    val isAttachable: Boolean
        get() = !attachedActivity.isFinishing && !attachedActivity.isDestroyed

    /** May be shown while its activity is not in the foreground. */
    val isLifecycleSafe: Boolean
        get() = false

    fun isValid(): Boolean = isAttachable
}

fun interface OnDialogDismissListener {
    fun onDismiss(dialog: IDialog)
}
