/*
 * Backs a book cover screen: it loads a book's detail, the rows of the cover list and a chapter's
 * content, sends comment likes, and toggles the book on the local shelf. Each load method launches
 * a coroutine on the IO dispatcher in viewModelScope and posts its result, or null on any failure,
 * to a private MutableLiveData that is exposed read-only. The shelf toggle runs on the caller's
 * thread and reports through a callback instead, with the source field feeding its tracking event.
 * The load calls are independent and may run in any order.
 */
package com.torbebex.reader.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torbebex.basic.BasicResource
import com.torbebex.basic.BasicViewModel
import com.torbebex.basic.bean.response.actual.BookChapter
import com.torbebex.basic.bean.response.actual.BookComment
import com.torbebex.basic.bean.response.actual.BookDetail
import com.torbebex.reader.adapter.cover.CoverAdapter
import com.torbebex.reader.bean.cover.CoverItem
import com.torbebex.reader.manager.report.ReportManager
import com.torbebex.reader.repository.ZhuiShuRepository
import com.mitabex.basic.db.repository.LocalDataRepository
import com.mitabex.basic.net.api.service.ApiService
import com.renrezo.base.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.ralterio.kit.app.core.SensorsUtils
import net.ralterio.kit.utils.showAddShelfResult

class CoverViewModel : BasicViewModel() {

    private val simpleName = CoverViewModel::class.java.simpleName

    /**
     * The private mutable holders are written with postValue from IO coroutines, and the public
     * LiveData views let the screen observe them without writing.
     */
    private val bookDetailLiveData = MutableLiveData<BookDetail?>()
    val bookDetail: LiveData<BookDetail?> = bookDetailLiveData

    private val chapterContentLiveData = MutableLiveData<BookChapter?>()
    val chapterContent: LiveData<BookChapter?> = chapterContentLiveData

    private val coverItemsLiveData = MutableLiveData<ArrayList<CoverItem>?>()
    val coverItems: LiveData<ArrayList<CoverItem>?> = coverItemsLiveData

    /**
     * Tracking source sent only when a book is added to the shelf; it stays empty until the caller
     * assigns it.
     */
    var source = ""

    /**
     * Looks the book up locally by id to pick a direction: a stored book is deleted, and a missing
     * one is inserted from bookDetail.transform(). The callback gets an action tag
     * (delete_bookshelf or insert_bookshelf) and whether the change took effect; an empty bookId
     * stops early with a toast and no callback.
     */
    fun toggleBookshelf(bookDetail: BookDetail, callback: (msg: String, success: Boolean) -> Unit) {
        if (bookDetail.bookId.isEmpty()) {
            ToastUtil.showToastOnMain("书籍信息异常，请稍后再试！")
            return
        }
        val localDataRepository = LocalDataRepository
        val book = localDataRepository.getBook(bookDetail.bookId)
        if (null != book) {
            //从书架删除
            ToastUtil.showToastOnMain("成功从书架移除！")
            val isDeleted = localDataRepository.deleteBook(bookDetail.bookId)
            callback("delete_bookshelf", isDeleted)
            // Removal tracking uses the stored book's reqId, or an empty string when it is null,
            // rather than source.
            SensorsUtils.trackBookNegative(book.bookId, "remove_bookshelf", book.reqId ?: "")
        } else {
            //添加到书架
            val addBookToShelf = localDataRepository.insertBook(bookDetail.transform())
            // The insert result counts as success only when positive; zero or negative values are
            // converted to Int and handed to showAddShelfResult to choose the message.
            if (addBookToShelf > 0) {
                ToastUtil.showToastOnMain("成功添加到书架！")
                ReportManager.reportInsertedBookShelf(bookDetail.bookId)
                SensorsUtils.trackBookInteract(bookDetail.bookId, "add_bookshelf", source)
            } else {
                showAddShelfResult(addBookToShelf.toInt())
            }
            callback("insert_bookshelf", addBookToShelf > 0)
        }
    }

    /**
     * Sends the comment id and its liked flag from a background coroutine; liked equal to 1 gets
     * the first toast and any other value the second. Nothing is posted to LiveData, and a thrown
     * error is only printed.
     */
    fun reportBookCommentLike(bookComment: BookComment) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val commentLike =
                    ApiService.requestService.reportCommentLike(bookComment.id, bookComment.liked)

                // Runs only on a non-null response; if it throws, control jumps to the catch and
                // neither toast is shown.
                commentLike?.checkRequestSuccess()

                if (bookComment.liked == 1){
                    ToastUtil.showCharSequence("点赞成功")
                }else{
                    ToastUtil.showCharSequence("取消点赞成功")
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }

