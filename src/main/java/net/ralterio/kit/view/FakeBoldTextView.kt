/*
 * TextView that draws synthetic bold through Paint.isFakeBoldText. The flag is on by default and
 * can be set with the fakeBold XML attribute.
 */
package net.ralterio.kit.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.renrilio.ninenine.R

class FakeBoldTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {

    var fakeBold = true
        set(b) {
            field = b
            paint.isFakeBoldText = b
            invalidate()
        }

    init {

        // Both style defaults are 0 here, so the value comes only from attrs and the theme.
        val typedArray = context.theme.obtainStyledAttributes(attrs,
                R.styleable.FakeBoldTextView, 0, 0)
        try {
            fakeBold = typedArray.getBoolean(R.styleable.FakeBoldTextView_fakeBold, true)
        } finally {
            // Recycling in finally releases the TypedArray even when reading the attribute throws.
            typedArray.recycle()
        }
    }


    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
        // The flag is applied again after every typeface change, so it survives setTypeface.
        paint.isFakeBoldText = fakeBold
    }
}
