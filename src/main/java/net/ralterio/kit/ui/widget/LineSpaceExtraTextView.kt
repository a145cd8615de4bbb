package net.ralterio.kit.ui.widget

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView that trims the line spacing added below the last visible line so its bottom sits on the
 * text.
 */
class LineSpaceExtraTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val visibleLineBounds = Rect()
    private val lastLineBounds = Rect()

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
    private fun calcExtraLineSpace(): Int {
        if (lineCount > 0) {
            // Reads lineCount once into a local for the later index math.
            val lineCount = lineCount
            val lastLine = lineCount - 1

            // visibleLineBounds indicates, in visible line's max bottom, distance from its bottom to view's bottom
            // lastLineBounds indicates distance from last line to view's bottom
            val visibleLineIdx = Math.min(maxLines, lineCount) - 1
            // Guards against maxLines of zero or less, which would give a negative index.
            if (visibleLineIdx >= 0) {
                val layout = layout
                val visibleLineBottom = getLineBounds(visibleLineIdx, visibleLineBounds)
                getLineBounds(lastLine, lastLineBounds)

                // compute extra line space only when the last line is the last visible line
                val totalHeight = measuredHeight
                // Layout height minus the part hidden below the last visible line; it equals the
                // measured height only when nothing else adds height, such as padding.
                val expectHeight = layout.height - (lastLineBounds.bottom - visibleLineBounds.bottom)
                if (totalHeight == expectHeight) {
                    // visible-last-line-max-bottom - (visible-last-line-bottom + visible-last-line-paint-bottom)
                    // visible-last-line-max-bottom = visible-last-line-bottom + visible-last-line-paint-desc + visible-last-line-paint-descent + visible-last-line-max-extra
                    val visibleLineExtraMaxHeight =
                        layout.paint.fontMetricsInt.bottom
                    // Space beyond the font's bottom metric, e.g. bounds bottom 120, baseline 100,
                    // fontMetrics bottom 8 gives 12.
                    return visibleLineBounds.bottom - (visibleLineBottom + visibleLineExtraMaxHeight)
                }
            }
        }
        // Zero keeps the measured height unchanged when there are no lines or the heights differ.
        return 0
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val extraLineSpace = calcExtraLineSpace()
        // Shrinks only the height; the width from the super measure is kept.
        setMeasuredDimension(measuredWidth, measuredHeight - extraLineSpace)
    }
}
