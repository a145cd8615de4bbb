/*
 * Binds a recommended book in the white style, like the normal holder except that the category
 * label is built with no check on minor_cate.
 */
package com.torbebex.reader.adapter.books.recommend

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.reader.extensions.loadRoundedCornersInt
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.model.BookList
import com.renrilio.ninenine.databinding.ItemRecommendBookWhiteBinding

class RecommendBookWhiteHolder(val binding: ItemRecommendBookWhiteBinding) : RecyclerView.ViewHolder(binding.root) {

    @SuppressLint("SetTextI18n")
    fun bind(bookList: BookList, clickCallback: (bookList: BookList) -> Unit) {
        binding.container.setSafeClickListener {
            clickCallback(bookList)
        }
        val cover = bookList.cover
        if (!cover.isNullOrEmpty()){
            binding.cover.loadRoundedCornersInt(cover, 6)
        }
        binding.bookName.text = bookList.book_name
        binding.longIntro.text = bookList.long_intro
        // The two parts are always joined with " | " and a trailing space, even when minor_cate is
        // empty.
        binding.category.text = bookList.major_cate + " | " + bookList.minor_cate + " "
    }
}
