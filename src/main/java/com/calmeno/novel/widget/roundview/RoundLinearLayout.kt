package com.calmeno.novel.widget.roundview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A linear layout whose layouts give it a rounded background (set from the layout's drawable). */
open class RoundLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