    /**
     * Posts the transformed detail only when the response is non-null, passes checkResultAvailable
     * and carries data. Every other outcome, including a thrown error, posts null, so observers
     * cannot tell a bad response from a failed request.
     */
    fun requestBookDetail(bookId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val apiResponse =
                    ApiService.requestService.requestBookDetail(bookId)

                val bookDetail: BookDetail? =
                    if (null != apiResponse && apiResponse.checkResultAvailable() && apiResponse.data != null) {
                        apiResponse.data!!.transform()
                    } else {
                        null
                    }

                bookDetailLiveData.postValue(bookDetail)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                bookDetailLiveData.postValue(null)
            }
        }
    }

    /**
     * Flattens the recommend response into typed rows for CoverAdapter in a fixed order: comments,
     * then recommended books, then the author's other books. Each section is added only when it is
     * non-empty and opens with a divider row and a title row.
     */
    fun requestBookRecommend(bookId: String) {
        // A new list is built for each call; when the response is usable but all three sections
        // are empty, this empty list is posted rather than null, so an empty load stays distinct
        // from a failed one.
        val coverItemList = ArrayList<CoverItem>()
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiService.requestService.requestBookCoverRecommend(bookId)
                val itemsList: ArrayList<CoverItem>? =
                    if (null != response && response.checkResultAvailable() && response.data != null) {
                        // apply is used only for its receiver; its return value is discarded and
                        // coverItemList becomes the result. The label lets the nested CoverItem
                        // blocks reach the response, because inside them this is the item.
                        response.data.apply coverResponse@{
                            if (!this?.commentList.isNullOrEmpty()) {
                                coverItemList.add(CoverItem().apply {
                                    this.itemType = CoverAdapter.TYPE_DIVIDER
                                })
                                coverItemList.add(CoverItem().apply {
                                    this.itemType = CoverAdapter.TYPE_TITLE
                                    this.commentCount = this@coverResponse?.commentCount ?: 0
                                })
                                val size = this?.commentList?.size ?: 0
                                this?.commentList?.forEachIndexed { index, bookComment ->
                                    coverItemList.add(CoverItem().apply {
                                        this.itemType = CoverAdapter.TYPE_COMMENT
                                        this.listIndex = index + 1
                                        this.bookComment = bookComment
                                        // showDivider is false only on the last comment: with 3
                                        // comments, indexes 0, 1 and 2 give true, true, false,
                                        // while listIndex runs from 1 to 3.
                                        this.showDivider = (index != size - 1)
                                    })
                                }
                            }

                            val totalRows = this?.recommendBooks?.size ?: 0
                            // Caps the section at 20 books: a list of 25 keeps its first 20, and a
                            // list of 20 or fewer is used as is.
                            val maxRows = if (totalRows > 20) this?.recommendBooks?.take(20) else this?.recommendBooks
                            if (!maxRows.isNullOrEmpty()) {
                                coverItemList.add(CoverItem().apply {
                                    this.itemType = CoverAdapter.TYPE_DIVIDER
                                    // 8 dp converted to pixels through BasicResource, spacing this
                                    // divider from the section above.
                                    this.marginTop = with(BasicResource) { (8).dpToPx() }
                                })
                                coverItemList.add(CoverItem().apply {
                                    this.itemType = CoverAdapter.TYPE_BOTTOM_TITLE
                                    this.title = "喜欢这本书的人也喜欢"
                                })
                                maxRows.forEachIndexed { index, bookDetail ->
                                    coverItemList.add(CoverItem().apply {
                                        this.itemType = CoverAdapter.TYPE_BOOK
                                        this.listIndex = index + 1
                                        this.bookDetail = bookDetail
                                    })
                                }
                            }

                            val totalRows2 = this?.authorBooks?.size ?: 0
                            // Applies the same 20-book cap as the recommended section to the
                            // author's books.
                            val maxRows2 = if (totalRows2 > 20) this?.authorBooks?.take(20) else this?.authorBooks

                            if (!maxRows2.isNullOrEmpty()) {
                                coverItemList.add(CoverItem().apply {
                                    this.itemType = CoverAdapter.TYPE_DIVIDER
                                    this.marginTop = with(BasicResource) { (8).dpToPx() }
                                })
                                coverItemList.add(CoverItem().apply {
                                    this.itemType = CoverAdapter.TYPE_BOTTOM_TITLE
                                    this.title = "该作者的其他优质书籍"
                                })
                                maxRows2.forEachIndexed { index, bookDetail ->
                                    coverItemList.add(CoverItem().apply {
                                        this.itemType = CoverAdapter.TYPE_BOOK
                                        this.listIndex = index + 1
                                        this.bookDetail = bookDetail
                                    })
                                }
                            }
                        }
                        coverItemList
                    } else {
                        null
                    }
                // postValue is required because this runs on an IO thread; null here means the
                // response was missing, not available or had no data.
                coverItemsLiveData.postValue(itemsList)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                coverItemsLiveData.postValue(null)
            }
        }
    }

    /**
     * Fetches the chapter text through ZhuiShuRepository and posts the chapter only when its
     * content is non-empty; empty content and thrown errors both post null.
     */
    fun requestChapterContent(bookChapter: BookChapter) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val requestBookChapterContent =
                    ZhuiShuRepository.requestChapterContent(bookChapter)
                val chapterContent = if (requestBookChapterContent.content.isNotEmpty()) {
                    requestBookChapterContent
                } else {
                    null
                }
                chapterContentLiveData.postValue(chapterContent)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                chapterContentLiveData.postValue(null)
            }
        }
    }
}
