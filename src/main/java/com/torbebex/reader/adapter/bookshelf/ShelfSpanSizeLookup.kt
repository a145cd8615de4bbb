/*
 * Tells a grid how many spans each bookshelf item covers, based on the adapter's view type.
 */
package com.torbebex.reader.adapter.bookshelf

import androidx.recyclerview.widget.GridLayoutManager
import com.renrezo.bookshelf.BookshelfAdapter

class ShelfSpanSizeLookup(private val bookshelfAdapter: BookshelfAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // 获取当前 position 的 itemType
        return when (bookshelfAdapter.getItemViewType(position)) {
            // View types 98 and 100 take one span; every other type takes three.
            98, 100 -> 1
            else -> 3
        }
    }
}
