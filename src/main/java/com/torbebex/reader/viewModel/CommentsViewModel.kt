/*
 * Loads paged comments for a book and reports like or unlike actions through ApiService, each in a
 * viewModelScope coroutine on Dispatchers.IO. Comment pages go to a LiveData exposed read-only
 * through getComments. There, null stands for an exception, a null response or a failed
 * availability check. Like reports show a toast rather than updating any LiveData.
 */
package com.torbebex.reader.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torbebex.basic.BasicViewModel
import com.torbebex.basic.bean.response.actual.BookComment
import com.mitabex.basic.net.api.service.ApiService
import com.renrezo.base.utils.ToastUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommentsViewModel : BasicViewModel() {

    private val comments = MutableLiveData<ArrayList<BookComment>>()
    private val commentsView: LiveData<ArrayList<BookComment>> = comments
    fun getComments(): LiveData<ArrayList<BookComment>> = commentsView

    fun requestBookComments(bookId: String, pageIndex: Int, pageSize: Int, order: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val result: Result<ArrayList<BookComment>?> = runCatching {
                val result = ApiService.requestService.requestBookComments(bookId, pageIndex, pageSize, order)
                if (result != null && result.checkResultAvailable()) {
                    // transform is passed whether this is the first page, for example true for
                    // pageIndex 1 and false for 2; a null data field skips it and yields null.
                    result.data?.transform(pageIndex == 1)
                } else {
                    null
                }
            }

            result.onFailure {
                it.printStackTrace()
                comments.postValue(null)
            }
            result.onSuccess {
                comments.postValue(it)
            }
        }
    }

    fun reportBookCommentLike(bookComment: BookComment) {
        viewModelScope.launch(Dispatchers.IO) {
            val result: Result<Boolean> = runCatching {
                // The comment's current liked value is sent as is, and the toast below reads the
                // same field: 1 picks the like message and any other value picks the cancel
                // message.
                val result = ApiService.requestService.reportCommentLike(bookComment.id, bookComment.liked)
                result?.checkRequestSuccess() ?: false
            }
            result.onFailure { it.printStackTrace() }
            result.onSuccess {
                if (bookComment.liked == 1) {
                    ToastUtil.showCharSequence("点赞成功")
                } else {
                    ToastUtil.showCharSequence("取消点赞成功")
                }
            }
        }
    }
}
