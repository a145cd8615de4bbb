/*
 * Renders a floating task button that shows withdrawal-task progress and routes taps to login, the
 * task center or withdrawal. State arrives through setTaskCenterItem and updateState, which count
 * sub-task statuses, set currentStatus to one of the status strings and call the matching show
 * method to fill statusText, amountText and footerText. An item set before attach is held back by
 * pendingAttachShow until onAttachedToWindow renders it. A global layout listener is added on
 * attach and removed on detach; it anchors firstIcon to whichever half of the parent the view sits
 * in. Outside code calls tickCountdown repeatedly to decrement afootCountdown and refresh the
 * countdown text.
 */
package com.torbebex.reader.widget.window

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.torbebex.basic.BasicResource
import com.torbebex.basic.BasicResource.dpToPx
import com.torbebex.basic.utils.CommonMethodUtil
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.module.weChart.WXEntryActivity
import com.calmeno.novel.task.reward.FloatWindowManager
import com.calmeno.novel.ui.account.WithdrawActivity
import com.calmeno.novel.ui.home.taskCenter.TaskCenterFragment
import com.calmeno.novel.window.impl.FloatWindowContainer
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.model.TaskCenterItem
import com.renrezo.base.utils.YouthAppLifecycleUtils
import com.renrezo.base.utils.RichSpanString
import com.renrezo.base.utils.RichSpanned
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ViewFloatTaskWithdrawWindowBinding
import net.ralterio.kit.ui.activity.ContainerActivity
import net.ralterio.kit.utils.user.UserManager

/**
 * 听书时段任务悬浮按钮
 */
class FloatTaskWithdrawWindowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout becomes a child of this FrameLayout during
     * construction and binding views exist before init runs.
     */
    private val binding = ViewFloatTaskWithdrawWindowBinding.inflate(LayoutInflater.from(context), this, true)
    private var taskItem: TaskCenterItem? = null

    /**
     * Set when setTaskCenterItem runs while detached; onAttachedToWindow clears it and runs
     * updateState once.
     */
    private var pendingAttachShow = false

    /** 记录已领取的子任务数量 */
    var localClaimedCount = 0

    /**
     * Remaining units until the next sub-task threshold: updateState sets it to nextTime minus
     * stored progress unless manualCalc, and tickCountdown decrements it; e.g. nextTime 600 and
     * progress 450 give 150. Values of zero or below show the default amount text.
     */
    var afootCountdown = 0

    /**
     * Besides toggling secondIcon, a true value makes updateState treat the saved amount as empty,
     * which hides buttonLayout.
     */
    var closeable = false
        set(value) {
            field = value
            binding.secondIcon.setVisibility(if (value) VISIBLE else GONE)
        }

    /**
     * Selects the reading or listening countdown text, the close counter and hide call, and, in
     * updateState, which progress store is read.
     */
    internal var fromType: String = "Listener" // Listener | Reader

    /**
     * currentStatus holds one of these; onWithdrawClick, tickCountdown and updateState branch on
     * it.
     */
    val statusLogin = "Login"
    val statusStart = "Start"
    val statusAfoot = "Afoot"
    val statusAward = "Award"
    val statusFinish = "Finish"

    private var currentStatus = statusLogin

    /**
     * Last screen position of firstIcon, also the output buffer of getLocationOnScreen; starts at
     * (0, 0).
     */
    private val windowLocation = IntArray(2)

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        updateBackdropLayout()
    }

    init {
        visibility = VISIBLE
        clipChildren = false
        clipToPadding = false
        // Position lambda places the view at x 0, 220 dp below the top of the safe area.
        layoutParams = FloatWindowContainer.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ) { _, _, safeArea ->
            FloatWindowContainer.Position(
                0,
                safeArea.top + 220.dpToPx(),
                false,
            )
        }
        binding.root.setSafeClickListener {
            onWithdrawClick()
        }
        binding.buttonLayout.setSafeClickListener {
            onMessageClick(context)
        }
        binding.secondIcon.setVisibility(GONE)
        binding.buttonLayout.setVisibility(GONE)

        // No task item exists yet, so a logged-in user sees the start text with the default
        // amount, because afootCountdown is still 0.
        if (!UserManager.isLoggedIn) {
            currentStatus = statusLogin
            showLoginStatus()
        } else {
            currentStatus = statusStart
            showStartStatus()
        }

        bindCloseButton()

    }

    private fun onWithdrawClick() {
        // Does nothing when no activity is resumed, since both targets need one to start from.
        val ownerActivity = YouthAppLifecycleUtils.getResumedActivity() ?: return
        if (currentStatus == statusLogin) {
            WXEntryActivity.start(ownerActivity)
        } else {
            val bundle = Bundle().apply {
                putBoolean("show_close_view", true)
            }
            ContainerActivity.startFragment(ownerActivity, TaskCenterFragment::class.java, bundle)
        }
    }

    private fun onMessageClick(context: Context) {
        if (!UserManager.isLoggedIn) {
            WXEntryActivity.start(context)
        } else {
            WithdrawActivity.startActivity(context)
        }
    }

    private fun updateBackdropLayout() {
        try {
            // Returns when firstIcon has not moved since the last pass; assigning layoutParams
            // below requests another layout, which calls this again and must stop here.
            val originalX = windowLocation[0]
            val originalY = windowLocation[1]
            binding.firstIcon.getLocationOnScreen(windowLocation)
            if (originalX == windowLocation[0] && originalY == windowLocation[1]) {
                return
            }
            // Compares the view's centre in parent coordinates with the parent's centre; e.g.
            // parent 1080 wide, left 40 and width 200 give 140 < 540, so firstIcon is anchored to
            // the start side.
            val currentX = left + width / 2
            val parentMiddle = (parent as ViewGroup).width / 2

            if (currentX < parentMiddle) {
                val layoutParams =
                    binding.firstIcon.layoutParams as ConstraintLayout.LayoutParams
                // -1 unsets the opposite constraint so firstIcon is tied to one side only.
                layoutParams.endToEnd = -1
                layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.setMarginStart(
                    with(BasicResource) { (12).dpToPx() }
                )
                binding.firstIcon.layoutParams = layoutParams
                binding.buttonLayout.setBackgroundResource(R.drawable.bg_float_message_start)
            } else {
                val layoutParams =
                    binding.firstIcon.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.startToStart = -1
                layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                layoutParams.setMarginEnd(
                    with(BasicResource) { (12).dpToPx() }
                )
                binding.firstIcon.layoutParams = layoutParams
                binding.buttonLayout.setBackgroundResource(R.drawable.bg_float_message_end)
            }
        } catch (e : Throwable) {
            // 位置调整失败时忽略
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showAfootStatus(count: Int) {
        // count is the number of sub-tasks with status 1; the badge appears only when it is
        // positive.
        if(count > 0) {
            binding.statusText.setText("${count}笔")
            binding.statusText.setVisibility(VISIBLE)
        } else {
            binding.statusText.setVisibility(GONE)
        }
        if(afootCountdown > 0) {
            if(fromType == "Reader"){
                binding.amountText.setText("再读书\n${CommonMethodUtil.formatTwoDigits(afootCountdown)}")
            } else {
                binding.amountText.setText("再听书\n${CommonMethodUtil.formatTwoDigits(afootCountdown)}")
            }
        } else {
            binding.amountText.setText("最高获得\n100元")
        }
        binding.footerText.setText("微信打款")
    }

    @SuppressLint("SetTextI18n")
    private fun showAwardStatus(count: Int, taskItem: TaskCenterItem?) {
        if(count > 0) {
            binding.statusText.setText("${count}笔")
            binding.statusText.setVisibility(VISIBLE)
        } else {
            binding.statusText.setVisibility(GONE)
        }
        // Falls back to "100" when no item is passed.
        val score = taskItem?.score ?: "100"
        binding.amountText.setText("最高获得\n${score}元")
        binding.footerText.setText("待领取")

        // While an item is stored, re-runs updateState after 5000 ms with manualCalc false so the
        // countdown is recomputed; each award render that follows schedules another.
        if(this.taskItem != null) {
            postDelayed({
                refreshDelayed()
            }, 5000)
        }
    }

    private fun refreshDelayed() {
        updateState(manualCalc = false)
    }

    @SuppressLint("SetTextI18n")
    private fun showLoginStatus() {
        binding.statusText.setVisibility(GONE)
        binding.amountText.setText("最高获得\n100元")
        binding.footerText.setText("微信打款")
        binding.buttonLayout.setVisibility(GONE)
    }

    @SuppressLint("SetTextI18n")
    private fun showStartStatus() {
        binding.statusText.setVisibility(GONE)
        if(afootCountdown > 0) {
            if(fromType == "Reader"){
                binding.amountText.setText("再读书\n${CommonMethodUtil.formatTwoDigits(afootCountdown)}")
            } else {
                binding.amountText.setText("再听书\n${CommonMethodUtil.formatTwoDigits(afootCountdown)}")
            }
        } else {
            binding.amountText.setText("最高获得\n100元")
        }
        binding.footerText.setText("微信打款")
        binding.buttonLayout.setVisibility(GONE)
    }

    private fun onCloseClick() {
        // Raises the close counter for the current mode, then asks FloatWindowManager to hide that
        // mode's window.
        if(fromType == "Reader") {
            CommonParamsUtil.getReaderFloatWindowCloseCount().value++
            FloatWindowManager.hideReaderTask()
        } else {
            CommonParamsUtil.getListenerFloatWindowCloseCount().value++
            FloatWindowManager.hideListenerTask()
        }
    }

    private fun buildMiniMoneySpan(builder: RichSpanString) {
        builder.append("已存 ")
        // Shows "0" when there is no item or no saved amount.
        builder.appendRichText(taskItem?.miniMoney ?: "0") {
            applyMiniMoneyStyle(this)
        }
        builder.append(" 元")
    }

    private fun applyMiniMoneyStyle(richSpanned: RichSpanned) {
        val basicResource = BasicResource
        richSpanned.foregroundColorAll(basicResource.themeColor())
        richSpanned.absoluteSize(with(basicResource) { 13.4.dpToPx() })
        richSpanned.bold(1)
    }

    fun tickCountdown() {
        // Decrements in every state except Finish, but rewrites text only in Afoot or Start while
        // the value is still positive, so at zero the last shown number remains.
        if(!isAttachedToWindow) {
            return
        }
        if(currentStatus == statusFinish) {
            return
        }
        afootCountdown--
        if((currentStatus == statusAfoot || currentStatus == statusStart) && afootCountdown > 0) {
            if(fromType == "Reader"){
                binding.amountText.setText("再读书\n${CommonMethodUtil.formatTwoDigits(afootCountdown)}")
            } else {
                binding.amountText.setText("再听书\n${CommonMethodUtil.formatTwoDigits(afootCountdown)}")
            }
        }
    }

    fun removeLayoutListener() {
        viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    @SuppressLint("SetTextI18n")
    fun showTomorrowStatus() {
        binding.statusText.setVisibility(GONE)
        binding.amountText.setText("明日\n再来")
        binding.footerText.setText("微信打款")
    }

    /**
     * Runs from init; calling it again replaces the previous close listener.
     */
    fun bindCloseButton() {
        binding.secondIcon.setSafeClickListener {
            onCloseClick()
        }
    }

    /**
     * @param manualCalc true 为手动计算 false 为 时段计算
     */
    fun setTaskCenterItem(item: TaskCenterItem, manualCalc : Boolean = false) {
        // Stored even while detached so the deferred updateState in onAttachedToWindow can read
        // it.
        taskItem = item
        if(!isAttachedToWindow) {
            pendingAttachShow = true
            return
        }
        updateState(manualCalc)
    }

    @SuppressLint("SetTextI18n")
    fun updateState(manualCalc: Boolean = false) {
        // currentStatus is left unchanged here, so onWithdrawClick still branches on the earlier
        // value.
        if (!UserManager.isLoggedIn) {
            showLoginStatus()
            return
        }

        val list = taskItem?.subTask
        // A null or empty subTask list leaves the view and currentStatus untouched.
        if(!list.isNullOrEmpty()) {
            val minMoney = if(closeable) {
                ""
            } else {
                taskItem?.miniMoney
            }
            if(minMoney.isNullOrEmpty() || minMoney == "0") {
                binding.buttonLayout.setVisibility(GONE)
            } else {
                binding.buttonLayout.setVisibility(VISIBLE)
                binding.buttonText.setText(RichSpanString.create {
                    buildMiniMoneySpan(this)
                })
            }
            // 待领取状态
            var toBeAwardedCount = 0
            // 下一个任务
            var nextTaskItem: TaskCenterItem? = null
            var finishCount = 0
            // Status 1 counts as awaiting award, and the last such sub-task becomes nextTaskItem;
            // any non-zero status counts as finished, so status 1 adds to both counts.
            list.forEach { subTask ->
                if(subTask.status == 1) {
                    toBeAwardedCount++
                    nextTaskItem = subTask
                }
                if(subTask.status != 0) {
                    finishCount++
                }
            }
            // E.g. statuses [2, 2, 1] give finishCount 3 of 3, so the Finish state wins even
            // though one award is pending.
            if(finishCount == list.size) {
                currentStatus = statusFinish
                showTomorrowStatus()
            } else {
                if(!manualCalc) {
                    val totalTime = taskItem?.nextTime ?: 0 // 下一个任务进行所要达到的时段累计
                    val now = if (fromType == "Listener") {
                        CommonParamsUtil.getListenerTaskStorageProgress().value
                    } else {
                        CommonParamsUtil.getReaderTaskStorageProgress().value
                    }
                    // May go negative when progress exceeds nextTime.
                    afootCountdown = totalTime - now
                }

                // E.g. first update with statuses [1, 0, 0]: 1 ≠ localClaimedCount 0, so Award;
                // the next update with the same list sees 1 == 1 and shows Afoot.
                if(toBeAwardedCount > 0 || finishCount > 0) {
                    if(localClaimedCount != toBeAwardedCount) {
                        currentStatus = statusAward
                        showAwardStatus(toBeAwardedCount, nextTaskItem)
                    } else {
                        currentStatus = statusAfoot
                        showAfootStatus(toBeAwardedCount)
                    }
                    // Remembered so a repeat update with an unchanged pending count falls into
                    // Afoot rather than Award.
                    localClaimedCount = toBeAwardedCount
                } else {
                    currentStatus = statusStart
                    showStartStatus()
                }
            }
        }
    }

    fun addLayoutListener() {
        viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onAttachedToWindow() {
        // Listener is registered before super and the pending render, so any layout pass after
        // attach repositions firstIcon.
        addLayoutListener()
        super.onAttachedToWindow()
        if(pendingAttachShow) {
            pendingAttachShow = false
            updateState()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Paired with the attach registration so the listener does not stay on the tree after
        // detach.
        removeLayoutListener()
    }



}
