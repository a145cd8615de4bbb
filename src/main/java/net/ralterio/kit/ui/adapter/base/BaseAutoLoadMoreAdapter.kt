/*
 * Lists items of type T followed by one extra footer row that shows load-more progress and starts
 * loading. getItemCount reserves the footer slot, getItemViewType tags the last position with its
 * own view type, and onCreateViewHolder inflates either the footer layout or itemLayoutId from
 * that type. onBindViewHolder then either draws loadMoreState in the footer and may call
 * loadMoreListener, or wires click handlers and hands the row to bindItem. loadMoreState is shared
 * between the caller, who sets it, and footer binding, which fires the listener while LOADING and
 * turns NET_ERROR into LOADING.
 */
package net.ralterio.kit.ui.adapter.base

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.renrilio.ninenine.R

abstract class BaseAutoLoadMoreAdapter<T>(context: Context, @LayoutRes private val itemLayoutId: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * States the footer can draw; only LOADING makes a footer bind call loadMoreListener.
	 */
	enum class LoadMoreState { LOADING, COMPLETE, NO_DATA, NET_ERROR }

	private val inflater: LayoutInflater by lazy { LayoutInflater.from(context) }

	var onItemClickListener: ((View, Int) -> Unit)? = null
		set(value) {
			field = value
		}

	private fun dispatchItemClick(view: View) {
		// The position comes from the tag written in onBindViewHolder, so only rows bound as items
		// can dispatch.
		onItemClickListener?.invoke(view, view.tag as Int)
	}

	var onItemLongClickListener: ((View, Int) -> Boolean)? = null
		set(value) {
			field = value
		}

	private fun dispatchItemLongClick(view: View): Boolean {
		// With no listener this returns false, leaving the long press unconsumed.
		return onItemLongClickListener?.invoke(view, view.tag as Int) ?: false
	}

	private var data: List<T> = listOf()

	fun setData(data: List<T>) {
		// Keeps the list by reference; the item count and footer position both follow its size.
		this.data = data
	}

	var loadMoreListener: (() -> Unit)? = null
		set(value) {
			field = value
		}
	/**
	 * The default COMPLETE means a footer that is never switched to LOADING never calls
	 * loadMoreListener.
	 */
	var loadMoreState: LoadMoreState = LoadMoreState.COMPLETE
		set(value) {
			field = value
		}

	/**
	 * Differs from the 0 returned by the default getItemViewType that item rows use.
	 */
	private val loadMoreViewType = 2

	override fun getItemCount(): Int {
		// One extra slot for the footer, even for an empty list: 3 items give a count of 4.
		return data.size + 1
	}

	override fun getItemViewType(position: Int): Int{
		// With 3 items the count is 4, so position 3 is the footer and positions 0 to 2 are items.
		return if (position==itemCount - 1){
			loadMoreViewType
		}else {
			super.getItemViewType(position)
		}
	}

	abstract fun bindItem(view: View, item: T, position: Int, data: List<T>)

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (holder) {
			is LoadMoreViewHolder -> {
				holder.bindState(loadMoreState)
				// The listener fires on every footer bind while the state stays LOADING, so it can
				// run more than once.
				if (loadMoreState == LoadMoreState.LOADING) loadMoreListener?.invoke()
				// After an error the footer switches back to loading, so the next bind retries
				if (loadMoreState == LoadMoreState.NET_ERROR) loadMoreState = LoadMoreState.LOADING
			}
			is ItemViewHolder -> {
				// Read back by the dispatch methods to report the clicked position.
				holder.itemView.tag = position
				holder.itemView.setOnClickListener {
					dispatchItemClick(it)
				}
				holder.itemView.setOnLongClickListener {
					dispatchItemLongClick(it)
				}
				// position is always below data.size here because the last position is the footer.
				bindItem(holder.itemView, data[position], position, data)
			}
		}
	}


	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		var holder: RecyclerView.ViewHolder
		if (viewType == loadMoreViewType) {
			val itemView: View = inflater.inflate(R.layout.f5, parent, false)
			holder = LoadMoreViewHolder(itemView)
		} else {
			val itemView: View = inflater.inflate(itemLayoutId, parent, false)
			holder = ItemViewHolder(itemView)
		}
		return holder
	}

	class LoadMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

		fun bindState(loadMoreState: LoadMoreState) {
			val loadMore = itemView.findViewById<ImageView>(R.id.yze)
			val loadTip = itemView.findViewById<TextView>(R.id.O4)
			// Shown again first because COMPLETE hides it and the holder may be reused.
			loadTip.visibility = View.VISIBLE
			when (loadMoreState) {
				LoadMoreState.LOADING -> {
					loadMore.visibility = View.VISIBLE
					(loadMore.drawable as? AnimationDrawable)?.start()
					loadTip.text = itemView.resources.getString(R.string.bv)
				}
				LoadMoreState.NET_ERROR -> {
					(loadMore.drawable as? AnimationDrawable)?.stop()
					loadMore.visibility = View.GONE
					loadTip.text = itemView.resources.getString(R.string.bw)
				}
				LoadMoreState.COMPLETE -> {
					(loadMore.drawable as? AnimationDrawable)?.stop()
					loadMore.visibility = View.GONE
					// COMPLETE hides the tip text; every other state shows it again on the next
					// bind.
					loadTip.visibility = View.GONE
					loadTip.text = itemView.resources.getString(R.string.bu)
				}
				LoadMoreState.NO_DATA -> {
					(loadMore.drawable as? AnimationDrawable)?.stop()
					loadMore.visibility = View.GONE
					loadTip.text = itemView.resources.getString(R.string.bx)
				}

			}
		}
	}

	class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
