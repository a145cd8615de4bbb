/*
 * The init block sets up the window once, at construction. The content is set without a title, and
 * the window background is made transparent so only the content view is drawn. The width depends
 * on gravity, while the height always wraps the content.
 */
package com.torbebex.base

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Dialog holding one content view, placed at [gravity] on a transparent window; a bottom dialog
 * spans the screen width.
 */
open class CustomDialog(activity: Activity, contentView: View, gravity: Int = Gravity.CENTER) : Dialog(activity) {
    init {
        // Must come before setContentView; requesting a window feature after content is added
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(contentView)
        window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Positions the window itself, e.g. Gravity.BOTTOM pins it to the screen's bottom
            // edge.
            window.setGravity(gravity)
            val params = window.attributes
            // Compared by equality, so only plain TOP or BOTTOM fill the width. A combined value
            // such as BOTTOM or CENTER_HORIZONTAL gets WRAP_CONTENT.
            params.width = if (gravity == Gravity.BOTTOM || gravity == Gravity.TOP) {
                WindowManager.LayoutParams.MATCH_PARENT
            } else {
                WindowManager.LayoutParams.WRAP_CONTENT
            }
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Assigning the attributes back is what applies the width and height changes to the
            // window.
            window.attributes = params
        }
    }
}
