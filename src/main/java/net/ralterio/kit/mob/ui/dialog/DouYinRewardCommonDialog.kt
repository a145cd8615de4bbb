package net.ralterio.kit.mob.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.renrilio.ninenine.databinding.DialogRewardDouyinShopBinding

/**
 * The notice dialog of the Douyin shop tasks: a title, a message, the coins won (if any), an
 * optional note and a button that closes it.
 */
object DouYinRewardCommonDialog {

    /**
     * An empty [score] hides the reward amount, an empty [note] the note. Returns the dialog shown,
     * or null when there is no live activity.
     */
    fun show(activity: Activity?, title: String, message: String, score: String, note: String): Dialog? {
        if (activity == null || activity.isFinishing) return null
        val binding = DialogRewardDouyinShopBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.titleText.text = title
        binding.subtitleText.text = message
        binding.priceText.text = score
        binding.priceText.visibility = if (score.isEmpty()) View.GONE else View.VISIBLE
        binding.noteText.text = note
        binding.noteText.visibility = if (note.isEmpty()) View.GONE else View.VISIBLE
        binding.actionText.setOnClickListener { dialog.dismiss() }
        dialog.show()
        return dialog
    }
}
