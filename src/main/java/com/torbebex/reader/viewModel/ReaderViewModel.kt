/*
 * Backs the reader screen by loading a book's detail and catalog, publishing the chapter list into
 * the shared ReaderStatus state, and delegating chapter content loading to coroutines. It also
 * tracks reading-task info in LiveData, requests chapter and book reward tasks, reports read
 * position and time to the server, and adds or removes the book on the local shelf. ReaderStatus
 * (book, position, chapterList, bookDetail) is the state shared across these methods. The catalog
 * flow is requestBookCatalog, then handleCatalogResult, then handleCatalogChapter. Reward requests
 * do nothing until requestReaderTasks has posted task info.
 */
package com.torbebex.reader.viewModel

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.torbebex.basic.BasicVariable
import com.torbebex.basic.BasicViewModel
import com.torbebex.basic.bean.Book
import com.torbebex.basic.bean.Chapter
import com.torbebex.basic.bean.History
import com.torbebex.basic.bean.response.BookDetailResponse
import com.torbebex.basic.helper.ModuleMediaConfigHelper
import com.torbebex.basic.utils.params.CatalogCacheUtil
import com.torbebex.reader.bean.reader.ChapterPager
import com.torbebex.reader.manager.report.ReportManager
import com.torbebex.reader.reader.ReaderDataManager
import com.torbebex.reader.reader.ReaderStatus
import com.calmeno.novel.task.dialog.NewTaskToast3Dialog
import com.mitabex.basic.bean.user.BasicResultV5
import com.mitabex.basic.db.repository.LocalChapterRepository
import com.mitabex.basic.db.repository.LocalDataRepository
import com.mitabex.basic.model.BookTaskInfo
import com.mitabex.basic.model.CommonReward
import com.mitabex.basic.model.ReadTaskReport
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.net.api.service.CommonService
import com.mitabex.basic.net.rx.SchedulerHelper
import com.renrezo.base.utils.ToastUtil
import com.renrezo.base.utils.YouthAppLifecycleUtils
import com.renrilio.ninenine.R
import com.orhanobut.logger.Logger
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import net.ralterio.kit.app.core.SensorsUtils
import net.ralterio.kit.mob.common.bean.YouthMediaExtra
import net.ralterio.kit.utils.showAddShelfResult

class ReaderViewModel : BasicViewModel() {

    /**
     * Used as the Logger tag for every log line in this class.
     */
    internal val tag = ReaderViewModel::class.java.simpleName

    /**
     * Mutable backing field, written only by requestReaderTasks via postValue; outside code sees
     * it read-only through getTaskInfo.
     */
    private val taskInfoData = MutableLiveData<BookTaskInfo>()
    private val taskInfoLiveData: LiveData<BookTaskInfo> = taskInfoData

    // 记录已经请求过整章阅读奖励的章节id
    private val chapterIdSet: HashSet<String> by lazy { hashSetOf<String>() }
    // 记录已经上报过阅读位置的章节序号
    private val positionSet by lazy { hashSetOf<Int>() }

    /**
     * Null until the first task result has been posted; postValue delivers it later on the main
     * thread, so a reward request made just after requestReaderTasks may still see null and return
     * early.
     */
    private val taskInfo: BookTaskInfo? get() = taskInfoLiveData.value

    /**
     * rewardRequesting blocks a second book-read reward request while one is in flight.
     * rewardGranted is only ever set to true in this class, so at most one book-read reward
     * succeeds per ViewModel instance.
     */
    private var rewardRequesting = false
    private var rewardGranted = false


    /**
     * Takes a one-based sequence and stores it zero-based on each pager. For example, sequence 3
     * with four pagers gives positions 0 to 3, each with sequence 2 and the same chapter name.
     */
    internal fun assignPagerInfo(sequence: Int, chapterName: String, pagerList: ArrayList<ChapterPager>) {
        for (index in pagerList.indices) {
            val pager = pagerList[index]
            pager.position = index
            pager.sequence = sequence - 1
            pager.chapterName = chapterName
        }
    }


