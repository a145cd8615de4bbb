/*
 * Shows recommended books in a RecyclerView, each with a cover, title and author. Each holder
 * stores the bean and position it was last bound to. Its click listener is attached once when the
 * holder is created and reads those fields at click time. It passes them to the listener together
 * with the itemType captured when the holder was created.
 */
package com.renrezo.searchbook.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.mitabex.basic.bean.SearchRecommendBook
import com.renrilio.ninenine.R

class RecommendAdapter(
    val context: Context,
    val books: List<SearchRecommendBook.DataBean>,
    private val recommendItemClickListener: RecommendItemClickListener,
    var itemType: Int
) : RecyclerView.Adapter<RecommendAdapter.ViewHolder>() {

    interface RecommendItemClickListener {
        fun onItemClick(view: View, position: Int, searchRecommendBookBean: SearchRecommendBook.DataBean, itemType: Int)
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        val searchRecommendBookBean = books[i]
        // These are stored on the holder because the click listener from init reads them when
        // clicked, so a recycled holder reports the item it currently shows.
        holder.bean = searchRecommendBookBean
        holder.itemPosition = i
        holder.titleText.text = searchRecommendBookBean.bookName
        holder.authorText.text = searchRecommendBookBean.authorName

        // A non-empty URL loads with drawable dy as the placeholder and the error image. An empty
        // URL loads dy directly, so a reused cover view does not keep the previous book's image.
        if (!TextUtils.isEmpty(searchRecommendBookBean.sourceImageUrl)) {
            Glide.with(context).load(searchRecommendBookBean.sourceImageUrl).apply(
                RequestOptions().placeholder(R.drawable.dy).error(R.drawable.dy)
            ).into(holder.cover)
        } else {
            Glide.with(context).load(R.drawable.dy)
                .into(holder.cover)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(parent.context).inflate(R.layout.xu, parent, false)
        // itemType is read here at creation time, so assigning the var later only affects holders
        // created after the change.
        return ViewHolder(inflate, recommendItemClickListener, itemType)
    }

    override fun getItemCount(): Int {
        // An empty list yields zero rows.
        return if (!books.isNullOrEmpty()) {
            books.size
        } else {
            0
        }
    }

    class ViewHolder(
        itemView: View,
        recommendItemClickListener: RecommendItemClickListener?,
        itemType: Int
    ) : RecyclerView.ViewHolder(itemView) {
        val cover: ImageView = itemView.findViewById(R.id.a1q)
        val titleText: TextView = itemView.findViewById(R.id.q4)
        val authorText: TextView = itemView.findViewById(R.id.p4)
        /**
         * bean stays null until the first bind, and the listener ignores clicks until then.
         */
        var bean: SearchRecommendBook.DataBean? = null
        var itemPosition: Int = 0

        init {
            itemView.setOnClickListener { view ->
                if (bean != null && recommendItemClickListener != null) {
                    recommendItemClickListener.onItemClick(view, itemPosition, bean!!, itemType)
                }
            }
        }
    }
}
