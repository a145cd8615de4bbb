/*
 * Wraps a close button that stays inert during a per-second countdown and then calls clickCallback
 * when tapped. The counting flag is the shared state between the timer and the click listener.
 * Because it starts true, clicks are ignored until some countdown has finished. reset drops the
 * callback and stops any running timer but leaves counting as it is.
 */
package com.media.vortex.basic.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import cn.almenex.vortex.basic.binding.MediaViewCloseBinding

class MediaCloseView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Flipped to false only by onFinish. Nothing sets it back except the next tick.
     */
    private var counting = true

    private val binding: MediaViewCloseBinding by lazy {
        MediaViewCloseBinding.inflate(LayoutInflater.from(context), this@MediaCloseView, true)
    }

    private var countDownTimer: CountDownTimer? = null

    var clickCallback: (() -> Unit)? = null

    init {
        binding.close.setOnClickListener {
            if (!counting) {
                clickCallback?.invoke()
            }
        }
    }

    fun reset() {
        clickCallback = null
        cancelCountDown()
    }

    fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * @param countDownSecond 倒计时时间（秒）
     */
    fun startCountDown(countDownSecond: Int) {
        cancelCountDown()
        // The multiplication uses a Long to avoid Int overflow. A zero or negative count makes the
        // timer finish right away on start.
        countDownTimer = object : CountDownTimer(countDownSecond * 1000L, 1000) {

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                counting = true
                // The +1 rounds up, so 2400 ms left shows 3 rather than 2 and the label never
                // reads 0.
                binding.close.text = "${(millisUntilFinished / 1000).toInt() + 1}秒后可关闭"
            }

            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                counting = false
                // Only clears the reference; the timer has already finished.
                cancelCountDown()
                binding.close.text = " 关闭 "
            }
        }.apply {
            start()
        }
    }
}
