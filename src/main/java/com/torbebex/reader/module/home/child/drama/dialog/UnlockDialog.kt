/*
 * Fullscreen dialog offering to unlock the drama's next episodes by watching a video. Its confirm
 * and close buttons each dismiss it and then call the matching method of the listener set through
 * setBtnClickListener.
 */
package com.torbebex.reader.module.home.child.drama.dialog

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.djx.model.DJXDrama
import com.mitabex.basic.ext.setSafeClickListener
import com.renrezo.base.widget.dialog.BaseDialog
import com.renrilio.ninenine.databinding.DialogDramaUnlockBinding

/**
 * 解锁剧集：watching a video unlocks the next episodes and earns [score] coins; closing the dialog
 * gives up the unlock.
 */
class UnlockDialog(activity: Activity, private val drama: DJXDrama, private val score: String) : BaseDialog(activity) {

    private val binding by lazy { DialogDramaUnlockBinding.inflate(layoutInflater) }
    /**
     * Null until set; a button pressed without a listener only dismisses the dialog.
     */
    private var btnClickListener: OnDialogBtnClickListener? = null

    fun setBtnClickListener(listener: OnDialogBtnClickListener) {
        btnClickListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenLayout(binding.root)
        // Not cancelable, so back and outside taps do nothing. Closing always goes through one of
        // the two buttons and their callback, when a listener is set.
        setCancelable(false)
        binding.firstTextView.text = "《${drama.title ?: ""}》"
        binding.secondTextView.text = "看视频解锁后续剧集，再得${score}金币"
        binding.thirdTextView.text = "免费解锁"
        binding.roundLayout.setSafeClickListener {
            dismiss()
            btnClickListener?.onConfirm()
        }
        binding.imageView.setSafeClickListener {
            dismiss()
            btnClickListener?.cancel()
        }
    }
}
