/*
 * A WebView that lets marked regions of the page keep their touch gestures from parent views,
 * shows or hides a top shadow view depending on scroll offset, and forwards every scroll change to
 * an optional listener. Exclusion rects are stored in page-content coordinates, so each
 * ACTION_DOWN adds scrollY to the touch y before testing them. The shadow threshold starts at 10
 * dp and is converted to pixels once in init. Over-scroll glow is turned off at construction, and
 * anything the platform setter throws is printed and dropped.
 */
package net.ralterio.kit.utils

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import com.mitabex.basic.config.BaseParamConfig

class CustomWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    private var exclusionRects = mutableListOf<RectF>()

    private var scrollChangeListener: ScrollChangeListener? = null

    private var shadowThreshold = 10

    var topShadow: View? = null

    init {
        if (BaseParamConfig.isDebug) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        // Rounds dp to the nearest pixel: at density 2.75, 10 * 2.75 + 0.5 = 28.0, giving 28 px.
        shadowThreshold = (shadowThreshold * resources.displayMetrics.density + 0.5f).toInt() // dp to px

        setOverScrollMode(View.OVER_SCROLL_NEVER)
    }

    fun addExclusionRect(rectF: RectF) {
        exclusionRects.add(rectF)
    }

    fun setScrollChangeListener(listener: ScrollChangeListener?) {
        this.scrollChangeListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        var x = ev.x
        var y = ev.y
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // 如果点击在排斥区域，就拦截滑动事件
                exclusionRects.forEach {
                    // x is tested as is, while y is shifted by scrollY, so a rect at content y
                    // 1000 still matches once the page has scrolled it into view.
                    if (it.contains(x, scrollY + y)) {
                        // Stops parent views from intercepting the rest of this gesture, so the
                        // whole gesture stays with the page.
                        requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt) // t动态统计当前滚动位置
        val myArea = topShadow
        if (myArea != null) {
            // The shadow shows only when the offset is strictly above the threshold; at exactly 28
            // px in the example above it stays gone.
            if (t > shadowThreshold) {
                myArea.visibility = View.VISIBLE
            } else {
                myArea.visibility = View.GONE
            }
        }

        scrollChangeListener?.onScrollChanged(l, t, oldl, oldt)
    }

    override fun setOverScrollMode(mode: Int) {
        // A throwable here is printed and dropped, so the init call and any later callers carry
        // on.
        try {
            super.setOverScrollMode(mode)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    interface ScrollChangeListener {
        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    }
}
