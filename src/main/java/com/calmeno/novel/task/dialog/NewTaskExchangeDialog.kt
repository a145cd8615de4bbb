/*
 * Displays an exchange result as the coins spent and the cash gained, along with the withdraw
 * progress text, under a header chosen by type. The factory returns null for a null or finishing
 * activity; otherwise it shows the dialog immediately and returns it.
 */
package com.calmeno.novel.task.dialog

import android.app.Activity
import android.os.Bundle
import com.mitabex.basic.bean.ExchangeResult
import com.mitabex.basic.ext.setSafeClickListener
import com.renrezo.base.widget.dialog.BaseDialog
import com.renrilio.ninenine.databinding.DialogNewTaskExchangeBinding

/**
 * The result of exchanging coins for cash: the coins spent and the cash gained; type 0 is the
 * first exchange, 1 a later one (the header has already animated the change).
 */
class NewTaskExchangeDialog(activity: Activity, private val type: Int, private val result: ExchangeResult) : BaseDialog(activity) {

    private val binding by lazy { DialogNewTaskExchangeBinding.inflate(layoutInflater) }

    override val isLifecycleSafe: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenLayout(binding.root)
        // Only type 0 gets 兑换成功. Every other value, not just 1, gets the automatic-exchange
        // header.
        binding.firstText.text = if (type == 0) "兑换成功" else "金币已自动兑换"
        // Both numbers are shown through toString, with no formatting or rounding.
        binding.barlow1.text = result.diff_score.toString()
        binding.barlow2.text = result.exchange_money.toString()
        binding.secondText.text = "金币"
        binding.thirdText.text = "元"
        binding.fourthText.text = result.withdraw_progress
        binding.imageView.setSafeClickListener { dismiss() }
        binding.seventhText.text = "我知道了"
        binding.seventhText.setSafeClickListener { dismiss() }
    }

    companion object {
        @JvmStatic
        fun show(activity: Activity?, type: Int, result: ExchangeResult): NewTaskExchangeDialog? {
            activity ?: return null
            if (activity.isFinishing) return null
            return NewTaskExchangeDialog(activity, type, result).apply { show() }
        }
    }
}
