/*
 * Popup showing the improve config's tips text and optional icon directly above an anchor view.
 * The content is inflated and filled once, and each show call measures it and places it.
 */
package com.media.vortex.basic.manager.improve.view

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import cn.almenex.vortex.basic.binding.PopupImproveTipsBinding
import com.media.vortex.basic.bridge.improve.VortexImproveConfig
import com.media.vortex.basic.bridge.improve.VortexImproveParams

/**
 * Small popup over the ad's action view telling the user what the trial earns (the config's tips
 * and icon).
 */
class MediaImproveTipsPopup(
    activity: Activity,
    private val improveConfig: VortexImproveConfig,
    private val improveParams: VortexImproveParams
) : PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {

    private val binding = PopupImproveTipsBinding.inflate(LayoutInflater.from(activity))

    init {
        contentView = binding.root
        isOutsideTouchable = true
        binding.prompt.text = improveConfig.tips
        // An icon of -1 means none; the icon view is hidden so only the prompt remains.
        if (improveConfig.icon != -1) {
            binding.icon.setImageResource(improveConfig.icon)
        } else {
            binding.icon.visibility = View.GONE
        }
    }

    fun show(anchorView: View) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The content is measured with UNSPECIFIED because it is not laid out yet. The y offset
        // lifts the popup from below the anchor to above it. Example: anchor 120px and popup 60px
        // give -180, so the popup's bottom meets the anchor's top.
        showAsDropDown(anchorView, 0, -(anchorView.height + contentView.measuredHeight), Gravity.START)
    }
}
