/*
 * A horizontal progress bar that draws a row of circular nodes over the standard bar, each colored
 * by how far the task has got. Node count, size and the three colors come from XML attributes in
 * init, and setNodeCount and setFilledNodes change them later. onMeasure spreads the nodes evenly
 * across the width. onDraw colors each node as filled, reached by the bar, or inactive, and rings
 * each one in white.
 */
package com.calmeno.profitable.view

import android.content.Context
import com.torbebex.basic.BasicResource.dpToPx
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.torbebex.basic.BasicResource
import com.renrilio.ninenine.R

class BrowseProfitableProgressView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ProgressBar(context, attributeSet, defStyleAttr) {
    // view props
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0

    /**
     * A count of 0, the attribute default, draws no nodes, only the bar.
     */
    private var nodeCount: Int = 0
    /**
     * Nodes 1 through filledNodes use completedColor whatever the bar progress is.
     */
    private var filledNodes: Int = 0
    private var nodeSize: Float = 10f
    private var nodeSpacing: Float = 0f

    private var inactiveColor: Int = Color.parseColor("#FFBDBDBD")
    private var currentColor: Int = Color.parseColor("#FFFF7038")
    private var completedColor: Int = Color.parseColor("#FF3DC54E")

    private var arcRect: RectF = RectF()
    private val nodePaint by lazy {
        Paint().apply {
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }
    private val arcPaint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeWidth = 0.5.dpToPx().toFloat()
            color = Color.parseColor("#FFFFFFFF")
        }
    }
    private var normalDrawable: Drawable? = null
    private var alternateDrawable: Drawable? = null
    private var currentDrawable: Drawable? = null

    /**
     * Sets determinate mode with normalDrawable as the progress drawable; onDraw reassigns
     * progressDrawable from currentDrawable on every draw.
     */
    init {
        isIndeterminate = false
        // init drawable before styleable
        ContextCompat.getDrawable(context, R.drawable.browse_progress_normal)
        this.indeterminateDrawable = ContextCompat.getDrawable(
            context,
            android.R.drawable.progress_indeterminate_horizontal
        )
        normalDrawable = ContextCompat.getDrawable(context, R.drawable.browse_progress_normal)
        alternateDrawable = ContextCompat.getDrawable(context, R.drawable.browse_progress_alternate)
        currentDrawable = normalDrawable
        this.progressDrawable = currentDrawable

        // styleable
        val styleableAttrs = R.styleable.BrowseProfitableProgressView
        val attr = context.obtainStyledAttributes(attributeSet, styleableAttrs, 0, 0)
        nodeCount = attr.getInteger(R.styleable.BrowseProfitableProgressView_nodeCount, 0)
        // getDimension returns pixels; the fallback of 10f is raw pixels, not dp.
        nodeSize = attr.getDimension(R.styleable.BrowseProfitableProgressView_nodeSize, 10f)

        inactiveColor = attr.getColor(R.styleable.BrowseProfitableProgressView_inactiveColor, inactiveColor)
        currentColor = attr.getColor(R.styleable.BrowseProfitableProgressView_currentColor, currentColor)
        completedColor = attr.getColor(R.styleable.BrowseProfitableProgressView_completedColor, completedColor)
        attr.recycle()
    }

    /**
     * set finished nodes
     */
    @Synchronized
    fun setFilledNodes(count: Int) {
        // Redraws only on a change; postInvalidate may be called off the UI thread.
        if (filledNodes != count) {
            filledNodes = count
            postInvalidate()
        }
    }

    /**
     * set node count
     */
    @Synchronized
    fun setNodeCount(count: Int) {
        // Spacing depends on the count and is computed in onMeasure, so a new count needs a layout
        // pass rather than just a redraw.
        if (nodeCount != count) {
            nodeCount = count
            requestLayout()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Treats progress as a percentage of the width; with width 1000 and progress 50, this is
        // 500.
        val fillerSize = width * progress / 100f

        if (nodeCount > 0) {
            currentDrawable = normalDrawable
            val halfHeight = viewHeight / 2f
            for (i in 1..nodeCount) {
                // Node i sits at i times the spacing, so the last node is centered on the right
                // edge; with width 1000 and 3 nodes, the centers are 333, 666 and 999.
                val cx: Float = i * nodeSpacing
                // draw
                arcRect.left = cx - nodeSize / 2
                arcRect.right = cx + nodeSize / 2
                arcRect.top = halfHeight - nodeSize / 2
                arcRect.bottom = halfHeight + nodeSize / 2
                val nodeRectLeft = arcRect.left
                // Continuing the example with nodeSize 10 and filledNodes 0: node 1 starts at 328,
                // below 500, so it gets currentColor; nodes 2 and 3 start past 500 and stay
                // inactive.
                if (i <= filledNodes) {
                    // filledNodes already
                    nodePaint.color = completedColor
                } else if (fillerSize <= nodeRectLeft) {
                    nodePaint.color = inactiveColor
                } else {
                    nodePaint.color = currentColor
                }
                canvas?.drawCircle(
                    cx, // computed node x
                    halfHeight, // view center y
                    nodeSize / 2f,
                    nodePaint
                )
                canvas?.drawArc(
                    arcRect,
                    0F,
                    360F,
                    false,
                    arcPaint
                )
            }
        }

        // update current drawable
        this.progressDrawable = currentDrawable
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // get measured
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = MeasureSpec.getSize(heightMeasureSpec)

        // Integer division happens before the conversion, so the spacing is in whole pixels: width
        // 1000 and 7 nodes gives 142. Zero nodes falls back to the full width, though no nodes are
        // drawn then.
        nodeSpacing = if (nodeCount > 0) (viewWidth / nodeCount).toFloat() else viewWidth.toFloat()
        setMeasuredDimension(viewWidth, viewHeight)
    }
}
