/*
 * A RecyclerView that sets the public support flag on each dispatched touch event before passing
 * the event on unchanged. The flag is false during down and move. It is true after any other
 * action, such as up or cancel, or after a null event.
 */
package net.ralterio.kit.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

class MyRecyclerView : RecyclerView{
    var support: Boolean = true

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        support = false
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
            }
            MotionEvent.ACTION_MOVE -> {
                support = false
            }
            else -> {
                support = true
            }
      }

        return super.dispatchTouchEvent(ev)
    }
}
