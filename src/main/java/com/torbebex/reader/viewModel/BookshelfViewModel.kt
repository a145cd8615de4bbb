/*
 * Builds the bookshelf list and deletes books from it, with all work on the IO dispatcher.
 * requestBookshelfConfig loads every local book and asks the server for the shelf config. It seeds
 * default books the first time the shelf is empty, sorts by the chosen sort type, and may put a
 * config item first before posting. handleDeleteBook removes books from storage and reports each
 * removal before calling back.
 */
package com.torbebex.reader.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torbebex.basic.BasicVariable
import com.torbebex.basic.BasicViewModel
import com.torbebex.basic.bean.Book
import com.torbebex.basic.utils.params.CommonParamsUtil
import com.mitabex.basic.db.repository.LocalDataRepository
import com.mitabex.basic.net.api.service.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.ralterio.kit.app.core.SensorsUtils
import net.ralterio.kit.utils.book.BaseBookHelper
import net.ralterio.kit.utils.book.CommonContract
import java.util.Collections

class BookshelfViewModel : BasicViewModel() {

    private val mutableBooks = MutableLiveData<ArrayList<Book>>()
    val books = mutableBooks as LiveData<ArrayList<Book>>

    /**
     * Cached book files are removed only when deleteCache is true, but the database rows are
     * always deleted.
     */
    fun handleDeleteBook(bookList: ArrayList<Book>, deleteCache: Boolean, callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            if (deleteCache) {
                for (book in bookList) {
                    BaseBookHelper.deleteBook(book)
                }
            }

            LocalDataRepository.deleteBooks(bookList)
            for (book in bookList) {
                SensorsUtils.trackBookNegative(
                    bookId = book.bookId,
                    actionType = "remove_bookshelf",
                    reqId = book.reqId ?: ""
                )
            }

            delay(1000)

            // The callback runs on the IO dispatcher one second after the deletion, so any UI work
            // inside it must switch threads.
            callback.invoke()
        }
    }

    fun requestBookshelfConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            val localBooks =
                LocalDataRepository.getAllBooks()?.let { ArrayList<Book>(it) }
                    ?: arrayListOf<Book>()
            // An empty shelf that was never initialised asks the server for default books
            val initialBookshelf =
                localBooks.isEmpty() && CommonParamsUtil.getInitialedBookshelf().value == 0
            var addLocalBook = false

            val response = try {
                // The request argument is 0 for a first-time empty shelf and 1 otherwise.
                ApiService.requestService.requestBookshelfConfig(if (initialBookshelf) 0 else 1)
            } catch (e: Throwable) {
                e.printStackTrace()
                // On failure, the local books are posted unsorted and without a config item,
                // because the method returns before those steps.
                mutableBooks.postValue(localBooks)
                return@launch
            }

            if (initialBookshelf) {
                response?.data?.defaultBooks?.takeIf { it.isNotEmpty() }?.let { books ->
                    for (bookInfo in books) {
                        val book = bookInfo.toBook()
                        // A row count above zero counts as success. Books whose insert fails are
                        // left out of the list, but they are not retried.
                        val success =
                            LocalDataRepository.insertBook(book) > 0
                        if (success) {
                            localBooks.add(book)
                            SensorsUtils.trackBookInteract(
                                bookId = book.bookId,
                                actionType = "add_bookshelf",
                                reqId = book.reqId ?: "",
                                isManual = 0
                            )
                        }
                    }
                    // The shelf is marked as initialised whenever the server returned a non-empty
                    // default list, even if every insert failed.
                    CommonParamsUtil.getInitialedBookshelf().value = 1
                    addLocalBook = true
                }
            }

            // Sorting is skipped when defaults were just added, so a newly seeded shelf keeps the
            // server's order.
            if (!addLocalBook) {
                // The property is set for the whole process, not only for this sort.
                System.setProperty("java.util.Arrays.useLegacyMergeSort", "true")
                Collections.sort(localBooks, CommonContract.MultiComparator(BasicVariable.bookshelfSortType))
            }

            // The config item with type 96 goes first, only on a non-empty shelf outside pure mode
            // and with a read task present.
            if (localBooks.isNotEmpty() && !BasicVariable.isPureMode) {
                if (response != null && response.data?.readTask != null) {
                    // The item at index 0 carries the whole config response in bookshelfConfig
                    // instead of book data.
                    localBooks.add(0, Book().apply {
                        itemType = 96
                        bookshelfConfig = response.data
                    })
                }
            }

            mutableBooks.postValue(localBooks)
        }
    }
}
