/*
 * Fullscreen dialog announcing the coins earned by a finished unlock video. It reports nothing
 * back; both buttons only dismiss it.
 */
package com.torbebex.reader.module.home.child.drama.dialog

import android.app.Activity
import android.os.Bundle
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.model.CommonReward
import com.renrezo.base.widget.dialog.BaseDialog
import com.renrilio.ninenine.databinding.DialogDramaUnlockRewardBinding

/** Shows the coins earned by the unlock video; any button closes it. */
class UnlockRewardDialog(activity: Activity, private val reward: CommonReward) : BaseDialog(activity) {

    private val binding by lazy { DialogDramaUnlockRewardBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenLayout(binding.root)
        // A reward without a title falls back to the default success text. The score is shown as
        // given, prefixed with a plus sign.
        binding.firstTextView.text = reward.title ?: "解锁成功"
        binding.secondTextView.text = "+${reward.score}金币"
        binding.thirdTextView.text = "继续观看"
        binding.roundLayout.setSafeClickListener { dismiss() }
        binding.imageView.setSafeClickListener { dismiss() }
    }
}
