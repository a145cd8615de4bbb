/*
 * Shows a task's subtasks in a nested vertical list that starts with only the first few rows and
 * can be expanded with a title toggle. bind refills allTasks from the item and copies a leading
 * slice of it into visibleTasks, which the nested adapter is built from. updateVisibleItems later
 * appends or trims the tail of that slice, and updateToggleButton syncs the label and arrow. Each
 * edit to visibleTasks is followed by the matching notifyItemRange call so the adapter's row count
 * stays in step with the list.
 */
package com.torbebex.reader.adapter.task

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicResource
import com.torbebex.helper.BasePackageHelper
import com.mitabex.basic.model.TaskCenterItem
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ItemTaskSurpriseListBinding

@SuppressLint("UseCompatLoadingForDrawables")
class TaskSurpriseListHolder(val binding: ItemTaskSurpriseListBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * Every subtask from the latest bind; visibleTasks always holds a leading prefix of it.
     */
    private val allTasks = ArrayList<TaskCenterItem>()
    private val visibleTasks = ArrayList<TaskCenterItem>()
    /**
     * True while every subtask is shown, so the next toggle click collapses.
     */
    private var expand = false
    private var visibleCount = defaultVisibleCount // 默认可见数量

    /**
     * Both arrow drawables are loaded on first use and then reused by this holder.
     */
    private val collapseDrawable by lazy {
        loadCollapseDrawable()
    }

    private val expandDrawable by lazy {
        loadExpandDrawable()
    }

    private fun loadExpandDrawable(): Drawable? {
        return BasicResource.getDrawable(R.drawable.bxw)
    }

    private fun loadCollapseDrawable(): Drawable? {
        return BasicResource.getDrawable(R.drawable.bxx)
    }

    /**
     * Created once per holder and reused across rebinds.
     */
    private val adapter by lazy {
        createAdapter(this)
    }

    private fun createAdapter(holder: TaskSurpriseListHolder): TaskCenterNewAdapter {
        return TaskCenterNewAdapter(holder.visibleTasks)
    }

    fun bind(
        taskCenterItem: TaskCenterItem,
        action: ((actionStr: String, item: TaskCenterItem?, subItem: TaskCenterItem?) -> Unit)?
    ) {
        // A null or empty subtask list returns early and leaves the previously bound rows in
        // place.
        val subTasks = taskCenterItem.subTask ?: return
        if (subTasks.isEmpty()) return

        // Zero change duration makes item changes in the nested list take effect without a change
        // animation.
        binding.contentList.itemAnimator?.apply {
            changeDuration = 0
        }
        // The layout manager and adapter are attached only on the first bind, and a recycled
        // holder keeps them.
        if (null == binding.contentList.adapter) {
            binding.contentList.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            binding.contentList.adapter = this.adapter
        }
        // The old size is taken before clearing so that the removal notice covers exactly the rows
        // the adapter was showing.
        val preSize = visibleTasks.size
        allTasks.clear()
        visibleTasks.clear()
        adapter.notifyItemRangeRemoved(0, preSize)
        adapter.actionListener = { actionStr, item, subItem ->
            action?.invoke(actionStr, item, subItem)
        }
        taskCenterItem.subTask?.let { allTasks.addAll(it) }
        // 开始时收起
        expand = false
        // 检查yuanbao任务，未安装时多显示一项
        val yuanbaoTask = allTasks.find {
            it.action == "install_yuanbao_task" &&
                !BasePackageHelper.isPackageInstalled(taskCenterItem.localTaskPackage)
        }
        // The package check uses the parent item's localTaskPackage. For example, five subtasks
        // including an uninstalled install_yuanbao_task give visibleCount 3, so three rows show
        // and the toggle appears.
        visibleCount = when {
            yuanbaoTask != null -> 3
            else -> 2
        }
        // If everything fits, the toggle is hidden. For example, two tasks with visibleCount 2 are
        // all shown.
        if (allTasks.size <= visibleCount) {
            visibleTasks.addAll(allTasks)
            binding.titleText.visibility = View.GONE
        } else {
            visibleTasks.addAll(allTasks.take(visibleCount))
            binding.titleText.visibility = View.VISIBLE
            // visibleCount is read when the click happens, so the listener uses the value from the
            // latest bind.
            binding.titleText.setOnClickListener {
                expand = if (expand) {
                    // 收起
                    updateVisibleItems(false, visibleCount)
                    false
                } else {
                    // 展开
                    updateVisibleItems(true, visibleCount)
                    true
                }
                updateToggleButton(expand)
            }
            // A value of 1 starts expanded by appending the remaining tasks, and any other value
            // stays collapsed.
            when (taskCenterItem.surpriseTaskExpand) {
                1 -> {
                    expand = true
                    visibleTasks.addAll(allTasks.subList(visibleTasks.size, allTasks.size))
                }
                else -> {
                    expand = false
                }
            }
            updateToggleButton(expand)
        }
        // One insert notice covers whatever ended up visible, either the prefix or the full list.
        adapter.notifyItemRangeInserted(0, visibleTasks.size)
    }

    /**
     * Expanding appends allTasks from the current visible size onward, and collapsing cuts
     * visibleTasks back to visibleCount. For example, with six tasks and visibleCount 2, expanding
     * inserts 4 rows at position 2 and collapsing removes 4 rows from position 2. This requires
     * visibleTasks to be a prefix of allTasks with at least visibleCount entries.
     */
    fun updateVisibleItems(expand: Boolean, visibleCount: Int) {
        if (expand) {
            val insertPosition = visibleTasks.size
            val insertItems = allTasks.subList(insertPosition, allTasks.size)
            visibleTasks.addAll(insertItems)
            adapter.notifyItemRangeInserted(insertPosition, insertItems.size)
        } else {
            val deleteCount = visibleTasks.size - visibleCount
            visibleTasks.subList(visibleCount, visibleTasks.size).clear()
            adapter.notifyItemRangeRemoved(visibleCount, deleteCount)
        }
    }

    /**
     * When expanded, it shows the collapse label and collapse arrow. Otherwise it shows the
     * all-tasks label and expand arrow.
     */
    fun updateToggleButton(expand: Boolean) {
        if (expand) {
            binding.titleText.text = "收起"
            binding.titleText.setCompoundDrawables(null, null, collapseDrawable, null)
        } else {
            binding.titleText.text = "全部任务"
            binding.titleText.setCompoundDrawables(null, null, expandDrawable, null)
        }
    }

    /**
     * Supplies the starting visibleCount before any bind runs.
     */
    private companion object {
        private const val defaultVisibleCount = 2
    }
}
