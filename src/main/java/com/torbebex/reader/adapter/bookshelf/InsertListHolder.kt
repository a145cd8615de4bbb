/*
 * Holds the list-row form of the insert cell, forwarding taps on its content layout to an optional
 * callback.
 */
package com.torbebex.reader.adapter.bookshelf

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mitabex.basic.ext.setSafeClickListener
import com.renrilio.ninenine.databinding.ItemBookshelfInsertListBinding

class InsertListHolder(val bidding: ItemBookshelfInsertListBinding) : RecyclerView.ViewHolder(bidding.root) {

    /**
     * With a null callback, the tap is taken but nothing runs.
     */
    fun setClickListener(clickListener: (() -> Unit)? = null) {
        bidding.contentLayout.setSafeClickListener { invokeClick(clickListener, it) }
    }

    private fun invokeClick(clickListener: (() -> Unit)?, view: View) {
        clickListener?.invoke()
    }
}
