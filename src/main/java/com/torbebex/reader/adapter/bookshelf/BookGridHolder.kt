/*
 * Binds one Book into a bookshelf grid cell. bind fills the title, a status label, reading
 * progress, the cover and an optional selection badge. It then reattaches click and long-click
 * listeners that call back with an event name, the adapter position and the book. Every view is
 * set on each path, since a recycled holder keeps whatever the previous book left behind.
 */
package com.torbebex.reader.adapter.bookshelf

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.bean.Book
import com.torbebex.reader.extensions.loadRoundedImageWithPlaceholders
import com.mitabex.basic.ext.setSafeClickListener
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ItemBookshelfBookGridBinding

class BookGridHolder(val binding: ItemBookshelfBookGridBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Reports a plain tap to the caller under the "BookClick" event name.
     */
    private fun dispatchClick(
        clickListener: (String, Int, Book) -> Unit,
        position: Int,
        book: Book,
        view: View
    ) {
        clickListener.invoke("BookClick", position, book)
    }

    /**
     * Reports "BookLongClick" and returns true, so Android treats the long press as consumed.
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
            // An update flag of 1 wins over the finished state, so a book with updateStatus 1 and
            // serial false shows "更新", not "完结".
            when {
                // 已更新
                book.updateStatus == 1 -> {
                    authorText.visibility = View.VISIBLE
                    authorText.text = "更新"
                }

                // 已完结
                !book.serial -> {
                    authorText.visibility = View.VISIBLE
                    authorText.text = "完结"
                }

                else -> {
                    authorText.visibility = View.GONE
                }
            }
            // sequence is shown plus one, so 0 reads "读到第1章", and any negative value shows the
            // not-started text.
            if (book.sequence >= 0) {
                progressText.text = "读到第${book.sequence + 1}章"
            } else {
                progressText.text = "未开始阅读"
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
            // The listeners are replaced on each bind, so the captured position and book match the
            // item now shown.
            binding.container.setSafeClickListener { dispatchClick(clickListener, position, book, it) }
            binding.container.setOnLongClickListener { dispatchLongClick(clickListener, position, book, it) }
        }
    }
}
