package net.ralterio.kit.mob.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.renrilio.ninenine.databinding.DialogRewardDouyinShopBinding

/**
 * The notice dialog of the Douyin shop tasks: a title, a message, an optional note and a button
 * that closes it.
 */
object DouYinRewardCommonDialog {

    /** An empty [actionText] keeps the layout's button text; an empty [note] hides the note. */
    fun show(activity: Activity?, title: String, message: String, actionText: String, note: String) {
        if (activity == null || activity.isFinishing) return
        val binding = DialogRewardDouyinShopBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.titleText.text = title
        binding.subtitleText.text = message
        if (actionText.isNotEmpty()) binding.actionText.text = actionText
        binding.noteText.text = note
        binding.noteText.visibility = if (note.isEmpty()) View.GONE else View.VISIBLE
        binding.actionText.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
