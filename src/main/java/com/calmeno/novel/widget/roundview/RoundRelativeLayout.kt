package com.calmeno.novel.widget.roundview

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** A relative layout whose layouts give it a rounded background (set from the layout's drawable). */
open class RoundRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr)
