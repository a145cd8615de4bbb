/*
 * Draws a page-curl turn between two page bitmaps and drives it from touch input or a Scroller.
 * Touch handlers choose a fold corner and a clamped touch point. calcPoints turns these into
 * Bezier points that all draw helpers share. drawFrame paints four layers in a fixed order: the
 * flat current page (this also builds mPath0, which later layers clip against), the uncovered next
 * page, the shadows, and the mirrored back of the lifted page. After release, invalidateRunnable
 * moves the touch point along the Scroller path each frame and ends by turning the page or
 * restoring the ad views. When either bitmap is missing, drawFrame slides the page views instead.
 */
package com.torbebex.reader.widget.reader.animator

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Region
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Scroller
import com.torbebex.reader.bean.ReaderAnimationType
import com.torbebex.reader.reader.ReaderSetting
import com.torbebex.reader.utils.LogUtils
import com.torbebex.reader.widget.reader.AnimationsResult
import com.torbebex.reader.widget.reader.PageAnimator
import com.torbebex.reader.widget.reader.PageBuffer
import com.torbebex.reader.widget.reader.ReaderCanvasView
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * 仿真翻页（卷页）动画
 *
 * - 根据触摸点计算贝塞尔曲线，绘制卷角、翻起背面与阴影
 * - Y轴锁定（中间区域 → 底部，上中区域 → 顶部）
 * - Scroller 驱动翻页到目标位置
 * - 缺少显示快照时降级为平移覆盖动画
 */
class CurlAnimator : PageAnimator {

    override val type: ReaderAnimationType = ReaderAnimationType.CURL

    companion object {
        /**
         * Drag threshold compared with the absolute dx or dy passed to onTouchMove; until either
         * exceeds it, no drag direction is chosen and nothing is invalidated.
         */
        const val touchSlop = 8
    }

    // ───── 生命周期 ─────

    private var canvasView: ReaderCanvasView? = null
    /**
     * Set in onAttach. Used as Int in the half-width and half-height checks, so those checks use
     * integer division (1081 / 2 = 540).
     */
    private var viewWidth = 0
    private var viewHeight = 0

    // ───── 状态机 ─────

    override var isRunning = false
    /**
     * Set in onTouchUp. At scroll end it decides between finishTurn and syncAdViews.
     */
    override var isCancel = false
    /**
     * Becomes true once the slop is exceeded in an allowed direction. drawFrame animates only
     * while this flag or isRunning is set.
     */
    private var isDraggingLocal = false


    override val isVertical: Boolean = false
    override val needsContentOffset: Boolean = false

    /**
     * Created in onAttach. onTouchDown reads it without an initialization check, so onAttach must
     * run before the first touch.
     */
    private lateinit var scroller: Scroller

    // ───── 触摸追踪 ─────

    private var startX = 0f
    /**
     * The down position. startY picks the fold corner and the Y-lock band, startX is the reference
     * for progress ratios, and both are the target of a cancel scroll.
     */
    private var startY = 0f
    /**
     * Holds the touch x from before the latest move. onTouchUp compares it with mTouchX to read
     * the final direction of travel.
     */
    private var lastMoveX = 0f
    /**
     * Set only when a drag actually starts; a tap leaves it false, so onTouchUp reports no turn.
     */
    private var isMoved = false
    /**
     * True for next page, false for previous. It stays true from touch down until a drag picks a
     * direction.
     */
    private var directionForward = true

    // ───── 贝塞尔曲线 ─────

