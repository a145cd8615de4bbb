/*
 * Passes message requests to one private display method; a null message becomes an empty string.
 */
package com.renrezo.base.widget.snackbar

import androidx.annotation.StringRes

object TopSnackBarUtils {

    fun showMessageRes(@StringRes resId: Int) {
        display("")
    }

    fun showMessage(message: String?) {
        display(message ?: "")
    }
    private  fun display(message: String) {
    }

}
