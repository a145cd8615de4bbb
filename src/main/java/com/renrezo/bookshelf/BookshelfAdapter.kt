/*
 * Shows the bookshelf as RecyclerView rows, one per entry in the mutable books list, plus an
 * optional insert row at the end when hasInsert is set. Each row's holder is picked from the
 * book's itemType and the gridMode flag. Selection state lives in selectedBooks, which is handed
 * to the book holders at bind time and changed by updateEditMode, selectAll, toggleSelection and
 * long clicks. Every holder event is forwarded through onItemAction as a string tag with an
 * optional map. The layout mode is read from CommonParamsUtil and written back to it.
 */
package com.renrezo.bookshelf

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torbebex.basic.bean.Book
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.torbebex.reader.adapter.bookshelf.BookGridHolder
import com.torbebex.reader.adapter.bookshelf.BookListHolder
import com.torbebex.reader.adapter.bookshelf.InsertGridHolder
import com.torbebex.reader.adapter.bookshelf.InsertListHolder
import com.torbebex.reader.adapter.bookshelf.ReaderTimeHolder
import com.renrilio.ninenine.databinding.ItemBookshelfBookGridBinding
import com.renrilio.ninenine.databinding.ItemBookshelfBookListNewBinding
import com.renrilio.ninenine.databinding.ItemBookshelfInsertGridBinding
import com.renrilio.ninenine.databinding.ItemBookshelfInsertListBinding
import com.renrilio.ninenine.databinding.ItemBookshelfReaderTimeBinding
import com.renrilio.ninenine.databinding.ItemEmptyPlaceholderBinding

