package com.torbebex.reader.adapter.category

import androidx.recyclerview.widget.GridLayoutManager

/**
 * Two-column category grid: headers fill the row, entries of view type 1 fill it too, the other
 * entries take one column.
 */
class CategorySpanSizeLookup(private val adapter: CategoryAdapter) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val item = adapter.getItem(position) ?: return 2
        return when {
            item.itemType != 1003 -> 2
            item.categoryType == 1 -> 2
            else -> 1
        }
    }
}
