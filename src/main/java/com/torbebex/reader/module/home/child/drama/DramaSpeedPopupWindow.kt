/*
 * Popup listing seven playback speeds whose values are read from the option labels. A tap closes
 * it and hands the parsed speed to onSpeedSelected.
 */
package com.torbebex.reader.module.home.child.drama

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.renrilio.ninenine.databinding.PopupDramaSpeedBinding

/**
 * 倍速选择：seven speed options ("0.75x", "1x" ...) as the layout labels them; the current one is
 * selected, a tap reports the new speed and closes the popup.
 */
class DramaSpeedPopupWindow(
    activity: Activity,
    currentSpeed: Float,
    private val onSpeedSelected: (Float) -> Unit
) : PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    private val binding = PopupDramaSpeedBinding.inflate(activity.layoutInflater)

    init {
        contentView = binding.root
        // Being focusable, touchable outside and given a background, the popup closes on a tap
        // outside it.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Each label is turned into a value: " 1.5X " trims to "1.5X", loses the X and parses to
        // 1.5f. A label that won't parse gets neither a selection nor a click listener.
        listOf(
            binding.speedOption1, binding.speedOption2, binding.speedOption3, binding.speedOption4,
            binding.speedOption5, binding.speedOption6, binding.speedOption7
        ).forEach { option ->
            val speed = option.text.toString().trim().removeSuffix("x").removeSuffix("X").toFloatOrNull()
                ?: return@forEach
            // This is an exact float match: a currentSpeed of 1.0f selects the "1x" option.
            option.isSelected = speed == currentSpeed
            option.setOnClickListener {
                dismiss()
                onSpeedSelected(speed)
            }
        }
    }

    fun showAt(anchor: View) {
        showAsDropDown(anchor)
    }
}
