/*
 * Shows or hides the bookshelf read-task banner from a BookShelfConfig and reports taps on it as
 * "ReadTask". Visibility depends first on the global pure-mode flag, then on whether the config
 * carries a readTask.
 */
package com.torbebex.reader.adapter.bookshelf

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicVariable
import com.mitabex.basic.model.BookShelfConfig
import com.renrezo.base.utils.StringUtils
import com.renrilio.ninenine.databinding.ItemBookshelfReaderTimeBinding

class ReaderTimeHolder(val binding: ItemBookshelfReaderTimeBinding) : RecyclerView.ViewHolder(binding.root) {
    private fun dispatchReadTaskClick(
        clickCallback: (String) -> Unit,
        view: View
    ) {
        clickCallback.invoke("ReadTask")
    }

    fun bind(bookShelfConfig: BookShelfConfig?, clickCallback: (String) -> Unit) {
        // A null config returns before anything is set, so the holder keeps its previous
        // visibility, texts and listener.
        bookShelfConfig ?: return
        // The listener is attached even when the banner ends up hidden.
        binding.container.setOnClickListener { dispatchReadTaskClick(clickCallback, it) }
        // In pure mode the read task is always hidden, whatever the config holds.
        if (BasicVariable.isPureMode) {
            binding.container.visibility = View.GONE
        } else {
            if (null != bookShelfConfig.readTask) {
                binding.container.visibility = View.VISIBLE
                binding.secondText.text = StringUtils.fromHtmlSafe(bookShelfConfig.readTask?.title)
                binding.firstText.text = StringUtils.fromHtmlSafe(bookShelfConfig.readTask?.but)
            } else {
                binding.container.visibility = View.GONE
            }
        }
    }
}
