/*
 * Shows a list of bookmarks in a RecyclerView. It creates a BookmarkHolder for each row and
 * forwards each row's click and long-click events to one listener, which callers may set at any
 * time.
 */
package com.torbebex.reader.adapter.bookmark

import android.view.LayoutInflater
import android.view.ViewGroup

import com.torbebex.basic.bean.Bookmark
import com.renrilio.ninenine.databinding.ItemBookmarkBinding

class BookmarkAdapter(
    val bookmarkList: ArrayList<Bookmark>
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * Receives true for a long click and false for a plain one, along with the tapped bookmark;
     * while it is null, clicks are dropped.
     */
    var itemClickListener: ((Boolean, Bookmark) -> Unit)? = null

    override fun getItemCount() = bookmarkList.size

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        if (holder is BookmarkHolder) {
            holder.bind(bookmarkList[position]) { isLongClick, bookmark ->
                itemClickListener?.invoke(isLongClick, bookmark)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return BookmarkHolder(ItemBookmarkBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
