/*
 * Shows TagItem chips in a RecyclerView and flips their selected flags in place when tapped,
 * either as a single choice or as a multi-choice capped at maxSelectedCount. On each bind, the
 * adapter recounts the selected items to decide whether an unselected chip is dimmed and disabled.
 * Every tap rebinds the whole list through notifyDataSetChanged, then reports the new selection to
 * onSelectionChanged. The isAllItemSelected callback lets the owner lift the cap while its
 * separate "all" option is active.
 */
package com.calmeno.novel.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mitabex.basic.model.TagItem
import com.renrilio.ninenine.R

class TagAdapter(
    private val tags: List<TagItem>,
    private val isSingleSelect: Boolean, private val maxSelectedCount: Int,
    private val onSelectionChanged: ((List<TagItem>) -> Unit)? = null,
    private val isAllItemSelected: () -> Boolean = { false },
) :
    RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

    class TagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = itemView.findViewById(R.id.T1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        return TagViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.x1, parent, false)
        )
    }

    override fun getItemCount() = tags.size

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        val item = tags[position]
        // The count is taken afresh on each bind, so the rebind after a tap sees the new total.
        // For example, with a cap of 3 and three tags selected, canSelectMore becomes false.
        val selectedCount = tags.count { it.selected }
        val canSelectMore = selectedCount < maxSelectedCount
        // 当 "全部" 被选中时，普通标签不会因数量上限而被禁用
        val allItemSelected = isAllItemSelected()
        // Only unselected chips in multi-select mode can be disabled, so a chosen chip can still
        // be tapped to deselect it at the cap.
        val disabled = !isSingleSelect && !item.selected && !canSelectMore && !allItemSelected

        holder.textView.text = item.text
        holder.textView.isSelected = item.selected
        holder.textView.isEnabled = !disabled
        holder.textView.alpha = if (disabled) 0.5f else 1f
        // ✅ 允许取消选中（包括全部取消）
        holder.textView.setOnClickListener {
            if (!holder.textView.isEnabled) return@setOnClickListener
            if (isSingleSelect) {
                // Tapping the chip that is already selected does nothing, so a tap in
                // single-select mode cannot clear the selection.
                if (!item.selected) {
                    tags.forEach { it.selected = false }
                    item.selected = true
                    notifyDataSetChanged()
                    onSelectionChanged?.invoke(getSelectedTags())
                }
            } else {
                item.selected = !item.selected
                notifyDataSetChanged()
                onSelectionChanged?.invoke(getSelectedTags())
            }
        }
    }

    fun getSelectedTags(): List<TagItem> {
        return tags.filter { it.selected }
    }
}
