package net.ralterio.kit.ui.widget

import android.content.Context
import android.util.AttributeSet

/** The time picker of the push-time setting dialog. */
class TimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    android.widget.TimePicker(context, attrs)
