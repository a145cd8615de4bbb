/*
 * Wraps FrameLayout so that a copy of every non-null touch event goes to SpecterPluginManager
 * first.
 */
package com.torbebex.reader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.torbebex.plugin.SpecterPluginManager

class CustomFrameLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : FrameLayout(
    context,
    attributeSet,
) {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            SpecterPluginManager.instance.dispatchTouch(MotionEvent.obtain(it))
        }
        // The value from dispatchTouch is ignored, so forwarding never changes whether this view
        // consumes the event.
        return super.dispatchTouchEvent(ev)
    }

}
