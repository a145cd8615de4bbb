/*
 * Shows one category label whose colours and background depend on whether it is selected and on
 * the reader's dark backdrop mode. The binding inflates into this view lazily on first access,
 * normally from setCategory.
 */
package com.torbebex.reader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.torbebex.basic.BasicResource
import com.torbebex.basic.utils.params.ReaderParamsUtil
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ViewCategoryBinding
import kotlin.jvm.JvmOverloads

class CategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true; its root is the label itself and takes the text, colour and
     * background.
     */
    val binding by lazy { inflateBinding(context, this) }

    init {
        // Each instance gets a fresh view id at construction.
        id = View.generateViewId()
    }

    private fun inflateBinding(context: Context, view: CategoryView): ViewCategoryBinding {
        return ViewCategoryBinding.inflate(LayoutInflater.from(context), view, true)
    }

    fun setCategory(category: String, selected: Boolean) {
        binding.root.text = category
        // Only a selected label in dark backdrop mode gets the dark style; every other case uses
        // the same normal colour and background.
        if (selected) {
            if (ReaderParamsUtil.isDarkBackdropMode) {
                binding.root.setTextColor(BasicResource.colorFF7F7F7F)
                binding.root.setBackgroundResource(R.drawable.bg_category_dark)
            } else {
                binding.root.setTextColor(BasicResource.color80000000)
                binding.root.setBackgroundResource(R.drawable.bg_category_normal)
            }
        } else {
            binding.root.setTextColor(BasicResource.color80000000)
            binding.root.setBackgroundResource(R.drawable.bg_category_normal)
        }
    }

}
