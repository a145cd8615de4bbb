/*
 * A base adapter for RecyclerView that inflates one layout for every row, stores each row's
 * position in its view tag, and forwards clicks and long clicks to optional listeners. Subclasses
 * fill rows through bindItem, and setItems swaps the list that getItemCount and onBindViewHolder
 * read.
 */
package net.ralterio.kit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.ralterio.kit.utils.setClickListenerWithView

abstract class RecyclerBaseAdapter<T>(ctx: Context, private val layoutId: Int) :
        RecyclerView.Adapter<RecyclerBaseAdapter.ViewHolder>() {

    private val inflater: LayoutInflater by lazy { LayoutInflater.from(ctx) }
    protected var data: List<T> = emptyList()
    private var clickListener: OnItemClickListener? = null
    private var longClickListener: OnItemLongClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    interface OnItemLongClickListener {
        fun onItemLongClick(view: View, position: Int): Boolean
    }

    abstract fun bindItem(view: View, item: T, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(inflater.inflate(layoutId, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val view = holder.itemView
        // The tag carries the position of the latest bind, so the click handlers below report
        // where the row sits now rather than where it was first created.
        view.tag = position

        view.setClickListenerWithView { item ->
            clickListener?.onItemClick(item, item.tag as Int)
        }

        // Returning false when no long-click listener is set leaves the event unconsumed.
        view.setOnLongClickListener { item ->
            longClickListener?.onItemLongClick(item, item.tag as Int) ?: false
        }

        bindItem(view, data[position], position)
    }

    override fun getItemCount(): Int = data.size

    /**
     * Only the list reference changes; the adapter shows it from the next time RecyclerView asks
     * for the count or binds a row.
     */
    fun setItems(data: List<T>) {
        this.data = data
    }

    fun setOnItemClickListener(l: OnItemClickListener) {
        clickListener = l
    }

    fun setOnItemLongClickListener(l: OnItemLongClickListener) {
        longClickListener = l
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
