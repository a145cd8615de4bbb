/*
 * Shows a grid of per-day login rewards built from the task's sub tasks and claims today's reward
 * through CloneTaskHelper. show() sets the owner activity before showing, and claim() relies on
 * that: with no owner activity it returns and does nothing. A successful claim passes the reward
 * to onClaimed and then dismisses. An empty rewardAction only dismisses.
 */
package com.calmeno.novel.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calmeno.novel.task.CloneTaskHelper
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.model.CommonReward
import com.mitabex.basic.model.TaskCenterItem
import com.renrezo.base.widget.dialog.BaseDialog
import com.renrilio.ninenine.databinding.DialogHomeContinuousLoginRewardBinding
import com.renrilio.ninenine.databinding.ItemItemContinuousLoginTaskBinding

/**
 * The new-user continuous login reward: one cell per day (the task's sub tasks, status 1 =
 * claimed); the button claims today's reward through the task's reward action.
 */
class HomeContinuousLoginRewardDialog(
    activity: Activity,
    private val task: TaskCenterItem,
    private val onClaimed: ((CommonReward) -> Unit)?
) : BaseDialog(activity) {

    private val binding by lazy { DialogHomeContinuousLoginRewardBinding.inflate(layoutInflater) }
    /**
     * This is a getter, so it rereads subTask on every call. A null list counts as no days and
     * gives an empty grid.
     */
    private val days: List<TaskCenterItem> get() = task.subTask.orEmpty()

    override val isLifecycleSafe: Boolean
        get() = true

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenLayout(binding.root)
        binding.dayText.text = task.title ?: ""
        // Four columns, so a seven-day task lays out as a row of four and a row of three.
        binding.rewardList.layoutManager = GridLayoutManager(context, 4)
        binding.rewardList.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = days.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val item = ItemItemContinuousLoginTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The item binding is stored in the view's tag, so onBindViewHolder can reach its
                // views without a custom holder class.
                return object : RecyclerView.ViewHolder(item.root) {}.also { it.itemView.tag = item }
            }
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val item = holder.itemView.tag as ItemItemContinuousLoginTaskBinding
                val day = days[position]
                // A day without a title falls back to its 1-based position, so position 0 reads
                // 第1天.
                item.labelText.text = day.title ?: "第${position + 1}天"
                item.descText.text = "+${day.score}"
                // Only status 1 (claimed) is drawn at half opacity. Every other status is fully
                // opaque.
                item.container.alpha = if (day.status == 1) 0.5f else 1f
            }
        }
        binding.claimButton.text = task.but ?: "立即领取"
        binding.claimButton.setSafeClickListener { claim() }
        binding.closeIcon.setSafeClickListener { dismiss() }
    }

    private fun claim() {
        val activity = ownerActivity ?: return
        // return dismiss() closes the dialog and leaves claim in one step. No request is made for
        // an empty action.
        if (task.rewardAction.isEmpty()) return dismiss()
        CloneTaskHelper.requestCommonReward(activity, task.rewardAction, "") {
            onClaimed?.invoke(it)
            dismiss()
        }
    }

    companion object {
        @JvmStatic
        fun show(activity: Activity?, task: TaskCenterItem, onClaimed: ((CommonReward) -> Unit)?): HomeContinuousLoginRewardDialog? {
            // Only isFinishing is checked here, not isDestroyed.
            if (activity == null || activity.isFinishing) return null
            return HomeContinuousLoginRewardDialog(activity, task, onClaimed).apply {
                setOwnerActivity(activity)
                show()
            }
        }
    }
}
