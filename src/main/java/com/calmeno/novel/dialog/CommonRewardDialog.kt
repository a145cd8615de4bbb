/*
 * Builds a one-shot reward popup and shows it. show() goes through create(), which refuses a null,
 * finishing or destroyed activity. It then sets the dismiss listener before showing, so onDismiss
 * runs however the dialog closes, including through the two click targets wired in onCreate.
 */
package com.calmeno.novel.dialog

import android.app.Activity
import android.os.Bundle
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.model.CommonReward
import com.renrezo.base.widget.dialog.BaseDialog
import com.renrilio.ninenine.databinding.DialogCommonRewardBinding

/**
 * Shows a reward just granted: the coin amount (cash when scoreType is not 0) and its title; the
 * button or the close icon dismisses it, after which onDismiss runs.
 */
class CommonRewardDialog(activity: Activity, private val reward: CommonReward) : BaseDialog(activity) {

    private val binding by lazy { DialogCommonRewardBinding.inflate(layoutInflater) }

    override val isLifecycleSafe: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenLayout(binding.root)
        binding.textView.text = reward.title ?: "恭喜获得"
        // score is joined as text to the unit. A score of "100" with scoreType 0 reads "100金币",
        // and any non-zero scoreType, for example 1, reads "100元".
        binding.tickerView.setText(reward.score + if (reward.scoreType != 0) "元" else "金币")
        binding.roundTextView.setSafeClickListener { dismiss() }
        binding.imageView.setSafeClickListener { dismiss() }
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity?, reward: CommonReward): CommonRewardDialog? {
            activity ?: return null
            // Returns null instead of building a dialog on an activity that can no longer host a
            // window.
            if (activity.isFinishing || activity.isDestroyed) return null
            return CommonRewardDialog(activity, reward)
        }

        @JvmStatic
        fun show(activity: Activity?, reward: CommonReward, onDismiss: (() -> Unit)? = null): CommonRewardDialog? =
            create(activity, reward)?.apply {
                // The listener is set before show(), so every dismissal triggers it. A null
                // onDismiss makes it a no-op.
                setOnDismissListener { onDismiss?.invoke() }
                show()
            }
    }
}
