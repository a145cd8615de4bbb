/*
 * A FrameLayout that inflates its countdown layout into itself, shows a skip/close button and runs
 * a one-second CountDownTimer that rewrites the tooltip. Through actionCallback it reports
 * "Finish" once, near the end, and "Close" on each button click, each time with the claimable
 * flag.
 */
package com.media.vortex.basic.manager.widget.countdown

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cn.almenex.vortex.basic.binding.CountdownBinding

internal class MediaCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var timer: CountDownTimer? = null
    /**
     * Reports whether the reward can still be claimed when the button is clicked; "Finish" and
     * onFinish leave it false until the next startCountdown.
     */
    private var claimable = true
    var actionCallback: ((String, Boolean) -> Unit)? = null
    /**
     * Inflated with this as parent and attached, on first access from init.
     */
    private val binding by lazy {
        CountdownBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        binding.behavior.text = "跳过"
        binding.behavior.setOnClickListener {
            onCloseClicked(it)
        }
    }

    private fun onCloseClicked(view: View) {
        actionCallback?.invoke("Close", claimable)
    }

    /**
     * Clearing the callback first means no further reports, even if a tick is pending.
     */
    fun release() {
        actionCallback = null
        stopTimer()
    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    fun startCountdown(seconds: Int) {
        // 重用时，先把之前的倒计时的取消掉
        stopTimer()
        claimable = true
        // Multiplying by 1000L keeps the math in Long, so large second counts do not overflow Int.
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up, e.g. 4300 ms left gives 4+1=5; 1800 ms gives 2, which triggers
                // "Finish".
                val second = (millisUntilFinished / 1000).toInt() + 1
                binding.tooltip.text = "${second}秒后可领奖"
                // "Finish" is reported once, on the first tick with two or fewer seconds left.
                if (second <= 2 && claimable) {
                    claimable = false
                    actionCallback?.invoke("Finish", false)
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                // Afterwards the button still reports "Close", now with false.
                claimable = false
                stopTimer()
                binding.tooltip.text = "奖励已发放"
                binding.behavior.text = "关闭"
            }
        }.also { it.start() }
    }

}
