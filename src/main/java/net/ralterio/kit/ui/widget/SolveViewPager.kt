/*
 * Updates a swipe flag from touches on a ViewPager. On touch down it stops the parent from
 * intercepting and records the start point, and on each move it recomputes supportSlide before
 * normal ViewPager dispatch.
 */
package net.ralterio.kit.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class SolveViewPager : ViewPager {
    var supportSlide: Boolean = true
    private var downX: Int = 0
    private var downY: Int = 0

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
                downX = ev.rawX.toInt()
                downY = ev.rawY.toInt()
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.rawX.toInt()
                val moveY = ev.rawY.toInt()
                // 左右滑动(X轴的绝对值 大于 Y轴的绝对值) && 往右滑动(moveX > downX) && 当前在第一页
                supportSlide = Math.abs(moveX - downX) > Math.abs(moveY - downY) && moveX > downX && currentItem == 0
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

}
