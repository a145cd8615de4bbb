/*
 * Binds a horizontal row of ranked book entries. Each cell shows its 1-based rank, a rounded
 * cover, the title, the category, and either a heat figure or a serial/finished label.
 * onBindViewHolder reads each cell's data from the columns list by position. Tapping a cell opens
 * the book through BookRouter, passing the channel name, router source and rank flag held on the
 * adapter, and then reports the click under a key derived from reportPageId. Set the public vars
 * before binding, because each bind reads their current values.
 */
package com.calmeno.novel.ui.home.bookCity.adapter

import android.annotation.SuppressLint
import com.torbebex.basic.BasicResource.dpToPx
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicResource
import com.torbebex.reader.manager.report.ReportHelper
import com.torbebex.reader.manager.report.ReportManager
import com.calmeno.novel.ui.home.bookCity.BookCitySource
import com.mitabex.basic.ext.bookListToBook
import com.mitabex.basic.model.BookList
import com.renrezo.base.utils.ResUtils
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ItemBookCityType11ItemNewBinding
import net.ralterio.kit.app.core.BookExposeHelper
import net.ralterio.kit.utils.loadUrlRounded
import net.ralterio.kit.utils.router.BookRouter

class RankColumnNewAdapter(columns: List<BookList>, val channelName: String) :
    RecyclerView.Adapter<RankColumnNewAdapter.ColumnViewHolder>() {

    /**
     * getItemCount reads this list directly, so replacing it does not refresh the row by itself;
     * the RecyclerView sees the new list only after a notify call.
     */
    var columns: List<BookList> = columns
    var reportPageId: String = ""
    var sourceType: String = ""

    var routerSource = ""
    var rankEnabled = false

    inner class ColumnViewHolder(val binding: ItemBookCityType11ItemNewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val container: LinearLayout = binding.container
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColumnViewHolder {
        val binding = ItemBookCityType11ItemNewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ColumnViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ColumnViewHolder, position: Int) {
        // Each cell is set to the screen width minus 132dp in total, so cell width does not depend
        // on the parent's size.
        val column: BookList = columns[position]

        // 调整宽度，使用合适的屏幕宽度计算
        holder.binding.container.layoutParams.width =
            BasicResource.screenWidth - 52.dpToPx() - 80.dpToPx()
        holder.binding.container.setOnClickListener {
            // The container's context must be an Activity, because it is cast directly. The rank
            // sent is position + 1, so the first cell reports 1. The stay duration is looked up by
            // book id, with an empty id used when book_id is null.
            BookRouter.openBookFromChannel(
                (holder.container.context as Activity),
                column.bookListToBook(),
                channelName,
                holder.binding.bookCover,
                "related_recommend",
                BookCitySource.toChannelCode(channelName),
                routerSource,
                position + 1,
                column.reqId ?: "",
                BookExposeHelper.getStayDuration(column.book_id ?: ""),
                rankEnabled
            )

            // The click is reported only when the book has an id; opening the book above happens
            // either way.
            column.book_id?.let { bookId ->
                ReportManager.reportBookClickDetail(
                    bookId,
                    ReportHelper.getRankKey(reportPageId)
                )
            }
        }

        holder.binding.rankText.text = ""
        holder.binding.rankText.text = (position + 1).toString()

        // Positions 0 to 2 share one color and every later rank uses another, so the top three
        // stand apart from the rest.
        when (position) {
            0 -> holder.binding.rankText.setTextColor(ResUtils.getColor(R.color.a4))
            1 -> holder.binding.rankText.setTextColor(ResUtils.getColor(R.color.a4))
            2 -> holder.binding.rankText.setTextColor(ResUtils.getColor(R.color.a4))
            else -> holder.binding.rankText.setTextColor(ResUtils.getColor(R.color.bc))
        }


        // 使用 Glide 加载图片
        holder.binding.bookCover.loadUrlRounded(
            column.cover ?: "",
            5.dpToPx()
        )

        // 设置书名
        holder.binding.bookName.text = column.book_name.toString()

        // 更新连载状态
        val isSerial = if (column.is_serial == true) {
            "连载中"
        } else {
            "完结"
        }

        // 设置分类
        holder.binding.category.text = column.category ?: ""

        // 更新热度信息
        val hotNum = column.hot_num ?: 0
        // A positive heat wins over serial status. 9999 shows as "9999热度", and 25000 is divided by
        // 10000 and shown as "2.50万热度". A null or zero heat falls back to the serial label
        // computed above.
        holder.binding.hotText.text = if (hotNum > 0) {
            if (hotNum < 10000) "${hotNum}热度" else String.format(
                "%.2f万热度",
                (hotNum.toDouble() / 10000)
            )
        } else {
            isSerial // 默认显示连载状态
        }
    }

    override fun getItemCount(): Int {
        return columns.size
    }
}
