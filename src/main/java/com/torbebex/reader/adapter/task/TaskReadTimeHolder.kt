/*
 * Renders a reading-time task as header texts plus a horizontal strip of plan views, one per
 * subTask. Each plan is styled by its status: 0 means still reading, 1 means claimable, and
 * anything else is shown as claimed. bindTaskItem rebuilds the strip and works out readingIndex
 * (first status-0 plan) and claimableIndex (first status-1 plan). bindPlanItem uses readingIndex
 * to draw progress, and scrollToPlan uses claimableIndex to pick where the strip scrolls. A claim
 * calls the callback with "daily_task" and the parent item, not the plan.
 */
package com.torbebex.reader.adapter.task

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torbebex.basic.utils.CommonMethodUtil
import com.torbebex.reader.widget.RoundProgressView
import com.mitabex.basic.ext.isNotEmpty
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.ext.toSpannedOrDefault
import com.mitabex.basic.model.TaskCenterItem
import com.mitabex.basic.util.CtHelper
import com.renrezo.base.utils.ResUtils
import com.renrezo.base.utils.ToastUtil
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ItemTaskReadTimeBinding
import com.renrilio.ninenine.databinding.ViewTaskReadTimePlanBinding

class TaskReadTimeHolder(val binding: ItemTaskReadTimeBinding) :
    TaskCenterBaseHolder(binding) {
    private var subTasks: List<TaskCenterItem>? = null
    /**
     * Both indices are -1 until bindTaskItem runs; each bind resets them because a holder can be
     * reused.
     */
    var readingIndex = -1
    var claimableIndex = -1

    private fun onPlanClick(
        task: TaskCenterItem, taskPlan: TaskCenterItem, function: ((String, TaskCenterItem?, TaskCenterItem?) -> Unit)?,
        view: View,
    ) {
        // A status-0 tap shows the plan's own tip when it has one, otherwise a message built from
        // the parent's nextTime. A status-1 tap claims. Any other status does nothing here, unlike
        // handlePlanClick.
        if (taskPlan.status == 0) {
            if (taskPlan.tip.isNotEmpty()) {
                ToastUtil.showCharSequence(taskPlan.tip)
            } else {
                ToastUtil.showCharSequence("再阅读" + task.nextTime + "秒")
            }
        } else if (taskPlan.status == 1) {
            function?.invoke("daily_task", task, null)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun scrollToPlan(firstPlan: TaskCenterItem?, lastPlan: TaskCenterItem?, index: Int) {
        if (firstPlan == null || lastPlan == null) {
            return
        }
        // If the first plan is still being read, nothing is earned yet and the strip returns to
        // the start. If the last plan is claimed, it jumps to the far right. Otherwise it scrolls
        // to the plan at index.
        if (firstPlan.status == 0) {
            binding.horizontalScroll.smoothScrollTo(0, 0)
        } else if (lastPlan.status == 2) {
            // These scrolls are posted instead of run during binding, because the plan views were
            // only just added to scrollContent.
            binding.horizontalScroll.post {
                scrollToEnd(this@TaskReadTimeHolder)
            }
        } else {
            binding.scrollContent.post {
                scrollToChild(this@TaskReadTimeHolder, index)
            }
        }
    }

    private fun scrollToEnd(holder: TaskReadTimeHolder) {
        holder.binding.horizontalScroll.fullScroll(View.FOCUS_RIGHT)
    }

    private fun scrollToChild(holder: TaskReadTimeHolder, index: Int) {
        // An index past the child count gives null and nothing happens. A child whose left edge is
        // 0 is already at the start, so no scroll is needed.
        val child = holder.binding.scrollContent.getChildAt(index)
        if (child != null) {
            val scrollPosition = child.left
            if (scrollPosition < 0 || scrollPosition > 0) {
                holder.binding.horizontalScroll.smoothScrollTo(scrollPosition, 0)
            }
        }
    }

    private fun bindPlanItem(
        task: TaskCenterItem,
        taskPlan: TaskCenterItem,
        planBinding: ViewTaskReadTimePlanBinding,
        index: Int,
        function: ((String, TaskCenterItem?,TaskCenterItem?) -> Unit)?,
    ) {
        // Every plan first gets the claimed-style defaults. The status branches below then
        // override only what differs.
        planBinding.rootLayout.isClickable = true
        planBinding.roundTextView.setTextColor(Color.parseColor("#888888"))
        // A leading "+" is removed, so a score of "+20" is shown as 20.
        planBinding.boldTextView.text = taskPlan.score?.replace("+", "")
        planBinding.boldTextView.paint.setFakeBoldText(true)
        planBinding.progressView.setTaskState(RoundProgressView.TaskState.COMPLETED)
        planBinding.boldTextView.setTextColor(Color.parseColor("#FF4A4A4A"))
        planBinding.iconView.setImageResource(R.drawable.x8)
        planBinding.roundTextView.helper.setBackgroundColor(ResUtils.getColor(R.color.dr))
        planBinding.roundTextView.setTextColor(Color.parseColor("#FFB2B2B2"))
        if (taskPlan.status == 0) {
            planBinding.roundTextView.text = taskPlan.title.toString()
            val targetValue = CtHelper.toInt(taskPlan.value)
            // The previous plan's value marks where this segment starts. For readingIndex 0,
            // getOrNull(-1) gives null, which becomes "0" and is then raised to 1.
            val lastPlanValue = task.subTask?.getOrNull(readingIndex - 1)?.value ?: "0"
            val lastPlanValueInt =
                CtHelper.toInt(lastPlanValue).coerceAtLeast(1)
            // Worked example: target 600, previous 300, nextTime 100 gives remainTime 200.
            // percentage holds the segment span of 300, so progress is 200 / 300 * 100 = 66.
            val remainTime = (targetValue - lastPlanValueInt) - (task.nextTime ?: 0)
            // Only the plan being read shows partial progress, and only while time remains. Other
            // status-0 plans keep the COMPLETED state set above.
            if (readingIndex == index && readingIndex > -1 && remainTime > 0) {
                planBinding.progressView.setTaskState(RoundProgressView.TaskState.IN_PROGRESS)
                val percentage = (targetValue - lastPlanValueInt) * 1f
                planBinding.progressView.setProgress((remainTime / percentage * 100).toInt())
            }
        } else if (taskPlan.status == 1) {
            planBinding.roundTextView.setTextColor(Color.parseColor("#FF4322"))
            planBinding.roundTextView.text = "领取"
            planBinding.progressView.setTaskState(RoundProgressView.TaskState.IN_PROGRESS)
            planBinding.progressView.setProgress(100)
            planBinding.roundTextView.helper.setBackgroundColor(Color.parseColor("#FFFF4322"))
            planBinding.roundTextView.setTextColor(Color.parseColor("#FFFFFFFF"))
        } else {
            planBinding.boldTextView.setTextColor(Color.parseColor("#FF898989"))
            planBinding.iconView.setImageResource(R.drawable.yf)
            planBinding.boldTextView.setAlpha(0.5f)
            planBinding.iconView.setAlpha(0.5f)
            planBinding.roundTextView.text = "已领取"
        }
        planBinding.root.setSafeClickListener {
            onPlanClick(task, taskPlan, function, it)
        }
    }

    /**
     * These overrides give TaskCenterBaseHolder this layout's action text, overlay and container.
     */
    override val actionView: TextView
        get() = binding.tvTaskAction

    override val overlayView: View get() = binding.divider

    override val container: ConstraintLayout get() = binding.itemTaskHeaderContainer

    @SuppressLint("SetTextI18n")
    fun bindTaskItem(
        taskCenterItem: TaskCenterItem,
        function: ((String, TaskCenterItem?, TaskCenterItem?) -> Unit)?, isStart: Boolean,
    ) {
        setOverlayHidden(isStart)
        bindItem(taskCenterItem, "daily_task", function = function)
        binding.tvTaskTitle.text = taskCenterItem.title.toSpannedOrDefault("")
        binding.tvCompletedTimes.text = taskCenterItem.score.toSpannedOrDefault("")
        binding.tvSubTitle.text = taskCenterItem.desc.toSpannedOrDefault("")
        // Old plan views are removed before new ones are inflated with attachToRoot true. Without
        // this, each rebind would add to the strip.
        binding.scrollContent.removeAllViews()
        subTasks = taskCenterItem.subTask
        readingIndex = -1
        claimableIndex = -1
        // readingIndex is set before bindPlanItem runs for the same index, so the plan being read
        // sees its own index matched.
        taskCenterItem.subTask?.forEachIndexed { index, taskPlan ->
            val planBinding = ViewTaskReadTimePlanBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.scrollContent, true
            )
            if (taskPlan.status == 0) {
                if (readingIndex == -1) {
                    readingIndex = index
                    readingIndex = if (readingIndex == -1) -1 else readingIndex
                }
            } else if (taskPlan.status == 1) {
                if (claimableIndex == -1) {
                    claimableIndex = index
                    claimableIndex = if (claimableIndex == -1) {
                        (readingIndex - 1).coerceAtLeast(0)
                    } else claimableIndex
                }
            }
            bindPlanItem(taskCenterItem, taskPlan, planBinding, index, function)
        }
        val firstPlan = taskCenterItem.subTask?.firstOrNull()
        val lastPlan = taskCenterItem.subTask?.lastOrNull()
        readingIndex = if (readingIndex == -1) -1 else readingIndex
        // With no claimable plan, the scroll target falls back to the plan before the one being
        // read. For example, readingIndex 3 gives 2, and readingIndex -1 or 0 gives 0.
        claimableIndex = if (claimableIndex == -1) {
            (readingIndex - 1).coerceAtLeast(0)
        } else claimableIndex
        scrollToPlan(firstPlan, lastPlan, claimableIndex)
    }

    /**
     * This is a public tap handler covering all statuses: 0 shows a remaining-time message
     * formatted by formatDurationMinutes, 1 claims, 2 reports already claimed, and anything else
     * reports expired. position is not used.
     */
    fun handlePlanClick(
        taskCenterItem: TaskCenterItem,
        taskPlan: TaskCenterItem,
        position: Int,
        function: ((String, TaskCenterItem?, TaskCenterItem?) -> Unit)?,
    ) {
        if (taskPlan.status == 0) {
            ToastUtil.showCharSequence("再看" + CommonMethodUtil.instance.formatDurationMinutes(taskCenterItem.nextTime ?: 0) + "领～")
        } else if (taskPlan.status == 1) {
            function?.invoke("daily_task", taskCenterItem, null)
        } else if (taskPlan.status == 2) {
            ToastUtil.showCharSequence("奖励已领取～")
        } else {
            //invalid state
            ToastUtil.showCharSequence("任务已过期～")
        }
    }
}
