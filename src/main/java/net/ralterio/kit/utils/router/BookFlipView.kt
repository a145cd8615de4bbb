/*
 * Draws a book cover that swings open around its left edge. onDraw scales the bitmap between fit
 * and fill by fillProgress and rotates it about the Y axis by flipDegree through a Camera matrix.
 * It draws a flat shadow behind the cover and fold and shade effects on top. Setting flipDegree or
 * fillProgress invalidates the view, so an animator can drive it by assigning them each frame.
 * maxFlipDegree selects the intensity curves: at 90 or below they reach full strength at 90°;
 * above 90 they rise and then fall again toward 180°.
 */
package net.ralterio.kit.utils.router

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.view.View

import com.torbebex.reader.utils.LogUtils

/**
 * 纸质书翻开动画 Canvas 视图（含详细调试日志）
 */
class BookFlipView(context: Context) : View(context) {

    /** 封面位图 */
    var coverBitmap: Bitmap? = null

    /** 封面 Y 轴旋转角度 */
    var flipDegree: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /** 容器缩放比例（用于日志） */
    var containerScaleX: Float = 1f
    var containerScaleY: Float = 1f

    /** 翻转角度上限：≤90 为前半段，>90 为全段 */
    var maxFlipDegree: Float = 90f

    private val camera = Camera()
    private val matrix = Matrix()
    private val coverPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val coverRect = RectF()
    private val density = resources.displayMetrics.density

    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    /** 填充进度：0=适应(fitCenter) 1=填满(centerCrop) */
    var fillProgress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 计算封面矩形的右边缘 X 坐标（与 drawCover 保持一致）
     */
    private fun computeCoverWidth(bitmap: Bitmap, viewW: Float, viewH: Float): Float {
        val bw = bitmap.width.toFloat()
        val bh = bitmap.height.toFloat()
        val scaleX = viewW / bw
        val scaleY = viewH / bh
        val fitScale = minOf(scaleX, scaleY)
        val fillScale = maxOf(scaleX, scaleY)
        // Worked example: a 600x900 bitmap in a 1080x1920 view gives fit 1.8 and fill about 2.133;
        // at fillProgress 0.5 the scale is about 1.967, so the width is about 1180, capped to
        // 1080.
        val scale = fitScale + (fillScale - fitScale) * fillProgress
        return (bw * scale).coerceAtMost(viewW)
    }

    override fun onDraw(canvas: Canvas) {
        // With no bitmap, or before the view has a size, nothing is drawn.
        val bmp = coverBitmap ?: return
        val vw = width.toFloat()
        val vh = height.toFloat()
        if (vw <= 0 || vh <= 0) return

        val angle = flipDegree
        // frameCounter++ yields the old value, so this is true on every tenth frame; drawCover
        // then sees the counter at x1 and logs on that same frame.
        val shouldLog = frameCounter++ % 10 == 0

        // 封面右边缘 X（用于折痕渐变定位）
        val coverRight = computeCoverWidth(bmp, vw, vh)

        if (shouldLog) {
            LogUtils.d("BookFlip", "═══ onDraw ═══ angle=${"%.1f".format(angle)} " +
                    "viewW=$vw viewH=$vh bmp=${bmp.width}x${bmp.height} " +
                    "density=$density containerScale=($containerScaleX, $containerScaleY) " +
                    "coverRight=${"%.1f".format(coverRight)}")
        }

        // 背景阴影（翻转角度足够大时绘制）
        if (angle > 5f) {
            // Drawn before the canvas is saved and transformed, so the back shadow stays flat
            // while the cover rotates.
            drawBackShadow(canvas, vw, vh, angle)
        }

        canvas.save()

        // Below 0.1° the canvas is left untransformed and the cover is drawn flat.
        if (angle > 0.1f) {
            camera.save()
            camera.rotateY(-angle)
            camera.getMatrix(matrix)
            camera.restore()

            // 按屏幕密度修正 MPERSP_0 透视分量
            val values = FloatArray(9)
            matrix.getValues(values)
            val originalPersp = values[Matrix.MPERSP_0]
            // Dividing the x perspective term by density weakens the perspective on denser
            // screens; at density 3 it becomes a third of the raw value.
            values[Matrix.MPERSP_0] = originalPersp / density
            matrix.setValues(values)

            if (shouldLog) {
                LogUtils.d("BookFlip", "  MPERSP_0: raw=${"%.8f".format(originalPersp)} corrected=${"%.8f".format(values[Matrix.MPERSP_0])} " +
                        "(÷density=$density)")
            }

            // The translations move the rotation pivot to mid-height, while x stays at 0, so the
            // cover hinges on its left edge, where drawCover places it.
            matrix.preTranslate(0f, -vh / 2f)
            matrix.postTranslate(0f, vh / 2f)
            canvas.concat(matrix)
        }

        // 绘制封面
        drawCover(canvas, bmp, vw, vh)

        // 折痕阴影线（翻动时，贴在封面右边缘）
        if (angle > 0.1f) {
            // Drawn after concat, so the crease line rotates together with the cover's right edge.
            drawFoldGradient(canvas, coverRight, vh, angle)
        }

        // 封面上的均匀阴影
        if (angle > 20f) {
            // In a full flip the shade is skipped from 160° onward; drawFoldShade's own curve also
            // reaches zero at 160°.
            val closing = maxFlipDegree > 90f && angle >= 160f
            if (!closing) {
                drawFoldShade(canvas, angle)
            }
        }

        canvas.restore()
    }

