/*
 * Binds BookList entries to rank rows: cover, title, a category, serial-state and word-count line,
 * a metric picked by primaryCategory, and a rank marker from the position. The owner fills books
 * directly and calls notify itself. The three category fields are read at bind time to choose the
 * metric and, with channelName, to build the module string passed to BookRouter on click.
 */
package com.calmeno.novel.ui.rank

import android.annotation.SuppressLint
import com.torbebex.basic.BasicResource.dp
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torbebex.basic.BasicResource
import com.mitabex.basic.ext.bookListToBook
import com.mitabex.basic.ext.formatOneDecimal
import com.mitabex.basic.model.BookList
import com.renrilio.ninenine.R
import com.renrilio.ninenine.databinding.ItemBookRankItemBinding
import net.ralterio.kit.utils.AppUtils
import net.ralterio.kit.utils.loadUrlRounded
import net.ralterio.kit.utils.router.BookRouter

class RankItemAdapter(
    cateList: MutableList<BookList>,
) :
    RecyclerView.Adapter<RankItemAdapter.InnerItemHolder>() {
    /**
     * The constructor list is held as is; the fragment clears and refills this same list before
     * notifying.
     */
    var books: MutableList<BookList> = cateList
    var primaryCategory = ""
    var channelName = ""
    var subCategory = ""

    inner class InnerItemHolder(val binding: ItemBookRankItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: BookList, position: Int) {
            binding.icon.loadUrlRounded(
                item.cover ?: "",
                5.dp()
            )
            binding.titleText.text = item.book_name.toString()
            // The listener captures the bind-time position, so clickPos is 1-based and matches the
            // exposure rank.
            binding.root.setOnClickListener {
                BookRouter.openBookFromChannel(
                    binding.root.context as Activity,
                    item.bookListToBook(),
                    "",
                    binding.icon,
                    fromPage = "rank_list",
                    fromModule = "$channelName-$subCategory-$primaryCategory",
                    clickPos = position + 1,
                    reqId = item.reqId ?: ""
                )
            }
            // A null is_serial counts as finished, since only true selects the serial label.
            val isContinuousText = if (item.is_serial == true) "连载中" else "完结"
            val tagsText = item.category
            // A null word_count is formatted as 0.
            val descText = item.word_count.run {
                tagsText + " | " + isContinuousText + " | " + AppUtils.formatWordCount(this ?: 0)
            }
            binding.authorText.text = descText
            // Both views are hidden first so a recycled row does not keep a metric from an earlier
            // bind; the when below shows at most one of them.
            binding.badgeText.visibility = View.GONE
            binding.countText.visibility = View.GONE

            // Hot-read and rising lists show hot_num, hot-search shows search_times, original
            // shows quality, and high-score and finished lists show a badge score; any other name
            // shows no metric.
            when (primaryCategory) {
                "热读榜", "飙升榜" -> {
                    binding.countText.visibility = View.VISIBLE
                    binding.countText.text =
                        "${AppUtils.formatCount(item.hot_num ?: 0)}热度"
                }

                "热搜榜" -> {
                    binding.countText.visibility = View.VISIBLE
                    binding.countText.text =
                        "${AppUtils.formatCount(item.search_times ?: 0)}次搜索"
                }

                "原创榜" -> {
                    binding.countText.visibility = View.VISIBLE
                    binding.countText.text = "质量指数" + item.quality
                }

                "高分榜", "完结榜" -> {
                    binding.badgeText.visibility = View.VISIBLE
                    // A null book_score leaves just the unit suffix in the badge.
                    binding.badgeText.text =
                        "${item.book_score?.let { formatOneDecimal(it) } ?: ""}分"
                }

                else -> {}
            }

            // The top three rows use a background alone, so the text is cleared first; position 3
            // and beyond show a number, for example position 3 shows "4".
            binding.rankText.text = ""
            when (position) {
                0 -> {
                    binding.rankText.setBackgroundResource(R.drawable.bg_rank_first)
                }

                1 -> {
                    binding.rankText.setBackgroundResource(R.drawable.bg_rank_second)
                }

                2 -> {
                    binding.rankText.setBackgroundResource(R.drawable.bg_rank_third)
                }

                else -> {
                    binding.rankText.setBackgroundResource(R.drawable.bg_rank_other)
                    binding.rankText.text = (position + 1).toString()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: InnerItemHolder, position: Int) {
        // The adapter position is passed through for the rank marker and click position rather
        // than read later from the holder.
        holder.bind(books[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerItemHolder {
        val binding = ItemBookRankItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InnerItemHolder(binding)
    }

    override fun getItemCount(): Int {
        return books.size
    }
}
