/*
 * A DrawerLayout that logs every invalidation and layout request passing through it. Each log line
 * carries a new Exception, so it records the calling stack trace. Each override still calls
 * DrawerLayout, so drawer behaviour is unchanged.
 */
package com.torbebex.basic.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewParent
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout

class CheckMessageLayout(
    context: Context, attributeSet: AttributeSet?
) : DrawerLayout(context, attributeSet) {

    companion object{
        private const val TAG = "CheckMessageLayout"
    }

    override fun invalidateChildInParent(location: IntArray?, dirty: Rect?): ViewParent? {
        Log.i(TAG, "invalidateChildInParent: ", Exception())
        return super.invalidateChildInParent(location, dirty)
    }

    /**
     * Logs after the super call. A TextView child is identified by its text, and any other child
     * by its id.
     */
    override fun onDescendantInvalidated(child: View, target: View) {
        super.onDescendantInvalidated(child, target)
        Log.i(
            TAG,
            "onDescendantInvalidated: $child _ ${if (child is TextView) child.text else child.id} : $target",
            Exception()
        )
    }

    override fun requestLayout() {
        Log.i(TAG, "requestLayout: ", Exception())
        super.requestLayout()
    }
}
