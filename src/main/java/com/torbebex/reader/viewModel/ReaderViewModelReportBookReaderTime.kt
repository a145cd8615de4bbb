/*
 * Runs the reading-time report in a child coroutine and hands its result, which may be null, to
 * the caller's callback.
 */
package com.torbebex.reader.viewModel

import com.mitabex.basic.model.ReadTaskReport
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 上报书籍阅读时长接口
 */
internal suspend fun ReaderViewModel.reportBookReaderTimeCallback(callback: (ReadTaskReport?) -> Unit) {
    coroutineScope {
        val result = async {
            reportBookReaderTimeJob()
        }
        // await suspends until the report finishes, so the callback runs only after it.
        callback(result.await())
    }
}
