/*
 * Binds a recommended book in the normal style: it forwards row clicks to the caller, loads the
 * cover when there is one, and shows the name, the long intro and a category label.
 */
package com.torbebex.reader.adapter.books.recommend

import android.annotation.SuppressLint
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.reader.extensions.loadRoundedCornersInt
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.model.BookList
import com.renrilio.ninenine.databinding.ItemRecommendBookNormalBinding

class RecommendBookNormalHolder(val binding: ItemRecommendBookNormalBinding) : RecyclerView.ViewHolder(binding.root) {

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
        // The label is major_cate alone when minor_cate is null or empty, otherwise both joined by
        // " | ". For example, "A" and "B" give "A | B ", and each form ends with a space.
        if (bookList.minor_cate.isNullOrEmpty()) {
            binding.category.text = bookList.major_cate + " "
        } else {
            binding.category.text = bookList.major_cate + " | " + bookList.minor_cate + " "
        }
    }
}
