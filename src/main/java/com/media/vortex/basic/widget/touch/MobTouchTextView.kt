/*
 * A text view that, on every dispatched touch, stores copies of the most recent down and up events
 * and then continues normal dispatch.
 */
package com.media.vortex.basic.widget.touch

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatTextView

class MobTouchTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), IMobTouchView {

  override var motionEventDown: MotionEvent? = null

  override var motionEventUp: MotionEvent? = null

  private fun interceptTouchEvent(ev: MotionEvent?) {
    // Keep copies of the latest ACTION_DOWN and ACTION_UP events
    ev ?: return
    // Move, cancel and extra-pointer events match neither branch and leave both fields unchanged.
    if (ev.action == MotionEvent.ACTION_DOWN) {
      // obtain makes a separate copy, so the stored event stays usable after the framework reuses
      // the dispatched one.
      motionEventDown = MotionEvent.obtain(ev)
    } else if (ev.action == MotionEvent.ACTION_UP) {
      motionEventUp = MotionEvent.obtain(ev)
    }
  }

  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    // Recording comes before super, so code that runs during this dispatch already sees the new
    // copy.
    interceptTouchEvent(ev)
    return super.dispatchTouchEvent(ev)
  }
}
