/*
 * Shows a list of recommended books. fromType picks one holder style for the whole list, and each
 * row click is passed on to the optional itemClickListener. onCreateViewHolder creates the holder,
 * and onBindViewHolder checks its class and binds the item at that position.
 */
package com.torbebex.reader.adapter.books.recommend

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mitabex.basic.model.BookList
import com.renrilio.ninenine.databinding.ItemRecommendBookNormalBinding
import com.renrilio.ninenine.databinding.ItemRecommendBookWhiteBinding

class RecommendBooksAdapter(
    val context: Context,
    val bookList: ArrayList<BookList>,
    val fromType: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemClickListener: ((book: BookList) -> Unit)? = null

    override fun getItemCount(): Int {
        return bookList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecommendBookWhiteHolder) {
            // The callback reads itemClickListener at click time, so a listener set after binding
            // still gets clicks, and a click is dropped while the listener is null.
            holder.bind(bookList[position]) { bookList ->
                itemClickListener?.invoke(bookList)
            }
        } else if (holder is RecommendBookNormalHolder) {
            holder.bind(bookList[position]) { bookList ->
                itemClickListener?.invoke(bookList)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // "Listener" screens use the white item style
        return if (fromType == "Listener") {
            val wb = ItemRecommendBookWhiteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RecommendBookWhiteHolder(wb)
        } else {
            val nb = ItemRecommendBookNormalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RecommendBookNormalHolder(nb)
        }
    }
}
