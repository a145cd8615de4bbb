/*
 * Counts how many lines the current text wraps to at the view's content width, storing the result
 * in contentLineCount after each measure.
 */
package com.torbebex.reader.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.StaticLayout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.JvmOverloads

class LineCountTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var contentLineCount = 0

    @SuppressLint("SetTextI18n", "DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Empty text skips the count, leaving contentLineCount at its previous value.
        if (text.isNullOrEmpty()) return
        // Content width minus padding, kept non-negative; e.g. measured 300 with padding 20 and 20
        // gives 260.
        val desiredWidth = (measuredWidth - paddingLeft - paddingRight).coerceAtLeast(0)
        val staticLayout = StaticLayout.Builder.obtain(
            text, 0, text.length,
            paint, desiredWidth
        ).build()
        contentLineCount = staticLayout.lineCount
        setMeasuredDimension(measuredWidth, measuredHeight)
    }
}
