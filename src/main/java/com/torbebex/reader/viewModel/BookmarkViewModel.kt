/*
 * Keeps the bookmark list of the book held in ReaderStatus in a LiveData, and reloads it from the
 * local repository after each insert or clear.
 */
package com.torbebex.reader.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.torbebex.basic.BasicViewModel
import com.torbebex.basic.bean.Bookmark
import com.torbebex.reader.reader.ReaderStatus
import com.mitabex.basic.db.repository.LocalDataRepository

/**
 * 书签
 */
class BookmarkViewModel : BasicViewModel() {

    private val mutableBookmarks = MutableLiveData<ArrayList<Bookmark>>()
    val bookmarks = mutableBookmarks as LiveData<ArrayList<Bookmark>>

    /**
     * Runs on the caller's thread; the bookmark is stored, then the list is reposted.
     */
    fun saveBookmark(bookmark: Bookmark) {
        LocalDataRepository.insertBookmark(bookmark)
        reloadBookmarks()
    }

    fun clearBookmarks() {
        // Only the bookmarks of ReaderStatus.book are removed, so that book must be set before
        // this is called.
        LocalDataRepository.deleteBookmarks(ReaderStatus.book.bookId)
        reloadBookmarks()
    }

    fun reloadBookmarks() {
        val list = LocalDataRepository.getBookmarks(ReaderStatus.book.bookId)
        // postValue lets these methods run off the main thread, and each change is followed by a
        // full reload rather than an in-memory edit.
        mutableBookmarks.postValue(list)
    }
}
