/*
 * Gives a GridLayoutManager each position's span width by asking the wrapped CoverAdapter for that
 * position's view type on every call.
 */
package com.torbebex.reader.adapter.cover

import androidx.recyclerview.widget.GridLayoutManager

class CoverSpanSizeLookup(private val coverAdapter: CoverAdapter) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        // 类型128的项每项占1列，其余项占满整行（共4列）
        return if (coverAdapter.getItemViewType(position) == 128) 1 else 4
    }
}