    /**
     * Copies the book's descriptive fields into a new History entry stamped with the current time
     * and browse type "read", then hands it to LocalDataRepository.
     */
    fun saveHistory(book: Book, sequence: Int, offset: Int) {
        val history = History()
        history.bookId = book.bookId
        history.catalogId = book.catalogId
        history.name = book.name
        history.cover = book.cover
        history.description = book.description
        history.author = book.author
        history.avatar = book.author
        history.wordNumber = book.wordNumber
        history.serial = book.serial
        history.score = book.score
        history.scoreNumber = book.scoreNumber
        history.readNumber = book.readNumber
        history.majorCategory = book.majorCategory
        history.minorCategory = book.minorCategory
        history.chapterCount = book.chapterCount
        history.categories = book.categories
        history.followNumber = book.followNumber
        history.sequence = sequence
        history.offset = offset
        history.bookType = book.bookType
        history.browseTime = System.currentTimeMillis()
        history.browseType = "read"
        history.reqId = book.reqId

        LocalDataRepository.addHistory(history)
    }

    /**
     * Falls back to 50 when no task info has been loaded or the field is null.
     */
    fun getPagerKeepTime(): Int {
        return taskInfoLiveData.value?.readerPagerKeepTime ?: 50
    }

    /**
     * Falls back to 15 under the same conditions as getPagerKeepTime.
     */
    fun getTaskTimeInterval(): Int {
        return taskInfoLiveData.value?.readerTaskTimeInterval ?: 15
    }

