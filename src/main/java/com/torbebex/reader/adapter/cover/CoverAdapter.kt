/*
 * Drives a mixed list of CoverItem rows (titles, book covers, comments and dividers), choosing the
 * holder from each item's itemType and the TYPE_ constants below. Binding passes each holder the
 * matching listener as it is at that moment, so a listener assigned after a row binds reaches it
 * only on its next bind. Comment rows reuse CommentHolder from the comment list and take their
 * divider flag from the CoverItem rather than from position.
 */
package com.torbebex.reader.adapter.cover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.bean.response.actual.BasalBookDetail
import com.torbebex.basic.bean.response.actual.BookComment
import com.torbebex.reader.adapter.comments.CommentHolder
import com.torbebex.reader.bean.cover.CoverItem
import com.renrilio.ninenine.databinding.ItemCommentBinding
import com.renrilio.ninenine.databinding.ItemCoverBookBinding
import com.renrilio.ninenine.databinding.ItemCoverDividerBinding
import com.renrilio.ninenine.databinding.ItemCoverTitleBinding

/**
 * 书籍封面列表
 * */
class CoverAdapter(var coverItems: ArrayList<CoverItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // 书籍点击
    var bookClickListener: ((BasalBookDetail) -> Unit)? = null
    // 标题点击
    var titleClickListener: (() -> Unit)? = null
    // 评论点赞
    var commentClickListener: ((BookComment) -> Unit)? = null

    override fun getItemCount() = coverItems.size

    override fun getItemViewType(position: Int) = coverItems[position].itemType

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val coverItem = coverItems[position]

        if (holder is CoverTitleHolder) {
            holder.bind(coverItem, titleClickListener)
        }
        else if (holder is CoverBookHolder) {
            holder.bind(coverItem, bookClickListener)
        }
        else if (holder is CommentHolder) {
            // A comment row whose item carries no BookComment is not bound, and the holder is left
            // as it was.
            val bookComment = coverItem.bookComment
            if (bookComment != null) {
                holder.bind(bookComment, coverItem.showDivider, commentClickListener)
            }
        }
        else if (holder is CoverDividerHolder) {
            holder.bind(coverItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any code not matched below, including TYPE_DIVIDER, gets a divider holder.
        return when (viewType) {
            TYPE_BOOK -> {
                CoverBookHolder(ItemCoverBookBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            // Both title kinds share one holder and are not told apart here.
            TYPE_TITLE, TYPE_BOTTOM_TITLE -> {
                CoverTitleHolder(ItemCoverTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            TYPE_COMMENT -> {
                CommentHolder(ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                // TYPE_DIVIDER
                CoverDividerHolder(ItemCoverDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }

    /**
     * A CoverItem whose itemType matches none of these values is shown as a divider.
     */
    companion object {
        // 书籍类型
        const val TYPE_BOOK = 128
        // 书籍间隔线
        const val TYPE_DIVIDER = 129
        // 标题类型
        const val TYPE_TITLE = 130
        // 评论类型
        const val TYPE_COMMENT = 131
        // 另一种标题类型
        const val TYPE_BOTTOM_TITLE = 132
    }
}
