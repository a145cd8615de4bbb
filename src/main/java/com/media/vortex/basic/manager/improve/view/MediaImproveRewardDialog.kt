/*
 * Shows a full-screen, dimmed dialog with the result of a reward. It can be closed only through
 * its action buttons. onCreate sets the content view and styles the window first. It then checks
 * rewardType to choose one of two panels, remit or reward, and fills that panel from the
 * VortexImproveReward passed in. onStart applies the centered, match-parent layout and transparent
 * background again each time the dialog starts.
 */
package com.media.vortex.basic.manager.improve.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import cn.almenex.vortex.basic.binding.ImproveRewardBinding
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.ext.setOnThrottledClickListener

import com.media.vortex.basic.R
import com.media.vortex.basic.bridge.improve.VortexImproveReward

class MediaImproveRewardDialog(activity: Activity, private val improveReward: VortexImproveReward) :
    Dialog(activity) {


    /**
     * Inflated on first access using the dialog's own layoutInflater. setContentView in onCreate
     * is that first access, so the bind methods later fill the same views that are on screen.
     */
    private val bindingLazy = lazy {
        ImproveRewardBinding.inflate(layoutInflater)
    }

    private val binding
        get() = bindingLazy.value


    /**
     * Fills the reward panel. The amount gets a "+" prefix, so "50" shows as "+50". A value of -1
     * in dialogHeader or dialogIcon means none was supplied. In that case the header falls back to
     * the bundled drawable and the icon is hidden with GONE.
     */
    @SuppressLint("SetTextI18n")
    private fun bindRewardDialog() {

        binding.rewardAmount.text = "+${improveReward.rewardAmount}"
        binding.rewardUnit.text = improveReward.rewardUnit
        if (improveReward.dialogHeader != -1) {
            binding.rewardHeader.setImageResource(improveReward.dialogHeader)
        } else {
            binding.rewardHeader.setImageResource(R.drawable.vortex_media_improve_reward_header)
        }

        if (improveReward.dialogIcon != -1) {
            binding.rewardIcon.setImageResource(improveReward.dialogIcon)
            binding.rewardIcon.visibility = View.VISIBLE
        } else {
            binding.rewardIcon.visibility = View.GONE
        }

        binding.rewardAction.setOnThrottledClickListener {
            dismiss()
        }
    }

    /**
     * Fills the remit panel. Unlike the reward panel, the amount is shown without the "+" prefix.
     * No avatar is loaded when accountAvatar is empty or when GlobalConfig.imageLoader is null.
     */
    private fun bindReward() {
        binding.remitAmount.text = improveReward.rewardAmount
        binding.remitUnit.text = improveReward.rewardUnit
        binding.remitAccountName.text = improveReward.accountName
        if (improveReward.accountAvatar.isNotEmpty()) {
            GlobalConfig.imageLoader?.loadCircleImage(improveReward.accountAvatar, binding.remitAccountAvatar)
        }
        binding.remitAction.setOnThrottledClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Back presses and outside touches do nothing. The throttled click listeners on
        // rewardAction and remitAction are the only paths to dismiss().
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.apply {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setBackgroundDrawableResource(android.R.color.transparent)
            decorView.setPadding(0, 0, 0, 0)

            // Dims whatever is behind the window to 80%. On API 28 and above it also lets the
            // content extend into the short-edge display cutout.
            val params = attributes
            params.dimAmount = 0.8f
            params.gravity = Gravity.CENTER
            params.format = PixelFormat.TRANSPARENT
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                params.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
            attributes = params
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // A rewardType of 2 selects the remit panel and hides the header image. Any other value
        // shows the reward panel with its header.
        if (improveReward.rewardType == 2) {
            binding.remit.visibility = View.VISIBLE
            binding.reward.visibility = View.GONE
            binding.rewardHeader.visibility = View.GONE
            bindReward()
        } else {
            binding.remit.visibility = View.GONE
            binding.reward.visibility = View.VISIBLE
            binding.rewardHeader.visibility = View.VISIBLE
            bindRewardDialog()
        }
    }

    /**
     * Sets gravity, match-parent size and a transparent decor background again whenever the dialog
     * becomes visible.
     */
    override fun onStart() {
        window?.let { w ->
            w.decorView.setPadding(0, 0, 0, 0)
            val lp = w.attributes
            lp.gravity = Gravity.CENTER
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.MATCH_PARENT
            w.attributes = lp
            w.decorView.setBackgroundColor(Color.TRANSPARENT)
        }
    }

}
