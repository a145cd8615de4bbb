/*
 * Loads chapter text for the listening player, splits it into periods and hands them to
 * SpeechEngineManager. requestBookCatalog gets the catalog through handleRequestBookCatalog, which
 * tries the local database, then a local catalog cache, then a cache URL, then the catalog API.
 * handleCatalogResult then stores the chapters in ListenerStatus and preloads one chapter. Its
 * callback resets the position from the book and runs requestCurrentChapterContent, which fetches
 * the chapter for position.group and resumes speech on the main thread. All steps share
 * ListenerStatus state and ListenerDataManager.cache, keyed by chapter.sequence; resuming does
 * nothing unless that cache entry was filled first.
 */
package com.torbebex.reader.manager.speech

import com.renrezo.base.utils.YouthAppLifecycleUtils
import com.mitabex.basic.util.DataCache
import com.torbebex.basic.BasicVariable
import com.torbebex.basic.bean.Book
import com.torbebex.basic.bean.Chapter
import com.torbebex.basic.extensions.postToMainThread
import com.torbebex.basic.utils.params.CatalogCacheUtil
import com.torbebex.reader.bean.reader.ListenerPeriod
import com.torbebex.reader.bean.reader.ListenerSeparated
import com.torbebex.reader.listener.ListenerDataManager
import com.torbebex.reader.listener.ListenerStatus
import com.torbebex.reader.reader.separate.SeparateManager
import com.torbebex.reader.repository.ZhuiShuRepository
import com.calmeno.novel.ui.activity.VipCenterActivity
import com.mitabex.basic.db.repository.LocalChapterRepository
import com.mitabex.basic.db.repository.LocalDataRepository
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.net.api.service.CommonService
import com.talrovan.reader.app.LauncherHelper
import com.orhanobut.logger.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.ralterio.kit.model.AccountViewModel

/**
 * 有声听书阅读数据管理器
 * 1、有声阅读数据的保存与缓存加载
 * 2、有声阅读数据状态的恢复
 */
object SpeechDataManager {

    private val TAG = SpeechDataManager::class.java.simpleName

    /**
     * 处理章节内容
     * @param chapter Chapter 章节对象
     * @param checkTimer Boolean 是否从已记录的段落位置开始朗读
     * @param continueLast Boolean 是否从最后一个段落开始朗读
     * @param callback Function1<Boolean, Unit> 结果回调
     */
    @Synchronized
    private fun handleChapterContent(
        chapter: Chapter,
        checkTimer: Boolean = true,
        continueLast: Boolean = false,
        callback: ((Boolean) -> Unit)?
    ) {
        // @Synchronized only guards the logging and the post; the resume itself runs later on the
        // main thread, outside the lock.
        Logger.t(TAG).d("HandleChapterContent: Chapter=${chapter.name}, Sequence=${chapter.sequence}, IndexLasted=$continueLast")
        postToMainThread {
            resumeSpeechAtChapter(chapter, continueLast, checkTimer, callback)
        }
    }

    /**
     * 恢复朗读
     */
    private fun resumeSpeechAtChapter(
        chapter: Chapter,
        continueLast: Boolean,
        checkTimer: Boolean,
        callback: ((Boolean) -> Unit)?
    ) {
        // A cache miss ends here silently, and the callback is never invoked, so callers rely on
        // handleRequestChapterContent having filled the entry.
        val separated = ListenerDataManager.cache.get(chapter.sequence)
        if (separated != null) {
            Logger.t(TAG).d("重置进度: Sequence=${ListenerStatus.position.group}, Offset=${ListenerStatus.position.getExtra()}, Index=${ListenerStatus.position.index}")
            // Periods are renumbered on every resume, so their position and sequence always match
            // the chapter being played.
            bindPeriodsToChapter(chapter.sequence, chapter.name ?: "", separated.periodList)
            if (continueLast) {
                // Starts at the last period; for a list of 12 periods the start index is 11.
                SpeechEngineManager.setPeriods(separated.periodList, separated.periodList.size - 1)
            } else {
                if (checkTimer) {
                    // Resumes at the period index kept in the shared ListenerStatus.position
                    // rather than restarting the chapter.
                    SpeechEngineManager.setPeriods(separated.periodList, ListenerStatus.position.index)
                } else {
                    SpeechEngineManager.setPeriods(separated.periodList, 0)
                }
            }
            // Success is reported only after the engine has received its periods.
            callback?.invoke(true)
        }
    }

