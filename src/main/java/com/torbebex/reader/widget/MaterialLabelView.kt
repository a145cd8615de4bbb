/*
 * Wraps an inflated label layout in a FrameLayout and sets the label's text through setLabel.
 */
package com.torbebex.reader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renrilio.ninenine.databinding.ViewMaterialLabelBinding
import kotlin.jvm.JvmOverloads

class MaterialLabelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this view on first access, so the layout is only added once binding or
     * setLabel is first used.
     */
    val binding: ViewMaterialLabelBinding by lazy {
        ViewMaterialLabelBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        id = View.generateViewId()
    }

    fun setLabel(label: String) {
        binding.root.text = label
    }

}
