/*
 * Renders a mixed list of BookDetail entries, where each entry's itemType picks the row layout: an
 * author header, an author's book, a category book, or an empty placeholder for any other value.
 * Book rows forward taps to a single optional listener. The header row is given a count derived
 * from the list size.
 */
package com.torbebex.reader.adapter.books

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.torbebex.basic.bean.response.actual.BookDetail
import com.torbebex.reader.adapter.books.author.AuthorBookHolder
import com.torbebex.reader.adapter.books.author.AuthorHeaderHolder
import com.torbebex.reader.adapter.books.category.CategoryBookHolder
import com.renrilio.ninenine.databinding.ItemAuthorBookBinding
import com.renrilio.ninenine.databinding.ItemAuthorHeaderBinding
import com.renrilio.ninenine.databinding.ItemCategoryBookBinding
import com.renrilio.ninenine.databinding.ItemPlaceBinding

class BooksAdapter(
    val context: Context, val bookDetailList: ArrayList<BookDetail>
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    var itemClickListener: ((BookDetail) -> Unit)? = null

    override fun getItemCount() = bookDetailList.size

    /**
     * The type comes from the data itself, so onCreateViewHolder must map the same values; a value
     * it does not know falls back to PlaceHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return bookDetailList[position].itemType
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AuthorHeaderHolder -> {
                // The count passed covers every row except one; for example, 6 entries show 5.
                holder.bind(bookDetailList[position], bookDetailList.size - 1)
            }
            is AuthorBookHolder -> {
                holder.bind(bookDetailList[position]) { chapter ->
                    itemClickListener?.invoke(chapter)
                }
            }
            is CategoryBookHolder -> {
                holder.bind(context, bookDetailList[position]) { chapter ->
                    itemClickListener?.invoke(chapter)
                }
            }
            else -> {}
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        // 130, 131 and 132 must match the itemType values set on the entries; any other value
        // yields an empty row rather than an error.
        return when (viewType) {
            131 -> {
                AuthorHeaderHolder(ItemAuthorHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            130 -> {
                AuthorBookHolder(ItemAuthorBookBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            132 -> {
                CategoryBookHolder(ItemCategoryBookBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                PlaceHolder(ItemPlaceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }
}
