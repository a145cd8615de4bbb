/*
 * Loads data for the finish screen on coroutines in viewModelScope and publishes it through three
 * read-only LiveData views backed by private mutable fields. One method reports an urge-update
 * request and posts a Boolean result. The other fetches a recommended book, posts its detail, then
 * fetches that book's chapter content and posts it. Both post with postValue, so observers get
 * results on the main thread whatever dispatcher did the work.
 */
package com.torbebex.reader.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torbebex.basic.BasicViewModel
import com.torbebex.basic.bean.Book
import com.torbebex.basic.bean.response.actual.BookChapter
import com.torbebex.basic.bean.response.actual.BookDetail
import com.torbebex.reader.repository.ZhuiShuRepository
import com.mitabex.basic.net.api.service.ApiService
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FinishViewModel : BasicViewModel() {

    private val tag = FinishViewModel::class.java.simpleName

    private val bookDetailLiveData = MutableLiveData<BookDetail>()
    val bookDetail: LiveData<BookDetail>
        get() = bookDetailLiveData

    private val chapterLiveData = MutableLiveData<BookChapter>()
    val chapter: LiveData<BookChapter>
        get() = chapterLiveData

    private val urgeUpdateResultLiveData = MutableLiveData<Boolean>()
    val urgeUpdateResult: LiveData<Boolean>
        get() = urgeUpdateResultLiveData

    /***
     * 催更
     */
    fun reportUrgeUpdate(book: Book?) {
        // Runs on viewModelScope's default dispatcher, not IO. Any thrown error and a null
        // response both post false, so observers always get exactly one result per call.
        viewModelScope.launch {
            try {
                val response = ApiService.requestService
                    .reportUrgeUpdate(book?.bookId ?: "")
                urgeUpdateResultLiveData.postValue(response?.checkRequestSuccess() == true)
            } catch (throwable: Throwable) {
                urgeUpdateResultLiveData.postValue(false)
            }
        }
    }

    fun requestRecommendBook(book: Book?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiService.requestService
                    .requestRecommendBook(book?.bookId ?: "")

                val bookDetail = response?.data?.let {
                    return@let it.transform()
                }

                // A null detail posts null without touching the chapter LiveData, which keeps its
                // old value.
                if (bookDetail == null) {
                    bookDetailLiveData.postValue(null)
                } else {
                    bookDetailLiveData.postValue(bookDetail)

                    val bookChapter = bookDetail.chapter
                    if (bookChapter == null) {
                        chapterLiveData.postValue(null)
                    } else {
                        // The detail is already posted here, so if this call throws, observers
                        // hold the new book but the old chapter.
                        val chapter =
                            ZhuiShuRepository.requestChapterContent(bookChapter)
                        // Empty content is treated like a missing chapter and posts null.
                        if (chapter.content.isNotEmpty()) {
                            chapterLiveData.postValue(chapter)
                        } else {
                            chapterLiveData.postValue(null)
                        }
                    }
                }

                Logger.t(tag).d("推荐书籍以及章节内容请求成功～")
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                Logger.t(tag).d("推荐书籍以及章节内容请求失败: ${throwable.message}")
            }
        }
    }

}
