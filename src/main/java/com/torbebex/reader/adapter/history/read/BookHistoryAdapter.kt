/*
 * Shows a list of read, listen and drama histories in a RecyclerView, either as full-width rows or
 * as a grid, with a header inserted wherever the browse group changes. submitHistories copies the
 * histories, drops selections for books no longer present and rebuilds displayItems, a flat list
 * of headers and content rows where each row remembers its index in histories. In edit mode,
 * clicks toggle bookIds in selectedBookIds and the rows show selection icons instead of action
 * buttons. Outside edit mode, clicks go to actionListener as a start or add-to-shelf action. List
 * or grid mode is read from a shared setting and written back to it.
 */
package com.torbebex.reader.adapter.history.read

import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.djx.model.DJXDrama
import com.torbebex.basic.BasicResource
import com.torbebex.basic.bean.History
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.extensions.loadRoundedCornersFloat
import com.torbebex.reader.extensions.loadRoundedCornersInt
import com.mitabex.basic.db.repository.LocalDataRepository
import com.mitabex.basic.util.YouthJsonUtils
import com.renrezo.base.utils.ResUtils
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ItemBookHistoryBinding
import com.renrilio.ninenine.databinding.ItemBookHistoryGridBinding
import com.renrilio.ninenine.databinding.ItemBookHistoryGroupBinding

class BookHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View-type codes that getItemViewType returns and onCreateViewHolder switches on.
         */
        const val TYPE_GROUP = 0
        const val TYPE_LIST = 1
        const val TYPE_GRID = 2
    }

    /**
     * Only changes the add-to-shelf button background in bindActionButton, and setting it does not
     * trigger a redraw.
     */
    var useDarkStyle = false
    /**
     * Receives an action name and a payload: null for select_read_history, otherwise a map of the
     * history and its index in histories.
     */
    var actionListener: ((String, HashMap<String, Any>?) -> Unit)? = null

    /**
     * Every setter call redraws all rows, even when the value is unchanged, because tags, action
     * buttons and select icons all depend on this flag; leaving edit mode also clears the
     * selection.
     */
    var editMode = false
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            if (!value) {
                selectedBookIds.clear()
            }
            notifyDataSetChanged()
        }

    /**
     * A stored value of 1 means list mode and any other value means grid; the private setter
     * leaves toggleListMode as the only writer, so the setting stays in step.
     */
    var listMode = CommonParamsUtil.getHistoryListModeStatus().value == 1
        private set

    private val histories = ArrayList<History>()
    private val displayItems = arrayListOf<DisplayItem>()
    /**
     * Selections are keyed by bookId rather than position, so they survive rebuilds and header
     * shifts.
     */
    private val selectedBookIds = linkedSetOf<String>()

    private sealed class DisplayItem {
        data class Group(val name: String) : DisplayItem()
        // contentPosition indexes histories, not the adapter; for groups A, A, B the display is
        // [A, C0, C1, B, C2], so adapter position 4 holds contentPosition 2.
        data class Content(val history: History, val contentPosition: Int) : DisplayItem()
    }

    private inner class ListHolder(private val binding: ItemBookHistoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DisplayItem.Content) {
            val history = item.history
            val (title, cover) = resolveTitleAndCover(history)
            binding.tvBookName.text = title
            binding.tvProgress.text = buildProgressText(history)
            // The listen tag and the action button both hide in edit mode, leaving room for the
            // select icon.
            binding.ivTag.isVisible = !editMode && history.browseType == "listen"
            binding.ivCover.loadRoundedCornersInt(cover, 6)
            bindActionButton(binding.tvTime, history)
            binding.tvTime.isVisible = !editMode
            bindSelectIcon(binding.ivMore, history)
            // Ignore clicks that follow the previous one within 500 ms
            var lastClickTime = 0L
            binding.root.setOnClickListener {
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 500L) {
                    lastClickTime = now
                    // The position is read at click time, so it is current after moves; a -1
                    // no-position value is dropped by getOrNull in handleItemClick.
                    handleItemClick(bindingAdapterPosition)
                }
            }
        }
    }

    private inner class GridHolder(private val binding: ItemBookHistoryGridBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DisplayItem.Content) {
            val history = item.history
            val (title, cover) = resolveTitleAndCover(history)
            binding.tvBookName.text = title
            binding.authorText.text = buildProgressText(history)
            // The tag shows only for drama histories, and its label depends on whether styleType
            // is 2.
            binding.tagText.isVisible = history.browseType == "drama"
            binding.tagText.text = if (history.styleType == 2) "漫剧" else "短剧"
            binding.ivTag.isVisible = !editMode && history.browseType == "listen"
            binding.coverImage.loadRoundedCornersFloat(cover, 6.67f)
            bindActionButton(binding.countText, history)
            binding.countText.isVisible = !editMode
            bindSelectIcon(binding.ivMore, history)
            // Ignore clicks that follow the previous one within 500 ms
            var lastClickTime = 0L
            binding.root.setOnClickListener {
                val now = SystemClock.elapsedRealtime()
                if (now - lastClickTime >= 500L) {
                    lastClickTime = now
                    handleItemClick(bindingAdapterPosition)
                }
            }
        }
    }

    private inner class GroupHolder(private val binding: ItemBookHistoryGroupBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(name: String) {
            binding.rl.text = name
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitHistories(items: List<History>) {
        histories.clear()
        histories.addAll(items)
        val historyKeys = histories.mapTo(hashSetOf()) { it.bookId }
        // Keeps getSelectedCount and isAllSelected from counting books that the new list no longer
        // contains.
        selectedBookIds.retainAll(historyKeys)
        rebuildDisplayItems()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun toggleListMode() {
        // displayItems stays the same; only view types and span sizes change, so a full notify
        // makes new holders of the other layout.
        listMode = !listMode
        CommonParamsUtil.getHistoryListModeStatus().value = if (listMode) 1 else 0
        notifyDataSetChanged()
    }

    fun getContentPosition(position: Int): Int {
        // Returns -1 for headers and for out-of-range positions.
        return (displayItems.getOrNull(position) as? DisplayItem.Content)?.contentPosition ?: -1
    }

    fun getHistoryAt(position: Int): History? {
        return (displayItems.getOrNull(position) as? DisplayItem.Content)?.history
    }

    fun getSelectedHistories(): ArrayList<History> {
        return ArrayList(histories.filter { selectedBookIds.contains(it.bookId) })
    }

    fun getSpanSize(position: Int, grid: Int): Int {
        // With grid = 3, headers and list-mode rows take all 3 spans, while grid-mode content
        // takes 1, so three items fit per row.
        return when (displayItems.getOrNull(position)) {
            is DisplayItem.Group -> grid
            is DisplayItem.Content -> if (listMode) grid else 1
            else -> grid
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectAll(select: Boolean) {
        selectedBookIds.clear()
        if (select) {
            histories.forEach { selectedBookIds.add(it.bookId) }
        }
        notifyDataSetChanged()
    }

    fun isAllSelected(): Boolean {
        // An empty history list never counts as all selected.
        return histories.isNotEmpty() && selectedBookIds.size == histories.size
    }

    fun getSelectedCount(): Int {
        return selectedBookIds.size
    }

    fun refreshItemForBook(bookId: String) {
        // Only the first row with this bookId is refreshed.
        val index = displayItems.indexOfFirst { it is DisplayItem.Content && it.history.bookId == bookId }
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int = displayItems.size

    override fun getItemViewType(position: Int): Int {
        return when (displayItems[position]) {
            is DisplayItem.Group -> TYPE_GROUP
            else -> if (listMode) TYPE_LIST else TYPE_GRID
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_GROUP -> GroupHolder(ItemBookHistoryGroupBinding.inflate(inflater, parent, false))
            TYPE_GRID -> GridHolder(ItemBookHistoryGridBinding.inflate(inflater, parent, false))
            else -> ListHolder(ItemBookHistoryBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = displayItems[position]
        if (item is DisplayItem.Group) {
            (holder as GroupHolder).bind(item.name)
            return
        }
        if (holder is ListHolder) {
            holder.bind(item as DisplayItem.Content)
        } else if (holder is GridHolder) {
            holder.bind(item as DisplayItem.Content)
        }
    }

    /**
     * Checks run in order: drama always gets the continue style without checking the shelf;
     * otherwise hasBook picks a continue label by browse type; anything else gets the add-to-shelf
     * style. The same test drives the action in handleItemClick.
     */
    private fun bindActionButton(view: TextView, history: History) {
        when {
            history.browseType == "drama" -> {
                view.text = "继续观看"
                view.setTextColor(ResUtils.getColor(R.color.dt))
                view.setBackgroundResource(R.drawable.du)
            }
            LocalDataRepository.hasBook(history.bookId) -> {
                view.text = if (history.browseType == "listen") "继续听书" else "继续阅读"
                view.setTextColor(ResUtils.getColor(R.color.dt))
                view.setBackgroundResource(R.drawable.du)
            }
            else -> {
                view.text = "加入书架"
                view.setTextColor(BasicResource.primaryTextColor())
                view.setBackgroundResource(if (useDarkStyle) R.drawable.dt else R.drawable.axl)
            }
        }
    }

    private fun bindSelectIcon(view: ImageView, history: History) {
        view.isVisible = editMode
        if (editMode) {
            // Chooses between the selected and unselected drawable for this book.
            view.setImageResource(if (selectedBookIds.contains(history.bookId)) R.drawable.bq else R.drawable.br)
        }
    }

    private fun handleItemClick(position: Int) {
        val item = displayItems.getOrNull(position) as? DisplayItem.Content ?: return
        val history = item.history
        if (editMode) {
            // The toggle runs before the listener, so a host that reads getSelectedCount inside
            // the callback sees the new count.
            toggleSelection(history.bookId)
            notifyItemChanged(position)
            actionListener?.invoke("select_read_history", null)
            return
        }

        // Same condition as bindActionButton, so the action sent matches the button label.
        val action = if (history.browseType == "drama" || LocalDataRepository.hasBook(history.bookId)) {
            "start_reader"
        } else {
            "insert_bookshelf"
        }
        actionListener?.invoke(action, hashMapOf("position" to item.contentPosition, "history" to history))
    }

    private fun toggleSelection(bookId: String) {
        // add returns false when the id is already there, so a second toggle removes it.
        if (!selectedBookIds.add(bookId)) {
            selectedBookIds.remove(bookId)
        }
    }

    private fun buildProgressText(history: History): String {
        return when (history.browseType) {
            "drama" -> {
                // Drama sequence is shown as it is and must be above 0, while listen and read
                // sequences are zero-based: 0 displays as chapter 1 and a negative value means not
                // started.
                if (history.sequence > 0) {
                    "观看到第${history.sequence}集"
                } else {
                    "未开始观看"
                }
            }
            "listen" -> {
                if (history.sequence >= 0) "听到第${history.sequence + 1}章" else "未开始听书"
            }
            else -> {
                if (history.sequence >= 0) "读到第${history.sequence + 1}章" else "未开始阅读"
            }
        }
    }

    // Inserts a group header whenever the browse group changes between consecutive histories
    private fun rebuildDisplayItems() {
        displayItems.clear()
        var currentGroup: String? = null
        histories.forEachIndexed { index, history ->
            val group = history.browseGroup.ifEmpty { "更早" }
            // Only adjacent histories are compared, so groups A, B, A produce three headers.
            if (group != currentGroup) {
                currentGroup = group
                displayItems.add(DisplayItem.Group(group))
            }
            displayItems.add(DisplayItem.Content(history, index))
        }
    }

    private fun resolveTitleAndCover(history: History): Pair<String, String> {
        if (history.browseType != "drama") {
            return history.name to history.cover
        }
        // Drama titles and covers come from rawData parsed on every bind; each field falls back to
        // the history's own name or cover when parsing or that field yields null.
        val dramaInfo = YouthJsonUtils.parseObjectEx(history.rawData, DJXDrama::class.java)
        return (dramaInfo?.title ?: history.name) to (dramaInfo?.coverImage ?: history.cover)
    }
}
