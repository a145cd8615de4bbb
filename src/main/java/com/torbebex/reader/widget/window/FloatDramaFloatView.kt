/*
 * Shows a floating reward widget whose progress bar is driven by a RewardViewAnimator over
 * rewardDuration milliseconds, with the elapsed fraction saved through CommonParamsUtil instead of
 * a field. When the animator ends, the fraction is reset to zero and completion is posted to
 * mListener, which restarts progress and reports completion to the server. The server reply can
 * open a speed-red dialog or play a coin animation, and it always decides the widget's visibility.
 * refreshVisibility sends a separate request that only fetches bonus data. Callers use start,
 * pause and stopReward around playback; the constructor builds the first animator but does not
 * start it.
 */
package com.torbebex.reader.widget.window

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.torbebex.basic.BasicResource
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.dialog.NewTaskQuickenWithdrawDialog
import com.torbebex.reader.module.weChart.WXEntryActivity
import com.calmeno.novel.task.reward.impl.OnEndListener
import com.calmeno.novel.task.reward.impl.OnUpdateListener
import com.calmeno.novel.task.reward.impl.RewardViewAnimator
import com.calmeno.novel.ui.home.taskCenter.TaskCenterFragment
import com.calmeno.novel.window.impl.FloatWindowContainer
import com.mitabex.basic.ext.isNotEmpty
import com.mitabex.basic.model.BonusComplete
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.net.subscribeResultV5
import com.mitabex.basic.util.CtHelper
import com.mitabex.basic.util.NClick
import com.renrezo.base.utils.YouthAppLifecycleUtils
import com.renrezo.base.utils.YouthLogger
import com.renrilio.ninenine.databinding.LayoutDramaFloatRewardViewBinding
import com.talrovan.reader.util.RunUtils
import net.ralterio.kit.ui.activity.ContainerActivity
import net.ralterio.kit.utils.user.UserManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Log tag; logState appends this instance's hash code in hex so several instances can be told
 * apart.
 */
private const val TAG = "RewardScoreHomeView"

