/*
 * Feeds a task-center list into a RecyclerView by turning each TaskCenterItem's listItemType into
 * one of thirteen holder classes. onCreateViewHolder picks the holder class and layout from the
 * view type. onBindViewHolder gives most holders the item, the shared actionListener and a flag
 * that is true only for the last row. While binding, the adapter keeps weak references to the
 * first header holder and the first read-withdraw holder it sees, plus a label taken from that
 * read-withdraw item, so outside code can reach those views through the find and get accessors
 * once they are bound.
 */
package com.torbebex.reader.adapter.task

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mitabex.basic.model.TaskCenter
import com.mitabex.basic.model.TaskCenterItem
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ItemTaskDailyBinding
import com.renrilio.ninenine.databinding.ItemTaskDailyCardHeaderBinding
import com.renrilio.ninenine.databinding.ItemTaskHeaderBinding
import com.renrilio.ninenine.databinding.ItemTaskMaterialJobBinding
import com.renrilio.ninenine.databinding.ItemTaskReadTimeBinding
import com.renrilio.ninenine.databinding.ItemTaskReadWithdrawBinding
import com.renrilio.ninenine.databinding.ItemTaskRewardTaskDailyBinding
import com.renrilio.ninenine.databinding.ItemTaskSpecialWithdrawItemBinding
import com.renrilio.ninenine.databinding.ItemTaskSurpriseChildBinding
import com.renrilio.ninenine.databinding.ItemTaskSurpriseListBinding

import java.lang.ref.WeakReference

