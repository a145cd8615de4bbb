/*
 * Records each non-null touch event dispatched to its children, both as the latest MotionEvent
 * copy and as an appended MediaMotionEvent with action, coordinates and event time, and stamps the
 * time it attaches to a window.
 */
package cn.almenex.vortex.basic.touch

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import cn.almenex.vortex.basic.config.GlobalConfig
import com.media.vortex.basic.private_.MediaPrivateLogger
import com.media.vortex.basic.widget.MediaMotionEvent
import java.util.ArrayList

class TouchRecordLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tag = TouchRecordLayout::class.java.simpleName

    var attachTime = -1L
        private set

    var lastEvent: MotionEvent? = null
        private set
    var motionEvents = ArrayList<MediaMotionEvent>()
        private set

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // A null event leaves lastEvent and the list unchanged.
        event?.let {
            lastEvent = MotionEvent.obtain(it)
            motionEvents.add(MediaMotionEvent(it.action, it.x, it.y, it.eventTime))
            MediaPrivateLogger.logError(tag, "检测到Touch事件：Type=${it.action}, X=${it.x}, Y=${it.y}")
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // localTimeInterval is added as seconds converted to milliseconds, e.g. an interval of 3
        // gives now + 3000 ms; attachTime stays -1 until the first attach.
        attachTime = System.currentTimeMillis() + GlobalConfig.localTimeInterval * 1000
    }
}
