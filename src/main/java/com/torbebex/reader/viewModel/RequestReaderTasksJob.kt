/*
 * Fetches the task configuration for the book currently held in ReaderStatus and returns its data
 * only when the response passes checkResultAvailable. A null response, a rejected result or a
 * thrown error all give null, and errors are also logged.
 */
package com.torbebex.reader.viewModel

import com.torbebex.reader.reader.ReaderStatus
import com.mitabex.basic.model.BookTaskInfo
import com.mitabex.basic.net.api.service.ApiService
import com.orhanobut.logger.Logger

internal suspend fun ReaderViewModel.requestReaderTasksJob(): BookTaskInfo? =
    kotlin.runCatching {
        ApiService.requestService.requestBookTaskConfig(ReaderStatus.book.bookId)?.let {
            if (it.checkResultAvailable()) {
                it.data
            } else {
                null
            }
        }
    }.onFailure {
        it.printStackTrace()
        Logger.t(tag).d("请求阅读页任务配置失败: Message=${it.message}")
    }.getOrNull()
