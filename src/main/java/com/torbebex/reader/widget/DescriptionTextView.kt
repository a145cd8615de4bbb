/*
 * Limits a TextView to maxLines and adds a clickable-looking underlined label at the end of the
 * last visible line. onMeasure lays the text out with StaticLayout at the content width. If the
 * text runs past maxLines, it cuts the last visible line, appends "... " and stores the result as
 * the new text. It also records where onDraw should draw the label. The measured height is set to
 * the first maxLines lines plus padding.
 */
package com.torbebex.reader.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.text.StaticLayout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.torbebex.basic.BasicResource
import com.torbebex.basic.utils.params.ReaderParamsUtil

class DescriptionTextView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(
    context,
    attributeSet,
    defStyleAttr
) {

    /**
     * Created on first use, so it takes the text size and dark-mode colour in effect at that
     * moment. Later changes to either are not picked up.
     */
    val ellipsePaint: Paint by lazy {
        createEllipsePaint(this)
    }

    var ellipse: Boolean = false
    private var ellipseX: Int = 0
    private var contentHeight: Int = 0
    /**
     * Remembers the text this view last set for itself. When that text is measured again it
     * already fits, but it must still get the label.
     */
    private var shortenedText: String? = null

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (ellipse) {
            // contentHeight is the bottom of the last counted line, so subtracting 10 places the
            // baseline just above it.
            canvas?.drawText("更多", ellipseX.toFloat(), contentHeight.toFloat() - 10, ellipsePaint)
        }
    }

    @SuppressLint("DrawAllocation", "SetTextI18n")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val view = this
        // Null or empty text keeps the superclass measurement and leaves ellipse, ellipseX and
        // contentHeight as they were.
        text?.takeIf { it.isNotEmpty() }?.let {
            val textData = it
            val textPaint = view.paint
            val staticLayout = StaticLayout.Builder.obtain(
                textData, 0, textData.length, textPaint, measuredWidth - paddingLeft - paddingRight
            ).build()

            // Set when the text needs more lines than maxLines or is the shortened text; onDraw
            // reads it to decide whether to draw the label.
            ellipse = staticLayout.lineCount > maxLines || textData.toString() == shortenedText
            if (staticLayout.lineCount > maxLines) {
                val endString = "... "
                val moreString = "更多"
                // Space to free on the last line: "... " in the text paint plus the label in the
                // label paint.
                val endStringWidth = textPaint.measureText(endString) + ellipsePaint.measureText(
                    moreString
                )
                // maxLines - 1 is the index of the last line that stays visible.
                val lineStart = staticLayout.getLineStart(maxLines - 1)
                val lineEnd = staticLayout.getLineEnd(maxLines - 1)
                val lineText = text?.subSequence(lineStart, lineEnd)?.toString()
                // A line containing "\r\n" is kept whole. Otherwise the loop walks back from the
                // line end until the tail is at least as wide as the reserved space, and cuts
                // there. Example: for "abcdef" where "ef" is just wide enough, index 5 ("f") is
                // too narrow and index 4 breaks, so "abcd" is kept. If no tail is wide enough, the
                // loop ends at 0 and the whole line is dropped.
                val indexValue = lineText?.let { text ->
                    if (text.contains("\r\n")) {
                        text.length
                    } else {
                        var endIndex = 0
                        for (index in text.length - 1 downTo 0) {
                            endIndex = index
                            if (textPaint.measureText(
                                    text.substring(
                                        startIndex = index, endIndex = text.length
                                    )
                                ) >= endStringWidth
                            ) {
                                break
                            }
                        }
                        if (endIndex < 0) 0 else endIndex
                    }
                } ?: 0
                val substringText = lineText?.substring(startIndex = 0, endIndex = indexValue)
                shortenedText = text?.subSequence(0, lineStart)?.toString() + substringText + endString
                // Setting text here triggers another layout pass. On that pass the shortenedText
                // match keeps ellipse true.
                text = shortenedText
                // Right-aligns the label against the layout width, without any padding offset.
                ellipseX =
                    (staticLayout.width - ellipsePaint.measureText(moreString)).toInt()
            }

            var textHeight = 0
            // Adds line heights only for lines that exist. For example, with maxLines 3 and 2
            // laid-out lines, only two heights are summed.
            for (lineIndex in 0 until maxLines) {
                if (lineIndex < staticLayout.lineCount) {
                    val rect = Rect()
                    staticLayout.getLineBounds(lineIndex, rect)
                    textHeight += rect.height()
                }
            }

            contentHeight = textHeight + (paddingTop)
            textHeight += paddingTop + paddingBottom
            // Keeps the measured width but replaces the superclass height with the capped text
            // height.
            setMeasuredDimension(measuredWidth, textHeight)
        }
    }

    companion object {

        private fun createEllipsePaint(view: DescriptionTextView): Paint {
            return Paint(Paint.UNDERLINE_TEXT_FLAG).apply {
                style = Paint.Style.FILL
                isAntiAlias = true
                isDither = true
                // The colour is fixed when the paint is created, not re-read on each draw.
                color =
                    if (ReaderParamsUtil.isDarkBackdropMode) BasicResource.colorFF7F7F7F else BasicResource.color80000000
                textSize = view.paint.textSize
            }
        }

    }

}
