/*
 * Shows a floating badge that tracks progress toward a timed task and moves through four states:
 * login, start, afoot (counting down) and finish. `bindTask` stores a `TaskCenterItem`, and
 * `updateState` picks the state from the login flag, the item's sub-task statuses and whether the
 * ring animation has already ended. Each show method sets the progress ring, the Lottie-style
 * animation and the labels. `startAnimation` fills the ring from the stored progress up to 10000
 * over the time that is left. Attach and detach hooks apply deferred binds and manage a layout
 * listener that keeps the backdrop icon on the side of the parent nearest this view.
 */
package com.torbebex.reader.widget.window

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import com.torbebex.basic.BasicResource
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.module.weChart.WXEntryActivity
import com.calmeno.novel.task.reward.FloatWindowManager
import com.calmeno.novel.ui.home.taskCenter.TaskCenterFragment
import com.calmeno.novel.window.impl.FloatWindowContainer
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.model.TaskCenterItem
import com.renrezo.base.utils.YouthAppLifecycleUtils
import com.renrilio.ninenine.databinding.ViewFloatTaskTimeWindowBinding

import net.ralterio.kit.ui.activity.ContainerActivity
import net.ralterio.kit.utils.user.UserManager

class FloatTaskTimeWindowView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttrStyle: Int = 0
) : FrameLayout(context, attributeSet, defAttrStyle) {

    /**
     * Inflates straight into this FrameLayout (attachToParent is true), so the binding's views are
     * this view's only children.
     */
    private val binding = ViewFloatTaskTimeWindowBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Set by `bindTask`; while it is null every interval calculation falls back to 15 seconds.
     */
    private var taskItem: TaskCenterItem? = null
    /**
     * True when `bindTask` ran before attach; `onAttachedToWindow` then applies the state once,
     * with animate left false.
     */
    private var pendingShow = false

    /**
     * Decides which stored progress is read: "Listener" reads the listener progress and any other
     * value reads the reader progress. The close button instead tests for "Reader", and any other
     * value counts as listener.
     */
    internal var fromType = "Listener"

    val statusLogin = "Login"
    val statusStart = "Start"
    val statusAfoot = "Afoot"
    val statusFinish = "Finish"
    /**
     * Read by the click handler and `resumeAnimation`; login and finish keep the ring animator
     * from starting.
     */
    private var currentStatus = statusLogin

    /**
     * Time left in milliseconds, worked out by the show methods and used by `startAnimation` as
     * the animator duration.
     */
    private var countdownMillis: Int = 0
    /**
     * Ring value on the 0..10000 scale that the animator starts from.
     */
    private var startProgress: Int = 0
    private var progressAnimator: ValueAnimator? = null


    /**
     * Set once the ring animator ends, and never cleared. From then on `updateState` chooses the
     * afoot state even when no sub-task has a non-zero status.
     */
    private var animationFinished = false

    init {
        visibility = VISIBLE
        clipChildren = false
        clipToPadding = false
        // The badge is 104dp tall and placed at x 0, 120dp below the top of the container's safe
        // area.
        layoutParams = FloatWindowContainer.LayoutParams(
            LayoutParams.WRAP_CONTENT,
            with(BasicResource) { (104).dpToPx() },
        ) { _, _, safeArea ->
            FloatWindowContainer.Position(
                0,
                safeArea.top + with(BasicResource) { (120).dpToPx() },
                false
            )
        }

        // Not logged in opens the login screen; every other state opens the task centre with its
        // close view shown. Does nothing when no activity is resumed.
        binding.root.setSafeClickListener {
            val activity = YouthAppLifecycleUtils.getTopResumedActivity() ?: return@setSafeClickListener
            if (currentStatus == statusLogin) {
                WXEntryActivity.start(activity)
            } else {
                ContainerActivity.start(
                    activity,
                    TaskCenterFragment::class.java,
                    Bundle().apply {
                        putBoolean("show_close_view", true)
                    }
                )
            }
        }


        // Picks the first state from the login flag alone, because no task is bound yet at this
        // point.
        if (!UserManager.isLoggedIn) {
            currentStatus = statusLogin
            showLoginState()
        } else {
            currentStatus = statusStart
            showStartState()
        }
        bindCloseButton()
    }

    @SuppressLint("SetTextI18n")
    private fun showCountdownState(animate: Boolean) {
        val listener = fromType == "Listener"
        // Progress runs on a 0..10000 scale over the task's check interval (seconds).
        if (listener) {
            countdownMillis = (taskItem?.taskCheckInterval
                ?: 15) - CommonParamsUtil.getListenerTaskStorageProgress().value - if (animate) 0 else 1
            countdownMillis *= 1000
            startProgress =
                (10000f * CommonParamsUtil.getListenerTaskStorageProgress().value / (taskItem?.taskCheckInterval
                    ?: 15)).toInt()
        } else {
            countdownMillis = (taskItem?.taskCheckInterval
                ?: 15) - CommonParamsUtil.getReaderTaskStorageProgress().value - if (animate) 0 else 1
            countdownMillis *= 1000
            startProgress =
                (10000f * CommonParamsUtil.getReaderTaskStorageProgress().value / (taskItem?.taskCheckInterval
                    ?: 15)).toInt()
        }
        binding.progressRing.updateProgress(startProgress)
        binding.progressRing.visibility = View.VISIBLE
        // With animate false only the ring's static value is shown; `resumeAnimation` can start
        // the animator later.
        if (animate)
            startAnimation()
        binding.animationView.imageAssetsFolder = "float/read_time/fall/images"
        binding.animationView.setAnimation("float/read_time/fall/data.json")
        binding.animationView.progress = 0f
        binding.animationView.playAnimation()
        binding.animationView.visibility = View.VISIBLE

        // With no claimed score the title text is shown; otherwise the ticker shows the score.
        if ((taskItem?.claimedRewardScore ?: 0) <= 0) {
            binding.titleLabel.text = "去赚钱"
            binding.titleLabel.visibility = View.VISIBLE
            binding.tickerView.visibility = View.GONE
        } else {
            binding.titleLabel.visibility = View.GONE
            binding.tickerView.text = (taskItem?.claimedRewardScore ?: 0).toString()
            binding.tickerView.visibility = View.VISIBLE
        }

        binding.timeLabel.text = "换现金"

    }

    /**
     * Only hides the ring and title, leaving the ticker and the countdown fields as they were.
     */
    private fun showLoginState() {
        binding.progressRing.visibility = View.GONE
        binding.animationView.imageAssetsFolder = "float/read_time/shake/images"
        binding.animationView.setAnimation("float/read_time/shake/data.json")
        binding.animationView.playAnimation()
        binding.animationView.visibility = View.VISIBLE
        binding.titleLabel.visibility = View.GONE
        binding.timeLabel.text = "登录领取"
    }

    /**
     * Works out the same countdown and start progress as the countdown state, always taking off
     * the extra second. The fall animation is paused on its first frame and no ring animator is
     * started.
     */
    private fun showStartState() {
        val listener = fromType == "Listener"
        if (listener) {
            countdownMillis =
                (taskItem?.taskCheckInterval
                    ?: 15) - CommonParamsUtil.getListenerTaskStorageProgress().value - 1
            countdownMillis *= 1000
            startProgress =
                (10000f * CommonParamsUtil.getListenerTaskStorageProgress().value / (taskItem?.taskCheckInterval
                    ?: 15)).toInt()
        } else {
            countdownMillis =
                (taskItem?.taskCheckInterval
                    ?: 15) - CommonParamsUtil.getReaderTaskStorageProgress().value - 1
            countdownMillis *= 1000
            startProgress =
                (10000f * CommonParamsUtil.getReaderTaskStorageProgress().value / (taskItem?.taskCheckInterval
                    ?: 15)).toInt()
        }
        binding.progressRing.updateProgress(startProgress)
        binding.progressRing.visibility = View.VISIBLE

        binding.animationView.imageAssetsFolder = "float/read_time/fall/images"
        binding.animationView.setAnimation("float/read_time/fall/data.json")
        binding.animationView.progress = 0f
        binding.animationView.pauseAnimation()
        binding.animationView.visibility = View.VISIBLE

        binding.titleLabel.text = "去赚钱"
        binding.titleLabel.visibility = View.VISIBLE
        binding.tickerView.visibility = View.GONE

        binding.timeLabel.text = "换现金"

    }

    /**
     * A null animator gives null, which is not false, so nothing happens.
     */
    fun pauseAnimation() {
        if (!isAttachedToWindow) return
        if (progressAnimator?.isPaused == false) {
            progressAnimator?.pause()
        }
    }

    /**
     * Always replaces any running animator, so the ring restarts from startProgress. Android also
     * calls onAnimationEnd after cancelling a started animator, so this cancel can set
     * `animationFinished`. Example: countdownMillis 20000 gives a linear run of 19800 ms from 3333
     * to 10000.
     */
    fun startAnimation() {
        if (!isAttachedToWindow) return
        progressAnimator?.cancel()
        progressAnimator = null
        progressAnimator =
            ValueAnimator.ofInt(startProgress, 10000).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {

                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (!animationFinished)
                            animationFinished = true
                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
                addUpdateListener {
                    binding.progressRing.updateProgress(it.animatedValue as Int)
                }
                interpolator = LinearInterpolator()
                duration = (countdownMillis - 200).coerceAtLeast(1).toLong()
                start()
            }

    }

    /**
     * Each tap adds one to the close count for the matching source, then asks the window manager
     * to hide that badge.
     */
    fun bindCloseButton() {
        binding.secondIcon.setSafeClickListener {
            if (fromType == "Reader") {
                CommonParamsUtil.getReaderFloatWindowCloseCount().value += 1
                FloatWindowManager.hideReaderTask()
            } else {
                CommonParamsUtil.getListenerFloatWindowCloseCount().value += 1
                FloatWindowManager.hideListenerTask()
            }
        }
    }

    /**
     * Stores the item even when detached, so the deferred update uses the latest bound item.
     */
    fun bindTask(
        taskCenterItem: TaskCenterItem,
        animate: Boolean = false
    ) {
        taskItem = taskCenterItem
        if (!isAttachedToWindow) {
            pendingShow = true
            return
        }
        updateState(animate)
    }

    @SuppressLint("SetTextI18n")
    fun updateState(animate: Boolean = false) {
        if (!UserManager.isLoggedIn) {
            currentStatus = statusLogin
            showLoginState()
            return
        }
        if (taskItem?.subTask.isNullOrEmpty()) return
        visibility = VISIBLE
        val subTasks = taskItem?.subTask ?: return
        var awardingOrCompletedCount = 0
        var completedCount = 0
        subTasks.forEach {
            if (it.status == 1)
                awardingOrCompletedCount++
            if (it.status != 0)
                completedCount++
        }
        if (completedCount == subTasks.size) {
            currentStatus = statusFinish
            showFinishState()
            return
        }
        if (animationFinished || awardingOrCompletedCount > 0 || completedCount > 0) {
            currentStatus = statusAfoot
            showCountdownState(animate)
            return
        }
        currentStatus = statusStart
        showStartState()
    }

    /**
     * Holds the icon's last screen position between layout passes; it starts at (0, 0), so the
     * first real position counts as a move.
     */
    private val screenLocation = IntArray(2)

    // When the backdrop moves on screen, anchor it to the side of the parent nearest this view.
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // Re-anchors only when the icon's screen position changed, so the layout change it makes
        // does not repeat on the next pass with the same position. Example: parent width 1080,
        // left 100, width 200 gives a centre of 200, which is below 540, so the icon anchors to
        // the start.
        try {
            val currentX = screenLocation[0]
            val currentY = screenLocation[1]
            binding.firstIcon.getLocationOnScreen(screenLocation)
            if (currentX != screenLocation[0] || currentY != screenLocation[1]) {
                if (left + width / 2 < (parent as ViewGroup).width / 2) {
                    binding.firstIcon.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        endToEnd = ConstraintLayout.LayoutParams.UNSET
                        marginStart = with(BasicResource) { (12).dpToPx() }
                    }
                } else {
                    binding.firstIcon.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        startToStart = ConstraintLayout.LayoutParams.UNSET
                        marginEnd = with(BasicResource) { (12).dpToPx() }
                    }
                }
            }
        } catch (t: Throwable) {
            // Any failure, such as a parent that is not a ViewGroup, is printed and the pass is
            // skipped.
            t.printStackTrace()
        }
    }

    fun registerLayoutListener() {
        viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    fun unregisterLayoutListener() {
        viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * Hides the ring and both score labels and shows the shake animation paused on its first
     * frame; any running ring animator is left alone.
     */
    fun showFinishState() {
        binding.progressRing.visibility = View.GONE

        binding.titleLabel.visibility = View.GONE
        binding.tickerView.visibility = View.GONE


        binding.animationView.imageAssetsFolder = "float/read_time/shake/images"
        binding.animationView.setAnimation("float/read_time/shake/data.json")
        binding.animationView.progress = 0f
        binding.animationView.pauseAnimation()
        binding.animationView.visibility = View.VISIBLE

        binding.timeLabel.text = "换现金"
    }

    /**
     * Paused animators resume where they stopped and started ones are left alone. When there is no
     * animator, or it has already ended, a new run starts from startProgress.
     */
    fun resumeAnimation() {
        if (!isAttachedToWindow) return
        if (currentStatus == statusFinish || currentStatus == statusLogin) return
        if (progressAnimator?.isPaused == true) {
            progressAnimator?.resume()
        } else if (progressAnimator?.isStarted == true) {
            return
        } else {
            startAnimation()
        }
    }

    override fun onAttachedToWindow() {
        // Registered before super so the listener is already there for the first layout after
        // attach.
        registerLayoutListener()
        super.onAttachedToWindow()
        if (pendingShow) {
            pendingShow = false
            // Called without animate, so a bind that asked for animation before attach shows the
            // static countdown.
            updateState()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterLayoutListener()
    }


}
