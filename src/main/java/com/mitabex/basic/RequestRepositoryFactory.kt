/*
 * A process-wide facade over LocalRequestRepository for books, reading history and chapter counts.
 * Each data method forwards straight to the local store and returns its result. Instances come
 * from getInstance(), which creates one lazily.
 */
package com.mitabex.basic

import android.annotation.SuppressLint
import com.torbebex.basic.bean.Book
import com.torbebex.basic.bean.History
import com.mitabex.basic.bean.SearchAutoCompleteBeanYouHua
import com.mitabex.basic.db.repository.LocalRequestRepository
import com.mitabex.basic.net.RequestSubscriber

@SuppressLint("CheckResult")
class RequestRepositoryFactory {
    /**
     * Fetched once when the singleton is created and reused for every call.
     */
    private val localRepository: LocalRequestRepository = LocalRequestRepository.getRepository()

    fun deleteOldestHistory() {
        localRepository.deleteOldestHistory()
    }

    fun getChapterCount(bookId: String): Int {
        return localRepository.getChapterCount(bookId)
    }

    fun getHistoryCount(): Long {
        return localRepository.getHistoryCount()
    }

    /**
     * getBook and findBook call different repository methods, findBook and getBookById.
     */
    fun getBook(bookId: String): Book? {
        return localRepository.findBook(bookId)
    }

    fun saveHistory(history: History): Boolean {
        return localRepository.addHistory(history)
    }

    fun saveBook(book: Book): Long {
        return localRepository.addBook(book)
    }

    fun findBook(bookId: String): Book? {
        return localRepository.getBookById(bookId)
    }

    fun findBookByPath(path: String): Book? {
        return localRepository.getBookByFilePath(path)
    }

    // Auto-complete is not supported here; the subscriber always gets an error
    fun searchAutoComplete(
        keyword: String,
        subscriber: RequestSubscriber<SearchAutoCompleteBeanYouHua>
    ) {
        subscriber.onError(Throwable("获取自动补全异常！"))
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: RequestRepositoryFactory? = null

        fun getInstance(): RequestRepositoryFactory {
            if (instance == null) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance. @Volatile makes the assignment visible to other
                // threads.
                synchronized(RequestRepositoryFactory::class.java) {
                    if (instance == null) {
                        instance = RequestRepositoryFactory()
                    }
                }
            }
            // Non-null here, because the block above assigned the instance if it was missing.
            return instance!!
        }
    }
}
