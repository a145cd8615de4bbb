/*
 * Tells the server the reader left the book, sending the current book id, chapter sequence and
 * total reading time as strings.
 */
package com.torbebex.reader.viewModel

import com.torbebex.reader.reader.ReaderStatus
import com.mitabex.basic.net.api.service.ApiService
import com.orhanobut.logger.Logger

internal suspend fun ReaderViewModel.reportReadBookExitTask(readerTotalTimes: Int) {
    try {
        ApiService.requestService.reportBookReadState(
            bookId = ReaderStatus.book.bookId,
            chapterOrder = ReaderStatus.book.sequence.toString(),
            status = "2",
            duration = readerTotalTimes.toString()
        )
        // Success is logged once the call returns without throwing, because the response itself is
        // never checked.
        Logger.t(tag).v("上报书籍阅读成功: BookId=${ReaderStatus.book.bookId}")
    } catch (e: Throwable) {
        // Failures are only logged and never rethrown.
        Logger.t(tag).v("上报书籍阅读失败: Message=${e.message}")
    }
}
