/*
 * Holds stateless geometry and drawing helpers for a page-turn effect. It turns a touch x into a
 * fold line, a progress value from 0 to 1 and a decision on whether to finish the turn. Drawing
 * covers the region from the fold to the right edge: a mirrored image of the page, darkened, plus
 * a gradient shadow along the fold. The draw methods take a foldX, which callers get from
 * getFoldX, so the shapes and the image line up.
 */
package com.torbebex.reader.widget.reader

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Shader

import androidx.annotation.ColorInt

/**
 * 书页仿真效果计算工具类
 *
 * 负责将触摸坐标转换为折页几何形状，并绘制折页背面与阴影。
 * 坐标原点为 View 左上角。
 */
internal object PageCurlHelper {

    /**
     * This is the half-width of the shadow band, spread on each side of the fold line.
     */
    private const val SHADOW_WIDTH = 30f

    /** 折边 X 坐标（翻转卷曲从此线开始） */
    fun getFoldX(touch: PointF, viewWidth: Int, isForward: Boolean): Float =
        if (isForward) ((touch.x + viewWidth) / 2f).coerceIn(0f, viewWidth.toFloat())
        else (touch.x / 2f).coerceIn(0f, viewWidth.toFloat())

    /** 计算翻页进度：向前翻随触摸左移递增，向后翻随触摸右移递增（0→1） */
    fun calculateProgress(touchX: Float, viewWidth: Int, isForward: Boolean): Float =
        if (isForward) (1f - touchX / viewWidth).coerceIn(0f, 1f)
        else (touchX / viewWidth).coerceIn(0f, 1f)

    /** 是否应完成翻转（释放时决策） */
    fun shouldCompleteFlip(progress: Float, threshold: Float = 0.3f): Boolean = progress > threshold

    /**
     * 计算折页路径
     *
     * 路径为从 foldX 到右边缘、覆盖整个高度的矩形。
     */
    fun calculateFoldPath(
        touch: PointF,
        viewWidth: Int,
        viewHeight: Int,
        isForward: Boolean
    ): Path {
        // The same formula as getFoldX. Forward, the fold sits midway between the touch and the
        // right edge; backward, it sits at half the touch x. For example, with width 1000 and
        // touch 400: forward gives 700, backward gives 200.
        val foldX = if (isForward) (viewWidth + touch.x) / 2f else touch.x / 2f
        val clampFoldX = foldX.coerceIn(0f, viewWidth.toFloat())

        // The path is a full-height rectangle covering everything from the fold line to the right
        // edge.
        return Path().apply {
            moveTo(clampFoldX, 0f)
            lineTo(viewWidth.toFloat(), 0f)
            lineTo(viewWidth.toFloat(), viewHeight.toFloat())
            lineTo(clampFoldX, viewHeight.toFloat())
            close()
        }
    }

    // ================== 绘制方法 ==================

    /**
     * 绘制翻转卷曲背面（当前页以 fold 线为轴水平镜像显示）
     */
    fun drawFoldBack(
        canvas: Canvas,
        currentPageBitmap: Bitmap,
        foldX: Float,
        viewWidth: Int,
        viewHeight: Int,
        @ColorInt backgroundColor: Int
    ) {
        canvas.save()
        val foldPath = Path().apply {
            moveTo(foldX, 0f)
            lineTo(viewWidth.toFloat(), 0f)
            lineTo(viewWidth.toFloat(), viewHeight.toFloat())
            lineTo(foldX, viewHeight.toFloat())
            close()
        }
        // The clip limits both the mirrored bitmap and the tint to the region at or right of the
        // fold.
        canvas.clipPath(foldPath)
        val matrix = Matrix().apply {
            // This mirrors about the vertical line x = foldX. A pixel at foldX - d lands at foldX
            // + d, so with foldX 700, source x 600 is drawn at 800.
            postScale(-1f, 1f, foldX, 0f)
        }
        canvas.drawBitmap(currentPageBitmap, matrix, null)
        // 半透明黑色遮罩
        canvas.drawColor(Color.argb(40, 0, 0, 0))
        // restore removes the clip, so later drawing on the canvas is not limited to the fold.
        canvas.restore()
    }

    /**
     * 绘制 fold 线阴影效果
     */
    fun drawFoldShadow(
        canvas: Canvas,
        foldX: Float,
        viewHeight: Int,
        @Suppress("UNUSED_PARAMETER") isForward: Boolean
    ) {
        val shadowWidth = SHADOW_WIDTH
        // The gradient runs from alpha 80 at foldX - 30 to fully clear at foldX + 30. CLAMP keeps
        // the end colours outside that span.
        val shadowStart = foldX - shadowWidth
        val shadowEnd = foldX + shadowWidth

        // A new Paint and gradient are built on every call, because the span moves with foldX.
        val shadowPaint = Paint().apply {
            shader = LinearGradient(
                shadowStart, 0f,
                shadowEnd, 0f,
                Color.argb(80, 0, 0, 0),
                Color.argb(0, 0, 0, 0),
                Shader.TileMode.CLAMP
            )
        }

        // The left edge is clamped so the rectangle never starts left of the view.
        val left = shadowStart.coerceAtLeast(0f)
        val right = shadowEnd.coerceAtMost(viewHeight.toFloat())
        canvas.drawRect(left, 0f, right, viewHeight.toFloat(), shadowPaint)
    }
}
