/*
 * Binds the author header row: a circular avatar loaded only when its URL is non-empty, the
 * author's name, and a count supplied by the adapter rather than read from the book entry.
 */
package com.torbebex.reader.adapter.books.author

import android.annotation.SuppressLint

import com.torbebex.basic.bean.response.actual.BookDetail
import com.torbebex.reader.extensions.loadCircleImage
import com.renrilio.ninenine.databinding.ItemAuthorHeaderBinding

class AuthorHeaderHolder(
    val binding: ItemAuthorHeaderBinding
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(bookDetail: BookDetail, count: Int) {
        if (bookDetail.avatar.isNotEmpty()) {
            binding.firstImageView.loadCircleImage(bookDetail.avatar)
        }
        binding.firstTextView.text = bookDetail.author
        binding.secondTextView.text = count.toString()
    }
}
