/*
 * The constructor adds a clickable overlay, with a spinner centred horizontally at its top, to
 * parent, and dismiss removes it again.
 */
package net.ralterio.kit.ui.widget

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * A loading spinner laid over [parent] from [topMarginDp] down, shown on construction until
 * dismiss().
 */
class LoadingPage(activity: Activity, private val parent: ViewGroup, topMarginDp: Int) {

    private val view = FrameLayout(activity).apply {
        // Being clickable, the overlay takes taps so the views under it do not get them.
        isClickable = true
        addView(ProgressBar(activity), FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL))
    }

    init {
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Converts dp to px with rounding: 10 dp at density 2.75 is 27.5, plus 0.5 gives 28.
        params.topMargin = (topMarginDp * activity.resources.displayMetrics.density + 0.5f).toInt()
        parent.addView(view, params)
    }

    fun dismiss() {
        parent.removeView(view)
    }
}
