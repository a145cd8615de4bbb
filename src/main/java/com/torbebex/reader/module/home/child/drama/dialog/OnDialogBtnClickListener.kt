package com.torbebex.reader.module.home.child.drama.dialog

/** Buttons of the drama unlock dialogs. */
interface OnDialogBtnClickListener {
    fun onConfirm()

    fun cancel()
}
