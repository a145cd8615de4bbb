/*
 * TextView that sets FontsUtils.getBoldItalicTypeface in init. Both shorter constructors delegate
 * to the three-argument one, so every path loads it. If loading throws, the inherited typeface
 * stays.
 */
package net.ralterio.kit.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import net.ralterio.kit.utils.FontsUtils

class BoldItalicTextView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        AppCompatTextView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    init {
        try {
            typeface = FontsUtils.getBoldItalicTypeface(context)
        } catch (e: Throwable) {
            // Keep the default typeface if the font cannot be loaded
        }
    }

}
