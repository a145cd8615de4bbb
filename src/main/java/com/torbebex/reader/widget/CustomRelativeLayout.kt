/*
 * Wraps RelativeLayout so that a copy of each non-null incoming touch event is reported to
 * SpecterPluginManager.
 */
package com.torbebex.reader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import com.torbebex.plugin.SpecterPluginManager

class CustomRelativeLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : RelativeLayout(
    context,
    attributeSet,
) {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            SpecterPluginManager.instance.dispatchTouch(MotionEvent.obtain(it))
        }
        // Null events skip the forwarding but still go through the superclass dispatch.
        return super.dispatchTouchEvent(ev)
    }

}
