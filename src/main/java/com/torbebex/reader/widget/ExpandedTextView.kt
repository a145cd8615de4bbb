/*
 * Text block that can expand and collapse. setContent resets the state, caps lineCountText at the
 * given line count and registers a layout listener. After layout, that listener compares the
 * content's line count with maxLines to decide whether the expand toggle appears. Clicking the
 * toggle switches between the collapsed and expanded states, changing the label, the line cap and
 * the arrow rotation. The listener is removed on detach.
 */
package com.torbebex.reader.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.mitabex.basic.ext.setSafeClickListener
import com.renrilio.ninenine.databinding.ViewDescriptionExpandBinding
import com.orhanobut.logger.Logger

class ExpandedTextView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attributeSet, defStyleAttr
) {

    val binding by lazy {
        ViewDescriptionExpandBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    var maxLines = 3
    /**
     * -2 means not yet measured, -1 means the content fits and there is no toggle, 0 means
     * collapsed and 1 means expanded.
     */
    var ellipseStatus = -2

    fun setFrameBackgroundRes(@DrawableRes resId: Int) {
        binding.expandLayout.setBackgroundResource(resId)
    }

    fun setExpandIcon(@DrawableRes resId: Int) {
        binding.arrowIcon.setImageResource(resId)
    }

    fun setTextColor(@ColorInt textColor: Int) {
        binding.labelText.setTextColor(textColor)
    }

    var layoutChangedListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        Logger.t("ExpandedTextView").e("layoutChangedListener: ${binding.lineCountText.text}")
        // The first layout after setContent decides the state. Later layouts can only hide the
        // toggle, and only when the count drops below maxLines; an equal count keeps it.
        if (ellipseStatus == -2) {
            if (binding.lineCountText.contentLineCount > maxLines) {
                ellipseStatus = 0
                binding.labelText.setText("展开")
                binding.expandLayout.isVisible = true
            } else {
                ellipseStatus = -1
                binding.expandLayout.isVisible = false
            }
        } else {
            if (binding.lineCountText.contentLineCount < maxLines) {
                ellipseStatus = -1
                binding.expandLayout.isVisible = false
            }
        }
    }

    fun setContent(content: String, lineCount: Int) {
        maxLines = lineCount
        ellipseStatus = -2
        binding.lineCountText.text = content
        binding.lineCountText.maxLines = lineCount
        // The listener runs only after lineCountText is laid out with the new text, so the line
        // count it reads reflects that text.
        binding.lineCountText.addOnLayoutChangeListener(layoutChangedListener)
    }

    init {
        // Clicks while the state is -2 or -1 fall through the when and do nothing.
        binding.expandLayout.setSafeClickListener {
            when (ellipseStatus) {
                0 -> {
                    ellipseStatus = 1
                    binding.labelText.setText("收起")
                    // Removing the cap causes a relayout. Because the state is no longer -2, the
                    // listener will not reset it.
                    binding.lineCountText.maxLines = Int.MAX_VALUE
                    binding.arrowIcon.animate().rotation(180f).setDuration(100).start()
                }

                1 -> {
                    ellipseStatus = 0
                    binding.labelText.setText("展开")
                    binding.lineCountText.maxLines = 3
                    binding.arrowIcon.animate().rotation(0f).setDuration(100).start()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A later re-attach does not re-register the listener; only setContent adds it.
        binding.lineCountText.removeOnLayoutChangeListener(layoutChangedListener)
    }

}
