package com.calmeno.novel.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The horizontal progress bar toward the next red packet (withdraw and task pages). */
open class CustomClockPacketProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs, android.R.attr.progressBarStyleHorizontal)
