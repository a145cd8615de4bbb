/*
 * A constraint layout whose progress icon slides along its constraint span according to horizontal
 * bias.
 */
package com.calmeno.novel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.renrilio.ninenine.databinding.LayoutRewardProgressViewBinding

class RewardProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutRewardProgressViewBinding.inflate(LayoutInflater.from(context), this, true)

    /** 设置进度，0~1 */
    fun setProgress(progress: Float) {
        // A bias of 0 puts the icon at the span's start, 1 at its end and 0.5 in the middle.
        // Reassigning layoutParams makes the new bias take effect.
        val icon = binding.progressIcon
        val iconLP = icon.layoutParams as LayoutParams
        iconLP.horizontalBias = progress
        icon.layoutParams = iconLP
    }
}
