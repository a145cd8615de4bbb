/*
 * Contract for showing a plain message dialog, a titled dialog or a task center from a Context.
 */
package com.dy.reader.provider

import android.content.Context

interface DialogProvider {
    fun showDialog(context: Context, msg: String)

    fun showTaskCenter(context: Context)

    fun showTitledDialog(context: Context, title: String, message: String)
}
