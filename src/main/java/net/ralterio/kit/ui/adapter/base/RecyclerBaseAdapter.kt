/*
 * Binds a list of T to rows that all come from one layout, with position-based click and
 * long-click callbacks. onBindViewHolder stores each row's position in the view tag, attaches
 * handlers, and passes the row to bindItem. The dispatch methods read that tag back to give
 * listeners the position. The list is changed through setData for subclasses or replaceData for
 * callers, and both swap the reference.
 */
package net.ralterio.kit.ui.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import net.ralterio.kit.utils.setClickListenerWithView

abstract class RecyclerBaseAdapter<T>
constructor(
	ctx: Context,
	@LayoutRes private val layoutId: Int
) : RecyclerView.Adapter<RecyclerBaseAdapter.ViewHolder>() {

	private val inflater: LayoutInflater by lazy { LayoutInflater.from(ctx) }

	private var data: List<T> = listOf()
	private var onItemClickListener: OnItemClickListener? = null
	private var onItemLongClickListener: OnItemLongClickListener? = null

	/**
	 * Lets subclasses look up items, for example by the position a listener receives.
	 */
	protected fun getData() = data

	/**
	 * viewType is ignored, so every row uses layoutId.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val view = inflater.inflate(layoutId, parent, false)
		return ViewHolder(view)
	}

	abstract fun bindItem(view: View, item: T, position: Int)

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		// Read back by dispatchItemClick and dispatchItemLongClick as the row position.
		holder.itemView.tag = position
		holder.itemView.setClickListenerWithView {
			dispatchItemClick(it)
		}
		holder.itemView.setOnLongClickListener {
			dispatchItemLongClick(it)
		}
		// position stays within data because getItemCount is exactly data.size.
		bindItem(holder.itemView, data[position], position)
	}

	protected fun setData(data: List<T>) {
		this.data = data
	}

	/**
	 * Same effect as setData, but callable from outside subclasses.
	 */
	fun replaceData(data: List<T>) {
		this.data = data
	}

	override fun getItemCount(): Int {
		// No extra rows, so an empty list shows nothing.
		return data.size
	}

	private fun dispatchItemClick(view: View) {
		onItemClickListener?.onItemClick(view, view.tag as Int)
	}

	private fun dispatchItemLongClick(view: View): Boolean {
		// Returns false with no listener, leaving the long press unconsumed.
		return onItemLongClickListener?.onItemLongClick(view, view.tag as Int) ?: false
	}

	fun setOnItemClickListener(l: OnItemClickListener) {
		onItemClickListener = l
	}

	fun setOnItemLongClickListener(l: OnItemLongClickListener) {
		onItemLongClickListener = l
	}

	interface OnItemClickListener {
		fun onItemClick(view: View, position: Int)
	}

	interface OnItemLongClickListener {
		fun onItemLongClick(view: View, position: Int): Boolean
	}

	class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
