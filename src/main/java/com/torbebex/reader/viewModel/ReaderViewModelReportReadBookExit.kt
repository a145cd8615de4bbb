package com.torbebex.reader.viewModel

import com.torbebex.reader.reader.ReaderStatus
import com.mitabex.basic.net.api.service.ApiService
import com.orhanobut.logger.Logger

private suspend fun ReaderViewModel.reportReadBookExit(readerTotalTimes: Int) {
    try {
        ApiService.requestService.reportBookReadState(
            bookId = ReaderStatus.book.bookId,
            chapterSequence = ReaderStatus.book.sequence.toString(),
            readState = "2",
            readTime = readerTotalTimes.toString()
        )
        // Logged as success whenever the call returns without throwing; the response is not
        // inspected.
        Logger.ak(getTag()).al("上报书籍阅读成功: BookId=${ReaderStatus.book.bookId}")
    } catch (e: Throwable) {
        Logger.ak(getTag()).al("上报书籍阅读失败: Message=${e.message}")
    }
}
