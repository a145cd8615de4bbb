/*
 * Runs a series of timed rounds and reports once whether all of them were finished. onCreate reads
 * and clamps the round count and the seconds per round, sizes the progress bar to the total
 * seconds and starts the first round at once. Each round is one CountDownTimer that updates the
 * remaining seconds and the overall progress, then in onFinish advances the round and, after the
 * last one, marks the reward earned. The result goes to a static callback that must be set through
 * setRewardCallback before the page closes, and onDestroy invokes it once.
 */
package com.calmeno.novel.ui.xhReadTask

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import com.mitabex.basic.ext.setSafeClickListener
import com.renrezo.base.BaseActivity
import com.renrilio.ninenine.databinding.ActivityXhRewardVideoTaskBinding

/**
 * The read-task "reward video": the reader stays needTime seconds on each of `times` rounds; the
 * reward is earned when every round is done. Closing reports to the reward callback whether it
 * was earned.
 */
class XHRewardVideoTaskActivity : BaseActivity() {

    private val binding by lazy { ActivityXhRewardVideoTaskBinding.inflate(layoutInflater) }
    private var times = 1
    private var needTime = 8
    /**
     * Counts finished rounds, from 0 up to times; the progress bar and the counter text are both
     * derived from it.
     */
    private var round = 0
    private var earned = false
    /**
     * Non-null exactly while a round is counting down; startRound and onFinish use it as the
     * "busy" flag.
     */
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Zero or negative extras become 1, so there is always at least one round of at least one
        // second and the progress maximum stays positive.
        times = intent.getIntExtra(KEY_TIMES, 1).coerceAtLeast(1)
        needTime = intent.getIntExtra(KEY_NEED_TIME, 8).coerceAtLeast(1)
        binding.titleText.text = "阅读领奖励"
        // The bar spans all rounds in seconds, e.g. 3 rounds of 8 s give a maximum of 24.
        binding.progressBar.max = times * needTime
        binding.closeIcon.setSafeClickListener { finish() }
        // Before the reward is earned the button starts the next round, and startRound ignores
        // presses during a running round; once earned the same button closes the page.
        binding.actionButton.setSafeClickListener { if (earned) finish() else startRound() }
        startRound()
    }

    @SuppressLint("SetTextI18n")
    private fun startRound() {
        // Stops a second press from starting an overlapping timer while a round is still counting.
        if (timer != null) return
        // Shows the round now being read, counting from 1: with round 0 and times 3 it reads 1/3.
        binding.counterText.text = "${round + 1}/$times"
        binding.actionButton.text = "阅读中"
        timer = object : CountDownTimer(needTime * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds the remaining time up to whole seconds: 7400 ms gives (7400 + 999) / 1000
                // = 8, and exactly 7000 ms gives 7.
                val left = ((millisUntilFinished + 999) / 1000).toInt()
                binding.timerText.text = "${left}s"
                // Finished rounds plus the seconds spent in this one: in round index 1 with
                // needTime 8 and 5 s left, progress is 8 + 3 = 11.
                binding.progressBar.progress = round * needTime + (needTime - left)
            }

            override fun onFinish() {
                // Cleared first, so the next button press passes the guard in startRound.
                timer = null
                round++
                binding.progressBar.progress = round * needTime
                binding.timerText.text = "0s"
                // earned turns true only when the last round finishes; until then the button
                // offers another round.
                if (round >= times) {
                    earned = true
                    binding.hintText.text = "奖励已获得"
                    binding.actionButton.text = "领取奖励"
                } else {
                    binding.actionButton.text = "继续阅读"
                }
            }
        }.start()
    }

    override fun onDestroy() {
        // Cancelling keeps onTick and onFinish from updating views of a destroyed page.
        timer?.cancel()
        // An instance made again for a configuration change keeps the callback for the new one.
        if (!isChangingConfigurations) {
            rewardCallback?.invoke(earned)
            // Cleared after one call, so a later page cannot report through this one's callback;
            // with no callback set, nothing is reported.
            rewardCallback = null
        }
        super.onDestroy()
    }

    companion object {
        private const val KEY_TIMES = "times"
        private const val KEY_NEED_TIME = "need_time"
        private const val KEY_REPORT_TIME = "report_need_time"
        /**
         * Static, so one callback serves whichever instance closes; each setRewardCallback call
         * replaces the previous one.
         */
        private var rewardCallback: ((Boolean) -> Unit)? = null

        @JvmStatic
        fun setRewardCallback(callback: ((Boolean) -> Unit)?) {
            rewardCallback = callback
        }

        @JvmStatic
        fun start(activity: Activity, times: Int, needTime: Int, reportNeedTime: Int) {
            activity.startActivity(Intent(activity, XHRewardVideoTaskActivity::class.java)
                .putExtra(KEY_TIMES, times).putExtra(KEY_NEED_TIME, needTime).putExtra(KEY_REPORT_TIME, reportNeedTime))
        }
    }
}
