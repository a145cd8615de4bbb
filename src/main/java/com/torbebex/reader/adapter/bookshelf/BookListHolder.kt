/*
 * Binds one Book into a bookshelf list row. Unlike the grid cell, it also shows the author, the
 * description and a serial state next to the progress. The status label, cover, selection badge
 * and the "BookClick" and "BookLongClick" callbacks follow the same rules as the grid. Each view
 * is set on every path, because recycled rows keep the previous book's state.
 */
package com.torbebex.reader.adapter.bookshelf

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.bean.Book
import com.torbebex.reader.extensions.loadRoundedImageWithPlaceholders
import com.mitabex.basic.ext.setSafeClickListener
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ItemBookshelfBookListNewBinding

class BookListHolder(val binding: ItemBookshelfBookListNewBinding) : RecyclerView.ViewHolder(binding.root) {

    private fun dispatchClick(
        clickListener: (String, Int, Book) -> Unit,
        position: Int,
        book: Book,
        view: View
    ) {
        clickListener.invoke("BookClick", position, book)
    }

    /**
     * Returns true to mark the long press as handled.
     */
    private fun dispatchLongClick(
        clickListener: (String, Int, Book) -> Unit,
        position: Int,
        book: Book,
        view: View
    ): Boolean {
        clickListener.invoke("BookLongClick", position, book)
        return true
    }

    @SuppressLint("SetTextI18n")
    fun bind(position: Int, book: Book, selectedBooks: ArrayList<Book>, isCheckBoxShow: Boolean, clickListener: (String, Int, Book) -> Unit) {
        binding.apply {
            titleText.text = book.name
            // A null author falls back to "未署名". A null description becomes an empty string, so no
            // stale text survives recycling.
            authorText.text = "作者：" + (book.author ?: "未署名")
            subtitleText.text = book.description ?: ""
            // updateStatus 1 is checked first, so a book that is both updated and finished shows
            // "更新".
            if (book.updateStatus == 1) { // 已更新
                countText.visibility = View.VISIBLE
                countText.text = "更新"
            } else if (!book.serial) { // 已完结
                countText.visibility = View.VISIBLE
                countText.text = "完结"
            } else {
                countText.visibility = View.GONE
            }

            // The serial suffix is always appended, so a non-serial book at sequence 4 reads
            // "读到第5章 · 已完结".
            val serial = if (book.serial) "连载中" else "已完结"
            if (book.sequence > -1) {
                progressText.text = "读到第${book.sequence + 1}章 · ${serial}"
            } else {
                progressText.text = "未开始阅读 · ${serial}"
            }
            if (book.cover.isNotEmpty()) {
                coverImage.loadRoundedImageWithPlaceholders(book.cover, 4, R.drawable.dy, R.drawable.dy)
            } else {
                coverImage.setImageResource(R.drawable.dy)
            }

            if (isCheckBoxShow) {
                badgeImage.visibility = View.VISIBLE
                if (selectedBooks.contains(book)) {
                    badgeImage.setImageResource(R.drawable.bq)
                } else {
                    badgeImage.setImageResource(R.drawable.br)
                }
            } else {
                badgeImage.visibility = View.GONE
            }

            // The listeners are rebound every time, so the position and book in the callback
            // belong to the current item.
            binding.container.setSafeClickListener { dispatchClick(clickListener, position, book, it) }
            binding.container.setOnLongClickListener { dispatchLongClick(clickListener, position, book, it) }
        }
    }
}
