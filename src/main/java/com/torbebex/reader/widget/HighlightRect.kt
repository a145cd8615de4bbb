package com.torbebex.reader.widget

import android.graphics.RectF
import com.torbebex.basic.BasicResource

/**
 * Without a radius, the corner is 12dp, from BasicResource.dpToPx.
 */
data class HighlightRect(
    val rectF: RectF,
    val cornerRadiusPx: Float = with(BasicResource) { 12.dpToPx().toFloat() }
)
