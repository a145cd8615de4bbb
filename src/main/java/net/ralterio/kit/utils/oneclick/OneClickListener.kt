/*
 * Wraps a click callback so taps within 800 ms of the last accepted tap are dropped; dropped taps
 * do not restart the window.
 */
package net.ralterio.kit.utils.oneclick

import android.view.View

class OneClickListener(private val onOneClick: (View) -> Unit) : View.OnClickListener {

    private val minInterval = 800L
    private var lastClickTime = -1L

    override fun onClick(view: View) {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > minInterval) {
            lastClickTime = now
            onOneClick(view)
        }
    }
}