    // ── 绘制增强垂直方向阴影，体现封面厚度 ──

    private fun drawBackShadow(canvas: Canvas, vw: Float, vh: Float, angle: Float) {
        // Worked example: in full mode at 135°, the factor is 0.5, so the shadow is 6% of the view
        // width with alpha 50.
        val radianFactor: Float = if (maxFlipDegree <= 90f) {
            // 前半段：0→90°，强度 0→1
            (angle / 90f).coerceIn(0f, 1f)
        } else {
            // 整段（0→180°）
            if (angle <= 90f) {
                (angle / 90f)
            } else {
                (( 180f - angle) / 90f).coerceIn(0f, 1f)
            }
        }
        // 阴影从左边缘开始，向右渐变（背景投影）
        val shadowW = vw * 0.12f * radianFactor
        val alpha = (100 * radianFactor).toInt()
        shadowPaint.shader = LinearGradient(
            0f, 0f, shadowW, 0f,
            Color.argb(alpha, 0, 0, 0),
            Color.TRANSPARENT,
            Shader.TileMode.CLAMP
        )
        canvas.drawRect(0f, 0f, shadowW, vh, shadowPaint)
        // shadowPaint is shared by all three effects, so each clears the shader it set before the
        // next draw.
        shadowPaint.shader = null
    }

    // ── 绘制封面位图 ──

    private fun drawCover(canvas: Canvas, bitmap: Bitmap, vw: Float, vh: Float) {
        val bw = bitmap.width.toFloat()
        val bh = bitmap.height.toFloat()
        // 从 fitCenter 到 centerCrop 的连续过渡
        val scaleX = vw / bw
        val scaleY = vh / bh
        val fitScale = minOf(scaleX, scaleY)
        val fillScale = maxOf(scaleX, scaleY)
        val scale = fitScale + (fillScale - fitScale) * fillProgress

        val dstW = (bw * scale).coerceAtMost(vw)
        val dstH = (bh * scale).coerceAtMost(vh)
        val dstX = 0f
        // The cover is left-aligned and centred vertically. The null source rect draws the whole
        // bitmap into coverRect, and each side is capped at the view size.
        val dstY = (vh - dstH) / 2f

        if (frameCounter % 10 == 1) {
            LogUtils.d("BookFlip", "  drawCover: fillProgress=${"%.2f".format(fillProgress)} " +
                    "viewW=${"%.0f".format(vw)} viewH=${"%.0f".format(vh)} " +
                    "dstW=${"%.0f".format(dstW)} dstH=${"%.0f".format(dstH)} " +
                    "offsetY=${"%.0f".format(dstY)}")
        }

        // coverRect is also read by drawFoldShade, so this must run earlier in the same frame.
        coverRect.set(dstX, dstY, dstX + dstW, dstY + dstH)
        canvas.drawBitmap(bitmap, null, coverRect, coverPaint)
    }

    private var frameCounter = 0

    // ── 折痕阴影线（贴在封面右边缘向左渐变） ──

    private fun drawFoldGradient(canvas: Canvas, edgeX: Float, vh: Float, angle: Float) {
        val progress: Float = if (maxFlipDegree <= 90f) {
            (angle / 90f).coerceIn(0f, 1f)
        } else {
            if (angle <= 90f) {
                (angle / 90f)
            } else {
                ((180f - angle) / 90f).coerceIn(0f, 1f)
            }
        }
        // Worked example: at density 3 and progress 0.5, the strip is 4.5 px wide with alpha 100,
        // fading to alpha 20 at the edge.
        val width = 3f * density * progress
        val alpha = (200 * progress).toInt()
        shadowPaint.shader = LinearGradient(
            edgeX - width, 0f, edgeX, 0f,
            Color.argb(alpha, 20, 20, 20),
            Color.argb((alpha * 0.2f).toInt(), 0, 0, 0),
            Shader.TileMode.CLAMP
        )
        // The rect extends 1 px past the edge, covering it fully.
        canvas.drawRect(edgeX - width, 0f, edgeX + 1f, vh, shadowPaint)
        shadowPaint.shader = null
    }

    /** 封面上的整页阴影，强度随翻转角度变化 */
    private fun drawFoldShade(canvas: Canvas, angle: Float) {
        // Worked example: at 55°, alpha is (55 - 20) / 70 = 0.5, giving a fill alpha of 20 out of
        // the maximum 40.
        val alpha: Float = if (maxFlipDegree <= 90f) {
            ((angle - 20f) / 70f).coerceIn(0f, 1f)
        } else {
            if (angle <= 90f) {
                ((angle - 20f) / 70f).coerceIn(0f, 1f)
            } else {
                ((160f - angle) / 70f).coerceIn(0f, 1f)
            }
        }
        val shadowColor = Color.argb((40 * alpha).toInt(), 0, 0, 0)
        // 整页均匀阴影——透视投影由 Camera 完成
        shadowPaint.shader = null
        shadowPaint.color = shadowColor
        canvas.drawRect(coverRect, shadowPaint)
    }

}
