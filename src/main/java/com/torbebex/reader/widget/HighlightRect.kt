package com.torbebex.reader.widget

import android.graphics.RectF
import com.torbebex.basic.BasicResource

/**
 * Without a radius, the corner comes from BasicResource.x4(12).
 */
data class HighlightRect(
    val rectF: RectF,
    val cornerRadiusPx: Float = with(BasicResource) { 12.dpToPx().toFloat() }
)
