/*
 * A TextView that keeps its background as a rounded marker while FirstUseManager reports its id as
 * first use, and makes it transparent otherwise. While attached it is registered on the default
 * EventBus. A ConsumeEvent with the same id therefore clears the marker at once, without waiting
 * for the next pre-draw check.
 */
package net.ralterio.kit.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.TextView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FirstUsePointView : TextView {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
    }

    @Subscribe
    fun onEvent(event: ConsumeEvent) {
        if (event.id == id) {
            setBackgroundColor(Color.TRANSPARENT)
        }
    }

    override fun onPreDraw(): Boolean {
        if (FirstUseManager.getFirstUseStore(context).isFirstUse(id)) {
            // Only a plain colour background is converted, and the result is no longer a
            // ColorDrawable, so this runs once. The radius is half the shorter side; for example,
            // 40x24 gives 12, which makes a pill shape.
            if (background is ColorDrawable) {
                val drawable = GradientDrawable()
                drawable.setColor((background as ColorDrawable).color)
                drawable.cornerRadius  = (Math.min(width, height) / 2).toFloat()
                setBackgroundDrawable(drawable)
            }
        } else {
            setBackgroundColor(Color.TRANSPARENT)
        }

        return super.onPreDraw()
    }
}
