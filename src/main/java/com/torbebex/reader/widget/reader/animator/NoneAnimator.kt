/*
 * Implements the page-animator contract with no transition. Touches are never claimed, and each
 * frame paints only the buffered current page while showing the current view and hiding its
 * neighbours. Completion and cancel callbacks run at once, and page turns go through
 * instantSwitch, which delegates to the attached canvas view.
 */
package com.torbebex.reader.widget.reader.animator

import android.graphics.Canvas
import android.view.View
import com.torbebex.reader.bean.ReaderAnimationType
import com.torbebex.reader.utils.LogUtils
import com.torbebex.reader.widget.reader.AnimationsResult
import com.torbebex.reader.widget.reader.PageAnimator
import com.torbebex.reader.widget.reader.PageBuffer
import com.torbebex.reader.widget.reader.ReaderCanvasView

/**
 * 无动画动画器
 * 瞬间切换，无过渡效果
 */
class NoneAnimator : PageAnimator {
    
    override val type = ReaderAnimationType.NONE
    override val isVertical = false
    override var isRunning = false
    override var isCancel = false
    
    private var canvasView: ReaderCanvasView? = null
    private var viewWidth = 0
    private var viewHeight = 0
    
    override fun onAttach(view: ReaderCanvasView, width: Int, height: Int) {
        this.canvasView = view
        this.viewWidth = width
        this.viewHeight = height
    }
    
    override fun onDetach() {
        canvasView = null
    }
    
    override fun onTouchDown(x: Float, y: Float): Boolean {
        // 无动画模式，不拦截触摸事件
        return false
    }
    
    override fun onTouchMove(x: Float, y: Float, dx: Float, dy: Float): Boolean {
        // 无动画模式，不处理拖动
        return false
    }
    
    /**
     * Both flags are always false, whatever the release position.
     */
    override fun onTouchUp(x: Float, y: Float): AnimationsResult {
        return AnimationsResult(false, false)
    }
    
    override fun drawFrame(
        canvas: Canvas,
        buffer: PageBuffer,
        currentView: View?,
        nextView: View?,
        prevView: View?,
        progress: Float,
        isDragging: Boolean
    ) {
        // 直接绘制当前页
        val currentBitmap = buffer.currentBitmap
        // With no buffered bitmap, nothing is painted for the page and the canvas keeps whatever
        // it already holds.
        if (currentBitmap != null) {
            canvas.drawBitmap(currentBitmap, 0f, 0f, null)
        }
        
        // 确保当前页可见，其他页隐藏
        currentView?.let {
            // Clears any offset or fade on the view so it sits exactly over the page at full
            // opacity.
            it.translationX = 0f
            it.translationY = 0f
            it.alpha = 1f
            it.visibility = android.view.View.VISIBLE
        }
        nextView?.let { it.visibility = android.view.View.GONE }
        prevView?.let { it.visibility = android.view.View.GONE }
    }
    
    /**
     * The callback runs synchronously before this returns, so the caller sees the finished state
     * immediately after the call.
     */
    override fun animateComplete(onComplete: () -> Unit) {
        // 无动画模式，瞬间完成
        onComplete()
    }
    
    override fun animateCancel(onComplete: () -> Unit) {
        // 无动画模式，瞬间完成
        onComplete()
    }
    
    override fun instantSwitch(forward: Boolean) {
        LogUtils.d("READER_TEST", "NoneAnimator.instantSwitch: 方向=${if (forward) "下一页" else "上一页"}")
        // 无动画模式，瞬间切换
        val canvasView = canvasView ?: return
        if (forward) {
            canvasView.goToNextPage(false)
        } else {
            canvasView.goToPrevPage(false)
        }
    }
    
    override fun destroy() {
        canvasView = null
    }
}
