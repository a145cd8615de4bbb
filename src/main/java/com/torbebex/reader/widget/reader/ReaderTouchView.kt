/*
 * Turns taps and horizontal swipes on this layout into string action names passed to one
 * registered callback, but only while touch is enabled and the page animation is the overlap type.
 * A down event records the start point, and the up event measures how far the finger moved from it
 * to choose a page turn, the settings action or nothing.
 */
package com.torbebex.reader.widget.reader

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout
import com.torbebex.reader.bean.ReaderAnimationType
import com.torbebex.reader.reader.ReaderSetting
import com.torbebex.reader.utils.ReaderTouchUtils
import kotlin.math.abs

class ReaderTouchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Start of the current gesture. It is written on ACTION_DOWN and read on move and up, so those
     * results only mean something after a down event in this view.
     */
    private val touchDownPointF = PointF()
    private var touchDistanceX: Float = 0f
    private var touchDistanceY: Float = 0f

    /**
     * A single callback slot: each call to insertActionCallback replaces the previous one, and
     * passing null silences all actions.
     */
    private var actionCallback: ((String) -> Unit)? = null

    public fun insertActionCallback(actionCallback: ((String) -> Unit)? = null) {
        this.actionCallback = actionCallback
    }

    /**
     * Read from the platform configuration the first time it is used; it is the distance a finger
     * may drift and still count as a tap.
     */
    val scaledTouchSlop: Int by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false here hands the whole gesture to other views.
        if (!ReaderTouchUtils.touchEnabled) return false
        if (ReaderSetting.readerAnimation != ReaderAnimationType.OVERLAP) return false

        when (event?.action) {
            // Returning true on down is what makes the framework deliver the later move and up
            // events of this gesture to this view.
            MotionEvent.ACTION_DOWN -> {
                touchDownPointF.set(event.x, event.y)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                touchDistanceX = event.x - touchDownPointF.x
                touchDistanceY = event.y - touchDownPointF.y
            }
            MotionEvent.ACTION_UP -> {
                touchDistanceX = event.x - touchDownPointF.x
                touchDistanceY = event.y - touchDownPointF.y
                // A swipe must be mostly horizontal and at least the slop long. For example, with
                // a slop of 24, dx -100 and dy 30 give the next page, and dx +100 gives the
                // previous page.
                if (abs(touchDistanceX) > abs(touchDistanceY) && abs(touchDistanceX) >= scaledTouchSlop) {
                    if (touchDistanceX > 0) {
                        actionCallback?.invoke("reader_previous_pager")
                    } else {
                        actionCallback?.invoke("reader_next_pager")
                    }
                } else if (abs(touchDistanceX) < scaledTouchSlop && abs(touchDistanceY) < scaledTouchSlop) {
                    // Integer thirds of the width: at 1080 px these are 360 and 720. A tap at x
                    // 200 goes back a page, unless single-hand mode makes the left third turn
                    // forward too.
                    if (touchDownPointF.x <= this.width / 3) {
                        if (ReaderSetting.singleHandMode) {
                            actionCallback?.invoke("reader_next_pager")
                        } else {
                            actionCallback?.invoke("reader_previous_pager")
                        }
                    } else if (event.x > this.width / 3 && event.x < this.width / 3 * 2) {
                        actionCallback?.invoke("show_reader_setting")
                    } else {
                        actionCallback?.invoke("reader_next_pager")
                    }
                }
                return true
            }
        }
        return false
    }
}
