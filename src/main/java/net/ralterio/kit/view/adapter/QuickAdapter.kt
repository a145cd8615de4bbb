/*
 * A base RecyclerView adapter on top of BaseQuickAdapter: subclasses implement createHolder and
 * onBindItem, and onCreateViewHolder and onBindViewHolder pass their work on to them. The many
 * add, append, replace and remove helpers forward to the base list operations, and the list
 * variants return early on null. setItems and clear swap the whole list through submitList, then
 * force a full redraw. mode, spanCount, autoLoad and emptyEnabled are public flags; apart from
 * setMode, this class only writes them.
 */
package net.ralterio.kit.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.chad.library.adapter4.BaseQuickAdapter

abstract class QuickAdapter<T : Any>(context: Context?, data: List<T>? = null) : BaseQuickAdapter<T, QuickViewHolder>() {

    @JvmField
    var mode = 0

    @JvmField
    var emptyEnabled = false

    protected var inflater: LayoutInflater = LayoutInflater.from(context)

    @JvmField
    var spanCount = 0

    @JvmField
    var autoLoad = false

    fun addFirst(elem: T) {
        add(0, elem)
    }

    fun addItems(list: ArrayList<T>?) {
        if (list == null) return
        addAll(list)
    }

    fun appendItems(list: ArrayList<T>?) {
        if (list == null) return
        addAll(list)
    }

    open fun addItem(elem: T) {
        add(elem)
    }

    fun containsItem(elem: T): Boolean {
        return items.contains(elem)
    }

    fun getAdapterItemCount(): Int = super.getItemCount()

    fun setSpanCount(spanCount: Int) {
        this.spanCount = spanCount
    }

    fun setMode(mode: Int) {
        this.mode = mode
        // Only mode 0 turns both flags on; any other mode leaves them as they were, so setMode(1)
        // right after construction still has autoLoad true from init.
        if (mode == 0) {
            autoLoad = true
            emptyEnabled = true
        }
    }

    fun clear() {
        // An empty list is submitted rather than the current one being cleared, and
        // notifyDataSetChanged then rebinds every visible row.
        submitList(emptyList())
        notifyDataSetChanged()
    }

    fun addList(list: List<T>?) {
        if (list == null) {
            return
        }
        addAll(list)
    }

    fun appendList(list: List<T>?) {
        if (list == null) {
            return
        }
        addAll(list)
    }

    fun addElement(elem: T) {
        add(elem)
    }

    fun addAllAt(index: Int, list: ArrayList<T>?) {
        if (list == null) return
        addAll(index, list)
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: QuickViewHolder, position: Int, item: T?) {
        // A null item is skipped. The holder's bindingAdapterPosition is passed on rather than the
        // position argument.
        item?.also { onBindItem(viewHolder, it, viewHolder.bindingAdapterPosition) }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return createHolder(viewType, parent)
    }

    override fun removeAt(index: Int) {
        super.removeAt(index)
    }

    @JvmName("setItemList")
    fun setItems(list: List<T>?) {
        submitList(list ?: emptyList<T>())
        notifyDataSetChanged()
    }

    fun replaceItem(oldElem: T, newElem: T) {
        // indexOf matches by equals and finds only the first equal element; if there is no match,
        // the list stays unchanged.
        val index = items.indexOf(oldElem)
        if (index >= 0) {
            set(index, newElem)
        }
    }

    fun setItemAt(index: Int, data: T) {
        set(index, data)
    }

    fun replaceAt(index: Int, elem: T) {
        set(index, elem)
    }

    protected abstract fun onBindItem(holder: QuickViewHolder, item: T, position: Int)

    abstract fun createHolder(viewType: Int, parent: ViewGroup?): QuickViewHolder

    fun removeItem(index: Int) {
        removeAt(index)
    }

    /**
     * This block is declared after every property, so spanCount first gets 0 and is then set to 1
     * here, before the initial data is added.
     */
    init {
        spanCount = 1
        autoLoad = true

        if (data != null) {
            this.addAll(data)
        }
    }

    companion object {
        const val TAG = "QuickAdapter"
    }
}
