/*
 * Shows drama entries as either grid tiles or list rows. One entry whose id equals addItemId is
 * drawn as a separate add tile. An edit mode lets entries be marked for selection. getItemViewType
 * picks one of four layouts from gridMode and the entry id, and onCreateViewHolder inflates the
 * matching binding. The drama holders then call updateSelectIcon, which reads the adapter-wide
 * editMode and selectedDramas. Each change to editMode, selection or layout mode ends with a
 * notify call so that visible rows rebind with the new state.
 */
package com.torbebex.reader.module.home.child.drama.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.sdk.djx.model.DJXDrama
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.extensions.loadRoundedCornersFloat
import com.torbebex.reader.extensions.loadRoundedCornersInt
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ItemDramaGridAddBinding
import com.renrilio.ninenine.databinding.ItemDramaGridBinding
import com.renrilio.ninenine.databinding.ItemDramaListAddBinding
import com.renrilio.ninenine.databinding.ItemDramaListBinding

class DramaGridAdapter : BaseQuickAdapter<DJXDrama, QuickViewHolder>() {
    companion object {
        /**
         * View type constants; onCreateViewHolder maps any value outside these four to the grid
         * add layout.
         */
        const val typeGrid = 0
        const val typeGridAdd = 1
        const val typeList = 2
        const val typeListAdd = 3

        // Id of the placeholder entry that is shown as the "add" tile
        const val addItemId = -100867L
    }

    var editMode = false
    /**
     * The starting layout mode comes from the persisted value, where 1 means true. toggleGridMode
     * writes it back, so a new adapter starts in the last chosen mode.
     */
    var gridMode = CommonParamsUtil.getDramaFavorListModeStatus().value == 1
    val selectedCount: Int
        get() = selectedDramas.size

    /**
     * Holds the marked entries. Both selectAll and toggleSelection check contains before adding,
     * so an entry is never added twice.
     */
    var selectedDramas: MutableList<DJXDrama> = mutableListOf()

    private fun updateSelectIcon(
        showSelectIcon: ImageView,
        item: DJXDrama
    ) {
        // The mark icon is hidden outside edit mode, and its image is only set while editing: bq
        // for selected entries, br for unselected ones.
        showSelectIcon.visibility = if (editMode) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (editMode) {
            if (selectedDramas.contains(item)) {
                showSelectIcon.setImageResource(R.drawable.bq)
            } else {
                showSelectIcon.setImageResource(R.drawable.br)
            }
        }
    }

    override fun getItemViewType(position: Int, list: List<DJXDrama>): Int {
        // When gridMode is true the list layouts are used, otherwise the grid layouts. Within
        // either pair, the add layout is chosen only for the entry whose id equals addItemId.
        return if (gridMode) {
            if (list[position].id != addItemId) typeList else typeListAdd
        } else {
            if (list[position].id != addItemId) typeGrid else typeGridAdd
        }

    }

    fun setEditModeAndRefresh(editMode: Boolean) {
        this.editMode = editMode
        // Leaving edit mode drops every selection, so re-entering starts with nothing marked. The
        // full refresh shows or hides the icon on all rows.
        if (!editMode) {
            selectedDramas.clear()
        }
        notifyDataSetChanged()
    }

    fun selectAll(selectAll: Boolean) {
        if (selectAll) {
            items.forEach {
                // The add placeholder is skipped, so it never counts toward selectedCount.
                if (it.id != addItemId && !selectedDramas.contains(it)) {
                    selectedDramas.add(it)
                }
            }
        } else {
            selectedDramas.clear()
        }
        notifyDataSetChanged()
    }

    fun toggleSelection(position: Int) {
        // A null item at the position makes this a no-op; otherwise only that one row is rebound.
        val item = getItem(position) ?: return
        if (selectedDramas.contains(item)) {
            selectedDramas.remove(item)
        } else {
            selectedDramas.add(item)
        }
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(
        holder: QuickViewHolder, position: Int, item: DJXDrama?
    ) {
        if (item != null) {
            // Add-tile holders match neither branch and so get no binding.
            if (holder is DramaViewGridHolder)
                holder.bindDrama(item)
            else if (holder is DramaViewListHolder)
                holder.bindDrama(item)
        }
    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): QuickViewHolder {
        return when (viewType) {
            typeGrid -> {
                val binding = ItemDramaGridBinding.inflate(LayoutInflater.from(context), parent, false)
                DramaViewGridHolder(binding)
            }

            typeGridAdd -> {
                val binding = ItemDramaGridAddBinding.inflate(LayoutInflater.from(context), parent, false)
                DramaViewHolderGridAdd(binding)
            }

            typeList -> {
                val binding = ItemDramaListBinding.inflate(LayoutInflater.from(context), parent, false)
                DramaViewListHolder(binding)
            }
            typeListAdd -> {
                val binding = ItemDramaListAddBinding.inflate(LayoutInflater.from(context), parent, false)
                DramaViewHolderListAdd(binding)
            }

            else -> {
                val binding = ItemDramaGridAddBinding.inflate(LayoutInflater.from(context), parent, false)
                DramaViewHolderGridAdd(binding)
            }
        }
    }

    fun toggleGridMode() {
        gridMode = !gridMode
        // Persists 1 when gridMode is true and 0 otherwise. The full refresh is needed because
        // every row's view type flips to the other layout pair.
        CommonParamsUtil.getDramaFavorListModeStatus().value = if (gridMode) 1 else 0
        notifyDataSetChanged()
    }


    inner class DramaViewGridHolder(private val binding: ItemDramaGridBinding) :
        QuickViewHolder(binding.root) {

        fun bindDrama(item: DJXDrama) {
            binding.coverImage.loadRoundedCornersFloat(
                item.coverImage, 6.67f
            )
            // styleType 1 shows 短剧; any other value shows 漫剧.
            binding.tagText.text = if (item.styleType == 1) "短剧" else "漫剧"
            binding.nameText.text = "${item.title}"
            // Progress text is type, then episode index over total. For example, index 3 and total
            // 80 give type·3集/80集.
            binding.infoText.text = "${item.type}·${item.index}集/${item.total}集"
            updateSelectIcon(binding.markImage, item)
        }
    }

    inner class DramaViewListHolder(private val binding: ItemDramaListBinding) :
        QuickViewHolder(binding.root) {

        fun bindDrama(item: DJXDrama) {
            binding.coverImage.loadRoundedCornersInt(
                item.coverImage, 6
            )
            binding.labelText.text = item.title
            binding.infoText.text = "${item.type}·${item.index}集/${item.total}集"
            updateSelectIcon(binding.markImage, item)
            // The action label is shown only outside edit mode, where the mark icon takes its
            // place.
            binding.actionText.visibility = if (!editMode) View.VISIBLE else View.GONE
        }
    }

    inner class DramaViewHolderGridAdd(binding: ItemDramaGridAddBinding) :
        QuickViewHolder(binding.root) {
    }

    inner class DramaViewHolderListAdd(binding: ItemDramaListAddBinding) :
        QuickViewHolder(binding.root) {
    }
}
