/*
 * Wraps its children in a FrameLayout that logs every touch event it dispatches and keeps a copy
 * of the latest one before passing it on unchanged.
 */
package cn.almenex.vortex.basic.touch

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.media.vortex.basic.private_.MediaPrivateLogger

class TouchLogLayout : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val tag = TouchLogLayout::class.java.simpleName

    var lastEvent: MotionEvent? = null
        private set

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // MotionEvent.obtain copies the event because the framework may recycle the original after
        // dispatch; a null event sets lastEvent to null.
        lastEvent = event?.let { MotionEvent.obtain(it) }
        MediaPrivateLogger.logError(
            tag,
            "检测到Touch事件：Type=${event?.action}, X=${event?.x}, Y=${event?.y}"
        )
        return super.dispatchTouchEvent(event)
    }

}
