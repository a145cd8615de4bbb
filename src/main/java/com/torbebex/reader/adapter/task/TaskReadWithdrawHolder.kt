/*
 * Binds a task-center card for a read-to-withdraw task: a header, a horizontal strip with one plan
 * view per sub-task, a countdown subtitle and two buttons that open the home book store tab.
 * bindTask drives the flow: it rebuilds the strip, notes the first pending (status 0) and first
 * claimable (status 1) sub-task, wires the claim action through the base holder, then scrolls the
 * strip to the relevant plan. The countdown lives in the shared
 * FloatGlobalWithdrawWindowView.countdownSeconds, which bindTask seeds from nextTime and observes.
 * handlePlanClick reads subTasks, which bindTask stores, so bindTask must run before any plan is
 * tapped.
 */
package com.torbebex.reader.adapter.task

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ActivityUtils
import com.torbebex.basic.BasicResource
import com.torbebex.basic.utils.CommonMethodUtil
import com.torbebex.reader.extensions.observeInt
import com.torbebex.reader.module.home.HomeActivity
import com.torbebex.reader.widget.window.FloatGlobalWithdrawWindowView
import com.mitabex.basic.ext.findFragmentActivity
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.ext.toSpannedOrDefault
import com.mitabex.basic.model.TaskCenterItem
import com.mitabex.basic.util.CtHelper
import com.mitabex.basic.util.RxStickyBus
import com.renrezo.base.utils.ResUtils
import com.renrezo.base.utils.ToastUtil
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ItemTaskReadWithdrawBinding
import com.renrilio.ninenine.databinding.ViewTaskReadWithdrawPlanBinding
import kotlin.math.ceil
import net.ralterio.kit.bean.event.SelectBookStoreListenChannelEvent
import net.ralterio.kit.bean.event.SelectBookStoreRecommendChannelEvent

