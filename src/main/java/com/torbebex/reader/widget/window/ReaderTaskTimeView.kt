/*
 * Shows a reading-time indicator for a task-center item, made of a progress ring, an animation
 * view and a reward text. Its state is Login, Start, Afoot or Finish. Login comes from
 * UserManager, and updateState picks Finish or Afoot by counting finished sub-tasks. While afoot,
 * a YouthTicker advances the ring so that one full circle takes 1000 × taskCheckInterval of the
 * ticker's dt units, using 15 when no task is set. When the ring fills, the reward text is shown
 * and the ring restarts. setTask defers its work until the view is attached, and detaching stops
 * the ticker.
 */
package com.torbebex.reader.widget.window

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.ActivityUtils
import com.torbebex.basic.utils.CommonMethodUtil
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.module.weChart.WXEntryActivity
import com.torbebex.reader.widget.CircleProgressView
import com.calmeno.novel.task.reward.impl.YouthTicker
import com.calmeno.novel.ui.home.taskCenter.TaskCenterFragment
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.model.TaskCenterItem
import com.renrilio.ninenine.databinding.ViewReaderTaskTimerCicleBinding
import net.ralterio.kit.ui.activity.ContainerActivity
import net.ralterio.kit.utils.user.UserManager

/**
 * 阅读时长相关控件
 */
class ReaderTaskTimeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defAttrStyle: Int = 0
) : FrameLayout(context, attrs, defAttrStyle) {

    /**
     * Inflates the layout directly into this FrameLayout.
     */
    private val binding = ViewReaderTaskTimerCicleBinding.inflate(LayoutInflater.from(context), this, true)

    val statusLogin = "Login"
    val statusStart = "Start"
    val statusAfoot = "Afoot"
    val statusFinish = "Finish"

    /**
     * Init switches this to Start when the user is already logged in.
     */
    private var currentStatus = statusLogin

    private var task: TaskCenterItem? = null

    /**
     * Set by setTask while the view is detached, and consumed once by onAttachedToWindow.
     */
    private var pendingStart = false

    init {
        visibility = VISIBLE
        clipChildren = false
        clipToPadding = false
        // In Login state a click opens WXEntryActivity; otherwise it opens TaskCenterFragment with
        // a close view. If there is no top activity, the click does nothing.
        binding.root.setSafeClickListener {
            val activity = ActivityUtils.getTopActivity()?:return@setSafeClickListener
            if (currentStatus == statusLogin) {
                WXEntryActivity.start(activity)
            } else {
                ContainerActivity.startFragment(
                    activity,
                    TaskCenterFragment::class.java,
                    Bundle().apply {
                        putBoolean("show_close_view", true)
                    }
                )
            }
        }
        // No task exists yet at this point, so showStartState uses the default interval of 15.
        if (!UserManager.isLoggedIn) {
            currentStatus = statusLogin
        } else {
            currentStatus = statusStart
            showStartState()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun startAnimation(showAnim: Boolean = false) {
        val storageProgress =
                CommonParamsUtil.getReaderTaskStorageProgress().value.toFloat()
        // The stored progress is scaled against the interval. For example, a stored value of 5
        // with interval 15 fills one third of maxProgress, and toInt truncates the result.
        progress = (storageProgress / (task?.taskCheckInterval
                ?: 15) * CircleProgressView.maxProgress).toInt()
        binding.progressView.updateProgress(progress)
        binding.progressView.visibility = VISIBLE
        // The ticker only starts if the view is attached.
        startTicker()
        binding.animView.setMinFrame(0)
        binding.animView.progress = 0f
        binding.animView.playAnimation()
        binding.animView.visibility = VISIBLE
        // When the animation ends, it is rewound to frame 0 so the next play starts from the
        // beginning.
        binding.animView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                binding.animView.setMinFrame(0)
                binding.animView.progress = 0f
            }
        })

        // The reward text stays hidden when claimedRewardScore is null, zero or negative.
        val reward = task?.claimedRewardScore ?: 0
        if (reward <= 0) {
            binding.tickerView.visibility = GONE
        } else {
            binding.tickerView.text = "$reward"
            binding.tickerView.visibility = VISIBLE
        }
    }

    /**
     * Shows a static ring with the stored progress and a paused animation. It does not start the
     * ticker.
     */
    private fun showStartState() {
        val storageProgress =
                CommonParamsUtil.getReaderTaskStorageProgress().value.toFloat()
        progress = (storageProgress / (task?.taskCheckInterval
                ?: 15) * CircleProgressView.maxProgress).toInt()
        binding.progressView.updateProgress(progress)
        binding.progressView.visibility = VISIBLE
        binding.animView.progress = 0f
        binding.animView.pauseAnimation()
        binding.animView.visibility = VISIBLE

        binding.tickerView.visibility = GONE
    }

    /**
     * This initializer runs after the init block, so any value set by showStartState during
     * construction is reset to 0 here. ticker is likewise not available inside init.
     */
    private var progress = 0

    private var progressRemainder = 0f

    /**
     * If the ring is already full on a tick, the tick shows the reward text and restarts the ring
     * at 0 instead of advancing it.
     */
    private val ticker = YouthTicker { dt ->
        if (binding.progressView.currentProgress >= CircleProgressView.maxProgress) {
            binding.tickerView.visibility = VISIBLE
            binding.progressView.updateProgress(0)
        } else {
            // Each tick adds dt's share of the full duration; the fraction of a unit that the
            // whole step leaves is carried over to later ticks, so a circle takes the duration.
            progressRemainder += dt / getProgressDuration() * CircleProgressView.maxProgress
            val addProgress =
                CommonMethodUtil.instance.toInt(progressRemainder)
            // Subtracting the amount just applied leaves the unapplied part for the next tick.
            progressRemainder -= addProgress
            binding.progressView.updateProgress(binding.progressView.currentProgress + addProgress)
        }
    }

    private fun getProgressDuration(): Float {
        // With the default interval of 15, this returns 15000.
        return 1000f * (task?.taskCheckInterval ?: 15)
    }

    var started = false

    fun startTicker() {
        // The ticker is only started while attached; setTask defers through pendingStart, and
        // onAttachedToWindow runs updateState, which starts it, or restarts it for a task afoot.
        if (!isAttachedToWindow) return
        ticker.start()
    }

    private var pendingFlag = false

    /**
     * Stores the task right away, but updateState waits until the view is attached.
     */
    fun setTask(taskCenterItem: TaskCenterItem, showAnim: Boolean = false) {
        task = taskCenterItem
        if (!isAttachedToWindow) {
            pendingStart = true
        } else {
            updateState(showAnim)
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateState(showAnim: Boolean = false) {
        // When logged out, only the status changes and the views are left as they are.
        if (!UserManager.isLoggedIn) {
            currentStatus = statusLogin
            return
        }
        // A null task or an empty sub-task list leaves the view unchanged.
        if (task?.subTask.isNullOrEmpty()) {
            return
        }
        visibility = VISIBLE
        var finishCount = 0
        task?.subTask?.let { subTask ->
            subTask.forEach {
                val status = it.status?.toInt()
                val actionCount = it.status?.toInt()
                // 状态不为 0 的子任务计为已完成
                if (actionCount != 0) {
                    finishCount++
                }
            }
            val count = subTask.size
            // For example, 2 finished sub-tasks out of 3 give Afoot and restart the ring
            // animation.
            if (finishCount == count) {
                currentStatus = statusFinish
                showFinishState()
            } else {
                currentStatus = statusAfoot
                startAnimation(showAnim)
            }
        }
    }

    fun isStarted(): Boolean {
        return started
    }

    fun showFinishState() {
        binding.progressView.visibility = GONE
        binding.tickerView.visibility = GONE

        binding.animView.setMinFrame(0)
        binding.animView.progress = 0f
        binding.animView.pauseAnimation()
        binding.animView.visibility = VISIBLE
    }

    fun stop() {
        // Only clears the started flag, and only while attached; the ticker itself is stopped on
        // detach.
        if (!isAttachedToWindow) return
        started = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs a deferred setTask first. Otherwise, a task that is afoot gets the ticker resumed
        // after an earlier detach stopped it.
        if (pendingStart) {
            pendingStart = false
            updateState(false)
        } else if (currentStatus == statusAfoot) {
            startTicker()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops ticking while the view is off screen; onAttachedToWindow restarts the ticker for a
        // task that is afoot.
        ticker.stop()
    }
}
