/*
 * Binds each BookList of a type-2 card to a cover, a name and a second line. A click goes to
 * BookRouter with the channel name, its channel code, fromModule and the 1-based position, and
 * then reports the click. items is held by reference, so whoever changes it must notify the
 * adapter. fromModule is set by the owner after construction.
 */
package com.calmeno.novel.ui.home.bookCity.adapter

import android.app.Activity
import net.ralterio.kit.utils.loadUrlRounded
import com.torbebex.basic.BasicResource.dpToPx
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calmeno.novel.ui.home.bookCity.BookCitySource
import com.mitabex.basic.ext.bookListToBook
import com.mitabex.basic.model.BookList
import com.renrilio.ninenine.databinding.ItemBookCityType3ItemBinding
import com.torbebex.basic.BasicResource
import com.torbebex.reader.manager.report.ReportManager
import net.ralterio.kit.utils.router.BookRouter

/**
 * Grid under a type-2 card's first book; the book carrying a reading history (set by the holder
 * from the latest history entry) shows "继续阅读" instead of its category.
 */
class BookCityType2ItemAdapter(val items: MutableList<BookList>, val channelName: String) :
    RecyclerView.Adapter<BookCityType2ItemAdapter.Holder>() {

    var fromModule: String = ""

    class Holder(val binding: ItemBookCityType3ItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun bookList(): List<BookList> = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemBookCityType3ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val book = items[position]
        val binding = holder.binding
        binding.tvName.text = book.book_name
        // Any non-null history wins over the category, whatever it holds; with neither, the line
        // is empty.
        binding.tvDesc.text = book.history?.let { "继续阅读" } ?: book.category ?: ""
        binding.ivCover.loadUrlRounded(book.cover ?: "", 6.dpToPx())
        binding.root.setOnClickListener {
            // The cast requires an Activity context. clickPos is 1-based, so the first cell
            // reports 1, and position is the value at bind time.
            BookRouter.openBookFromChannel(
                binding.root.context as Activity, book.bookListToBook(), channelName, binding.ivCover,
                fromPage = BookCitySource.toChannelCode(channelName), fromModule = fromModule,
                clickPos = position + 1, reqId = book.reqId ?: ""
            )
            // Only books with an id are reported, after the open call.
            book.book_id?.let { ReportManager.reportBookClickDetail(it, "recommend") }
        }
    }
}
