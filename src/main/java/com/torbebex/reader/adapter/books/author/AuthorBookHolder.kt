/*
 * Binds one book row for an author's list: the cover, name and description, a line with category,
 * serial status and reader count, and a one-decimal score. A tap on the row layout sends the book
 * back to the caller.
 */
package com.torbebex.reader.adapter.books.author

import android.annotation.SuppressLint

import com.torbebex.basic.bean.response.actual.BookDetail
import com.torbebex.basic.utils.CommonMethodUtil
import com.torbebex.reader.extensions.loadRoundedCornersInt
import com.mitabex.basic.ext.setSafeClickListener
import com.renrilio.ninenine.databinding.ItemAuthorBookBinding

class AuthorBookHolder(
    val binding: ItemAuthorBookBinding
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(bookDetail: BookDetail, clickCallback: (BookDetail) -> Unit) {
        binding.constraintLayout.setSafeClickListener {
            clickCallback(bookDetail)
        }

        // An empty cover URL skips image loading entirely; a non-empty one is drawn with rounded
        // corners of 6.
        if (bookDetail.cover.isNotEmpty()) {
            binding.imageView.loadRoundedCornersInt(bookDetail.cover, 6)
        }
        binding.fourthTextView.text = bookDetail.name    // 书名
        binding.firstTextView.text = bookDetail.description    // 简介
        binding.secondTextView.text =
            "${bookDetail.majorCategory}｜${if (bookDetail.serial) "连载中" else "已完结"}｜${CommonMethodUtil.formatCountWithUnit(bookDetail.readNumber)}人正在阅读"    // 类别｜状态｜人数
        binding.thirdTextView.text = "${CommonMethodUtil.formatFloatOneDecimal(bookDetail.score)}分"    // 分数
    }
}