    private var mTouchX = 0.1f
    /**
     * Touch coordinates are kept off the exact edges (for example 0.1 to width-0.1), so mTouchX
     * never equals mCornerX. That keeps the corner-minus-middle divisors in calcPoints non-zero.
     */
    private var mTouchY = 0.1f
    /**
     * Always 0 or the view width (x), and 0 or the view height (y), as set by calcCornerXY.
     */
    private var mCornerX = 1
    private var mCornerY = 1
    /**
     * Outline of the lifted corner, rebuilt by drawCurrentPageArea. The shadow, back and next-page
     * draws clip against it, so drawCurrentPageArea must run first in each frame.
     */
    private val mPath0 = Path()
    /**
     * Scratch path rebuilt by each draw helper before use.
     */
    private val mPath1 = Path()
    /**
     * The points named 1 lie on the horizontal edge y = mCornerY; the points named 2 lie on the
     * vertical edge x = mCornerX.
     */
    private val mBezierStart1 = PointF()
    private val mBezierControl1 = PointF()
    private val mBezierVertex1 = PointF()
    /**
     * A var because getCross returns a new PointF each call.
     */
    private var mBezierEnd1 = PointF()
    private val mBezierStart2 = PointF()
    private val mBezierControl2 = PointF()
    private val mBezierVertex2 = PointF()
    private var mBezierEnd2 = PointF()
    /**
     * Midpoint of the touch point and the corner; the fold is built from the perpendicular
     * bisector through it.
     */
    private var mMiddleX = 0f
    private var mMiddleY = 0f
    /**
     * Angle of the fold line. drawNextPageAreaAndShadow sets it and drawCurrentBackArea reads it,
     * so the back area uses whatever value the last next-page draw left.
     */
    private var mDegrees = 0f
    /**
     * Touch-to-corner distance. A quarter of it sets the width of the next-page shadow strip.
     */
    private var mTouchToCornerDis = 0f
    /**
     * An identity color matrix, so this filter leaves colors unchanged when it is applied to the
     * back-side paint.
     */
    private val mColorMatrixFilter = ColorMatrixColorFilter(ColorMatrix(floatArrayOf(
        1f, 0f, 0f, 0f, 0f,
        0f, 1f, 0f, 0f, 0f,
        0f, 0f, 1f, 0f, 0f,
        0f, 0f, 0f, 1f, 0f
    )))
    private val mMatrix = Matrix()
    /**
     * Row-major 3x3 values for mMatrix. Only indices 0, 1, 3 and 4 are rewritten per frame; 8
     * stays 1 and the rest stay 0, so the matrix is a pure linear map.
     */
    private val mMatrixArray = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 1f)
    /**
     * Page diagonal, set in onAttach; used as the length of every shadow strip so it spans the
     * page at any rotation.
     */
    private var mMaxLength = 0f
    private val mPaint: Paint = Paint().apply { style = Paint.Style.FILL }
    /**
     * Vertical offset used when drawing plain page bitmaps, taken from the view's content top
     * margin.
     */
    private var contentTopOffsetPx = 0f

    // ───── 阴影绘图 ─────

    private val mFolderShadowDrawableRL: GradientDrawable
    private val mFolderShadowDrawableLR: GradientDrawable
    private val mBackShadowDrawableRL: GradientDrawable
    private val mBackShadowDrawableLR: GradientDrawable
    private val mFrontShadowDrawableVLR: GradientDrawable
    private val mFrontShadowDrawableVRL: GradientDrawable
    private val mFrontShadowDrawableHTB: GradientDrawable
    private val mFrontShadowDrawableHBT: GradientDrawable
    /**
     * True when the corner is (0, height) or (width, 0). These corners flip the sign of the shadow
     * angles and which side of the fold a strip is placed on.
     */
    private var mIsRtOrLb = false

    /**
     * Builds each gradient once; the draw helpers only move and rotate them.
     */
    init {
        // 阴影渐变初始化
        val colorsFolder = intArrayOf(0x333333, 0x58333333)
        mFolderShadowDrawableRL = GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colorsFolder).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
        mFolderShadowDrawableLR = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsFolder).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }

        val colorsBack = intArrayOf(0x80111111.toInt(), 0x111111)
        mBackShadowDrawableRL = GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colorsBack).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
        mBackShadowDrawableLR = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsBack).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }

        val colorsFront = intArrayOf(0x40111111, 0x111111)
        mFrontShadowDrawableVLR = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colorsFront).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
        mFrontShadowDrawableVRL = GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colorsFront).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
        mFrontShadowDrawableHTB = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorsFront).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
        mFrontShadowDrawableHBT = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colorsFront).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
        }
    }

    // ───── 核心计算 ─────

    /** 计算折角坐标（根据触摸位置确定从哪个角翻起） */
    private fun calcCornerXY(x: Float, y: Float) {
        // A point exactly at half width or half height maps to 0. Example: width 1080, x = 600
        // gives mCornerX = 1080; x = 540 gives 0.
        mCornerX = if (x <= (viewWidth / 2)) 0 else viewWidth
        mCornerY = if (y <= (viewHeight / 2)) 0 else viewHeight
        mIsRtOrLb = ((mCornerX == 0) && (mCornerY == viewHeight)) || ((mCornerY == 0) && (mCornerX == viewWidth))
    }

    /** 计算贝塞尔曲线点 */
    private fun calcPoints() {
        // Clamps the touch y into [1, viewHeight]. When touch y equals the corner y, the divisor
        // for control2 is zero, and that case uses 0.1f instead.
        if (mTouchY < 1f) mTouchY = 1f
        if (mTouchY > viewHeight) mTouchY = viewHeight.toFloat()
        mMiddleX = (mTouchX + mCornerX) / 2
        mMiddleY = (mTouchY + mCornerY) / 2
        // Control1 is where the perpendicular bisector of the touch-to-corner segment meets the
        // edge y = mCornerY. Example: corner (1000,1600), touch (600,1200), middle (800,1400)
        // gives control1.x = 800 - 200²/200 = 600.
        mBezierControl1.x = mMiddleX - (mCornerY - mMiddleY) * (mCornerY - mMiddleY) / (mCornerX - mMiddleX)
        mBezierControl1.y = mCornerY.toFloat()
        mBezierControl2.x = mCornerX.toFloat()
        // Same bisector meeting the edge x = mCornerX. With the example above, control2.y = 1400 -
        // 200²/200 = 1200.
        mBezierControl2.y = if (mCornerY - mMiddleY == 0f)
            mMiddleY - (mCornerX - mMiddleX) * (mCornerX - mMiddleX) / 0.1f
        else
            mMiddleY - (mCornerX - mMiddleX) * (mCornerX - mMiddleX) / (mCornerY - mMiddleY)
        // Start1 lies beyond control1, half the control-to-corner distance further from the
        // corner. Example: 600 - (1000-600)/2 = 400.
        mBezierStart1.x = mBezierControl1.x - (mCornerX - mBezierControl1.x) / 2
        mBezierStart1.y = mCornerY.toFloat()

        // 起点越出页面时按比例收回触摸点并重新计算
        if (mTouchX > 0 && mTouchX < viewWidth) {
            if (mBezierStart1.x < 0 || mBezierStart1.x > viewWidth) {
                if (mBezierStart1.x < 0) mBezierStart1.x = viewWidth - mBezierStart1.x
                val touchDistX = Math.abs(mCornerX - mTouchX)
                val adjustedDistX = viewWidth * touchDistX / mBezierStart1.x
                mTouchX = Math.abs(mCornerX - adjustedDistX)
                val adjustedDistY = Math.abs(mCornerX - mTouchX) * Math.abs(mCornerY - mTouchY) / touchDistX
                mTouchY = Math.abs(mCornerY - adjustedDistY)
                mMiddleX = (mTouchX + mCornerX) / 2
                mMiddleY = (mTouchY + mCornerY) / 2
                mBezierControl1.x = mMiddleX - (mCornerY - mMiddleY) * (mCornerY - mMiddleY) / (mCornerX - mMiddleX)
                mBezierControl1.y = mCornerY.toFloat()
                mBezierControl2.x = mCornerX.toFloat()
                val cornerToMiddleY = mCornerY - mMiddleY
                mBezierControl2.y = if (cornerToMiddleY == 0f)
                    mMiddleY - (mCornerX - mMiddleX) * (mCornerX - mMiddleX) / 0.1f
                else
                    mMiddleY - (mCornerX - mMiddleX) * (mCornerX - mMiddleX) / (mCornerY - mMiddleY)
                mBezierStart1.x = mBezierControl1.x - (mCornerX - mBezierControl1.x) / 2
            }
        }
        // Start2 mirrors start1 on the vertical edge. Example: 1200 - (1600-1200)/2 = 1000.
        mBezierStart2.x = mCornerX.toFloat()
        mBezierStart2.y = mBezierControl2.y - (mCornerY - mBezierControl2.y) / 2
        mTouchToCornerDis = hypot((mTouchX - mCornerX).toDouble(), (mTouchY - mCornerY).toDouble()).toFloat()
        // The End points are where the touch-to-control lines cross the start1-start2 line, so
        // they bound the lifted flap.
        mBezierEnd1 = getCross(PointF(mTouchX, mTouchY), mBezierControl1, mBezierStart1, mBezierStart2)
        mBezierEnd2 = getCross(PointF(mTouchX, mTouchY), mBezierControl2, mBezierStart1, mBezierStart2)
        // The vertex points are the quadratic Bezier points at t = 0.5, (P0 + 2*P1 + P2)/4. They
        // trim the back area and the next-page region.
        mBezierVertex1.x = (mBezierStart1.x + 2 * mBezierControl1.x + mBezierEnd1.x) / 4
        mBezierVertex1.y = (2 * mBezierControl1.y + mBezierStart1.y + mBezierEnd1.y) / 4
        mBezierVertex2.x = (mBezierStart2.x + 2 * mBezierControl2.x + mBezierEnd2.x) / 4
        mBezierVertex2.y = (2 * mBezierControl2.y + mBezierStart2.y + mBezierEnd2.y) / 4
    }

    /** 求直线 p1p2 与直线 p3p4 的交点 */
    private fun getCross(p1: PointF, p2: PointF, p3: PointF, p4: PointF): PointF {
        val cross = PointF()
        val slope1 = (p2.y - p1.y) / (p2.x - p1.x)
        val intercept1 = (p2.y * p1.x - p1.y * p2.x) / (p1.x - p2.x)
        val intercept2 = (p4.y * p3.x - p3.y * p4.x) / (p3.x - p4.x)
        cross.x = (intercept2 - intercept1) / (slope1 - (p4.y - p3.y) / (p4.x - p3.x))
        cross.y = slope1 * cross.x + intercept1
        return cross
    }

    // ───── 绘制 ─────

    private fun drawCurrentPageArea(canvas: Canvas, bitmap: Bitmap?, topOffsetPx: Float) {
        if (bitmap == null) return
        mPath0.reset()
        mPath0.moveTo(mBezierStart1.x, mBezierStart1.y)
        mPath0.quadTo(mBezierControl1.x, mBezierControl1.y, mBezierEnd1.x, mBezierEnd1.y)
        mPath0.lineTo(mTouchX, mTouchY)
        mPath0.lineTo(mBezierEnd2.x, mBezierEnd2.y)
        mPath0.quadTo(mBezierControl2.x, mBezierControl2.y, mBezierStart2.x, mBezierStart2.y)
        mPath0.lineTo(mCornerX.toFloat(), mCornerY.toFloat())
        mPath0.close()

        canvas.save()
        // clipOutPath needs API 26. Before that, XOR against the full canvas clip leaves the same
        // outside-of-path area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutPath(mPath0)
        } else {
            @Suppress("DEPRECATION")
            canvas.clipPath(mPath0, Region.Op.XOR)
        }
        canvas.drawBitmap(bitmap, 0f, topOffsetPx, null)
        canvas.restore()
    }

    /**
     * Draws two shadow strips on the flat current page along the two flap edges. Each strip is
     * clipped outside mPath0 and inside a four-point shape made from an offset point, the touch
     * point, a control point and a start point.
     */
    private fun drawCurrentPageShadow(canvas: Canvas) {
        val degree: Double = if (mIsRtOrLb) {
            Math.atan2((mBezierControl1.y - mTouchY).toDouble(), (mTouchX - mBezierControl1.x).toDouble())
        } else {
            Math.atan2((mTouchY - mBezierControl1.y).toDouble(), (mTouchX - mBezierControl1.x).toDouble())
        }
        // The offset point sits a fixed distance from the touch point. Its direction depends on
        // the angle of the touch-to-control1 line, and mIsRtOrLb flips the y sign to match the
        // flipped atan2 arguments.
        val angle = Math.PI / 4 - degree.toFloat()
        val shadowDx = 35.350002f * Math.cos(angle)
        val shadowDy = 35.350002f * Math.sin(angle)
        val shadowX = (mTouchX + shadowDx).toFloat()
        val shadowY = if (mIsRtOrLb) (mTouchY + shadowDy).toFloat() else (mTouchY - shadowDy).toFloat()

        mPath1.reset()
        mPath1.moveTo(shadowX, shadowY)
        mPath1.lineTo(mTouchX, mTouchY)
        mPath1.lineTo(mBezierControl1.x, mBezierControl1.y)
        mPath1.lineTo(mBezierStart1.x, mBezierStart1.y)
        mPath1.close()

        canvas.save()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutPath(mPath0)
        } else {
            @Suppress("DEPRECATION")
            canvas.clipPath(mPath0, Region.Op.XOR)
        }
        canvas.clipPath(mPath1, Region.Op.INTERSECT)

        // The first strip is 25 px wide beside control1.x and mMaxLength tall up to control1.y. It
        // is then rotated about control1 to lie along the touch-to-control1 line.
        var leftx: Int
        var rightx: Int
        val mCurrentPageShadow: GradientDrawable
        if (mIsRtOrLb) {
            leftx = (mBezierControl1.x).toInt()
            rightx = ((mBezierControl1.x + 25)).toInt()
            mCurrentPageShadow = mFrontShadowDrawableVLR
        } else {
            leftx = ((mBezierControl1.x - 25)).toInt()
            rightx = ((mBezierControl1.x + 1)).toInt()
            mCurrentPageShadow = mFrontShadowDrawableVRL
        }
        val rotateDegrees = Math.toDegrees(
            atan2((mTouchX - mBezierControl1.x).toDouble(), (mBezierControl1.y - mTouchY).toDouble()).toFloat().toDouble()
        ).toFloat()
        canvas.rotate(rotateDegrees, mBezierControl1.x, mBezierControl1.y)
        mCurrentPageShadow.setBounds(
            leftx, (mBezierControl1.y - mMaxLength).toInt(),
            rightx, (mBezierControl1.y).toInt()
        )
        mCurrentPageShadow.draw(canvas)
        canvas.restore()

        mPath1.reset()
        mPath1.moveTo(shadowX, shadowY)
        mPath1.lineTo(mTouchX, mTouchY)
        mPath1.lineTo(mBezierControl2.x, mBezierControl2.y)
        mPath1.lineTo(mBezierStart2.x, mBezierStart2.y)
        mPath1.close()
        canvas.save()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutPath(mPath0)
        } else {
            @Suppress("DEPRECATION")
            canvas.clipPath(mPath0, Region.Op.XOR)
        }
        canvas.clipPath(mPath1, Region.Op.INTERSECT)

        // For the second strip, leftx and rightx are reused as the top and bottom y bounds. The
        // strip is horizontal before rotation about control2.
        val mCurrentPageShadow2: GradientDrawable
        if (mIsRtOrLb) {
            leftx = (mBezierControl2.y).toInt()
            rightx = ((mBezierControl2.y + 25)).toInt()
            mCurrentPageShadow2 = mFrontShadowDrawableHTB
        } else {
            leftx = ((mBezierControl2.y - 25)).toInt()
            rightx = ((mBezierControl2.y + 1)).toInt()
            mCurrentPageShadow2 = mFrontShadowDrawableHBT
        }
        val rotateDegrees2 = Math.toDegrees(
            atan2((mBezierControl2.y - mTouchY).toDouble(), (mTouchX - mBezierControl2.x).toDouble()).toFloat().toDouble()
        ).toFloat()
        canvas.rotate(rotateDegrees2, mBezierControl2.x, mBezierControl2.y)
        // When the strip is longer than the diagonal, it is shifted left. Example: control2
        // (1000,-500), height 1600 gives y -2100 and temp ≈ 2326. On a 1000x1600 page (mMaxLength
        // ≈ 1887) the x bounds are 1000-25-2326 = -1351 and 1000+1887-2326 = 561.
        val mBezierControl2Y = if (mBezierControl2.y < 0) {
            mBezierControl2.y - viewHeight
        } else {
            mBezierControl2.y
        }
        val temp = hypot(mBezierControl2.x.toDouble(), mBezierControl2Y.toDouble())
        if (temp > mMaxLength) {
            mCurrentPageShadow2.setBounds(
                (mBezierControl2.x - 25 - temp).toInt(), leftx,
                (mBezierControl2.x + mMaxLength - temp).toInt(), rightx
            )
        } else {
            mCurrentPageShadow2.setBounds(
                (mBezierControl2.x - mMaxLength).toInt(), leftx,
                (mBezierControl2.x).toInt(), rightx
            )
        }
        mCurrentPageShadow2.draw(canvas)
        canvas.restore()
    }

    /**
     * Draws the back of the lifted flap: the current bitmap mirrored across the fold, clipped to
     * mPath0 and to the shape between the Bezier vertices and the touch point. A fold shadow is
     * then drawn along start1.
     */
    private fun drawCurrentBackArea(canvas: Canvas, bitmap: Bitmap?, topOffsetPx: Float) {
        if (bitmap == null) return
        val midX = ((mBezierStart1.x + mBezierControl1.x) / 2).toInt()
        val distX = Math.abs(midX - mBezierControl1.x)
        val midY = ((mBezierStart2.y + mBezierControl2.y) / 2).toInt()
        val distY = Math.abs(midY - mBezierControl2.y)
        // The shadow width is the smaller of the two half-distances between start and control.
        // Example: start1.x 400 and control1.x 600 give a midpoint of 500 and 100 px.
        val shadowWidth = minOf(distX, distY)
        mPath1.reset()
        mPath1.moveTo(mBezierVertex2.x, mBezierVertex2.y)
        mPath1.lineTo(mBezierVertex1.x, mBezierVertex1.y)
        mPath1.lineTo(mBezierEnd1.x, mBezierEnd1.y)
        mPath1.lineTo(mTouchX, mTouchY)
        mPath1.lineTo(mBezierEnd2.x, mBezierEnd2.y)
        mPath1.close()
        val left: Int
        val right: Int
        val mFolderShadowDrawable: GradientDrawable
        if (mIsRtOrLb) {
            left = (mBezierStart1.x - 1).toInt()
            right = (mBezierStart1.x + shadowWidth + 1).toInt()
            mFolderShadowDrawable = mFolderShadowDrawableLR
        } else {
            left = (mBezierStart1.x - shadowWidth - 1).toInt()
            right = (mBezierStart1.x + 1).toInt()
            mFolderShadowDrawable = mFolderShadowDrawableRL
        }
        canvas.save()
        canvas.clipPath(mPath0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipPath(mPath1)
        } else {
            @Suppress("DEPRECATION")
            canvas.clipPath(mPath1, Region.Op.INTERSECT)
        }
        mPaint.setColorFilter(mColorMatrixFilter)
        // 以折线为轴的镜像矩阵
        val dis = hypot((mCornerX - mBezierControl1.x).toDouble(), (mBezierControl2.y - mCornerY).toDouble()).toFloat()
        val dirX = (mCornerX - mBezierControl1.x) / dis
        val dirY = (mBezierControl2.y - mCornerY) / dis
        mMatrixArray[0] = 1 - 2f * dirY * dirY
        mMatrixArray[1] = 2f * dirX * dirY
        mMatrixArray[3] = mMatrixArray[1]
        mMatrixArray[4] = 1 - 2f * dirX * dirX
        mMatrix.reset()
        mMatrix.setValues(mMatrixArray)
        // Pre- and post-translating by control1 makes the reflection pivot on a point of the fold
        // line rather than the origin.
        mMatrix.preTranslate(-mBezierControl1.x, -mBezierControl1.y)
        mMatrix.postTranslate(mBezierControl1.x, mBezierControl1.y)
        // 背面同样应用垂直偏移
        mMatrix.postTranslate(0f, topOffsetPx)
        // 先用背景色填充，再绘制翻起的背面
        canvas.drawColor(ReaderSetting.backgroundColor)
        canvas.drawBitmap(bitmap, mMatrix, mPaint)
        mPaint.setColorFilter(null)
        // Rotates by mDegrees from the last next-page draw, so the shadow strip lines up with the
        // fold.
        canvas.rotate(mDegrees, mBezierStart1.x, mBezierStart1.y)
        mFolderShadowDrawable.setBounds(
            left, (mBezierStart1.y).toInt(), right,
            (mBezierStart1.y + mMaxLength).toInt()
        )
        mFolderShadowDrawable.draw(canvas)
        canvas.restore()
    }

    /**
     * Draws the next page only inside the uncovered region (start1, vertex1, vertex2, start2,
     * corner) intersected with mPath0. A shadow strip a quarter of the touch-to-corner distance
     * wide is then drawn along the fold.
     */
    private fun drawNextPageAreaAndShadow(canvas: Canvas, bitmap: Bitmap?, topOffsetPx: Float) {
        if (bitmap == null) return
        mPath1.reset()
        mPath1.moveTo(mBezierStart1.x, mBezierStart1.y)
        mPath1.lineTo(mBezierVertex1.x, mBezierVertex1.y)
        mPath1.lineTo(mBezierVertex2.x, mBezierVertex2.y)
        mPath1.lineTo(mBezierStart2.x, mBezierStart2.y)
        mPath1.lineTo(mCornerX.toFloat(), mCornerY.toFloat())
        mPath1.close()

        // The fold-line angle from the corner, stored for drawCurrentBackArea.
        mDegrees = Math.toDegrees(
            atan2((mBezierControl1.x - mCornerX).toDouble(), (mBezierControl2.y - mCornerY).toDouble())
        ).toFloat()
        val leftx: Int
        val rightx: Int
        val mBackShadowDrawable: GradientDrawable
        if (mIsRtOrLb) {
            leftx = mBezierStart1.x.toInt()
            rightx = (mBezierStart1.x + mTouchToCornerDis / 4).toInt()
            mBackShadowDrawable = mBackShadowDrawableLR
        } else {
            leftx = (mBezierStart1.x - mTouchToCornerDis / 4).toInt()
            rightx = mBezierStart1.x.toInt()
            mBackShadowDrawable = mBackShadowDrawableRL
        }
        canvas.save()
        canvas.clipPath(mPath0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipPath(mPath1)
        } else {
            @Suppress("DEPRECATION")
            canvas.clipPath(mPath1, Region.Op.INTERSECT)
        }
        canvas.drawBitmap(bitmap, 0f, topOffsetPx, null)
        canvas.rotate(mDegrees, mBezierStart1.x, mBezierStart1.y)
        mBackShadowDrawable.setBounds(
            leftx, (mBezierStart1.y).toInt(), rightx,
            (mBezierStart1.y + mMaxLength).toInt()
        )
        mBackShadowDrawable.draw(canvas)
        canvas.restore()
    }

    // ───── 翻页 ─────

    /** 混合翻译：下一页为广告（当前页走 bitmap 折纸，下一页 adView 翻译露出） */
    private fun drawHybridCurlToAd(canvas: Canvas, buffer: PageBuffer, nextAdView: View) {
        val curBmp = buffer.currentBitmap ?: return
        // 计算折纸路径（贝塞尔曲线等），用于 drawCurrentPageArea 的 clip 路径
        calcPoints()
        // 绘制当前页
        drawCurrentPageArea(canvas, curBmp, contentTopOffsetPx)
        // 绘制阴影
        drawCurrentPageShadow(canvas)
        // 绘制翻起的背面
        drawCurrentBackArea(canvas, curBmp, contentTopOffsetPx)
        // 广告从右侧滑入
        val progress = ((mTouchX - startX) / viewWidth).coerceIn(0f, 1f)
        val adTranslate = viewWidth * (1f - progress)
        nextAdView.translationX = adTranslate
        nextAdView.alpha = 1f
        nextAdView.visibility = View.VISIBLE
    }

    /** 混合翻译：当前页为广告（adView 翻译离开，下方绘制下一页 bitmap） */
    private fun drawHybridAdToCurl(canvas: Canvas, curAdView: View, buffer: PageBuffer) {
        val nextBmp = buffer.nextBitmap ?: return
        // 计算折纸路径
        calcPoints()
        // 绘制下一页书籍背景
        canvas.drawBitmap(nextBmp, 0f, contentTopOffsetPx, null)
        // adView 从左侧滑出
        val progress = ((mTouchX - startX) / viewWidth).coerceIn(0f, 1f)
        // The ad view moves left by the clamped progress times width. Example: progress 0.25 on
        // 1080 gives -270.
        val adTranslate = -viewWidth * progress
        curAdView.translationX = adTranslate
        curAdView.alpha = 1f
        curAdView.visibility = View.VISIBLE
    }

    /** 翻译动画（相邻任一页为广告时使用） */
    private fun drawSimpleSlide(curAdView: View, nextAdView: View) {
        val progress = ((mTouchX - startX) / viewWidth).coerceIn(0f, 1f)
        curAdView.translationX = -viewWidth * progress
        curAdView.alpha = 1f
        curAdView.visibility = View.VISIBLE
        // The incoming view starts 0.3 of the width to the right and reaches 0 at progress 1. It
        // moves slower than the outgoing view.
        nextAdView.translationX = viewWidth * (1f - progress) * 0.3f
        nextAdView.alpha = 1f
        nextAdView.visibility = View.VISIBLE
    }

    /**
     * The duration scales with the fraction of width travelled, using integer math, with a minimum
     * of 100 ms. Example: base 300, dx -540, width 1080 gives 150 ms; dx -200 gives 55, raised to
     * 100. With no x travel, height is used instead.
     */
    private fun startScroll(
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int,
        baseDuration: Int
    ) {
        val dxOffset = toX - fromX
        val dyOffset = toY - fromY
        val calcDuration = if (dxOffset != 0) {
            (baseDuration * Math.abs(dxOffset) / viewWidth).coerceAtLeast(100)
        } else {
            (baseDuration * Math.abs(dyOffset) / viewHeight).coerceAtLeast(100)
        }
        isRunning = true
        scroller.startScroll(fromX, fromY, dxOffset, dyOffset, calcDuration)
        // Posting the runnable starts the frame loop, which re-posts itself until the Scroller
        // finishes.
        canvasView?.post(invalidateRunnable)
    }

    /** 结束翻页 */
    private fun finishTurn(forward: Boolean) {
        val view = canvasView ?: return
        if (isCancel) {
            LogUtils.d("READER_TEST", "CurlAnimator.finishTurn取消: isCancel=true")
            return
        }
        LogUtils.d("READER_TEST", "CurlAnimator.finishTurn: 方向=${if (forward) "下一页" else "上一页"}, 当前页=${view.currentIndex}")
        if (forward) {
            view.goToNextPage(false)
        } else {
            view.goToPrevPage(false)
        }
        LogUtils.d("READER_TEST", "翻页后: ${view.currentIndex}")
    }

    // ───── 滚动驱动 runnable ─────

    /** 滚动帧回调：推进触摸点并重绘，滚动结束时完成翻页 */
    private val invalidateRunnable = object : Runnable {
        override fun run() {
            if (scroller.computeScrollOffset()) {
                // The upper x bound is width-1, not the width-0.1 used for touches; both keep the
                // touch point off the corner edge.
                mTouchX = scroller.currX.toFloat().coerceIn(0.1f, viewWidth - 1f)
                mTouchY = scroller.currY.toFloat().coerceIn(0.1f, viewHeight.toFloat())
                canvasView?.animProgress = (mTouchX - startX) / viewWidth
                canvasView?.invalidate()
                canvasView?.post(this)
            } else {
                isRunning = false
                isDraggingLocal = false
                canvasView?.pageBuffer?.releaseAdSnapshots()

                if (!isCancel) {
                    finishTurn(directionForward)
                } else {
                    // 取消时同步广告视图状态
                    canvasView?.syncAdViews()
                }
                canvasView?.animProgress = 0f
                canvasView?.invalidate()
            }
        }
    }

    // ───── PageAnimator 接口实现 ─────

    override fun onAttach(view: ReaderCanvasView, width: Int, height: Int) {
        canvasView = view
        viewWidth = width
        viewHeight = height
        mMaxLength = hypot(width.toDouble(), height.toDouble()).toFloat()
        contentTopOffsetPx = view.contentTopMarginPx.toFloat()
        if (!::scroller.isInitialized) {
            scroller = Scroller(view.context, LinearInterpolator())
        }
    }

    override fun onDetach() {
        canvasView = null
        isRunning = false
        if (::scroller.isInitialized && !scroller.isFinished) {
            scroller.forceFinished(true)
        }
    }

    /**
     * Stops any scroll in progress, prepares ad snapshots, resets all drag state, and presets a
     * right-hand corner from startY. It returns true to take the gesture.
     */
    override fun onTouchDown(x: Float, y: Float): Boolean {
        if (!scroller.isFinished) {
            scroller.forceFinished(true)
        }
        // 预准备广告快照
        val view = canvasView
        if (view != null) {
            val buffer = view.pageBuffer
            if (buffer != null) {
                buffer.prepareAdSnapshots(view.currentIndex, view.chapterPagerList)
            }
        }

        startX = x
        startY = y
        lastMoveX = x
        // Clamped inside the page so the touch x never equals a corner x.
        mTouchX = x.coerceIn(0.1f, viewWidth - 0.1f)
        mTouchY = y.coerceIn(0.1f, viewHeight - 0.1f)
        isDraggingLocal = false
        isMoved = false
        isCancel = false
        directionForward = true

        LogUtils.d("READER_TEST", "CurlAnimator.onTouchDown: pos=($x,$y), screen=${viewWidth}x$viewHeight")

        // 预设折角位置
        if (startY > viewHeight / 2) {
            // 底部区域翻页 → 右下角
            calcCornerXY(viewWidth.toFloat(), viewHeight.toFloat())
            LogUtils.d("READER_TEST", "预设折角: 右下角 ($mCornerX, $mCornerY)")
        } else {
            // 上部区域翻页 → 右上角
            calcCornerXY(viewWidth.toFloat(), 1f)
            LogUtils.d("READER_TEST", "预设折角: 右上角 ($mCornerX, $mCornerY)")
        }
        return true
    }

    /**
     * Moves the touch point, applies the Y lock, and on the first move past the slop fixes the
     * direction and the corner. Returns whether a drag is active.
     */
    override fun onTouchMove(x: Float, y: Float, dx: Float, dy: Float): Boolean {
        // Saved before mTouchX is overwritten, so onTouchUp sees the step just before release.
        lastMoveX = mTouchX

        // Y轴锁定：中间区域 → 底部，上中区域 → 顶部
        val lockedY = when {
            startY > viewHeight / 3 && startY < viewHeight / 2 && directionForward -> {
                LogUtils.v("READER_TEST", "Y轴锁定: 上中区域 → 顶部")
                1f
            }
            // Other drags that start in the middle third are pinned to the bottom edge, so the
            // curl comes from a bottom corner whatever the finger's y.
            startY > viewHeight / 3 && startY < viewHeight * 2 / 3 -> {
                LogUtils.v("READER_TEST", "Y轴锁定: 中间区域 → 底部 (startY=$startY)")
                viewHeight.toFloat()
            }
            else -> y
        }
        mTouchX = x.coerceIn(0.1f, viewWidth - 0.1f)
        // The locked height is clamped to height-0.1, so the touch y stays just off the bottom
        // edge.
        mTouchY = lockedY.coerceIn(0.1f, viewHeight - 0.1f)

        if (!isDraggingLocal && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
            // A leftward finger move (negative dx) means next page. On the first or last page, the
            // blocked direction returns false without starting a drag, so later moves check again.
            val isForward = dx < 0
            val view = canvasView
            if (view != null) {
                val isFirst = view.currentIndex <= 0
                val isLast = view.currentIndex >= view.chapterPagerList.size - 1
                if (!isForward && isFirst) return false
                if (isForward && isLast) return false
            }
            isDraggingLocal = true
            isMoved = true
            directionForward = isForward
            LogUtils.d("READER_TEST", "CurlAnimator开始拖拽: 方向=${if (isForward) "下一页" else "上一页"}(dx=$dx), startY=$startY")
            // 重新根据方向计算折角
            if (directionForward) {
                if (startY > viewHeight / 2) {
                    calcCornerXY(viewWidth.toFloat(), viewHeight.toFloat())
                    LogUtils.d("READER_TEST", "折角: 右下角 ($mCornerX, $mCornerY)")
                } else {
                    calcCornerXY(viewWidth.toFloat(), 1f)
                    LogUtils.d("READER_TEST", "折角: 右上角 ($mCornerX, $mCornerY)")
                }
            } else {
                if (startX > viewWidth / 2) {
                    calcCornerXY(viewWidth.toFloat(), viewHeight.toFloat())
                    LogUtils.d("READER_TEST", "折角: 右下角 ($mCornerX, $mCornerY)")
                } else {
                    calcCornerXY(0f, viewHeight.toFloat())
                    LogUtils.d("READER_TEST", "折角: 左下角 ($mCornerX, $mCornerY)")
                }
            }
        }

        if (isDraggingLocal) {
            canvasView?.invalidate()
        }
        return isDraggingLocal
    }

    /**
     * With no drag, returns no turn. Otherwise it scrolls either back to the start point or off
     * the page, and reports whether the page turns and in which direction.
     */
    override fun onTouchUp(x: Float, y: Float): AnimationsResult {
        if (!isMoved) return AnimationsResult(false, false)

        // The release counts as a cancel when the last step moved against the drag direction.
        // Example: forward, lastMoveX 400 and mTouchX 420 cancels; equal values do not.
        val isCancel = if (directionForward) lastMoveX < mTouchX else lastMoveX > mTouchX
        this.isCancel = isCancel
        isDraggingLocal = false

        if (isCancel) {
            // 滚动回原位
            startScroll(mTouchX.toInt(), mTouchY.toInt(), startX.toInt(), startY.toInt(), 300)
        } else {
            // 滚动到完全离开
            val endX = if (directionForward) 0 else viewWidth
            startScroll(mTouchX.toInt(), mTouchY.toInt(), endX, mTouchY.toInt(), 300)
        }
        return AnimationsResult(!isCancel, directionForward)
    }

    /**
     * When idle, shows the current page view reset to no offset, or else the current bitmap. When
     * animating, draws the curl from display bitmaps, or falls back to sliding views when a bitmap
     * is missing.
     */
    override fun drawFrame(
        canvas: Canvas, buffer: PageBuffer,
        currentView: View?, nextView: View?, prevView: View?,
        progress: Float, isDraggingParam: Boolean
    ) {
        if (!isRunning && !isDraggingLocal) {
            // 非动画期间显示当前页
            if (currentView != null) {
                currentView.translationX = 0f
                currentView.translationY = 0f
                currentView.alpha = 1f
            } else {
                buffer.currentBitmap?.let { bmp ->
                    canvas.drawBitmap(bmp, 0f, contentTopOffsetPx, null)
                }
            }
            return
        }

        // 优先使用显示快照
        val curBmp = buffer.getCurrentDisplayBitmap()
        val nextBmp = if (directionForward) buffer.getNextDisplayBitmap() else buffer.getPrevDisplayBitmap()

        LogUtils.d("AD_SNAPSHOT", "CurlAnimator.drawFrame: currentBitmap=${curBmp != null}, " +
                "nextBitmap=${nextBmp != null}, forward=$directionForward")

        calcPoints()
        // 显示快照不是普通页 bitmap 时不加顶部偏移（避免双重偏移）
        val curNeedsOffset = buffer.getCurrentDisplayBitmap() == buffer.currentBitmap
        val nextNeedsOffset: Boolean = if (directionForward) {
            buffer.getNextDisplayBitmap() == buffer.nextBitmap
        } else {
            buffer.getPrevDisplayBitmap() == buffer.prevBitmap
        }
        val curOffset = if (curNeedsOffset) contentTopOffsetPx else 0f
        val nextOffset = if (nextNeedsOffset) contentTopOffsetPx else 0f

        // The order matters: the current area builds mPath0, and the next-page draw sets mDegrees
        // before the back area uses it. The views are hidden because the bitmaps cover the whole
        // page.
        if (curBmp != null && nextBmp != null) {
            LogUtils.d("AD_SNAPSHOT", "走统一Bitmap渲染路径")
            drawCurrentPageArea(canvas, curBmp, curOffset)
            drawNextPageAreaAndShadow(canvas, nextBmp, nextOffset)
            drawCurrentPageShadow(canvas)
            drawCurrentBackArea(canvas, curBmp, curOffset)
            // 隐藏所有容器视图
            currentView?.visibility = View.INVISIBLE
            nextView?.visibility = View.INVISIBLE
            prevView?.visibility = View.INVISIBLE
        } else {
            // 缺少完整快照时降级为平移覆盖动画
            val targetView = if (directionForward) nextView else prevView
            val fromX: Float
            val toX: Float
            if (directionForward) {
                fromX = startX
                toX = mTouchX
            } else {
                fromX = mTouchX
                toX = startX
            }
            // Forward ratio is (startX - touchX) / startX; backward is (touchX - startX) / (width
            // - startX). The divisor is at least 1 and the result is clamped to [0,1]. Example:
            // forward, startX 900 and touch 450 gives 0.5.
            val slideRatio = ((fromX - toX) /
                    (if (directionForward) startX else viewWidth - startX).coerceAtLeast(1f)).coerceIn(0f, 1f)

            LogUtils.d("AD_SNAPSHOT", "降级覆盖动画: currentView=${currentView != null}, " +
                    "targetView=${targetView != null}, " +
                    "currentBitmap=${curBmp != null}, nextBitmap=${nextBmp != null}, " +
                    "slideRatio=$slideRatio")
            // The first matching case wins, so a view plus the target bitmap is preferred over the
            // bitmap-plus-view and two-view cases.
            when {
                currentView != null && nextBmp != null -> {
                    // 当前页视图滑走，露出下方目标页 bitmap
                    canvas.drawBitmap(nextBmp, 0f, nextOffset, null)
                    currentView.translationX = if (directionForward) -slideRatio * viewWidth else viewWidth * slideRatio
                    currentView.alpha = 1f
                }
                curBmp != null && targetView != null -> {
                    // 目标页视图滑入，覆盖当前页 bitmap
                    canvas.drawBitmap(curBmp, 0f, curOffset, null)
                    targetView.translationX = if (directionForward) (1f - slideRatio) * viewWidth
                    else -(1f - slideRatio) * viewWidth
                    targetView.visibility = View.VISIBLE
                    targetView.alpha = 1f
                    currentView?.visibility = View.INVISIBLE
                }
                currentView != null && targetView != null -> {
                    currentView.translationX = if (directionForward) -slideRatio * viewWidth else viewWidth * slideRatio
                    currentView.alpha = 1f
                    targetView.translationX = if (directionForward) (1f - slideRatio) * viewWidth * 0.3f
                    else -(1f - slideRatio) * viewWidth * 0.3f
                    targetView.visibility = View.VISIBLE
                    targetView.alpha = 1f
                }
                // With only the current bitmap, draws its curl and shadow with nothing under the
                // flap.
                curBmp != null -> {
                    drawCurrentPageArea(canvas, curBmp, curOffset)
                    drawCurrentPageShadow(canvas)
                }
                currentView != null -> {
                    currentView.translationX = 0f
                    currentView.alpha = 1f
                }
            }
        }
    }

    /**
     * Runs the callback at once; the turn animation itself is started by onTouchUp and
     * instantSwitch.
     */
    override fun animateComplete(onComplete: () -> Unit) {
        onComplete()
    }

    override fun animateCancel(onComplete: () -> Unit) {
        onComplete()
    }

    /**
     * Turns a page without touch: prepares snapshots, puts the touch point near one edge and
     * scrolls it to the opposite edge. Base 200 over 0.9 of the width gives 180 ms.
     */
    override fun instantSwitch(forward: Boolean) {
        directionForward = forward
        isCancel = false
        val view = canvasView
        val buffer = view?.pageBuffer
        if (view != null && buffer != null) {
            buffer.prepareAdSnapshots(view.currentIndex, view.chapterPagerList)
        }

        // 触摸点设为贴边位置，滚动到对面即可完成换页
        if (forward) {
            // 前进：从右边缘拉到左边缘
            val anchorY = if (startY > viewHeight / 2) viewHeight * 0.9f else viewHeight * 0.1f
            startX = viewWidth * 0.9f
            mTouchX = startX
            mTouchY = anchorY
            LogUtils.d("READER_TEST", "CurlAnimator.instantSwitch 下一页: 锚点Y=$anchorY, 初始触摸($startX,$anchorY)")
            calcCornerXY(viewWidth.toFloat(), anchorY)
            LogUtils.d("READER_TEST", "修正后触摸点: ($mTouchX, $mTouchY)")
            startScroll(mTouchX.toInt(), anchorY.toInt(), 0, anchorY.toInt(), 200)
        } else {
            // 后退：从左边缘拉到右边缘
            startX = viewWidth * 0.1f
            mTouchX = startX
            mTouchY = viewHeight.toFloat()
            LogUtils.d("READER_TEST", "CurlAnimator.instantSwitch 上一页: 初始触摸($startX,$mTouchY)")
            // Backward switches always fold from the bottom-left corner, scrolling from 0.1 of the
            // width to the full width along the bottom.
            calcCornerXY(0f, viewHeight.toFloat())
            LogUtils.d("READER_TEST", "修正后触摸点: ($mTouchX, $mTouchY)")
            startScroll(mTouchX.toInt(), viewHeight, viewWidth, viewHeight, 200)
        }
    }

    /**
     * Ends a running turn at once. The posted runnable is removed so its end step cannot run a
     * second time, and then the same release and finish-or-sync step is applied. No redraw is
     * requested here.
     */
    override fun forceCompleteAnimation() {
        if (!isRunning) return
        if (::scroller.isInitialized && !scroller.isFinished) {
            scroller.forceFinished(true)
        }
        canvasView?.removeCallbacks(invalidateRunnable)
        isRunning = false
        isDraggingLocal = false
        canvasView?.pageBuffer?.releaseAdSnapshots()
        if (!isCancel) {
            finishTurn(directionForward)
        } else {
            canvasView?.syncAdViews()
        }
        canvasView?.animProgress = 0f
    }

    /**
     * Detaches the view and stops the Scroller; any runnable already posted stays queued.
     */
    override fun destroy() {
        canvasView = null
        if (::scroller.isInitialized && !scroller.isFinished) {
            scroller.forceFinished(true)
        }
    }
}