@SuppressLint("ClickableViewAccessibility")
class FloatDramaFloatView
@JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttrStyle: Int = 0
) : FrameLayout(context, attributeSet, defAttrStyle) {

    // Inflated with attachToParent true, so the layout becomes this FrameLayout's child at
    // construction.
    private val binding = LayoutDramaFloatRewardViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var rewardAnimator: RewardViewAnimator? = null
    // Length of one reward cycle in milliseconds; updateReward replaces it with any nonzero value
    // that differs.
    private var rewardDuration = 15000
    // A fraction of rewardDuration, read and written through CommonParamsUtil on every access.
    private var rewardTimePercent: Float
        get() = CommonParamsUtil.getDramaRewardTimePercent().value
        set(value) {
            CommonParamsUtil.getDramaRewardTimePercent().value = value
        }
    private var bonus: BonusComplete? = null
    // Set while a refreshVisibility request is in flight so overlapping calls return early;
    // cleared in the request's complete callback.
    var requestTaskStatus: Boolean = false
    var isVideoPlaying = false

    // Built on first use; stopReward hands it to RunUtils.runAsync.
    private val pauseProgressTask by lazy {
        Runnable {
            pause()
        }
    }

    private val requesting = AtomicBoolean(false)

    private val mListener by lazy {
        object : RewardCallback {
            override fun onComplete() {
                startReward()
            }

            override fun onReset() {
                requesting.set(false)
            }

            /**
             * Does nothing without a resumed activity; logged-out users get the WeChat entry
             * screen, logged-in users get the task center with its close view shown.
             */
            override fun onClick() {
                val activity = YouthAppLifecycleUtils.getResumedActivity() ?: return
                if (!UserManager.isLoggedIn) WXEntryActivity.start(activity)
                else ContainerActivity.start(activity, TaskCenterFragment::class.java, Bundle().apply {
                    putBoolean("show_close_view", true)
                })
            }

        }
    }

    private fun notifyComplete() {
        logState("complete")
        // Posting defers onComplete to the view's message queue, so startReward runs after the
        // animator's end callback has returned.
        post {
            mListener.onComplete()
        }
    }

    private fun pauseReward() {
        rewardAnimator?.let {
            // Only a running animator is handled: with currentTime 6000 of 15000 the saved
            // fraction is 0.4. The animator is stopped but kept, unlike in stopReward.
            val animator = if (it.isRunning()) it else null
            animator?.apply {
                rewardTimePercent = currentTime/duration.toFloat()
                stop()
            }
        }
        logState("pause")
    }

    private fun startReward() {
        // compareAndSet(true, true) succeeds only when the flag is already true, so this acts as a
        // read that skips restarting while it is set.
        if (requesting.compareAndSet(true, true)) return
        startProgress()
        requestDramaComplete()
    }

    var total_score = 0

    // Start time is fraction times duration: 0.4 × 15000 gives an animator at 6000 of 15000, and
    // the bar's max and progress are set to match before any update arrives.
    private fun generateRewardAnimator(): RewardViewAnimator {
        val d  = (rewardTimePercent*(rewardDuration)).toLong()
        val flow = RewardViewAnimator(d,(rewardDuration).toLong()).also {
            binding.progressBar.max = it.duration.toInt()
            binding.progressBar.progress = it.currentTime.toInt()
            it.updateListener = object : OnUpdateListener {
                override fun onUpdate(current: Long, total: Long) {
                    binding.progressBar.progress = current.toInt()
                }
            }
            it.endListener = object : OnEndListener {
                override fun onEnd() {
                    // Clearing the fraction makes the next animator start from zero.
                    rewardTimePercent = 0f
                    notifyComplete()
                }
            }
        }
        logState("generateRewardAnimator")
        return flow
    }

    private fun resetAnimator() {
        rewardAnimator?.stop()
        rewardAnimator = generateRewardAnimator()
        // Re-applies the same fraction and duration, so the animator, the bar and the stored
        // fraction agree.
        updateReward(rewardTimePercent, rewardDuration)
    }

    fun pause() {
        pauseReward()
    }

    fun stopReward() {
        // Saves the fraction only from a running animator, then drops it, so the next start()
        // builds a fresh one via resetAnimator from the saved fraction.
        rewardAnimator?.takeIf { it.isRunning() }?.let {
            rewardTimePercent = it.currentTime / it.duration.toFloat()
        }
        rewardAnimator?.stop()
        rewardAnimator = null
        RunUtils.runAsync(pauseProgressTask)
    }
    fun start() {
        // The animator is created lazily, so start() is valid after stopReward.
        if (rewardAnimator == null) resetAnimator()
        startProgress()
    }

    fun updateWithdrawButton() {
        binding.rewardLabel.text = if (UserManager.isLoggedIn) "换现金" else "登录领取"
    }

    fun refreshVisibility() {
        // Copies this view's own visibility onto the inflated root, with anything other than
        // VISIBLE becoming GONE.
        binding.root.visibility = if (visibility == View.VISIBLE) View.VISIBLE else View.GONE
        if (requestTaskStatus) return
        requestTaskStatus = true
        binding.rewardLabel.text = if (UserManager.isLoggedIn) "换现金" else "登录领取"
        // Unlike requestDramaComplete, which passes "0", this call updates the bonus and the coin
        // ticker only when the response has data.
        ApiService.requestService.dramaCircleComplete("1")
            .subscribeResultV5(success = {
                it.takeIf {  result ->
                    result.data != null
                }?.apply {
                    updateBonus(data, true)
                }
            }, complete = {
                YouthLogger.debug(TAG, "requestTaskConfigComplete")
                requestTaskStatus = false
            })
    }

    private fun startProgress() {
        rewardAnimator?.start()
        logState("start")
    }

    // Applies the given progress fraction to the current animator, using the stored duration
    private fun updateReward(duration: Float, rewardDuration: Int) {
        if (rewardDuration != this.rewardDuration && rewardDuration != 0) {
            this.rewardDuration = rewardDuration
        }
        rewardAnimator?.apply {
            val progressBar = binding.progressBar
            logState("updateProgressBefore($duration,$rewardDuration)")
            val d = ((this@FloatDramaFloatView.rewardDuration).toLong())
            val t = duration * d
            this.duration = d
            currentTime = t.toLong()
            progressBar.max = this.duration.toInt()
            progressBar.progress = currentTime.toInt()
            this@FloatDramaFloatView.rewardTimePercent = t / d
            logState("updateProgressAfter($duration,$rewardDuration)")
        }
    }

    private fun updateBonus(bonus: BonusComplete?, withAm: Boolean) {
        // The widget hides on null data or max "1"; bonus is stored only when the widget is shown,
        // and the ticker changes only when withAm is true.
        if (bonus == null || bonus.max == "1") {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
            this.bonus = bonus
            if (withAm) {
                binding.coinTicker.text = bonus.total_score.toString()
            }
        }
    }

    private fun requestDramaComplete() {
        ApiService.requestService.dramaCircleComplete("0")
            .subscribeResultV5(success = {
                val speedRedType = it.data?.speed_red?.type ?: "0"
                if(CtHelper.toInt(speedRedType) > 0) {
                    showSpeedRedDialog(it.data?.speed_red)
                } else {
                    if (it.data?.total_score.isNotEmpty()) {
                        binding.animationView.progress = 0f
                        binding.animationView.playAnimation()
                        // After 1100 ms the animation is forced to its last frame and the ticker
                        // shows the new total, or 0 when it is absent.
                        postDelayed({
                            binding.animationView.progress = 1f
                            binding.animationView.cancelAnimation()
                            binding.coinTicker.text = (it.data?.total_score ?: 0).toString()
                        }, 1100)
                    }
                }
                updateBonus(it.data, false)
            }, error = {
                YouthLogger.error(TAG, "on error :: ${it.message}")
            }, complete = {
                requesting.set(false)
            })
    }

    private fun showSpeedRedDialog(videoAd: BonusComplete.VideoAd?) {
        if (videoAd == null) return
        // Uses the top resumed activity and silently skips the dialog when there is none.
        val activity = YouthAppLifecycleUtils.getTopResumedActivity() ?: return
        NewTaskQuickenWithdrawDialog.show(activity, videoAd)
    }

    private fun logState(tag: String) {
        // Reads the bar's current state so each log line shows progress against max.
        val progress = binding.progressBar.progress
        val max = binding.progressBar.max
        YouthLogger.debug(
            TAG + "(${hashCode().toString(16)})",
            "$tag -> progress: $progress; progressMax: $max; "
        )
    }

    // Internal hooks that connect animator completion, reset and clicks to the behaviour defined
    // in mListener.
    private interface RewardCallback {
        fun onReset()
        fun onClick()
        fun onComplete()
    }

    init {
        // Clipping is turned off so children can draw outside this view's bounds.
        setClipChildren(false)
        setClipToPadding(false)
        binding.dividerView.setOnClickListener {
            // Fast repeated taps are dropped before reaching the listener.
            if (NClick.isFastClick(it))return@setOnClickListener
            mListener.onClick()
        }
        // The view is placed 12 dp from the left and 122 dp below the safe area's top.
        layoutParams = FloatWindowContainer.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) { _, _, safeArea ->
            FloatWindowContainer.Position(
                with(BasicResource) { 12.dpToPx() },
                safeArea.top + with(BasicResource) { 122.dpToPx() },
                false
                )
        }
        // Builds the first animator from the stored fraction without starting it; start() is
        // needed to run it.
        resetAnimator()
        total_score = 100
    }
}
