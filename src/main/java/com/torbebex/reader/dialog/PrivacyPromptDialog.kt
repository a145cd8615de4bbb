package com.torbebex.reader.dialog

import android.app.Activity
import android.os.Bundle
import com.mitabex.basic.ext.setSafeClickListener
import com.renrezo.base.widget.dialog.BaseDialog
import com.renrilio.ninenine.databinding.DialogPrivacyPrmptBinding

/**
 * Asks the user to accept the user and privacy agreements before signing in; the confirm button
 * reports "confirm", closing the dialog otherwise reports "cancel".
 */
class PrivacyPromptDialog(activity: Activity) : BaseDialog(activity) {

    private val binding by lazy { DialogPrivacyPrmptBinding.inflate(layoutInflater) }
    private var actionListener: ((String) -> Unit)? = null
    private var confirmed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenLayout(binding.root)
        binding.confirmButton.setSafeClickListener {
            confirmed = true
            dismiss()
            actionListener?.invoke("confirm")
        }
        setOnDismissListener {
            if (!confirmed) actionListener?.invoke("cancel")
        }
    }

    fun setOnActionListener(listener: (String) -> Unit) {
        actionListener = listener
    }
}
