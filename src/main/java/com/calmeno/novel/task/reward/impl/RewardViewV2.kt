package com.calmeno.novel.task.reward.impl

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renrilio.ninenine.databinding.LayoutRewardViewForNewTaskBinding

/**
 * The floating new-user task reward card; a reward scene may turn only while it is visible on
 * screen.
 */
class RewardViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding = LayoutRewardViewForNewTaskBinding.inflate(LayoutInflater.from(context), this, true)
}