    // 上报阅读进入
    fun reportBookReadStart() {
        // Book id and sequence are read from ReaderStatus when the IO coroutine runs, not when the
        // call is made. Failures are caught by runCatching and only logged.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                ApiService.requestService.reportBookReadState(ReaderStatus.book.bookId, ReaderStatus.book.sequence.toString(), "1", "")
            }.onSuccess {
                Logger.t(tag).v("上报书籍阅读成功: BookId=${ReaderStatus.book.bookId}, Sequence=${ReaderStatus.book.sequence}")
            }.onFailure {
                Logger.t(tag).v("上报书籍阅读失败: Message=${it.message}")
            }
        }
    }

    // 记录用户读到的位置(后台接口)
    fun reportBookReaderChapter() {
        // A negative group means there is no valid chapter position, so nothing is reported.
        if (ReaderStatus.position.group < 0) return
        // Reports each chapter index at most once per ViewModel instance. The index is recorded
        // before the request, so a failed report is not retried; for example, after group 5 is
        // reported, returning to chapter 5 sends nothing.
        if (positionSet.contains(ReaderStatus.position.group)) return
        positionSet.add(ReaderStatus.position.group)

        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // An empty chapter id is sent when ReaderStatus has no current chapter.
                ApiService.requestService.reportBookReaderChapter(ReaderStatus.book.bookId, ReaderStatus.book.catalogId, ReaderStatus.getCurrentChapter()?.chapterId ?: "", ReaderStatus.position.group)
            }.onSuccess {
                Logger.t(tag).v("上报书籍章节阅读成功: BookId=${ReaderStatus.book.bookId}, Sequence=${ReaderStatus.position.group}")
            }.onFailure {
                Logger.t(tag).v("上报书籍章节阅读失败: Message=${it.message}")
            }
        }
    }

    // 记录用户的阅读时长
    fun reportBookReaderTime(callback: (rewardData: ReadTaskReport?) -> Unit) {
        // Runs on the main dispatcher, so reportBookReaderTimeCallback and the callback it is
        // given start on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            reportBookReaderTimeCallback(callback)
        }
    }

    fun reportReadBookExit(readTime: Int) {
        // viewModelScope's default dispatcher is main, so reportReadBookExitTask starts on the
        // main thread.
        viewModelScope.launch {
            reportReadBookExitTask(readTime)
        }
    }

    fun requestDoubleRewardTask() {
        viewModelScope.launch(Dispatchers.IO) {
            loadDoubleRewardTask()
        }
    }

    private suspend fun loadDoubleRewardTask() {
    }

    /**
     * 请求整章阅读任务奖励
     */
    fun requestChapterReadReward(chapterId: String) {
        // Proceeds only when task info is loaded, this chapter has not already been rewarded, and
        // the chapter task status is 0. The chapter id is recorded only after an available result,
        // so an error or an unavailable result leaves it eligible for another request.
        if (taskInfo?.chapterReadTask == null) return
        if (chapterIdSet.contains(chapterId)) return
        if (taskInfo?.chapterReadTask?.status != 0) return
        taskInfo?.chapterReadTask?.let { chapterReadTask ->
            compositeDisposable.add(
                ApiService.requestService
                    .commonReward(chapterReadTask.rewardAction)
                    .compose(SchedulerHelper.schedulerHelper())
                    .subscribeBy(
                        onError = {
                            Logger.t(tag).v("请求整章阅读奖励失败: Message=${it.message}")
                        },
                        onNext = { v ->
                            if (v.checkResultAvailable()) {
                                // The dialog appears on the top resumed activity, using the
                                // server's dialog text or a fixed fallback text when none is sent.
                                chapterIdSet.add(chapterId)
                                // 弹框展示
                                NewTaskToast3Dialog.show(YouthAppLifecycleUtils.getTopResumedActivity(), v.data?.dialog?.desc ?: "现金收款成功,可提现至微信")
                            }
                        },
                        onComplete = {
                            requestReaderTasks()
                        }
                    )
            )
        }
    }

    /**
     *  请求完成书籍阅读任务奖励
     */
    fun requestBookReadReward(resultCallback: ((rewardData: CommonReward?) -> Unit)) {
        // Same gating as the chapter reward, plus the in-flight and already-granted flags.
        if (taskInfo?.choseBookReadTask == null || rewardRequesting || rewardGranted) return
        if (taskInfo?.choseBookReadTask?.status != 0) return
        // Set before subscribing; it is cleared in onComplete, or in onError when the stream ends
        // with an error.
        rewardRequesting = true
        taskInfo?.choseBookReadTask?.let { choseBookReadTask ->
            ApiService.requestService
                .commonReward(choseBookReadTask.rewardAction)
                .compose(SchedulerHelper.schedulerHelper())
                .subscribeBy(
                    onNext = {
                        if (it.checkResultAvailable()) {
                            // Marks the reward as granted on any available result, even when data
                            // is null; the callback runs only for non-null data.
                            rewardGranted = true
                            it.data?.let { data -> resultCallback(data) }
                        }
                    },
                    onError = {
                        rewardRequesting = false
                        Logger.t(tag).v("请求书籍阅读奖励失败: Message=${it.message}")
                    },
                    onComplete = {
                        rewardRequesting = false
                        requestReaderTasks()
                    }
                )
        }
    }

    /**
     * Exposes the task info read-only for observers.
     */
    fun getTaskInfo(): LiveData<BookTaskInfo> = taskInfoLiveData

    /**
     * Requires a non-empty list, because coerceIn(0, -1) throws; requestBookCatalog only calls it
     * with chapters. An out-of-range sequence is clamped and written back to ReaderStatus. For
     * example, 120 with 100 chapters becomes 99, and -3 becomes 0.
     */
    fun handleCatalogResult(
        chapterList: List<Chapter>,
        sequence: Int,
        resultCallback: ((Boolean) -> Unit)?
    ) {
        var sequenceValue = sequence
        sequenceValue = sequenceValue.coerceIn(0, chapterList.size - 1)
        if (sequenceValue != sequence) {
            ReaderStatus.book.sequence = sequenceValue
            ReaderStatus.position.group = sequenceValue
        }

        // Replaces the shared chapter list in place on the calling thread, which is an IO thread
        // when called from requestBookCatalog.
        ReaderStatus.chapterList.clear()
        ReaderStatus.chapterList.addAll(chapterList)

        Logger.t(tag).v("请求章节内容: Message=${chapterList.size}, Index=$sequenceValue")

        viewModelScope.launch(Dispatchers.IO) {
            handleCatalogChapter(
                chapterList,
                sequenceValue,
                resultCallback
            )
        }
    }

    /**
     * Returns -1 when ReaderStatus has no book. Otherwise it first copies the current reading
     * position and time into the book, then saves the chapters, then the book itself.
     */
    fun addBookToShelf(activity: Activity): Long {
        var insertResult = -1L
        if (ReaderStatus.bookInitialized()) {
            ReaderStatus.book.offset = ReaderStatus.position.getExtra()
            ReaderStatus.book.sequence = ReaderStatus.position.group
            ReaderStatus.book.readTime = System.currentTimeMillis()
            LocalChapterRepository.insertChapters(ReaderStatus.book.bookId, ReaderStatus.chapterList)
            ReaderStatus.book.chapterCount = ReaderStatus.chapterList.size
            insertResult = LocalDataRepository.insertBook(ReaderStatus.book)

            // A positive insert result counts as success. For "Local" books the activity also
            // returns RESULT_OK with the book in its result intent.
            if (insertResult > 0) {
                BasicVariable.fullScreen = true
                if (ReaderStatus.book.bookType == "Local") {
                    activity.setResult(
                        Activity.RESULT_OK, Intent().apply {
                            putExtra("book", ReaderStatus.book)
                        }
                    )
                }
            }
            if (insertResult > 0) {
                ToastUtil.showResToast(R.string.add_bookshelf_success)
                ReportManager.reportInsertedBookShelf(ReaderStatus.book.bookId)
                SensorsUtils.trackBookInteract(ReaderStatus.book.bookId, "add_bookshelf", ReaderStatus.book.reqId ?: "")
            } else {
                // Non-positive results are passed to showAddShelfResult, which picks the message.
                showAddShelfResult(insertResult.toInt())
            }
        }

        return insertResult
    }

    /**
     * Reorders the arguments and runs the suspend overload on the main dispatcher.
     */
    fun handleReaderTaskReward(
        rewardAction: String,
        youthMediaExtra: YouthMediaExtra? = null,
        resultCallback: ((rewardData: CommonReward?) -> Unit)
    ) {
        viewModelScope.launch(Dispatchers.Main) {
            handleReaderTaskReward(resultCallback, rewardAction, youthMediaExtra)
        }
    }

    fun handleReaderWidgetReward(resultCallback: ((rewardData: CommonReward?) -> Unit)) {
        // Enforces a cooldown measured in whole seconds since BasicVariable.lastReadTime. For
        // example, with an interval of 30 and 12.9 s elapsed, the division truncates to 12, so the
        // toast shows 18 and the method returns.
        val currentTime = System.currentTimeMillis()
        val shouldCheckCallback =
            (currentTime - BasicVariable.lastReadTime) / 1000 < ModuleMediaConfigHelper.getReaderWidgetRewardInterval()
        if (shouldCheckCallback) {
            val second =
                (ModuleMediaConfigHelper.getReaderWidgetRewardInterval() - (currentTime - BasicVariable.lastReadTime) / 1000)
            ToastUtil.showCharSequence("${second}秒后可领取")
            return
        }

        // This uses a standalone CoroutineScope rather than viewModelScope, so clearing the
        // ViewModel does not cancel the reward task.
        CoroutineScope(Dispatchers.Main).launch {
            handleReaderWidgetRewardTask(resultCallback)
        }
    }


    fun removeBookFromShelf() {
        // The toast and tracking event happen only when the local delete returns true.
        if (ReaderStatus.bookInitialized() && LocalDataRepository.deleteBook(ReaderStatus.book.bookId)) {
            ToastUtil.showResToast(R.string.remove_bookshelf_success)
            SensorsUtils.trackBookNegative(ReaderStatus.book.bookId, "remove_bookshelf", ReaderStatus.book.reqId ?: "")
        }
    }

    /**
     *  请求书籍详情
     */
    suspend fun requestBookDetail(bookId: String) {
        // An unavailable response or an exception leaves ReaderStatus.bookDetail null. Only a
        // non-null transformed detail updates the stored book. Exceptions are caught here and not
        // rethrown.
        runCatching {
            val response: BasicResultV5<BookDetailResponse>? = ApiService.requestService.requestBookDetail(bookId)
            val bookDetail = if (response?.checkResultAvailable() == true) {
                response.data
            } else {
                null
            }
            bookDetail?.transform()
        }.onSuccess {
            if (it != null) {
                LocalDataRepository.updateBookFromDetail(it)
            }
            ReaderStatus.bookDetail = it
        }.onFailure {
            it.printStackTrace()
            ReaderStatus.bookDetail = null
        }
    }

    /**
     * 请求书籍目录列表
     * 优先从缓存中获取，若缓存中没有，则从服务端获取
     */
    fun requestBookCatalog(book: Book, resultCallback: ((success: Boolean) -> Unit)?) {
        // The detail request finishes before the catalog work starts. requestBookCatalogNewAction
        // runs concurrently as a child of this coroutine, and its result is never awaited.
        viewModelScope.launch(Dispatchers.IO) {
            // 请求书籍详情
            requestBookDetail(book.bookId)
            async { requestBookCatalogNewAction() }
            runCatching {
                // 从本地获取, 若本地没有，则从服务端获取
                val catalogData = LocalChapterRepository.getCatalog(book.bookId, book.catalogId)
                Logger.t(tag).v("从本地获取到的章节信息: BookId=${book.bookId}, CatalogId=${book.catalogId}, ChapterCount=${catalogData.chapters?.size}")

                // When the local database already holds chapters, they are used as they are and
                // the result is false, meaning there is nothing new to insert. Otherwise the
                // sources are tried in order: the catalog cache, then the catalog fetched from the
                // server-provided cache URL, then the catalog API. Each later source is tried only
                // when the earlier ones gave no chapters.
                val chapterRequestSuccess = if (catalogData.chapters.isNullOrEmpty()) {
                    Logger.t(tag).v("请求书籍目录: BookId=${book.bookId}, CatalogId=${book.catalogId}")
                    var responseChapters: MutableList<Chapter> = arrayListOf()
                    // 获取缓存的标题
                    val cacheCatalogData = CatalogCacheUtil.loadCatalog(book.bookId, book.catalogId)
                    if (cacheCatalogData != null && cacheCatalogData.chapters.isNotEmpty()) {
                        // mapIndexedNotNull passes each entry's position in the source list, so an
                        // entry dropped by transformChapter leaves its index unused rather than
                        // shifting later chapters.
                        responseChapters = cacheCatalogData.chapters.mapIndexedNotNull { index, catalogData ->
                               catalogData.transformChapter(book.bookId, book.catalogId, index)
                        }.toMutableList()
                        Logger.t(tag).v("从本地缓存中获取到的章节信息为: BookId=${book.bookId}, CatalogId=${book.catalogId}, ChapterCount=${responseChapters.size}")
                    }

                    if (responseChapters.isEmpty()) {
                        val cacheResponse = ApiService.requestService.requestCatalogCacheUrl(book.bookId, book.catalogId)
                        val cacheData = cacheResponse?.data
                        if (cacheResponse?.checkResultAvailable() == true && cacheData?.checkParamsValidity() == true) {
                            val catalogDataResponse =
                                CommonService.service.fetchCatalog(cacheData.chapterUrl ?: "")
                            if (catalogDataResponse?.chapters?.isNotEmpty() == true) {
                                responseChapters = catalogDataResponse.chapters.mapIndexedNotNull { index, catalogData ->
                                    catalogData.transformChapter(book.bookId, book.catalogId, index)
                                }.toMutableList()
                                // Only the catalog fetched from the cache URL is written to
                                // CatalogCacheUtil; chapters from the API fallback are not cached.
                                CatalogCacheUtil.saveCatalog(book.bookId, book.catalogId, catalogDataResponse)
                                Logger.t(tag).v("从缓存地址中获取到的章节信息为: BookId=${book.bookId}, CatalogId=${book.catalogId}, ChapterCount=${responseChapters.size}")
                            }
                        }
                    }

                    if (responseChapters.isEmpty()) {
                        val responseV5 = ApiService.requestService.requestBookCatalogData(book.bookId, book.catalogId, 0)
                        responseChapters = responseV5?.data?.chapters?.mapIndexedNotNull { index, catalogData ->
                            catalogData.transformChapter(book.bookId, book.catalogId, index)
                        }?.toMutableList() ?: arrayListOf()
                        Logger.t(tag).v("请求服务端获取到的章节信息为: BookId=${book.bookId}, CatalogId=${book.catalogId}, ChapterCount=${responseChapters.size}")
                    }

                    catalogData.chapters = responseChapters as ArrayList<Chapter>
                    catalogData.chapterCount = responseChapters.size
                    responseChapters.isNotEmpty()
                } else {
                    false
                }
                val chapterList = catalogData.chapters ?: arrayListOf()
                // Runs only for a book already saved locally. Chapters are inserted only when
                // freshly fetched, while chapterCount is refreshed either way.
                LocalDataRepository.getBook(book.bookId)?.let {
                    if (chapterRequestSuccess) {
                        LocalChapterRepository.insertChapters(book.bookId, chapterList)
                    }
                    it.chapterCount = chapterList.size
                    LocalDataRepository.updateBook(it)
                }
                chapterList
            }.onSuccess { chapterList ->
                Logger.t(tag).v("请求书籍目录成功: Message=${chapterList.size}")
                // An empty catalog reports failure. Otherwise a negative stored sequence starts at
                // chapter 0 before handleCatalogResult clamps it.
                if (chapterList.isEmpty()) {
                    resultCallback?.invoke(false)
                } else {
                    handleCatalogResult(
                        chapterList, if (book.sequence >= 0) book.sequence else 0,
                        resultCallback
                    )
                }
            }.onFailure {
                // Any exception thrown in the lookup chain reports failure to the caller.
                Logger.t(tag).v("请求书籍目录失败: Message=${it.message}")
                it.printStackTrace()
                resultCallback?.invoke(false)
            }
        }
    }

    /**
     * 请求章节内容，async
     */
    fun requestChapterContent(
        sequence: Int,
        resultCallback: ((success: Boolean, chapter: Chapter?) -> Unit)? = null
    ) {
        // Sequences that ReaderDataManager rejects get an immediate (false, null) callback, with
        // no request made.
        if (!ReaderDataManager.checkGroupAvailable(sequence)) {
            resultCallback?.invoke(false, null)
            return
        }

        val realSequence = if (sequence < 0) 0 else sequence
        viewModelScope.launch(Dispatchers.IO) {
            requestChapterContentAction(realSequence, resultCallback)
        }
    }

    /**
     * 获取任务内容
     */
    fun requestReaderTasks() {
        // In pure mode no task info is requested, so taskInfoLiveData keeps its value and
        // the getters below fall back to their defaults.
        if (BasicVariable.isPureMode) {
            return
        }
        // async inherits the main dispatcher from this launch. The awaited result is posted, which
        // replaces the value that the reward gating reads.
        viewModelScope.launch(Dispatchers.Main) {
            val bookTaskInfo = async { requestReaderTasksJob() }
            taskInfoData.postValue(bookTaskInfo.await())
        }
    }

    fun saveReadProgress(bookId: String, sequence: Int, offset: Int) {
        // Updates only a book already stored locally. Its stored chapterCount is kept unless it is
        // 0 or less, in which case ReaderStatus's count is used.
        LocalDataRepository.getBook(bookId)?.let {
            it.offset = offset
            it.sequence = sequence
            it.readTime = System.currentTimeMillis()
            if (it.chapterCount <= 0) {
                it.chapterCount = ReaderStatus.getChapterCount()
            }
            LocalDataRepository.updateBook(it)
        }
    }
}
