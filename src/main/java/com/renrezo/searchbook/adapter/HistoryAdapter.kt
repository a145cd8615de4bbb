/*
 * Serves one row per history word to an adapter-backed list view, reusing a row's binding kept in
 * its tag. Both click handlers capture the position from the bind that set them, so the listener
 * gets indices into the list as it was drawn. Those indices stay correct only while the caller
 * changes the list and refreshes the view together.
 */
package com.renrezo.searchbook.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.renrilio.ninenine.databinding.ItemHistoryBinding

/**
 * Search history rows: tapping a row hands its word on, the delete icon removes it.
 */
class HistoryAdapter(
    private val context: Context,
    private val list: List<String>,
    private val listener: OnHistoryItemClickListener?
) : BaseAdapter() {

    interface OnHistoryItemClickListener {
        /**
         * Gets the whole list along with the index, so the handler can look up the word itself.
         */
        fun onHistoryItemClick(position: Int, list: List<String>?)

        fun onHistoryItemDelete(position: Int)
    }

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Any = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row carries its binding in its tag; a new row is inflated and tagged so later
        // calls can reuse it.
        val binding = (convertView?.tag as? ItemHistoryBinding)
            ?: ItemHistoryBinding.inflate(LayoutInflater.from(context), parent, false).also { it.root.tag = it }
        binding.titleText.text = list[position]
        binding.root.setOnClickListener { listener?.onHistoryItemClick(position, list) }
        binding.deleteIcon.setOnClickListener { listener?.onHistoryItemDelete(position) }
        return binding.root
    }
}