    /**
     * 为段落绑定章节信息
     * @param chapterSequence Int
     * @param chapterName String
     * @param periodList List<ListenerPeriod>?
     */
    private fun bindPeriodsToChapter(chapterSequence: Int, chapterName: String, periodList: List<ListenerPeriod>?) {
        // Null or empty lists are left untouched.
        if (periodList?.isNotEmpty() == true) {
            for (index in periodList.indices) {
                val period = periodList[index]
                period.position = index
                // Periods store the chapter sequence minus one; chapter sequence 5 gives periods
                // with sequence 4, while position runs from 0 to size-1.
                period.sequence = chapterSequence - 1
                period.chapterName = chapterName
            }
        }
    }

    /**
     * 更新当前播放状态
     */
    private fun updateProgressAndPlay(callback: ((Boolean) -> Unit)?, result: Boolean) {
        // Overwrites the current position with the book's stored sequence and offset, so playback
        // restarts from the book's saved place whatever the catalog result was.
        ListenerStatus.setPosition(ListenerDataManager.buildPosition(
            ListenerStatus.book.bookId,
            ListenerStatus.book.sequence,
            ListenerStatus.book.offset
        ))
        // The callback travels on, so the caller hears back only after the chapter content step.
        requestCurrentChapterContent(callback)
    }

    /**
     * 处理目录数据
     * @param catalogList List<Chapter>
     * @param playerChapter Int
     * @param callback Function1<Boolean, Unit>?
     */
    suspend fun handleCatalogResult(
        catalogList: List<Chapter>,
        playerChapter: Int,
        callback: ((Boolean) -> Unit)?
    ) {
        // The chapter list is published before any fetch, so later index lookups in
        // handleRequestChapterContent use this catalog even if the fetch fails.
        ListenerStatus.setChapters(catalogList)
        Logger.t(TAG).v("请求章节内容: Message=${catalogList.size}, Index=$playerChapter")
        // Callbacks below are invoked on the IO dispatcher, not the main thread.
        withContext(Dispatchers.IO) {
            runCatching {
                // An out-of-range index, including the empty list produced when every catalog
                // source fails, throws here and is reported as callback(false).
                val chapter = catalogList[playerChapter]
                val readTextCache = DataCache.readCache(chapter)
                // Cached text counts only when it is non-empty and is not the literal string
                // "null"; otherwise the text is fetched from the repository.
                if (readTextCache?.isNotEmpty() == true && readTextCache != "null") {
                    chapter.content = readTextCache
                } else {
                    val result = ZhuiShuRepository.requestChapterContent(chapter)
                    chapter.content = result.content
                }
                if (chapter.content.isNullOrEmpty()) {
                    return@runCatching null
                }
                val periodList = SeparateManager.separateListenerContent(chapter, chapter.name ?: "")
                // Replaces any earlier cache entry for this sequence with freshly split periods.
                ListenerDataManager.cache.put(chapter.sequence, ListenerSeparated(chapter, periodList))
                return@runCatching periodList
            }.onFailure { throws ->
                throws.printStackTrace()
                Logger.t(TAG).v("请求章节内容失败: Message=${throws.message}")
                callback?.invoke(false)
            }.onSuccess {
                // Success needs a non-null, non-empty period list; empty content or zero periods
                // both give false.
                it?.let {
                    if (it.isNotEmpty()) {
                        callback?.invoke(true)
                        return@onSuccess
                    }
                }
                callback?.invoke(false)
            }
        }
    }

