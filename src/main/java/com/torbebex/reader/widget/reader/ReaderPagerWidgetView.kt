/*
 * Shows a widget on a chapter page, made of an icon and a title. The binding inflates the layout
 * into this FrameLayout, and initial sets the icon height, then chooses the icon image and whether
 * the title is shown from the ChapterWidget's enable and amount values.
 */
package com.torbebex.reader.widget.reader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.torbebex.basic.BasicResource
import com.torbebex.reader.bean.reader.ChapterWidget
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ViewReaderPagerWidgetBinding

class ReaderPagerWidgetView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Lazy, so the layout is inflated and attached to this view the first time binding is read,
     * which happens in initial.
     */
    val binding by lazy {
        ViewReaderPagerWidgetBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    init {
        id = View.generateViewId()
    }

    fun initial(widget: ChapterWidget) {
        val widgetLayoutParams = binding.iconImage.layoutParams as ConstraintLayout.LayoutParams

        // widget.height is truncated by toInt, so 120.9 gives 120 px. Reassigning layoutParams is
        // what makes the new height take effect.
        widgetLayoutParams.height = widget.height.toInt()
        binding.iconImage.layoutParams = widgetLayoutParams

        if (widget.enable) {
            binding.iconImage.setImageResource(R.drawable.c1n)
            binding.titleText.visibility = View.GONE
        } else {
            binding.iconImage.setImageResource(R.drawable.c1m)
            // With enable false, the title shows only for a non-empty amount: "30" is shown in the
            // amount color, and an empty amount hides the title.
            if (widget.amount.isNotEmpty()) {
                binding.titleText.text = widget.amount
                binding.titleText.setTextColor(BasicResource.getAmountColor())
                binding.titleText.visibility = View.VISIBLE
            } else {
                binding.titleText.visibility = View.GONE
            }
        }
    }
}
