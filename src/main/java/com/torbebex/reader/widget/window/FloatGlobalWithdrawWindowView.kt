/*
 * A floating cash-reward window that counts down how long the user must stay on certain pages and
 * then reports that time to a server. show() stores a TaskCenterItem and calls updateTaskState(),
 * which tallies subtask statuses, restores the saved stay time from SPUtils and may flash a reward
 * tip for 3 seconds. On attach, a lifecycle observer is added to the view tree's owner. A resume
 * on a target page builds and starts a RewardViewAnimator; its ticks update the countdown label
 * and its end calls reportUseTime(). A pause saves the stay time and stops the animator, and a
 * successful report zeroes the saved time and asks the top activity to refresh its config.
 */
package com.torbebex.reader.widget.window

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableInt
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.blankj.utilcode.util.ActivityUtils
import com.torbebex.basic.BasicResource
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.module.BaseMiddleActivity
import com.torbebex.reader.module.home.HomeActivity
import com.torbebex.reader.module.home.child.drama.DramaDetailActivity
import com.torbebex.reader.module.listener.ListenerActivity
import com.torbebex.reader.module.reader.ReaderActivity
import com.torbebex.reader.module.weChart.WXEntryActivity
import com.calmeno.novel.task.reward.FloatWindowManager
import com.calmeno.novel.task.reward.impl.OnEndListener
import com.calmeno.novel.task.reward.impl.OnUpdateListener
import com.calmeno.novel.task.reward.impl.RewardViewAnimator
import com.calmeno.novel.ui.home.taskCenter.TaskCenterFragment
import com.calmeno.novel.window.impl.FloatWindowContainer
import com.mitabex.basic.bean.user.BasicResultV5
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.ext.startShakeAnimation
import com.mitabex.basic.model.TaskCenterItem
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.net.subscribeResultV5
import com.mitabex.basic.util.sp.SPUtils
import com.renrezo.base.utils.YouthAppLifecycleUtils
import com.renrezo.base.utils.RichSpanString
import com.renrezo.base.utils.RichSpanned
import com.renrezo.base.utils.YouthLogger
import com.renrilio.ninenine.databinding.ViewFloatGlobalWithdrawWindowBinding
import kotlin.math.ceil
import net.ralterio.kit.ui.activity.ContainerActivity
import net.ralterio.kit.utils.user.UserManager

class FloatGlobalWithdrawWindowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val tag = this::class.java.simpleName

    private lateinit var binding: ViewFloatGlobalWithdrawWindowBinding

    /**
     * Set only by show(). While it is null, updateTaskState() returns early and
     * startRewardAnimator() does nothing.
     */
    var taskConfig: TaskCenterItem? = null
        private set
    /**
     * Its started flag goes true when a report is sent and back to false when that report fails.
     */
    lateinit var statusCtrl: ReadWithdrawStausControl
        private set

    /**
     * Rebuilt by every startRewardAnimator() call, which stops the previous instance first so two
     * countdowns never tick at once.
     */
    private var rewardAnimator: RewardViewAnimator? = null

    /**
     * Kept so that removeLifecycleObserver() can detach it before a new one is added.
     */
    private var lifecycleObserver: LifecycleEventObserver? = null

    companion object {
        /**
         * Passed as the type argument of readWithdrawReport and written to the debug log.
         */
        val currentType = 2

        /**
         * Shared by every instance. It is set on ON_RESUME and cleared on ON_PAUSE, and
         * updateTaskState() only resumes the countdown while it is true.
         */
        var onTargetPage = false

        /**
         * 本轮剩余倒计时秒数。
         *
         * 为0时,表示时间到了,正在发放奖励
         */
        val countdownSeconds = ObservableInt(0)
    }


    init {
        // The binding is inflated with this view as its parent and attached, so binding.root's
        // visibility controls the visible content.
        binding = ViewFloatGlobalWithdrawWindowBinding.inflate(LayoutInflater.from(context), this, true)

        statusCtrl = ReadWithdrawStausControl()

        // Children may draw outside this view's bounds, for example while the badge shakes.
        clipChildren = false
        clipToPadding = false

        // The height is fixed at 140dp and the width wraps content; FloatWindowContainer gets the
        // position from computePosition().
        val layoutParams = FloatWindowContainer.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            with(BasicResource) { (140).dpToPx() }
        ) { parentWidth, parentHeight, safeArea ->
            computePosition(parentWidth, parentHeight, safeArea)
        }
        this.layoutParams = layoutParams

        binding.leftIcon.setSafeClickListener {
            onBackdropClick()
        }
        binding.rightIcon.setSafeClickListener {
            onCloseClick()
        }

        // Logged-out users start with the content hidden.
        if (!UserManager.isLoggedIn) {
            resetView()
        }
    }

    /**
     * Count of status-1 subtasks from the last updateTaskState() pass, shown as the badge number.
     * lastStatus1Index is the index of the last such subtask.
     */
    var status1Count = 0
    var lastStatus1Index = -1

    /**
     * A tip is shown only when lastStatus1Index exceeds this value, so the same subtask is not
     * announced twice.
     */
    var lastShowRewardTipsIndex = -1

    var allClaimed = false

    var allComplete = false

    /**
     * Seconds required for the current round, taken from taskConfig.nextTime. Zero means no
     * countdown is started.
     */
    var currentRoundTotalTime = 0

    /**
     * Seconds already spent in this round. Each animator tick updates it, and it is persisted on
     * pause so progress carries across pages.
     */
    var currentRoundStayTime = 0

    /**
     * True while the 3-second reward tip is on screen. The countdown label is not touched during
     * that time.
     */
    var showRewardTipsTime = false

    private fun onCountdownFinished() {
        binding.firstLabel.text = "奖励\n发放中"
        countdownSeconds.set(0)
        // reportUseTime() still returns early unless the stay time has reached the round total.
        reportUseTime()
    }

    private fun updateStatus1Badge() {
        if (status1Count > 0) {
            binding.secondLabel.text = "${status1Count}笔"
            binding.secondLabel.visibility = View.VISIBLE
            // The value passed is 17.6dp converted to pixels.
            binding.secondLabel.startShakeAnimation(with(BasicResource) { (17.6).dpToPx() }.toFloat())
        } else {
            binding.secondLabel.visibility = View.GONE
            binding.secondLabel.clearAnimation()
        }
    }

    private fun refreshTaskStatus(async: Boolean = false) {
        updateTaskState(async)
    }

    private fun saveStayTimeAndPause() {
        // Only a positive value is saved, so a zero never overwrites stored progress. Clearing the
        // stored value is done directly in onWithdrawSuccess().
        if (currentRoundStayTime > 0) {
            SPUtils.floatReadWithdrawWindowRoundStayTime.value = currentRoundStayTime
        }
        rewardAnimator?.let {
            if (it.isRunning()) {
                it.stop()
            }
        }
    }

    /**
     * Nothing is refreshed unless the top activity is a BaseMiddleActivity.
     */
    private fun refreshTaskCenterConfig() {
        (ActivityUtils.getTopActivity() as? BaseMiddleActivity)?.forceRefreshTaskCenterConfig()
    }

    /**
     * Always returns x = 0 and a y of 238dp below the safe area's top. The parent sizes are
     * ignored.
     */
    private fun computePosition(
        parentWidth: Int,
        parentHeight: Int,
        safeArea: Rect
    ): FloatWindowContainer.Position {
        val offsetY = safeArea.top + with(BasicResource) { (238).dpToPx() }
        return FloatWindowContainer.Position(0, offsetY, false)
    }

    /**
     * Does nothing if no activity is resumed. Logged-out users go to WXEntryActivity, and
     * logged-in users get TaskCenterFragment in a ContainerActivity with show_close_view set.
     */
    private fun onBackdropClick() {
        YouthAppLifecycleUtils.getResumedActivity()?.let {
            if (!UserManager.isLoggedIn) {
                WXEntryActivity.start(it)
            } else {
                val args = Bundle().apply {
                    putBoolean("show_close_view", true)
                }
                ContainerActivity.start(
                    it,
                    TaskCenterFragment::class.java,
                    args
                )
            }
        }
    }

    private fun onCloseClick() {
        // The stored close count is incremented before FloatWindowManager is told to update.
        CommonParamsUtil.getGlobalWithdrawFloatWindowCloseCount().value++
        FloatWindowManager.updateGlobalWithdraw(true)
    }

    private fun addLifecycleObserver() {
        // Removing first keeps a single observer even when the view is attached repeatedly. If the
        // view tree has no lifecycle owner, no observer is added and lifecycle events never resume
        // the countdown.
        removeLifecycleObserver()
        val lifecycleOwner = ViewTreeLifecycleOwner.get(this) ?: return
        val observer = LifecycleEventObserver { owner, event ->
            onLifecycleEvent(lifecycleOwner, owner, event)
        }
        lifecycleObserver = observer
        lifecycleOwner.lifecycle.addObserver(observer)
    }

    private fun onLifecycleEvent(
        lifecycleOwner: LifecycleOwner,
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        // The page type is taken from the owner captured at attach time, not from source.
        val sourceTag = lifecycleOwner::class.java.simpleName
        Log.e("caorx", "event = $event source=$sourceTag")
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // The countdown only runs on the reader, listener and drama detail pages, and on
                // the home page only when its isDramaTabShown() returns true.
                onTargetPage =
                    lifecycleOwner is ReaderActivity || lifecycleOwner is ListenerActivity || lifecycleOwner is DramaDetailActivity
                // On HomeActivity, isDramaTabShown() overrides the result of the check above.
                if (lifecycleOwner is HomeActivity) {
                    onTargetPage = lifecycleOwner.isDramaTabShown()
                }
                if (onTargetPage) {
                    resumeReward()
                }
            }
            // Leaving any page stops the countdown and persists its progress.
            Lifecycle.Event.ON_PAUSE -> {
                onTargetPage = false
                saveStayTimeAndPause()
            }
            Lifecycle.Event.ON_DESTROY -> {
                // Only HomeActivity also saves progress on destroy.
                if (lifecycleOwner is HomeActivity) {
                    saveStayTimeAndPause()
                }
            }
            else -> {}
        }
    }

    /**
     * From 300 seconds up, the value is rounded up to whole minutes: 301 s gives ceil(5.02) = 6
     * minutes. Below 300 it shows seconds, and zero or less shows 0 seconds.
     */
    private fun formatCountdown(seconds: Int): String {
        return when {
            seconds >= 300 -> {
                "${ceil(seconds / 60f).toInt()}分钟"
            }
            seconds <= 0 -> "0秒"
            else -> {
                "$seconds" + "秒"
            }
        }
    }


    /**
     * Holds leftIcon's last screen position, so onGlobalLayout() can skip work when nothing has
     * moved.
     */
    private val location = IntArray(2)
    /**
     * Kept as a field so the same listener instance can be removed in unregisterLayoutListener().
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        onGlobalLayout()
    }

    @SuppressLint("SetTextI18n")
    private fun updatePromptForClaim() {
        // The claim text shows when status-1 rewards exist and no subtask is at status 0.
        // Otherwise, once all are claimed, the come-back-tomorrow text shows. This runs after the
        // countdown text, so it overrides it.
        if (allComplete && status1Count > 0) {
            binding.firstLabel.visibility = View.VISIBLE
            binding.firstLabel.text = "奖励\n待领取"
        } else if (allClaimed) {
            binding.firstLabel.visibility = View.VISIBLE
            binding.firstLabel.text = "明日\n再来"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updatePrompt() {
        updateStatus1Badge()
        if (countdownSeconds.get() > -1 && !showRewardTipsTime) {
            binding.firstLabel.visibility = View.VISIBLE
            binding.firstLabel.text = "再看\n" + formatCountdown(countdownSeconds.get())
        } else {
            binding.firstLabel.visibility = View.GONE
        }
        updatePromptForClaim()
    }

    private fun startRewardAnimator() {
        // Both durations are in milliseconds: a 120 s round with 45 s stayed passes (45000,
        // 120000) to RewardViewAnimator.
        taskConfig ?: return
        if (currentRoundTotalTime <= 0) return

        rewardAnimator?.stop()

        val showDurationMs = currentRoundTotalTime * 1000L
        val hiddenDurationMs = currentRoundStayTime * 1000L

        rewardAnimator = RewardViewAnimator(hiddenDurationMs, showDurationMs).apply {
            updateListener = object : OnUpdateListener {
                override fun onUpdate(current: Long, total: Long) = onRewardTick(current, total)
            }
            endListener = object : OnEndListener {
                override fun onEnd() = onCountdownFinished()
            }
        }
    }

    /**
     * currentMillis is read as the elapsed time. With current 45500 and total 120000, the stay
     * time becomes 45 and the countdown (74500 / 1000) = 74 s, because integer division truncates.
     */
    private fun onRewardTick(currentMillis: Long, totalMillis: Long) {
        currentRoundStayTime = (currentMillis / 1000).toInt()
        countdownSeconds.set(((totalMillis - currentMillis) / 1000).toInt())
        if (countdownSeconds.get() > -1 && !showRewardTipsTime) {
            if (countdownSeconds.get() == 0) {
                binding.firstLabel.text = "奖励\n发放中"
            } else {
                binding.firstLabel.text = "再看\n" + formatCountdown(countdownSeconds.get())
            }
        }
    }

    /**
     * Runs 3 s after the tip appears. It clears the tip flag and restores the normal title and
     * countdown labels.
     */
    private fun hideRewardInfo() {
        showRewardTipsTime = false
        binding.actionContainer.visibility = View.GONE
        binding.firstLabel.visibility = View.VISIBLE
        binding.boldTitle.text = "领现金"
        updatePrompt()
    }

    private fun onWithdrawSuccess(it: BasicResultV5<Any>) {
        // Both the in-memory and the stored stay time are zeroed, so the next round starts from 0.
        currentRoundStayTime = 0
        SPUtils.floatReadWithdrawWindowRoundStayTime.value = 0
        refreshTaskCenterConfig()
    }

    private fun onWithdrawError() {
        // The saved stay time is kept when the request fails.
        statusCtrl.started = false
    }

    private fun resetStatusCounts() {
        status1Count = 0
        // The total is cleared here and set again only when nextTime is positive.
        currentRoundTotalTime = 0
    }

    private fun resumeReward() {
        // A fresh animator is built every time, starting from the current stay time.
        startRewardAnimator()
        rewardAnimator?.start()
    }

    private fun removeLifecycleObserver() {
        lifecycleObserver?.let {
            ViewTreeLifecycleOwner.get(this)?.lifecycle?.removeObserver(it)
        }
        lifecycleObserver = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The observer is added before the state update, so the page check can run once the owner
        // resumes.
        registerLayoutListener()
        addLifecycleObserver()
        updateTaskState()
    }


    fun registerLayoutListener() {
        viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }

    fun unregisterLayoutListener() {
        viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterLayoutListener()
    }


    // 位置变化时，根据悬浮窗所在半屏调整背景的对齐方向
    private fun onGlobalLayout() {
        // The old position is read before getLocationOnScreen overwrites the array; an unchanged
        // position returns early.
        val lastX = location[0]
        val lastY = location[1]
        binding.leftIcon.getLocationOnScreen(location)
        if (lastX == location[0] && lastY == location[1]) {
            return
        }
        // runCatching absorbs a failed cast, for example when the parent is not a ViewGroup or
        // leftIcon's params are not ConstraintLayout params.
        kotlin.runCatching {
            val centerX = left + width / 2
            val parentCenterX = (parent as ViewGroup).width / 2
            if (centerX < parentCenterX) {
                // 悬浮窗在左半屏，背景靠左对齐
                val params = binding.leftIcon.layoutParams as ConstraintLayout.LayoutParams
                // -1 is ConstraintLayout's UNSET and clears the opposite constraint; 0 is
                // PARENT_ID and anchors to the parent.
                params.endToEnd = -1
                params.startToStart = 0
                params.marginStart = with(BasicResource) { (10).dpToPx() }
                binding.leftIcon.layoutParams = params
            } else {
                // 悬浮窗在右半屏，背景靠右对齐
                val params = binding.leftIcon.layoutParams as ConstraintLayout.LayoutParams
                params.startToStart = -1
                params.endToEnd = 0
                params.marginEnd = with(BasicResource) { (10).dpToPx() }
                binding.leftIcon.layoutParams = params
            }
        }
    }

    /**
     * Hides both labels, then sets the root's visibility from the login state.
     */
    fun resetView() {
        binding.secondLabel.visibility = View.GONE
        binding.firstLabel.visibility = View.GONE
        binding.boldTitle.text = "领现金"
        if (UserManager.isLoggedIn) {
            binding.root.visibility = View.VISIBLE
        } else {
            binding.root.visibility = View.GONE
        }
    }


    /**
     * The root is forced visible before the update. With async set to true, only the labels are
     * refreshed.
     */
    fun show(taskConfig: TaskCenterItem, async: Boolean = false) {
        YouthLogger.debug(tag, "  currentType=$currentType")
        binding.root.visibility = View.VISIBLE
        this.taskConfig = taskConfig
        refreshTaskStatus(async)
    }

    @SuppressLint("SetTextI18n")
    fun updateTaskState(async: Boolean = false) {
        if (!UserManager.isLoggedIn) {
            resetView()
            return
        }
        // Logged-in users with no subtasks keep their previous labels and counters.
        val subTask = taskConfig?.subTask
        if (subTask.isNullOrEmpty()) {
            return
        }
        resetStatusCounts()
        // completeCount counts status-0 subtasks; when there are none, allComplete becomes true.
        var completeCount = 0
        var scoreText: String? = "0"

        taskConfig?.subTask?.let {
            it.forEachIndexed { index, item ->
                if (item.status == 0) {
                    completeCount++
                }
                if (item.status == 1) {
                    status1Count++
                    lastStatus1Index = index
                    // Ends as the score of the last status-1 subtask.
                    scoreText = item.score
                }
            }
        }

        allComplete = (completeCount == 0)
        // Set only when every subtask has status 2, so statuses [2, 2, 1] leave it unchanged.
        if (taskConfig?.subTask?.let { subTask ->
                val completeCount = subTask.count { it.status == 2 }
                completeCount == subTask.size
            } == true) {
            allClaimed = true
        }

        // Current progress is saved and the animator stopped before the round values are reloaded.
        saveStayTimeAndPause()
        // A missing or non-positive nextTime leaves the total at 0, so no countdown starts.
        val nextTime = taskConfig!!.nextTime ?: 0
        if (nextTime > 0) {
            currentRoundTotalTime = nextTime
            currentRoundStayTime = SPUtils.floatReadWithdrawWindowRoundStayTime.value
        }
        // The async path refreshes labels but never shows the tip or resumes the countdown.
        if (async) {
            updatePrompt()
            return
        }
        if (lastStatus1Index > lastShowRewardTipsIndex && !showRewardTipsTime) {
            lastShowRewardTipsIndex = lastStatus1Index
            showRewardTipsTime = true
            binding.actionContainer.visibility = View.VISIBLE
            binding.firstLabel.visibility = View.GONE
            binding.boldTitle.text = "待领取"
            binding.boldValue.text = RichSpanString().apply {
                append(RichSpanned("最高得\n").absoluteSize(BasicResource.spToPx(12)))
                // claimedRewardScore is used when it is positive; otherwise the last status-1
                // score is shown.
                append(
                    RichSpanned((taskConfig?.claimedRewardScore?.takeIf { it > 0.0 } ?: scoreText).toString())
                        .absoluteSize(BasicResource.spToPx(12))
                )
                append(RichSpanned("元").absoluteSize(BasicResource.spToPx(12)))
            }
            updateStatus1Badge()
            postDelayed({
                hideRewardInfo()
            }, 3000)
        }
        // The countdown resumes only when some subtask is still at status 0, a round total exists
        // and the current page is a target page.
        if (!allComplete && currentRoundTotalTime > 0 && onTargetPage) {
            resumeReward()
        }
        // While the tip is showing, hideRewardInfo() refreshes the labels later.
        if (!showRewardTipsTime) {
            updatePrompt()
        }
    }

    fun reportUseTime() {
        YouthLogger.debug(tag, "reportUseTime stayTime=$currentRoundStayTime currentType=$currentType")
        // Sends nothing until the stay time reaches the total: 119 of 120 seconds returns early.
        if (currentRoundStayTime < currentRoundTotalTime) {
            return
        }
        // Progress is saved and the animator stopped before the report is sent. The started flag
        // is set before the request goes out.
        saveStayTimeAndPause()
        statusCtrl.started = true
        ApiService.requestService.readWithdrawReport(currentRoundTotalTime, currentType)
            .subscribeResultV5(
                success = { onWithdrawSuccess(it) },
                error = { onWithdrawError() }
            )
    }
}