    /**
     * Book目录请求
     * @param book Book
     * @param callback Function1<Boolean, Unit>?
     */
    suspend fun handleRequestBookCatalog(book: Book, callback: ((Boolean) -> Unit)?) {
        withContext(Dispatchers.IO) {
            runCatching {
                var isRequestCatalog = false //是否应该更新目录
                // A stored catalog with chapters skips every fallback below, and isRequestCatalog
                // stays false.
                val catalog = LocalChapterRepository.getCatalog(book.bookId, book.catalogId)
                Logger.t(TAG).v("从本地获取到的书籍目录信息: BookId=${book.bookId}, CatalogId=${book.catalogId}, ChapterCount=${catalog.chapters?.size}")
                if (catalog.chapters.isNullOrEmpty()) {
                    Logger.t(TAG).v("请求服务端书籍目录: BookId=${book.bookId}, CatalogId=${book.catalogId}")
                    var chapters = ArrayList<Chapter>()
                    //从本地缓存获取目录
                    val bookCatalog = CatalogCacheUtil.loadCatalog(book.bookId, book.catalogId)
                    if (!bookCatalog?.chapters.isNullOrEmpty()) {
                        chapters = ArrayList(bookCatalog?.chapters?.mapIndexedNotNull { index, catalogChapterResponse ->
                            catalogChapterResponse.transformChapter(book.bookId, book.catalogId, index)
                        } ?: arrayListOf())
                        Logger.t(TAG).v("从本地缓存中获取到的章节信息为: BookId=${book.bookId}, CatalogId=${book.catalogId}, ChapterCount=${chapters.size}")
                    }
                    if (chapters.isEmpty()) {
                        val bookCatalogCache = ApiService.requestService.requestCatalogCacheUrl(book.bookId, book.catalogId)
                        val catalogCacheUrl = bookCatalogCache?.data
                        // The cache URL is used only when the response passes checkResultAvailable
                        // and its data passes checkParamsValidity.
                        if (bookCatalogCache != null && bookCatalogCache.checkResultAvailable() && catalogCacheUrl != null && catalogCacheUrl.checkParamsValidity()) {
                            val catalogChapterResponseList = CommonService.service.fetchCatalog(catalogCacheUrl.chapterUrl ?: "")
                            if (catalogChapterResponseList?.chapters?.isNotEmpty() == true) {
                                chapters = ArrayList(catalogChapterResponseList.chapters?.mapIndexedNotNull { index, catalogChapterResponse ->
                                    catalogChapterResponse.transformChapter(book.bookId, book.catalogId, index)
                                } ?: arrayListOf())
                                // Saves the raw response so the next call can be served by
                                // CatalogCacheUtil.loadCatalog.
                                CatalogCacheUtil.saveCatalog(book.bookId, book.catalogId, catalogChapterResponseList)
                                Logger.t(TAG).v("从缓存地址中获取到的章节信息为: BookId=${book.bookId}, CatalogId=${book.catalogId}, ChapterCount=${chapters.size}")
                            }
                        }
                    }
                    if (chapters.isEmpty()) {
                        // Requests page 0 only.
                        val chapterData = ApiService.requestService.requestBookCatalogData(book.bookId, book.catalogId, 0)
                        chapters = ArrayList(chapterData?.data?.chapters?.mapIndexedNotNull { index, catalogChapterResponse ->
                            catalogChapterResponse.transformChapter(book.bookId, book.catalogId, index)
                        } ?: arrayListOf())
                        Logger.t(TAG).v("请求服务端获取到的章节信息为: BookId=${book.bookId}, CatalogId=${book.catalogId}, ChapterCount=${chapters.size}")
                    }
                    // Becomes true only when a fallback produced chapters, which controls whether
                    // they are written to the chapter table.
                    isRequestCatalog = chapters.isNotEmpty()
                    catalog.chapters = chapters
                    catalog.chapterCount = chapters.size
                }
                val chapters: List<Chapter> = catalog.chapters ?: ArrayList()
                val localBook = LocalDataRepository.getBook(book.bookId)
                localBook?.let {
                    // Chapters are inserted only for books already in the local database;
                    // chapterCount is updated for such books even when no chapters are inserted.
                    if (isRequestCatalog) LocalChapterRepository.insertChapters(book.bookId, chapters)
                    it.chapterCount = chapters.size
                    LocalDataRepository.updateBook(it)
                }
                return@runCatching chapters
            }.onFailure { throws ->
                Logger.t(TAG).v("请求书籍目录失败: Message=${throws.message}")
                throws.printStackTrace()
                callback?.invoke(false)
            }.onSuccess { chapters ->
                Logger.t(TAG).v("请求书籍目录成功: ChapterCount=${chapters.size}")
                // A negative book sequence is clamped to the first chapter.
                val playerChapter = if (book.sequence < 0) 0 else book.sequence
                handleCatalogResult(chapters, playerChapter, callback)
            }
        }
    }

