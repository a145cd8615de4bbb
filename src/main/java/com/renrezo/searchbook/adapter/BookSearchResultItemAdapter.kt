/*
 * Fills each RecyclerView row from the BookList at that position of the list passed in, colouring
 * the stored keyword inside the name and author. setKeyword only records the word, so rows already
 * on screen keep their old spans until the caller triggers a rebind with a notify call.
 * getDataList returns the same list the adapter reads from, so edits made through it also need a
 * notify call before the screen matches.
 */
package com.renrezo.searchbook.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mitabex.basic.ext.setSafeClickListener
import com.mitabex.basic.model.BookList
import com.renrilio.ninenine.databinding.ItemBookSearchResultBinding
import com.torbebex.reader.extensions.loadRoundedCornersInt
import net.ralterio.kit.utils.AppUtils
import net.ralterio.kit.utils.OnItemClickListener

/**
 * Search result rows: cover, name (the searched word highlighted), author, word count and serial
 * state; a tap hands the book and its position to the listener.
 */
class BookSearchResultItemAdapter(
    private val dataList: ArrayList<BookList>,
    private val listener: OnItemClickListener<BookList>?
) : RecyclerView.Adapter<BookSearchResultItemAdapter.Holder>() {

    /**
     * highlight reads this on every bind, and an empty value turns highlighting off.
     */
    private var keyword = ""

    class Holder(val binding: ItemBookSearchResultBinding) : RecyclerView.ViewHolder(binding.root)

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun getDataList(): ArrayList<BookList> = dataList

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemBookSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val book = dataList[position]
        val binding = holder.binding
        binding.icon.loadRoundedCornersInt(book.cover, 6)
        binding.titleText.text = highlight(book.book_name.orEmpty())
        binding.authorText.text = highlight(book.author.orEmpty())
        // A null word count is formatted as 0 rather than hiding the field.
        binding.countText.text = AppUtils.formatWordCount(book.word_count ?: 0)
        // Only an explicit true picks the first label; false and null both fall to the second.
        binding.badgeText.text = if (book.is_serial == true) "连载" else "完结"
        binding.container.setSafeClickListener {
            // The position is read when the row is tapped, not captured at bind time, so it
            // follows later inserts or removals. With a null listener, taps do nothing.
            listener?.onItemClick(book, holder.bindingAdapterPosition)
        }
    }

    /** Colours each occurrence of the searched word. */
    private fun highlight(text: String): CharSequence {
        if (keyword.isEmpty()) return text
        val spannable = SpannableString(text)
        // Matching is case-sensitive and never overlaps. For example, in "aaa" with keyword "aa",
        // indexOf gives 0 and a span covers 0 to 2. The next search starts from 2 and finds
        // nothing, so the text gets one span.
        var start = text.indexOf(keyword)
        while (start >= 0) {
            spannable.setSpan(ForegroundColorSpan(Color.parseColor("#FFFF3B05")), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(keyword, start + keyword.length)
        }
        return spannable
    }
}
