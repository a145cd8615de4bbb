/*
 * A GridLayoutManager whose layout pass catches any exception thrown by the standard layout and
 * prints its stack trace instead of letting it propagate.
 */
package com.torbebex.reader.adapter.bookshelf

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ShelfGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        runCatching {
            super.onLayoutChildren(recycler, state)
        }.onFailure {
            it.printStackTrace()
        }
    }
}