class TaskReadWithdrawHolder(
    val binding: ItemTaskReadWithdrawBinding,
    pagerFrom: String = "Task",
) : TaskCenterBaseHolder(binding) {

    val pagerFrom: String
    var task: TaskCenterItem? = null
    private var subTasks: List<TaskCenterItem>? = null
    /**
     * Index of the first sub-task with status 0, or -1 when none. It is only written while still
     * -1, so once set it keeps its value across later binds of this holder.
     */
    var selectedIndex: Int = -1
    /**
     * Root of the plan view at index 0, captured by bindPlanView.
     */
    var planRootView: View? = null

    init {
        this.pagerFrom = pagerFrom
    }

    fun bindTask(
        taskCenterItem: TaskCenterItem,
        onTaskActionFun: ((String, TaskCenterItem?, TaskCenterItem?) -> Unit)?,
        forceRebind: Boolean,
    ) {
        task = taskCenterItem
        val backgroundColor = BasicResource.themeColor()

        bindItem(
            taskCenterItem, "daily_task",
            activeColor = backgroundColor, function = onTaskActionFun
        )
        binding.titleText.text = taskCenterItem.title.toSpannedOrDefault("")
        binding.labelText.text = taskCenterItem.score.toSpannedOrDefault("")
        binding.amountText.text = taskCenterItem.desc.toSpannedOrDefault("")
        var lastUnclaimed: TaskCenterItem? = null
        var lastUnclaimedPosition = -1

        // Clearing the strip first keeps a rebind from appending a second set of plan views.
        binding.tab.removeAllViews()
        subTasks = taskCenterItem.subTask

        taskCenterItem.subTask?.forEachIndexed { index, taskPlan ->
            val planBinding = ViewTaskReadWithdrawPlanBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.tab,
                true
            )
            bindPlanView(taskCenterItem, taskPlan, planBinding, index, onTaskActionFun)
            // Status codes follow bindPlanView's labels: 0 pending, 1 claimable, 2 claimed
            // ("已领取"), anything else expired ("已过期").
            if (taskPlan.status == 0) {
                if (selectedIndex == -1) {
                    selectedIndex = index
                    val minutes = CtHelper.toInt(taskPlan.value)
                    val prevMinutes =
                        CtHelper.toInt(taskCenterItem.subTask?.getOrNull(index - 1)?.value ?: "0").coerceAtLeast(1)
                    taskCenterItem.nextTime
                }
            } else if (taskPlan.status == 1) {
                // Only the first claimable plan is kept; it becomes the sub-task passed to
                // bindActionClick and the scroll target.
                if (lastUnclaimedPosition == -1) {
                    lastUnclaimedPosition = index
                    lastUnclaimed = taskPlan
                }
            }

        }
        bindActionClick(
            "read_withdraw_task",
            taskCenterItem,
            lastUnclaimed,
            onTaskActionFun
        )

        // A null nextTime counts as 0, so the subtitle shows only while the parent task isn't
        // status 2 and time actually remains.
        binding.subtitleText.isVisible = (taskCenterItem.status != 2 && (taskCenterItem.nextTime ?: 0) > 0)

        // The countdown is a shared value, so the latest bound item's nextTime (null becomes 0)
        // replaces whatever was there.
        FloatGlobalWithdrawWindowView.countdownSeconds.set(taskCenterItem.nextTime ?: 0)
        val volatileIndex = selectedIndex

        // Renders once right away so the subtitle is correct before the observer delivers its
        // first value.
        updateTipsText("再看", FloatGlobalWithdrawWindowView.countdownSeconds.get())
        // The observer is tied to the hosting activity's lifecycle; without a FragmentActivity no
        // observer is added and the subtitle keeps the value drawn just above.
        binding.root.context.findFragmentActivity()?.lifecycle?.let { lifecycle ->
            FloatGlobalWithdrawWindowView.countdownSeconds.observeInt(lifecycle) { remainingTimeInt ->
                updateTipsText("再看", remainingTimeInt)
            }
        }
        selectedIndex = if (volatileIndex != -1) {
            volatileIndex
        } else {
            -1
        }
        val targetPosition = if (lastUnclaimedPosition != -1) {
            lastUnclaimedPosition
        } else {
            -1
        }
        val firstNode = taskCenterItem.subTask?.firstOrNull()
        scrollToCurrentPlan(
            firstNode,
            taskCenterItem.subTask?.lastOrNull(),
            targetPosition,
            selectedIndex
        )

        // Opens the home book store tab and posts a sticky event naming the recommend channel, so
        // a subscriber that registers after the post still receives it.
        binding.tvConfirm.setSafeClickListener {
            val context = ActivityUtils.getTopActivity()
            if (context != null) {
                HomeActivity.startActivity(context, HomeActivity.TAB_BOOKSTORE)
                RxStickyBus.getInstance().postSticky(SelectBookStoreRecommendChannelEvent())
            }
        }
        // Same as the confirm button, but the sticky event selects the listen channel instead.
        binding.tvSkip.setSafeClickListener {
            val context = ActivityUtils.getTopActivity()
            if (context != null) {
                HomeActivity.startActivity(context, HomeActivity.TAB_BOOKSTORE)
                RxStickyBus.getInstance().postSticky(SelectBookStoreListenChannelEvent())
            }
        }
    }

    // Shows the remaining time in minutes from 300 seconds on, otherwise in seconds
    private fun updateTipsText(prefix: String, seconds: Int) {
        if (seconds >= 300) {
            // Example: 301 seconds gives ceil(5.02) = 6, shown as "再看6分钟领"; 299 seconds falls to
            // the else branch as "再看299秒领".
            binding.subtitleText.text = prefix + ceil(seconds / 60f).toInt() + "分钟领"
        } else {
            binding.subtitleText.text = prefix + seconds + "秒领"
        }
    }

    private fun bindPlanView(
        parentTask: TaskCenterItem,
        taskPlan: TaskCenterItem,
        dayViewBinding: ViewTaskReadWithdrawPlanBinding,
        index: Int,
        onTaskActionFun: ((String, TaskCenterItem?, TaskCenterItem?) -> Unit)?,
    ) {
        if (index == 0) {
            planRootView = dayViewBinding.root
        }
        
        val dayTextView = dayViewBinding.textView
        dayTextView.setTextColor(BasicResource.textColor)
        dayViewBinding.barlowTextView.text = taskPlan.score
        dayViewBinding.barlowTextView.setTextColor(BasicResource.textColor)
        
        dayViewBinding.rootLayout.setSafeClickListener {
            handlePlanClick(parentTask, taskPlan, index, onTaskActionFun)
        }
        
        // Every styled property is reset to the default look first, so recycled plan views carry
        // nothing over and each status branch only overrides what differs.
        dayViewBinding.contentLayout.alpha = 1f
        dayTextView.setTextColor(Color.parseColor("#FF10BB4B"))
        dayViewBinding.barlowTextView.setTextColor(Color.parseColor("#FF10BB4B"))
        dayViewBinding.roundTextView.helper.setBackgroundColor(ResUtils.getColor(R.color.ds))
        
        dayViewBinding.roundTextView.setTextColor(Color.parseColor("#FFB2B2B2"))
        dayViewBinding.imageView.setImageResource(R.drawable.bxo)
        dayViewBinding.roundTextView.text = "领取"
        dayViewBinding.roundTextView.typeface = Typeface.DEFAULT 
        
        when (taskPlan.status) {
            0 -> {
                dayViewBinding.contentLayout.alpha = 1f
                // A pending plan shows its own title on the button instead of "领取".
                dayViewBinding.roundTextView.text = taskPlan.title
            }
            1 -> {
                dayViewBinding.imageView.setImageResource(R.drawable.bxq)
                dayTextView.setTextColor(Color.parseColor("#FFFE3A4C"))
                dayViewBinding.barlowTextView.setTextColor(Color.parseColor("#FFFE3A4C"))
                dayViewBinding.contentLayout.alpha = 1.0f
                dayViewBinding.roundTextView.helper.setBackgroundColor(Color.parseColor("#FFFE3A4C"))
                dayViewBinding.roundTextView.setTextColor(Color.parseColor("#FFFFFFFF"))
                dayViewBinding.roundTextView.text = "领取"
            }
            2 -> {
                dayViewBinding.contentLayout.alpha = 0.3f
                dayViewBinding.roundTextView.text = "已领取"
            }
            else -> {
                dayViewBinding.contentLayout.alpha = 0.3f
                dayViewBinding.roundTextView.text = "已过期"
            }
        }
    }

    fun handlePlanClick(
        parentTask: TaskCenterItem,
        taskPlan: TaskCenterItem,
        index: Int,
        onTaskActionFun: ((String, TaskCenterItem?, TaskCenterItem?) -> Unit)?,
    ) {
        when (taskPlan.status) {
            0 -> {
                // A null nextTime is passed as 0 to the formatter.
                val timeStr = CommonMethodUtil.formatDurationMinutes(parentTask.nextTime ?: 0)
                ToastUtil.showCharSequence("再看${timeStr}领～")
            }
            1 -> {
                // The claim always targets the first claimable sub-task in the stored list, not
                // necessarily the tapped one; the tapped plan is used only when none is found.
                val claimableTask = subTasks?.firstOrNull { task -> task.status == 1 }
                onTaskActionFun?.invoke("read_withdraw_task", parentTask, claimableTask ?: taskPlan)
            }
            2 -> {
                ToastUtil.showCharSequence("奖励已领取～")
            }
            else -> {
                ToastUtil.showCharSequence("任务已过期～")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun scrollToCurrentPlan(
        firstNode: TaskCenterItem?,
        lastNode: TaskCenterItem?,
        lastUnclaimedPosition: Int,
        selectedIndex: Int,
    ) {
        // Needs both ends of the list; a null or empty sub-task list leaves the scroll position
        // unchanged.
        if (firstNode == null || lastNode == null) return

        // When even the first plan is still pending, no progress has been made, so the strip stays
        // at its start.
        if (firstNode.status == 0) {
            binding.scrollView.scrollTo(0, 0)
            return
        }
        // When the last plan is claimed, every step is done and the strip jumps to its right end;
        // posting waits until layout has run.
        if (lastNode.status == 2) {
            binding.scrollView.post {
                binding.scrollView.fullScroll(View.FOCUS_RIGHT)
            }
            return
        }
        
        // Prefers the first claimable plan and falls back to the first pending one. If both are
        // -1, getChildAt returns null and nothing scrolls.
        val centerIndex = if (lastUnclaimedPosition == -1) {
            selectedIndex
        } else {
            lastUnclaimedPosition
        }
        
        // Posted so the children have been laid out and targetView.left holds a real offset; a
        // left of 0 means the view is already at the start.
        binding.tab.post {
            val screenWidth = binding.tab.width
            val targetView = binding.tab.getChildAt(centerIndex)
            if (targetView != null) {
                val scrollX = targetView.left
                if (scrollX != 0) {
                    binding.scrollView.smoothScrollTo(scrollX, 0)
                }
            }
        }
    }

    /**
     * The container and action view are handed to the base holder, which uses them when binding
     * the item.
     */
    override val container: ConstraintLayout get() = binding.container

    override val actionView: TextView get() = binding.title
}
