/*
 * Binds one CoverItem into the cover title row layout, in one of two modes chosen by the item's
 * itemType. A TYPE_TITLE item becomes a clickable header that shows the comment count and reports
 * taps through the optional callback. Any other item shows its title as plain, non-clickable text.
 */
package com.torbebex.reader.adapter.cover

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.reader.bean.cover.CoverItem
import com.mitabex.basic.ext.setSafeClickListener
import com.renrilio.ninenine.databinding.ItemCoverTitleBinding

class CoverTitleHolder(val binding: ItemCoverTitleBinding) :
    RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(coverItem: CoverItem, onContainerClick: (() -> Unit)?) {
        // 根据类型决定显示内容
        if (coverItem.itemType == CoverAdapter.TYPE_TITLE) {
            // The four view properties are set in both branches because holders are reused, so a
            // row could otherwise keep the header's visibility or click state.
            binding.subtitleText.text = "热评（${coverItem.commentCount}）"
            binding.titleText.visibility = View.VISIBLE
            binding.iconImage.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            binding.container.isClickable = true
            // 设置点击事件
            binding.container.setSafeClickListener {
                // With a null callback the tap is accepted but does nothing.
                onContainerClick?.invoke()
            }
        } else {
            binding.subtitleText.text = coverItem.title
            binding.titleText.visibility = View.GONE
            binding.iconImage.visibility = View.GONE
            binding.divider.visibility = View.GONE
            binding.container.isClickable = false
        }
    }
}
