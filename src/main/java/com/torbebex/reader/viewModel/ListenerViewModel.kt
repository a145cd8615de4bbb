/*
 * Backs a listening screen by keeping its book's shelf entry in the local database in step with
 * the shared ListenerStatus state, fetching book detail and recommendations, and requesting media
 * rewards. Shelf calls read the current book, position and chapter list from ListenerStatus, so
 * these must be filled before they are called. Network calls run in viewModelScope and turn any
 * thrown error or unavailable result into null. Detail and recommendations reach the UI through
 * LiveData, while rewards go to a caller-supplied callback.
 */
package com.torbebex.reader.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.torbebex.basic.BasicVariable
import com.torbebex.basic.BasicViewModel
import com.torbebex.basic.bean.response.actual.BookDetail
import com.torbebex.reader.listener.ListenerStatus
import com.torbebex.reader.manager.report.ReportManager
import com.mitabex.basic.db.repository.LocalChapterRepository
import com.mitabex.basic.db.repository.LocalDataRepository
import com.mitabex.basic.model.BookCityListItem
import com.mitabex.basic.model.CommonReward
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.util.toJsonOrEmpty
import com.renrezo.base.utils.ToastUtil
import com.renrilio.ninenine.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import net.ralterio.kit.app.core.SensorsUtils
import net.ralterio.kit.mob.common.bean.YouthMediaExtra
import net.ralterio.kit.utils.showAddShelfResult

class ListenerViewModel : BasicViewModel() {

    private val tag = ListenerViewModel::class.java.simpleName
    /**
     * Mutable backing fields stay private and are exposed only as read-only LiveData below.
     */
    private val detailData = MutableLiveData<BookDetail>()
    private val recommendData = MutableLiveData<BookCityListItem>()

    val bookDetailLiveData: LiveData<BookDetail> get() = detailData
    val recommendLiveData: LiveData<BookCityListItem> get() = recommendData

    /**
     * Returns true only when insertBook returns a positive id; a null detail returns false without
     * touching the database. The saved row is ListenerStatus.book, and detail only supplies the
     * bookId that is reported.
     */
    fun addToBookshelf(detail: BookDetail?): Boolean {
        var inserted = -1L

        detail?.let {
            // Progress is stamped onto the book before the insert so the stored row resumes at the
            // current position.
            ListenerStatus.book.offset = ListenerStatus.position.getExtra()
            ListenerStatus.book.sequence = ListenerStatus.position.group
            ListenerStatus.book.readTime = System.currentTimeMillis()

            // Chapters are stored first, and chapterCount comes from the same list, so an empty
            // list stores a count of 0.
            LocalChapterRepository.insertChapters(ListenerStatus.book.bookId, ListenerStatus.chapters)
            ListenerStatus.book.chapterCount = ListenerStatus.chapters.size
            inserted = LocalDataRepository.insertBook(ListenerStatus.book)
            if (inserted > 0) {
                BasicVariable.fullScreen = true
            }

            if (inserted > 0L) {
                ToastUtil.showResToast(R.string.c1)
                ReportManager.reportInsertedBookShelf(it.bookId)
            } else {
                // A zero or negative insert result is passed on as an Int to show why the add
                // failed.
                showAddShelfResult(inserted.toInt())
            }
        }

        return inserted > 0
    }

    /**
     * Deletes by ListenerStatus.book.bookId; detail is only checked for null.
     */
    fun removeFromBookshelf(detail: BookDetail?): Boolean {
        if (detail != null) {

            val deleteSuccess = LocalDataRepository.deleteBook(ListenerStatus.book.bookId)
            if (deleteSuccess) {
                ToastUtil.showResToast(R.string.c2)
                // A missing reqId is tracked as an empty string.
                SensorsUtils.trackBookNegative(ListenerStatus.book.bookId, "remove_bookshelf", ListenerStatus.book.reqId ?: "")
            }
            return deleteSuccess
        } else {
            return false
        }
    }

    fun requestBookDetail(bookId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // A thrown error or a response failing checkResultAvailable both yield null.
            val job = async {
                try {
                    ApiService.requestService.requestBookDetail(bookId)?.let {
                        if (it.checkResultAvailable()) it.data else null
                    }
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                    null
                }
            }

            var detail: BookDetail? = null
            // When the response or transform gives null, the database is left alone, but null is
            // still stored and posted so observers learn of the failure.
            job.await()?.transform()?.apply {
                detail = this
            }

            detail?.apply {
                LocalDataRepository.updateBookFromDetail(this)
            }

            ListenerStatus.setBookDetail(detail)
            // postValue is used because this runs on the IO dispatcher.
            detailData.postValue(detail)
        }
    }

    fun requestBookRecommend(bookId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val job = async {
                try {
                    ApiService.requestService.requestBookRecommend(bookId)?.let {
                        if (it.checkResultAvailable()) it.data else null
                    }
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                    null
                }
            }
            // Null is posted on failure, the same as in requestBookDetail.
            recommendData.postValue(job.await())
        }
    }

    fun requestCommonReward(
        rewardAction: String,
        extra: YouthMediaExtra?,
        rewardCallback: ((result: CommonReward?) -> Unit)
    ) {
        // The async block inherits the Main dispatcher, so the callback is invoked on the main
        // thread with null on any failure.
        viewModelScope.launch(Dispatchers.Main) {
            val job = async {
                try {
                    ApiService.requestService.requestCommonMediaReward(rewardAction, extra?.toJsonOrEmpty())?.let {
                        if (it.checkResultAvailable()) it.data else null
                    }
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                    null
                }
            }
            rewardCallback.invoke(job.await())
        }
    }
}
