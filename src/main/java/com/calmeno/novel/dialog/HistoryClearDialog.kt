package com.calmeno.novel.dialog

import android.app.Activity
import android.os.Bundle
import com.mitabex.basic.ext.setSafeClickListener
import com.renrezo.base.widget.dialog.BaseDialog
import com.renrilio.ninenine.databinding.DialogHistoryClearBinding

/**
 * Asks before deleting the selected reading history; confirm runs the confirm listener (the caller
 * dismisses once deleted), cancel closes it.
 */
class HistoryClearDialog(activity: Activity) : BaseDialog(activity) {

    private val binding by lazy { DialogHistoryClearBinding.inflate(layoutInflater) }
    private var onConfirm: (() -> Unit)? = null

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenLayout(binding.root)
        binding.confirmText.setSafeClickListener { onConfirm?.invoke() }
        binding.cancelText.setSafeClickListener { dismiss() }
    }
}