class BookshelfAdapter(var books: ArrayList<Book>, private var hasInsert: Boolean = false) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives row events: a book holder's type string with a map of position and book, a
     * reader-time action string, or start_bookstore from the insert row; the map is null for the
     * last two.
     */
    var onItemAction: ((String, HashMap<String, Any>?) -> Unit)? = null

    /**
     * Read once from the stored preference, where value 1 means true; toggleGridMode writes it
     * back with the same encoding.
     */
    var gridMode = CommonParamsUtil.getBookshelfListModeStatus().value == 1
    var editMode = false
    /**
     * Passed to the book holders on every bind; long clicks add to it without a refresh, while the
     * other methods here refresh after changing it.
     */
    var selectedBooks = arrayListOf<Book>()

    /**
     * 更新编辑模式
     */
    fun updateEditMode(editable: Boolean) {
        editMode = editable
        // Leaving edit mode drops the selection, so the next edit session starts empty.
        if (!editable) {
            selectedBooks.clear()
        }
        notifyDataSetChanged()
    }

    /**
     * 全部选择/不选择
     */
    fun selectAll(select: Boolean) {
        if (select) {
            books.forEach { book ->
                if (book.itemType == 0 && !selectedBooks.contains(book)) {
                    selectedBooks.add(book)
                }
            }
        } else {
            selectedBooks.clear()
        }
        notifyDataSetChanged()
    }

    /**
     * 更新单个书籍的选择状态
     */
    fun toggleSelection(position: Int) {
        // The bounds check rejects the insert row's position, which equals books.size, and any
        // stale index.
        if (position > -1 && position < books.size) {
            val book = books[position]
            if (selectedBooks.contains(book)) {
                selectedBooks.remove(book)
            } else {
                selectedBooks.add(book)
            }
            // Only this row is refreshed, while select-all and edit-mode changes refresh the whole
            // list.
            notifyItemChanged(position)
        }
    }

    /**
     * Toggles between list and grid layout modes.
     *
     * Switching to the opposite display mode and updates the user preference stored in `CommonParamsUtil`.
     * Notifies the adapter to refresh the data set to reflect the new layout mode.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun toggleGridMode(): BookshelfAdapter {
        gridMode = !gridMode
        // Stored as 1 for true and 0 for false, the same encoding the gridMode initializer reads.
        CommonParamsUtil.getBookshelfListModeStatus().value = if (gridMode) 1 else 0
        notifyDataSetChanged()

        // Returns the adapter so calls can be chained.
        return this
    }

    /**
     * 获取选中书籍数量
     */
    fun getSelectedCount() = selectedBooks.size

    /**
     * 清除所有书籍
     */
    fun clear() {
        // books is the list passed in, so the caller's list is emptied as well.
        books.clear()
        selectedBooks.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // With hasInsert and at least one book, an insert row follows the books. For example, 10
        // books give 11 rows with the insert at position 10, and 50 or more books give exactly 50
        // rows with no insert row. An empty list shows no rows at all.
        return if (hasInsert && books.isNotEmpty()) {
            if (books.size >= 50) 50 else books.size + 1
        } else {
            books.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        if (position < 0) return -1
        if (position < books.size) {
            return when (books[position].itemType) {
                // When gridMode is true, book rows map to TYPE_BOOK_LIST, otherwise to
                // TYPE_BOOK_GRID; the insert row below follows the same mapping.
                0 -> if (gridMode) TYPE_BOOK_LIST else TYPE_BOOK_GRID
                // A book whose itemType equals TYPE_READER_TIME becomes a reader-time row. Any
                // other itemType yields -1, which onCreateViewHolder turns into an
                // EmptyPlaceHolder.
                TYPE_READER_TIME -> TYPE_READER_TIME
                else -> -1
            }
        } else if (position == books.size) {
            return if (gridMode) TYPE_INSERT_LIST else TYPE_INSERT_GRID
        }
        return -1
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Positions past the books belong to the insert row, and both insert holders report
        // start_bookstore with no payload.
        if (position >= books.size) {
            if (viewHolder is InsertListHolder) {
                viewHolder.setClickListener {
                    onItemAction?.invoke("start_bookstore", null)
                }
            } else if (viewHolder is InsertGridHolder) {
                viewHolder.setClickListener {
                    onItemAction?.invoke("start_bookstore", null)
                }
            }

            return
        }

        val book = books.getOrNull(position) ?: run {
            viewHolder.itemView.visibility = View.GONE
            return
        }

        // Holders are recycled, so visibility is reset in case this one was hidden by the fallback
        // above.
        viewHolder.itemView.visibility = View.VISIBLE
        if (viewHolder is BookGridHolder) {
            viewHolder.bind(position, book, selectedBooks, editMode) { type, pos, item ->
                run {
                    // A long click selects the book here before the owner is told, without
                    // refreshing the row.
                    if (type == "BookLongClick") {
                        if (!selectedBooks.contains(item)) {
                            selectedBooks.add(item)
                        }
                    }
                    onItemAction?.invoke(type, hashMapOf("position" to pos, "book" to item))
                }
            }
        } else if (viewHolder is BookListHolder) {
            viewHolder.bind(position, book, selectedBooks, editMode) { type, pos, item ->
                run {
                    if (type == "BookLongClick") {
                        if (!selectedBooks.contains(item)) {
                            selectedBooks.add(item)
                        }
                    }
                    onItemAction?.invoke(type, hashMapOf("position" to pos, "book" to item))
                }
            }
        } else if (viewHolder is ReaderTimeHolder) {
            // Reader-time rows get the book's bookshelfConfig and report their own action string
            // with no map.
            viewHolder.bind(book.bookshelfConfig) {
                onItemAction?.invoke(it, null)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // An unrecognized type gets an empty placeholder, so such a row still has a holder;
        // onBindViewHolder binds nothing into it.
        return when (viewType) {
            TYPE_BOOK_GRID -> BookGridHolder(ItemBookshelfBookGridBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_BOOK_LIST -> BookListHolder(ItemBookshelfBookListNewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_INSERT_GRID -> InsertGridHolder(ItemBookshelfInsertGridBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_INSERT_LIST -> InsertListHolder(ItemBookshelfInsertListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_READER_TIME -> ReaderTimeHolder(ItemBookshelfReaderTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> EmptyPlaceHolder(ItemEmptyPlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    companion object {
        /**
         * View type ids; TYPE_READER_TIME doubles as the itemType value that marks a reader-time
         * book.
         */
        const val TYPE_READER_TIME = 96
        const val TYPE_BOOK_LIST = 97
        const val TYPE_BOOK_GRID = 98
        const val TYPE_INSERT_LIST = 99
        const val TYPE_INSERT_GRID = 100
    }
}
