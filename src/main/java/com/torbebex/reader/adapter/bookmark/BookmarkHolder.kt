/*
 * Fills one bookmark row with the chapter name, the excerpt and the formatted insert time. It
 * colors the texts for the current dark or light reader backdrop and reports taps through the
 * callback given to bind.
 */
package com.torbebex.reader.adapter.bookmark

import com.torbebex.basic.BasicConstants
import com.torbebex.basic.BasicResource
import com.torbebex.basic.bean.Bookmark
import com.torbebex.basic.utils.params.ReaderParamsUtil
import com.renrilio.ninenine.databinding.ItemBookmarkBinding

class BookmarkHolder(val binding: ItemBookmarkBinding
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

    fun bind(
        bookmark: Bookmark,
        clickCallback: (Boolean, Bookmark) -> Unit
    ) {
        // Listeners are replaced on each bind, so a reused holder reports the bookmark it now
        // shows.
        itemView.setOnClickListener {
            clickCallback(false, bookmark)
        }

        itemView.setOnLongClickListener {
            clickCallback(true, bookmark)
            true    // 长按事件完成处理时需要消耗
        }

        binding.subtitleText.text = "${bookmark.chapterName}"
        binding.labelText.text = "${bookmark.chapterContent}"
        binding.titleText.text = BasicConstants.dateFormatCn.format(bookmark.insertTime)
        // The mode is read on every bind and both branches set all three colors, so a recycled row
        // never keeps colors from the other mode.
        if (ReaderParamsUtil.isDarkBackdropMode) {
            binding.subtitleText.setTextColor(BasicResource.getTitleColorDark())
            binding.labelText.setTextColor(BasicResource.colorFF7F7F7F)
            binding.titleText.setTextColor(BasicResource.colorFF7F7F7F)
        } else {
            binding.subtitleText.setTextColor(BasicResource.getTitleColorLight())
            binding.labelText.setTextColor(BasicResource.color80000000)
            binding.titleText.setTextColor(BasicResource.color80000000)
        }
    }
}
