/*
 * Covers its area with maskColor and cuts a transparent rounded rectangle out of it by drawing
 * with a CLEAR paint on a software layer. The cut-out is computed on the first draw from the
 * screen size, with fixed dp insets, and is kept after that. onTouchEvent uses the same rectangle.
 * Touches inside it are not consumed, so views below can receive them. Touches outside are
 * consumed, and clickCallback runs when the finger has moved at least the touch slop between down
 * and up.
 */
package com.media.vortex.basic.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

import cn.almenex.vortex.basic.ext.toPx

import com.media.vortex.basic.helper.resource.MediaResource

import kotlin.math.abs
import kotlin.math.max

/**
 * 用来绘制遮罩及其中镂空的可视区域
 */
class MediaHighlightView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var highlightRect: RectF? = null

    // 遮罩的颜色
    var maskColor = MediaResource.colorFFF5E2C9
        set(value) {
            field = value
            invalidate()
        }

    // 按下时的触摸点
    private val downPoint = PointF()

    private val paint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    // 可视区域外触摸的 callback
    var clickCallback: (() -> Unit)? = null

    // view 的 touchSlop 间距
    private val scaledTouchSlop by lazy { ViewConfiguration.get(context).scaledTouchSlop }

    init {
        // Software layer so the CLEAR paint punches see-through pixels in this view's own layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        // FrameLayout skips onDraw by default; this enables the mask drawing.
        setWillNotDraw(false)
    }

    fun drawHighlight(canvas: Canvas) {
        // Created once and reused afterwards.
        if (highlightRect == null) {
            // 计算可视区域
            highlightRect = RectF(
                20.toPx().toFloat(),
                48.toPx().toFloat(), (MediaResource.screenWidthPixels - 20.toPx().toFloat()),
                (MediaResource.screenHeightPixels - 144.toPx().toFloat())
            )
        }
        highlightRect?.let { rect ->
            canvas.drawRoundRect(rect, 8.toPx().toFloat(), 8.toPx().toFloat(), paint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(maskColor)
        // The CLEAR paint makes the drawn highlight area transparent.
        drawHighlight(canvas)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val rect = highlightRect
        // Before the first draw the rectangle is null, so every touch is passed on.
        if (rect == null || event == null || rect.contains(event.x, event.y)) {
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downPoint.set(event.x, event.y)
            MotionEvent.ACTION_UP -> {
                // 移动距离达到 touchSlop 时回调
                val max = max(abs(event.x - downPoint.x), abs(event.y - downPoint.y))
                // Fires only for drags, not taps. With a slop of 8 px, a 3 px movement is ignored
                // and a 10 px one triggers the callback.
                if (max >= scaledTouchSlop) {
                    clickCallback?.invoke()
                }
            }
        }
        // Outside the cut-out every event is consumed, including moves and taps that do not fire
        // the callback.
        return true
    }
}
