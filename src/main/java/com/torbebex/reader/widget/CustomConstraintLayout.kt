/*
 * Wraps ConstraintLayout so that each non-null touch event reaching this view is also reported to
 * SpecterPluginManager before the normal dispatch runs.
 */
package com.torbebex.reader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.torbebex.plugin.SpecterPluginManager

class CustomConstraintLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(
    context,
    attributeSet,
) {

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let {
            // MotionEvent.obtain makes a separate copy, so the event passed on below is not the
            // one handed to the plugin manager.
            SpecterPluginManager.instance.dispatchTouch(MotionEvent.obtain(it))
        }
        return super.dispatchTouchEvent(ev)
    }

}
