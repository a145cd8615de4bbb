/*
 * Draws a circular progress ring: a full background circle with a gradient arc over it, running
 * clockwise from the top in proportion to currentProgress out of 10000. The constructor reads
 * colours, stroke width and progress from XML attributes, then configures the lazily created
 * paints. onMeasure sizes the arc's square, the circle's radius and the gradient shader from the
 * measured size, and onDraw only paints with those values. updateProgress changes the value and
 * schedules a redraw.
 */
package com.torbebex.reader.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.torbebex.basic.BasicResource
import com.renrilio.ninenine.R
import kotlin.jvm.JvmOverloads
import kotlin.ranges.coerceAtMost

class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val backgroundPaint: Paint by lazy {
        createBackgroundPaint()
    }

    private val progressPaint: Paint by lazy {
        createProgressPaint()
    }

    /**
     * Progress in units where 10000 is a full circle; setting it directly does not redraw, unlike
     * updateProgress.
     */
    var currentProgress = defaultProgress
    private var startColor = BasicResource.progressStartColor()
    private var endColor = BasicResource.progressEndColor()
    /* 弧线宽度 */
    private var strokeWidth: Float = defaultStrokeWidth
    /* 背景色 */
    private var backgroundColor = BasicResource.progressBackgroundColor()

    private val rectF: RectF by lazy {
        createRectF()
    }

    /**
     * Set in onMeasure and stays 0 until the first measure.
     */
    private var radius = 0f

    /**
     * Rebuilt in init once the attribute colours have been read.
     */
    private var gradientColors: IntArray = intArrayOf(startColor, endColor)

    init {
        // Ensures onDraw is called for this view.
        this.setWillNotDraw(false)
        this.setLayerType(LAYER_TYPE_SOFTWARE, null)
        val density = context.resources.displayMetrics.density
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView, 0, 0)
            currentProgress = typedArray.getInteger(R.styleable.CircleProgressView_progress, defaultProgress)
            endColor = typedArray.getColor(R.styleable.CircleProgressView_endColor, BasicResource.progressStartColor())
            startColor = typedArray.getColor(R.styleable.CircleProgressView_startColor, BasicResource.progressEndColor())
            // An XML value is already in pixels, while the default is scaled by density; for
            // example, 4 at density 3 gives 12 px.
            strokeWidth =
                typedArray.getDimension(R.styleable.CircleProgressView_strokeWidth, defaultStrokeWidth * density)
            backgroundColor = typedArray.getColor(
                R.styleable.CircleProgressView_circleBackgroundColor,
                BasicResource.progressBackgroundColor()
            )
            typedArray.recycle()
        } else {
            strokeWidth = defaultStrokeWidth * density
        }
        gradientColors = intArrayOf(startColor, endColor)
        // The first use of the paints here creates them through their lazy delegates.
        applyProgressPaint()
        applyBackgroundPaint()
        postInvalidate()
    }

    private fun createBackgroundPaint(): Paint {
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.BUTT
        paint.isAntiAlias = true
        paint.isDither = true
        return paint
    }

    private fun createProgressPaint(): Paint {
        val paint = Paint()
        paint.style = Paint.Style.STROKE
        // Round caps give the arc rounded ends, while the background circle uses butt caps.
        paint.strokeCap = Paint.Cap.ROUND
        paint.isAntiAlias = true
        paint.isDither = true
        return paint
    }

    private fun createRectF(): RectF {
        return RectF()
    }

    private fun applyBackgroundPaint() {
        backgroundPaint.color = backgroundColor
        backgroundPaint.strokeWidth = strokeWidth
    }

    private fun applyProgressPaint() {
        progressPaint.strokeWidth = strokeWidth
    }

    fun updateProgress(progress: Int) {
        this.currentProgress = progress
        // Schedules onDraw through postInvalidate, so it may be called off the UI thread.
        this.postInvalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawCircle(width / 2f, height / 2f, radius, backgroundPaint)
        // Starts at -90°, the top, and sweeps clockwise; for example, 2500 gives 2500 * 360 /
        // 10000 = 90°.
        canvas?.drawArc(rectF, -90f, currentProgress * 360 / 10000f, false, progressPaint)
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The square's side is the shorter dimension minus the stroke width, so a stroke centred
        // on the arc stays inside the view.
        val measuredRectWidth =
            (if (measuredWidth > measuredHeight) measuredHeight else measuredWidth) - strokeWidth
        // top is the inset taken from the height, and left is the inset taken from the width.
        val top = (measuredHeight - measuredRectWidth) / 2f
        // For example, a 200 by 100 view with stroke 12 gives side 88, top 6 and left 56.
        val left = (measuredWidth - measuredRectWidth) / 2f
        rectF.set(left, top, left + measuredRectWidth, top + measuredRectWidth)
        // A vertical gradient from startColor at y 0 to endColor at y equal to the measured width,
        // mirrored beyond that.
        progressPaint.shader = LinearGradient(
            0f, 0f,
            0f, measuredWidth.toFloat(), gradientColors, null, Shader.TileMode.MIRROR
        )
        // Equals half the square's side; in the example, 100 / 2 - 6 = 44. The division by 2 is
        // integer division, so an odd size loses half a pixel.
        radius = measuredWidth.coerceAtMost(measuredHeight) / 2 - strokeWidth / 2f
    }

    companion object {

        /**
         * Shared by all instances; changing it affects views built afterwards.
         */
        var defaultStrokeWidth: Float = 4f

        var defaultProgress: Int = 0

        var maxProgress: Long = 10000L

    }

}
