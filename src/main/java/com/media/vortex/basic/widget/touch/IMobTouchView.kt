/*
 * Lets a touchable view expose its last recorded down and up events.
 */
package com.media.vortex.basic.widget.touch

import android.view.MotionEvent

interface IMobTouchView {

    var motionEventDown: MotionEvent?

    var motionEventUp: MotionEvent?

}