class TaskCenterNewAdapter(items: List<TaskCenterItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backs getItemCount and getItemViewType. Assigning a new list does not notify the
     * RecyclerView, so the caller must trigger a refresh or positions and view types can disagree
     * with rows already bound.
     */
    var itemList: List<TaskCenterItem> = items
    /**
     * Shared callback that most holders receive at bind time, reporting an action string with
     * optional items; for example, TaskDailyHolder sends "refresh_task" with two nulls when its
     * countdown ends. While it is null, holders are given no callback.
     */
    var actionListener: ((action: String, task: TaskCenterItem?, srcView: TaskCenterItem?) -> Unit)? = null
    /**
     * Handed only to the header holder, and only when that row binds, so a new value shows after
     * the header is rebound.
     */
    var taskCenter: TaskCenter? = null
    /**
     * The adapter sets this only while it is null, that is, on the first read-withdraw bind. The
     * weak reference lets that holder be collected, after which the accessor returns null.
     */
    var readWithdrawHolder: WeakReference<TaskReadWithdrawHolder>? = null
    /**
     * Set together with readWithdrawHolder on that first bind: rewardAction "read_chapter_reward"
     * or "audio_chapter_reward" maps to one of two fixed labels, and any other value maps to null.
     */
    var rewardLabel: String? = null
    /**
     * Like readWithdrawHolder, this is captured only while null, so it points at the first header
     * holder bound.
     */
    var headerHolder: WeakReference<TaskHeaderHolder>? = null

    /**
     * Returns null when no header has been bound or the weak reference has been cleared; otherwise
     * it searches that header's own view tree.
     */
    fun findHeaderTitleView(): View? {
        val header = headerHolder?.get() ?: return null
        return header.itemView.findViewById<View>(R.id.yn)
    }

    fun findHeaderSubtitleView(): View? {
        val header = headerHolder?.get() ?: return null
        return header.itemView.findViewById(R.id.yn)
    }

    fun findHeaderSecondaryView(): View? {
        val header = headerHolder?.get() ?: return null
        return header.itemView.findViewById(R.id.f2)
    }

    fun getRewardText(): String? {
        return rewardLabel
    }

    /**
     * Null until a read-withdraw row is bound, and null again once that holder is collected.
     */
    fun getReadWithdrawItemView(): View? {
        val readWithdrawHolder = this.readWithdrawHolder?.get() ?: return null
        return readWithdrawHolder.itemView
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * The value must equal one of the companion constants to get its own holder. Any other value,
     * such as PLACEHOLDER_TYPE 133, falls to the else branch of onCreateViewHolder and becomes a
     * TaskDailyHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].listItemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // True only for the final row; with 5 items, only position 4 gets true, so the holders
        // that take this flag can drop their divider there.
        val hideDivideLine = position == itemList.size - 1
        when (holder) {
            is TaskHeaderHolder -> {
                // Assigned before bindAndListen runs, so that call sees the adapter's current
                // value.
                holder.taskCenter = taskCenter
                holder.bindAndListen(actionListener)
                // Only the first header holder bound is remembered; later header binds leave the
                // existing reference unchanged.
                if (headerHolder == null) {
                    headerHolder = WeakReference(holder)
                }
            }
            is TaskReadTimeHolder -> {
                val item = itemList[position]
                holder.bindTaskItem(item, actionListener, hideDivideLine)
            }
            is TaskReadWithdrawHolder -> {
                val item = itemList[position]
                holder.bindTask(item, actionListener, hideDivideLine)
                if (readWithdrawHolder == null) {
                    readWithdrawHolder = WeakReference(holder)
                    rewardLabel = when (item.rewardAction) {
                        "read_chapter_reward" -> "看书"
                        "audio_chapter_reward" -> "听书"
                        else -> null
                    }
                }
            }
            is TaskRewardTaskHolderYLH -> {
                // The four reward holders bind without the item, the listener or the divider flag,
                // so nothing from itemList reaches them here.
                holder.bindTask()
            }
            is TaskRewardTaskHolderCSJ -> {
                holder.onBind()
            }
            is TaskRewardTaskHolderBQT -> {
                holder.onBind()
            }
            is TaskRewardTaskHolderMarge -> {
                holder.bind()
            }
            is TaskMaterialJobHolder -> {
                holder.bindDailyJob(itemList[position], actionListener, hideDivideLine)
            }
            is TaskDailyHolder -> {
                holder.bind(itemList[position], actionListener, hideDivideLine)
            }
            is TaskSurpriseListHolder -> {
                holder.bind(itemList[position], actionListener)
            }
            is TaskSurpriseChildHolder -> {
                holder.bindChildItem(itemList[position], actionListener)
            }
            is TaskDailyCardHeaderHolder -> {
                holder.bind(itemList[position], actionListener, hideDivideLine)
            }
            is TaskSpecialWithdrawItemHolder->{
                holder.bindWithdrawItem(itemList[position], actionListener)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Cancels the shake started in TaskDailyCardHeaderHolder.bind when its row is recycled;
        // other holder kinds get no cleanup here.
        when (holder) {
            is TaskDailyCardHeaderHolder -> {
                holder.stopAnimation()
            }
            else -> {
            }
        }
    }

    /**
     * Every branch inflates with the parent for layout params but with attachToRoot false, because
     * RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            HEADER_TYPE -> {
                return TaskHeaderHolder(
                    ItemTaskHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            READ_TIME_TYPE -> {
                return TaskReadTimeHolder(
                    ItemTaskReadTimeBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            READ_WITHDRAW_TYPE -> {
                return TaskReadWithdrawHolder(
                    ItemTaskReadWithdrawBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            // The YLH, CSJ, BQT and Marge holders all inflate the same
            // ItemTaskRewardTaskDailyBinding layout and differ only in their holder class.
            REWARD_YLH_TYPE -> {
                return TaskRewardTaskHolderYLH(
                    ItemTaskRewardTaskDailyBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
            MATERIAL_JOB_TYPE -> {
                return TaskMaterialJobHolder(
                    ItemTaskMaterialJobBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            DAILY_CARD_HEADER_TYPE -> {
                return TaskDailyCardHeaderHolder(
                    ItemTaskDailyCardHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            SURPRISE_CHILD_TYPE -> {
                return TaskSurpriseChildHolder(
                    ItemTaskSurpriseChildBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            REWARD_CSJ_TYPE -> {
                return TaskRewardTaskHolderCSJ(
                    ItemTaskRewardTaskDailyBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
            REWARD_BQT_TYPE -> {
                return TaskRewardTaskHolderBQT(
                    ItemTaskRewardTaskDailyBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
            REWARD_MARGE_TYPE -> {
                return TaskRewardTaskHolderMarge(
                    ItemTaskRewardTaskDailyBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    )
                )
            }
            SURPRISE_LIST_TYPE -> {
                return TaskSurpriseListHolder(
                    ItemTaskSurpriseListBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            SPECIAL_WITHDRAW_TYPE -> {
                return TaskSpecialWithdrawItemHolder(
                    ItemTaskSpecialWithdrawItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Fallback for every view type without its own branch, so an unknown listItemType
                // is shown in a TaskDailyHolder instead of failing.
                return TaskDailyHolder(
                    ItemTaskDailyBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * View type ids matched against TaskCenterItem.listItemType. Each value is distinct and the
     * numbers are not contiguous; only the match to the right branch in onCreateViewHolder
     * matters.
     */
    companion object {
        const val HEADER_TYPE = 130
        const val READ_TIME_TYPE = 131
        const val READ_WITHDRAW_TYPE = 132
        const val PLACEHOLDER_TYPE = 133
        const val REWARD_YLH_TYPE = 134
        const val MATERIAL_JOB_TYPE = 135
        const val DAILY_CARD_HEADER_TYPE = 136
        const val SURPRISE_LIST_TYPE = 147
        const val SURPRISE_CHILD_TYPE = 137
        const val REWARD_CSJ_TYPE = 144
        const val REWARD_BQT_TYPE = 145
        const val REWARD_MARGE_TYPE = 146
        const val SPECIAL_WITHDRAW_TYPE = 149
    }
}
