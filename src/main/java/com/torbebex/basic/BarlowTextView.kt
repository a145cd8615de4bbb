/*
 * A TextView that applies the shared BasicResource.typeface when it is built; any error while
 * getting or setting it is swallowed, leaving the default typeface.
 */
package com.torbebex.basic

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class BarlowTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        try {
            this.typeface = BasicResource.typeface
        } catch (e: Throwable) {
        }
    }
}
