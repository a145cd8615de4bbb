/*
 * rewardReady chooses what a tap does, waitToGetReward blocks repeat claims, and timer is the
 * single running countdown. showRewardPending starts a countdown only when none runs, and the
 * countdown's natural end calls refreshCallback. showRewardReady cancels the countdown and fills
 * the ring. The host sets the callbacks and the duration before these calls.
 */
package net.ralterio.kit.mob.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import com.renrilio.ninenine.databinding.LayoutRewardDyShopFloatBinding

/**
 * The floating reward button of the Douyin shop page. While the reward is pending its ring counts
 * the browse time and then asks for the shop config again; a tap on it then asks the same. Once the
 * reward is ready a tap requests it, once, until setWaitToGetReward(false) says the claim answered.
 */
class RewardDYShopFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val binding = LayoutRewardDyShopFloatBinding.inflate(LayoutInflater.from(context), this, true)
    private var requestRewardCallback: (() -> Unit)? = null
    private var refreshCallback: (() -> Unit)? = null
    /**
     * The countdown defaults to 60 s; setRewardTimeDuration affects only countdowns started after
     * it.
     */
    private var rewardTimeDuration = 60_000L
    private var waitToGetReward = false
    private var rewardReady = false
    private var timer: ValueAnimator? = null

    init {
        setOnClickListener {
            if (!rewardReady) {
                refreshCallback?.invoke()
            } else if (!waitToGetReward) {
                waitToGetReward = true
                requestRewardCallback?.invoke()
            }
        }
    }

    fun setRequestRewardCallback(callback: () -> Unit) {
        requestRewardCallback = callback
    }

    fun setRefreshCallback(callback: () -> Unit) {
        refreshCallback = callback
    }

    fun setRewardTimeDuration(duration: Long) {
        rewardTimeDuration = duration
    }

    fun setWaitToGetReward(wait: Boolean) {
        waitToGetReward = wait
    }

    fun showRewardPending() {
        rewardReady = false
        binding.floatText.text = "浏览中"
        // A running countdown is kept, not restarted, so repeated calls do not reset the ring.
        if (timer != null) return
        // Max and values are in ms, so the ring fills in step with elapsed time: 30 000 of 60 000
        // is half.
        binding.progressBar.max = rewardTimeDuration.toInt()
        timer = ValueAnimator.ofInt(0, rewardTimeDuration.toInt()).setDuration(rewardTimeDuration).apply {
            interpolator = LinearInterpolator()
            addUpdateListener { binding.progressBar.progress = it.animatedValue as Int }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // cancel also ends the animator; stopTimer clears timer first, so a cancelled
                    // countdown fails this check and does not refresh.
                    if (timer === animation) {
                        timer = null
                        refreshCallback?.invoke()
                    }
                }
            })
            start()
        }
    }

    fun showRewardReady() {
        stopTimer()
        rewardReady = true
        binding.progressBar.progress = binding.progressBar.max
        binding.floatText.text = "领取"
    }

    private fun stopTimer() {
        val running = timer
        timer = null
        running?.cancel()
    }

    override fun onDetachedFromWindow() {
        // Ends the countdown without firing a refresh once the view leaves the window.
        stopTimer()
        super.onDetachedFromWindow()
    }
}
