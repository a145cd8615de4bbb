package com.calmeno.mob.module.browse

import android.app.Activity
import android.app.Dialog
import com.mitabex.basic.ext.setSafeClickListener
import com.renrilio.ninenine.databinding.DialogBrowseMediaPromptBinding

/**
 * The retain prompt of the browse task: how long is left and what it pays. "Continue" answers
 * false (stay); backing out of the prompt answers true (leave the task).
 */
class BrowseMediaPromptDialog private constructor(private val activity: Activity) {

    fun show(type: String, remainSeconds: Int, rewardAmount: Int, callback: (Boolean) -> Unit) {
        val binding = DialogBrowseMediaPromptBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        binding.titleText.text = if (type == "Retain") "确定要离开吗？" else "提示"
        binding.messageText.text = "再浏览${remainSeconds}秒即可获得${rewardAmount}金币"
        binding.confirmText.text = "继续浏览"
        var answered = false
        binding.confirmText.setSafeClickListener {
            answered = true
            dialog.dismiss()
            callback(false)
        }
        dialog.setOnDismissListener { if (!answered) callback(true) }
        dialog.show()
    }

    companion object {
        @JvmStatic
        fun create(activity: Activity) = BrowseMediaPromptDialog(activity)
    }
}
