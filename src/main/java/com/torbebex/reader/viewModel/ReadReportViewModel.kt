/*
 * Holds a reader's task configuration as LiveData and reports reading time to the server.
 * requestReaderTasks fetches the config and posts it to taskInfo, which readerTaskTimeInterval
 * reads. reportBookReaderTime sends a report and hands the result to a caller-supplied callback.
 * Both run the network call in an async block on viewModelScope and turn any error into null.
 */
package com.torbebex.reader.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torbebex.basic.BasicVariable
import com.torbebex.basic.BasicViewModel
import com.mitabex.basic.model.BookTaskInfo
import com.mitabex.basic.model.ReadTaskReport
import com.mitabex.basic.net.api.service.ApiService
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ReadReportViewModel : BasicViewModel() {
    private val tag = ReadReportViewModel::class.java.simpleName
    /**
     * Mutable backing store, exposed read-only as taskInfo; only requestReaderTasks writes it.
     */
    private val taskInfoData: MutableLiveData<BookTaskInfo?> = MutableLiveData()
    val taskInfo: LiveData<BookTaskInfo?> = taskInfoData

    // Falls back to 15 while no task config has been loaded
    val readerTaskTimeInterval: Int
        get() = taskInfo.value?.let { it.readerTaskTimeInterval } ?: 15

    fun reportBookReaderTime(bookId: String, type: String, callback: (ReadTaskReport?) -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            // async has no dispatcher of its own, so it inherits Main from the enclosing launch.
            val async: Deferred<ReadTaskReport?> = async {
                var taskReport: ReadTaskReport? = null
                try {
                    val result = ApiService.requestService.reportBookReaderTime(bookId, type)
                    // A null response, an unavailable result and a thrown error all leave
                    // taskReport null.
                    if (result != null && result.checkResultAvailable()) taskReport = result.data
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    Logger.t(tag).d("上报书籍阅读时间失败: Message=" + throwable.message)
                }
                return@async taskReport
            }
            // The callback runs on Main, and never runs if viewModelScope is cancelled first.
            callback(async.await())
        }
    }

    fun requestReaderTasks(bookId: String? = null) {
        // In pure mode, no config is fetched and taskInfo keeps its last value.
        if (BasicVariable.isPureMode) {
            return
        }
        viewModelScope.launch(Dispatchers.Main) {
            val async: Deferred<BookTaskInfo?> = async {
                return@async try {
                    val result = ApiService.requestService.requestBookTaskConfig(bookId)
                    if (result != null && result.checkResultAvailable()) result.data else null
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    Logger.t(tag).d("请求阅读页任务配置失败: Message=" + throwable.message)
                    null
                }
            }
            // A failed fetch posts null over any earlier config, so readerTaskTimeInterval drops
            // back to 15.
            taskInfoData.postValue(async.await())
        }
    }
}
