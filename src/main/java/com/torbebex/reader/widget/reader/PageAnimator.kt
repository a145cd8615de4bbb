/*
 * Declares what each page-turn animation provides: a type and direction, attaching to a
 * ReaderCanvasView with a size, handling touch down, move and up, finishing or cancelling with a
 * completion callback, and drawing a frame from a PageBuffer and up to three page views at a given
 * progress. Only needsContentOffset and forceCompleteAnimation have default bodies.
 */
package com.torbebex.reader.widget.reader

import android.graphics.Canvas
import android.view.View
import com.torbebex.reader.bean.ReaderAnimationType

/**
 * 翻页动画接口。
 *
 * 每种翻页动画实现此接口。
 */
interface PageAnimator {
    val type: ReaderAnimationType
    val isVertical: Boolean

    /** 是否需要在 Canvas 中对根视图进行平移偏移。 */
    val needsContentOffset: Boolean get() = true

    fun onAttach(view: ReaderCanvasView, width: Int, height: Int)
    fun onDetach()
    fun onTouchDown(x: Float, y: Float): Boolean
    fun onTouchMove(x: Float, y: Float, dx: Float, dy: Float): Boolean
    fun onTouchUp(x: Float, y: Float): AnimationsResult
    fun animateComplete(onComplete: () -> Unit)
    fun animateCancel(onComplete: () -> Unit)

    /**
     * 直接跳到翻页动画结束状态，不播放动画。
     */
    fun instantSwitch(forward: Boolean)

    /** 绘制一个动画帧。 */
    fun drawFrame(
        canvas: Canvas,
        buffer: PageBuffer,
        currentView: View?,
        nextView: View?,
        prevView: View?,
        progress: Float,
        isDragging: Boolean
    )

    /** 强制完成当前动画。 */
    fun forceCompleteAnimation() {}

    /** 释放资源。 */
    fun destroy()

    /** 是否有动画正在进行。 */
    var isRunning: Boolean

    /** 动画是否为取消翻页。 */
    var isCancel: Boolean
}
