/*
 * Shows a cash reward: showReward stores the reward and then calls show, and onCreate fills the
 * title and amount from that stored reward when the dialog is first shown, so the reward has to be
 * set before that first show.
 */
package com.torbebex.reader.dialog

import android.app.Activity
import android.os.Bundle
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.model.CommonReward
import com.renrezo.base.widget.dialog.BaseDialog
import com.renrilio.ninenine.databinding.DialogReadWithdrawAwardBinding

/**
 * Reward dialog for cash rewards (scoreType other than 0): the amount in yuan with its title; the
 * button dismisses it.
 */
class ReadWithdrawAwardDialog(private val host: Activity) : BaseDialog(host) {

    private val binding by lazy { DialogReadWithdrawAwardBinding.inflate(layoutInflater) }
    private var reward: CommonReward? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenLayout(binding.root)
        val reward = reward
        binding.titleText.text = reward?.title ?: "恭喜获得"
        binding.amountText.text = reward?.score ?: ""
        binding.labelText.text = "元"
        binding.buttonText.setSafeClickListener { dismiss() }
        binding.iconImage.setSafeClickListener { dismiss() }
    }

    fun showReward(reward: CommonReward) {
        // A finishing or destroyed host cannot show a dialog window, so the call is dropped and
        // the reward is not stored.
        if (host.isFinishing || host.isDestroyed) return
        this.reward = reward
        show()
    }
}