    /**
     * 章节内容请求
     * @param sequence Int
     * @param callback Function2<Boolean, Chapter?, Unit>
     */
    suspend fun handleRequestChapterContent(sequence: Int, callback: ((Boolean, Chapter?) -> Unit)? = null) {
        // Invalid indices are rejected at once with callback(false, null) and no fetch.
        if (ListenerDataManager.isValidIndex(sequence)) {
            val playerChapter = if (sequence < 0) 0 else sequence
            withContext(Dispatchers.IO) {
                runCatching {
                    val chapters = ListenerStatus.chapters
                    // Uses ListenerStatus.chapters, so handleCatalogResult or setChapters must
                    // have run first; a missing chapter ends as callback(false, null).
                    val chapter = chapters.getOrNull(playerChapter) ?: return@runCatching null
                    val readTextCache = DataCache.readCache(chapter)
                    if (readTextCache?.isNotEmpty() == true && readTextCache != "null") {
                        chapter.content = readTextCache
                    } else {
                        val result = ZhuiShuRepository.requestChapterContent(chapter)
                        chapter.content = result.content
                    }
                    if (chapter.content.isNullOrEmpty()) {
                        return@runCatching null
                    }
                    // An existing cache entry is kept as is; the text is reloaded, but the periods
                    // are not split again.
                    val separated = ListenerDataManager.cache.get(chapter.sequence)
                    if (separated == null) {
                        val periodList = SeparateManager.separateListenerContent(chapter, chapter.name ?: "")
                        ListenerDataManager.cache.put(chapter.sequence, ListenerSeparated(chapter, periodList))
                    }
                    return@runCatching if (chapter.content.isNullOrEmpty()) null else chapter
                }.onFailure { e ->
                    e.printStackTrace()
                    Logger.t(TAG).v("请求章节内容失败: Message=${e.message}")
                    callback?.invoke(false, null)
                }.onSuccess { chapter ->
                    chapter?.let {
                        callback?.invoke(true, chapter)
                    } ?: callback?.invoke(false, chapter)
                }
            }
        } else {
            callback?.invoke(false, null)
        }
    }

    /**
     * 请求当前书籍目录
     */
    suspend fun requestBookCatalog(callback: ((Boolean) -> Unit)?) {
        val book = ListenerStatus.book
        // The result is not checked, so progress is reset and the current chapter is requested
        // even after a failed catalog load.
        SpeechDataManager.handleRequestBookCatalog(book) { result ->
            updateProgressAndPlay(callback, result)
        }
        // Runs only after handleRequestBookCatalog returns, but the chapter fetch started in its
        // callback runs in a separate coroutine and may finish later.
        ListenerStatus.setPlaying(true)
    }

    /**
     * 根据sequence请求章节内容
     * @param sequence Int
     * @param callback Function1<Boolean, Unit>?
     */
    fun requestChapterContent(sequence: Int, checkTimer: Boolean = false, callback: ((Boolean) -> Unit)?) {
        // In pure mode, a non-VIP user at or past ListenerStatus.limit is sent to the VIP page if
        // an activity is resumed, and no callback is made.
        if (BasicVariable.isPureMode) {
            //广告状态开启
            if (sequence >= ListenerStatus.limit) {
                if (!AccountViewModel.isVip()) {
                    YouthAppLifecycleUtils.getTopResumedActivity()?.let { VipCenterActivity.startActivity(it) }
                    return
                }
            }
        }
        // Uses a new standalone scope, so the fetch is not cancelled with any screen.
        CoroutineScope(Dispatchers.IO).launch {
            SpeechDataManager.handleRequestChapterContent(sequence) { result, chapter ->
                postToMainThread {
                    if (result) {
                        // Positional arguments map to checkTimer=false and
                        // continueLast=checkTimer, so true starts at the last period and false
                        // starts at period 0.
                        chapter?.let { handleChapterContent(chapter, false, checkTimer, callback) }
                    } else {
                        callback?.invoke(false)
                        Logger.t(TAG).v("请求章节内容失败: Sequence=$sequence")
                    }
                }
            }
        }
        // Runs right after the launch, without waiting for the fetch.
        LauncherHelper.checkInitialServiceZS()
    }

    /**
     * 请求当前章节内容
     * @param callback Function1<Boolean, Unit>?
     */
    fun requestCurrentChapterContent(callback: ((Boolean) -> Unit)?) {
        val position = ListenerStatus.position
        // Writes the fallback back into the shared position, so -1 means the first chapter from
        // then on.
        if (position.group == -1) position.group = 0
        val sequence = position.group
        // In pure mode, non-VIP users past the limit are sent to the VIP page, and nothing is
        // fetched or called back.
        if (BasicVariable.isPureMode) {
            if (sequence >= ListenerStatus.limit) {
                if (!AccountViewModel.isVip()) {
                    YouthAppLifecycleUtils.getTopResumedActivity()?.let { VipCenterActivity.startActivity(it) }
                    return
                }
            }
        }
        CoroutineScope(Dispatchers.IO).launch {
            SpeechDataManager.handleRequestChapterContent(sequence) { result, chapter ->
                postToMainThread {
                    if (result) {
                        // checkTimer=true and continueLast=false, so speech resumes at
                        // ListenerStatus.position.index within the chapter.
                        chapter?.let { handleChapterContent(chapter, true, false, callback) }
                    } else {
                        callback?.invoke(false)
                        Logger.t(TAG).v("请求章节内容失败: Sequence=$sequence")
                    }
                }
            }
        }
    }
}
