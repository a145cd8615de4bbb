/*
 * Reports reading time for the book held in ReaderStatus and returns the server's data only when
 * the response passes its availability check.
 */
package com.torbebex.reader.viewModel

import com.torbebex.reader.reader.ReaderStatus
import com.mitabex.basic.model.ReadTaskReport
import com.mitabex.basic.net.api.service.ApiService
import com.orhanobut.logger.Logger

internal suspend fun ReaderViewModel.reportBookReaderTimeJob(): ReadTaskReport? {
    try {
        val response = ApiService.requestService.reportBookReaderTime(
            bookId = ReaderStatus.book.bookId,
            type = ""
        )
        // A null response or a failed check falls through to return null.
        if (response?.checkResultAvailable() == true) {
            return response.data
        }
    } catch (e: Throwable) {
        // Any thrown error is logged and swallowed, so callers just see null.
        e.printStackTrace()
        Logger.t(tag).d("上报书籍阅读时间失败: Message=${e.message}")
    }
    return null
}
