/*
 * Keeps its own mutable copy of the tasks and drives a single RecyclerView from it.
 * updateDownloadState, updateItem and removeItem each find the row by task id first and ignore
 * tasks not in the list. Progress goes straight to a visible holder, while updates and removals go
 * through the adapter. Removing the last task closes the dialog.
 */
package com.calmeno.novel.dialog.materialTasks

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.model.TaskCenterItem
import com.renrezo.base.widget.dialog.BaseDialog
import com.renrilio.ninenine.databinding.DialogMaterialTasksBinding
import com.renrilio.ninenine.databinding.ItemMaterialTasksBinding

/**
 * The list of material (install / trial) tasks; a row's action goes to onTaskClick, and the task
 * helper pushes download progress, installs and updates into the rows while it is shown.
 */
class MaterialTasksDialog(
    activity: Activity,
    list: List<TaskCenterItem>,
    private val onTaskClick: ((TaskCenterItem) -> Unit)?
) : BaseDialog(activity) {

    private val binding by lazy { DialogMaterialTasksBinding.inflate(layoutInflater) }
    /**
     * A copy, so updateItem and removeItem never change the caller's list.
     */
    private val items = ArrayList(list)

    private val adapter = object : RecyclerView.Adapter<MaterialTasksHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            MaterialTasksHolder(ItemMaterialTasksBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: MaterialTasksHolder, position: Int) =
            holder.bind(items[position], onTaskClick)
    }

    override val isLifecycleSafe: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFullscreenLayout(binding.root)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.firstIcon.setSafeClickListener { dismiss() }
    }

    /**
     * Rows match by id, not by object, so a new TaskCenterItem with the same id replaces or
     * removes the old row. Returns -1 when the id is absent.
     */
    private fun indexOf(item: TaskCenterItem) = items.indexOfFirst { it.id == item.id }

    /**
     * Only a row that is currently laid out receives the update. For an off-screen row the
     * progress is dropped, and items is not changed.
     */
    fun updateDownloadState(item: TaskCenterItem, state: Int, progress: Int) {
        val index = indexOf(item)
        if (index < 0) return
        (binding.recyclerView.findViewHolderForAdapterPosition(index) as? MaterialTasksHolder)
            ?.updateDownloadState(state, progress)
    }

    fun updateItem(item: TaskCenterItem) {
        val index = indexOf(item)
        if (index < 0) return
        // The row's item is replaced before the adapter is told, so the rebind reads the new data.
        items[index] = item
        adapter.notifyItemChanged(index)
    }

    fun removeItem(item: TaskCenterItem) {
        val index = indexOf(item)
        if (index < 0) return
        items.removeAt(index)
        adapter.notifyItemRemoved(index)
        // Closes the dialog once the list empties, for example after removing the only remaining
        // task.
        if (items.isEmpty()) dismiss()
    }

    companion object {
        fun create(activity: Activity?, list: List<TaskCenterItem>, onTaskClick: ((TaskCenterItem) -> Unit)?): MaterialTasksDialog? {
            activity ?: return null
            return MaterialTasksDialog(activity, list, onTaskClick)
        }
    }
}
