package com.renrezo.base.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Soft keyboard helpers.
 */
object YouthKeyboardUtils {

    /** Hides the keyboard of a closing [activity] and drops the input method's hold on its views. */
    fun clear(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        val focused = activity.currentFocus ?: activity.window?.decorView ?: return
        imm.hideSoftInputFromWindow(focused.windowToken, 0)
    }
}
