/*
 * Shows a draw-feed ad taken from AdRuntimeHolder on a full screen and runs a reward countdown
 * over it. onCreate takes the ad and hands it to initDrawFeedView, which wires the skip button,
 * platform icon and ad callbacks, attaches the ad and starts the countdown. The countdown, the
 * retain dialog and the lifecycle hooks share remainingSeconds, rewardGranted, closeRequested and
 * retainShowing. Pausing cancels the timer, resuming restarts it from remainingSeconds, and
 * finishing it grants the reward. Leaving before the reward first shows the retain dialog, a
 * second request closes, and closeActivity reports the reward state to the ad before finishing.
 */
package com.media.vortex.basic.activity.drawFeed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.PersistableBundle
import android.view.View
import cn.almenex.vortex.basic.binding.DrawFeedActivityBinding
import cn.almenex.vortex.basic.config.AdRuntimeHolder
import cn.almenex.vortex.basic.config.GlobalConfig
import cn.almenex.vortex.basic.display.DrawFeedAd
import cn.almenex.vortex.basic.ext.setOnThrottledClickListener
import com.media.vortex.basic.R
import com.media.vortex.basic.bridge.bean.VortexMediaReadType
import com.media.vortex.basic.private_.MediaPrivateLogger

class MediaDrawFeedActivity : Activity() {


    companion object {

        fun launch(context: Context) {
            val intent = Intent(context, MediaDrawFeedActivity::class.java)
            context.startActivity(intent)
        }
    }


    private val classTarget = MediaDrawFeedActivity::class.java.simpleName

    /**
     * Set in onCreate and cleared in release; every use goes through ?., so calls after release do
     * nothing.
     */
    private var player: DrawFeedAd? = null

    private var clicked: Boolean = false

    /**
     * True while the retain overlay is visible; onResume checks it so the countdown does not
     * restart behind the dialog.
     */
    private var retainShowing: Boolean = false

    private var retainClickable: Boolean = false

    /**
     * Set by the first skip or back press before the reward, so the next press closes instead of
     * opening the dialog again.
     */
    private var closeRequested: Boolean = false

    /**
     * Set only in the timer's onFinish; once true, skip and back close at once and closeActivity
     * skips its report.
     */
    private var rewardGranted: Boolean = false

    private val completeTime by lazy { GlobalConfig.rewardCompleteTime }

    /**
     * Initialised at construction, which forces the lazy completeTime then; afterwards it holds
     * the seconds left when the timer last ticked, so a restart resumes instead of starting over.
     */
    private var remainingSeconds: Int = completeTime

    private var countDownTimer: CountDownTimer? = null

    private val binding by lazy {
        DrawFeedActivityBinding.inflate(layoutInflater)
    }


