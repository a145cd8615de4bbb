/*
 * Binds a spacer row between cover sections, applying the item's top margin.
 */
package com.torbebex.reader.adapter.cover

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.reader.bean.cover.CoverItem
import com.renrilio.ninenine.databinding.ItemCoverDividerBinding

/**
 * 书籍展示中间间隔元素
 * */
class CoverDividerHolder(val binding: ItemCoverDividerBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(coverItem: CoverItem) {
        // Only a positive marginTop is applied, as stored on the item; zero or a negative value
        // leaves the layout's existing top margin unchanged.
        if (coverItem.marginTop > 0) {
            if (binding.divider.layoutParams is ViewGroup.MarginLayoutParams) {
                (binding.divider.layoutParams as ViewGroup.MarginLayoutParams).topMargin = coverItem.marginTop
            }
        }
    }
}
