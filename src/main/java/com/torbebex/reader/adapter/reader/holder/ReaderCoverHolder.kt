/*
 * Builds the reader's cover page. It tints the page, author, title and progress text views for the
 * dark or light backdrop, fills them from ReaderStatus.book and two fixed captions, and forwards
 * touch actions from touchView to the caller.
 */
package com.torbebex.reader.adapter.reader.holder

import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicResource
import com.torbebex.basic.utils.params.ReaderParamsUtil
import com.torbebex.reader.reader.ReaderStatus
import com.torbebex.reader.utils.ReaderSettingUtils
import com.renrilio.ninenine.databinding.ItemReaderCoverBinding

class ReaderCoverHolder(val binding: ItemReaderCoverBinding) : RecyclerView.ViewHolder(binding.root) {

    private fun dispatchAction(function: (String) -> Unit, block: String) {
        function.invoke(block)
    }

    fun bind(actionInvoke: (String) -> Unit) {
        ReaderSettingUtils.applyBackdrop(binding.touchView)

        // Both branches set the same four views, so a recycled holder never keeps colors from the
        // other mode.
        if (ReaderParamsUtil.isDarkBackdropMode) {
            binding.pageText.setTextColor(BasicResource.color80FFFFFF)
            binding.authorText.setTextColor(BasicResource.getDarkModeTextColor())
            binding.titleText.setTextColor(BasicResource.getDarkModeTextColor())
            binding.progressText.setTextColor(BasicResource.getDarkModeTextColor())
        } else {
            binding.pageText.setTextColor(BasicResource.color80000000)
            binding.authorText.setTextColor(BasicResource.getLightModeTextColor())
            binding.titleText.setTextColor(BasicResource.getLightModeTextColor())
            binding.progressText.setTextColor(BasicResource.getLightModeTextColor())
        }

        // 点击事件
        binding.touchView.insertActionCallback {
            // Each action string raised by touchView reaches the actionInvoke passed to this bind
            // unchanged.
            dispatchAction(actionInvoke, it)
        }

        // 书籍信息
        binding.authorText.text = ReaderStatus.book.name
        binding.titleText.text = ReaderStatus.book.author
        binding.pageText.text = "全本小说免费看"
        binding.progressText.text = "青柚阅读"
    }
}