    // State is deliberately not saved
    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle) {

    }

    @SuppressLint("MissingSuperCall")
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {

    }


    private fun cancelTimer(timer: CountDownTimer?) {
        timer?.cancel()
    }

    /**
     * Nulling the timer and the player turns later cancels and ?. calls into no-ops.
     */
    private fun release() {
        cancelTimer(countDownTimer)
        countDownTimer = null
        player?.destroy()
        player = null
    }

    /**
     * Before the reward the ad gets updateVisible(false) ahead of performClose; after it, the true
     * report has already come from onFinish. With no player only finish runs, which onCreate
     * relies on.
     */
    private fun closeActivity() {
        if (!rewardGranted) {
            reportRewardState()
        }
        player?.performClose()
        finish()
    }

    private fun resumePlayer() {
        player?.resume()
    }

    @SuppressLint("SetTextI18n")
    private fun showRetainDialog() {
        cancelTimer(countDownTimer)
        retainShowing = true
        binding.retain.root.visibility = View.VISIBLE
        // The message shows the seconds left at this moment, e.g. 12 if the last tick set
        // remainingSeconds to 12.
        binding.retain.tips.text = "继续观看${remainingSeconds}秒\n即可领奖，确定要退出吗？"
        binding.retain.close.text = "坚持退出"
        binding.retain.close.setOnThrottledClickListener {
            dismissRetainAndExit()
        }
        // let is called without ?., so a null or empty actual platform falls back to slotPlatform.
        val platform = player?.slotConfig?.actualSlotPlatform.let {
            if (it.isNullOrEmpty()) {
                player?.slotConfig?.slotPlatform
            } else {
                it
            }
        }
        val loadType = player?.readType ?: VortexMediaReadType.TYPE_UNKNOWN
        // Only CSJ template ads let the retain dialog resume the countdown
        if ((platform == "CSJ") && (loadType == VortexMediaReadType.TYPE_TEMPLATE)) {
            // For other platforms or read types the action button gets no listener here, which
            // leaves the exit button, back and an ad click as the ways out.
            retainClickable = true
            binding.retain.action.setOnClickListener {
                dismissRetainAndResume()
            }
        }
    }

    private fun dismissRetainAndExit() {
        retainShowing = false
        binding.retain.root.visibility = View.GONE
        closeActivity()
    }

    /**
     * Also run from the ad click callback, so clicking the ad while the dialog shows hides it and
     * restarts the timer from remainingSeconds.
     */
    private fun dismissRetainAndResume() {
        retainShowing = false
        binding.retain.root.visibility = View.GONE
        startCountdown()
    }

    /**
     * Passes the current reward flag to updateVisible: false from closeActivity before the reward,
     * true from onFinish.
     */
    private fun reportRewardState() {
        player?.updateVisible(rewardGranted)
    }

    @SuppressLint("SetTextI18n")
    private fun initDrawFeedView() {
        val platform = this.player ?: return
        binding.container.visibility = View.VISIBLE
        binding.template.visibility = View.VISIBLE
        binding.tooltip.text = "${remainingSeconds}s"
        binding.behavior.text = "跳过"
        binding.behavior.setOnThrottledClickListener {
            // The first press before the reward opens the retain dialog; a second press, or any
            // press after the reward, closes.
            if (rewardGranted || closeRequested) {
                closeActivity()
            } else {
                closeRequested = true
                showRetainDialog()
            }
        }
        val platformName = platform.slotConfig?.actualSlotPlatform.let {
            if (it.isNullOrEmpty()) {
                platform.slotConfig?.slotPlatform
            } else (
                it
            )
        }
        // Unrecognised or null platform names fall back to the adx drawable.
        val platformIcon = when(platformName) {
            "CSJ" -> R.drawable.vortex_platform_csj
            "BQT" -> R.drawable.vortex_platform_bqt
            "KS" -> R.drawable.vortex_platform_ks
            "YLH" -> R.drawable.vortex_platform_ylh
            else -> R.drawable.vortex_platform_adx
        }
        binding.platform.setImageResource(platformIcon)
        platform.setExtraShowCallback {
            MediaPrivateLogger.logError(classTarget, "Draw信息流激励视频广告展示")
        }
        platform.setExtraClickCallback {
            clicked = true
            MediaPrivateLogger.logError(classTarget, "Draw信息流激励视频广告点击")
            if (retainShowing) {
                dismissRetainAndResume()
            }
        }
        platform.setExtraCloseCallback {
            MediaPrivateLogger.logError(classTarget, "Draw信息流激励视频广告关闭")
        }
        platform.attachTo(binding.template)
        startCountdown()
    }

    @SuppressLint("SetTextI18n")
    private fun startCountdown() {
        // Cancelling first means repeated calls, such as onCreate followed by onResume or a resume
        // from the dialog, leave a single running timer.
        cancelTimer(countDownTimer)
        // Example: with 15 seconds left the timer runs 15,000 ms and ticks once a second.
        val totalMillis = remainingSeconds * 1000L
        countDownTimer = object : CountDownTimer(totalMillis, 1000L) {

            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down and the +1 rounds up, so 14,300 ms left shows 15,
                // the value the dialog and a restart then use.
                remainingSeconds = (millisUntilFinished / 1000).toInt() + 1
                binding.tooltip.text = "${remainingSeconds}秒后可领奖"
            }

            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                // Granting here is what lets skip and back close directly, and the skip button
                // label changes to close.
                rewardGranted = true
                reportRewardState()
                cancelTimer(countDownTimer)
                binding.tooltip.text = "奖励已领取"
                binding.behavior.text = "关闭"
            }
        }.also {
            it.start()
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // After the reward back closes at once; before it, back behaves like skip, with the dialog
        // first and closing on the second press.
        if (rewardGranted) {
            closeActivity()
            return
        }
        if (!closeRequested) {
            closeRequested = true
            showRetainDialog()
        } else {
            closeActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The ad comes from the shared holder rather than from the intent, so launch passes no
        // extras.
        this.player = AdRuntimeHolder.drawFeedAd
        if (this.player == null) {
            closeActivity()
            return
        }
        initDrawFeedView()
    }

    override fun onDestroy() {
        super.onDestroy()
        release()
    }

    override fun onPause() {
        super.onPause()
        // Only the timer stops, and remainingSeconds keeps the last tick so onResume continues
        // from there.
        cancelTimer(countDownTimer)
    }

    override fun onResume() {
        super.onResume()
        resumePlayer()
        // The countdown does not restart once rewarded, while the dialog shows, or when there is
        // no ad.
        if (player != null && !rewardGranted && !retainShowing) {
            startCountdown()
        }
    }
}
