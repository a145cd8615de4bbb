/*
 * Adapter for a book's comment list in which each BookComment's itemType picks the row. Code 128
 * builds a CommentHolder, 129 the filter header, and anything else a PlaceHolder that is never
 * bound. One list supplies both the header summary and the comments. The like and filter listeners
 * are read at bind time, so rows bound before a listener is set get it only when they rebind.
 */
package com.torbebex.reader.adapter.comments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.bean.response.actual.BookComment
import com.torbebex.reader.adapter.books.PlaceHolder
import com.renrilio.ninenine.databinding.ItemCommentBinding
import com.renrilio.ninenine.databinding.ItemCommentHeaderBinding
import com.renrilio.ninenine.databinding.ItemPlaceBinding

/**
 *  书评评论列表
 * */
class CommentsAdapter(
        val context: Context,
        val commentList: ArrayList<BookComment>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 书评点赞
    var commentClickListener: ((BookComment) -> Unit)? = null
    // 书评筛选
    var headerFilterListener: ((Int) -> Unit)? = null

    override fun getItemCount() = commentList.size

    override fun getItemViewType(position: Int) = commentList[position].itemType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = commentList[position]
        if (holder is CommentHeaderHolder) {
            holder.bind(data, headerFilterListener)
        }
        else if (holder is CommentHolder) {
            // The divider shows on every row except the last position; with 5 items, positions 0
            // to 3 show it and 4 does not.
            holder.bind(data, position != commentList.size - 1, commentClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // These codes apply only in this adapter; CoverAdapter uses 128 and 129 for other row
            // kinds.
            128 -> {
                // 书评元素
                CommentHolder(ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            129 -> {
                // 书评筛选
                CommentHeaderHolder(ItemCommentHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                // 占位元素
                PlaceHolder(ItemPlaceBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }
}
