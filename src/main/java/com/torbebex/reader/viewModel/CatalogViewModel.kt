/*
 * Backs a book catalog screen: it toggles a book's place on the bookshelf in the local repository
 * and publishes chapter lists through two LiveData streams. One chapter list comes straight from
 * ReaderStatus. The other is resolved on the IO dispatcher in three stages: the local catalog
 * cache, then a catalog URL obtained from the API (whose result is saved back to the cache), then
 * the catalog API itself. Both loaders post null rather than an empty list, so observers have one
 * signal for "no chapters". The two loaders share no state and may be called in any order.
 */
package com.torbebex.reader.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.torbebex.basic.BasicViewModel
import com.torbebex.basic.bean.Chapter
import com.torbebex.basic.bean.response.actual.BookDetail
import com.torbebex.basic.utils.params.CatalogCacheUtil
import com.torbebex.reader.manager.report.ReportManager
import com.torbebex.reader.reader.ReaderStatus
import com.mitabex.basic.db.repository.LocalDataRepository
import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.net.api.service.CommonService
import com.renrezo.base.utils.ToastUtil
import com.orhanobut.logger.Logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.ralterio.kit.app.core.SensorsUtils
import net.ralterio.kit.utils.showAddShelfResult

class CatalogViewModel : BasicViewModel() {

    private val tag = CatalogViewModel::class.java.simpleName

    /**
     * Fed only by loadCachedChapters, while mutableChapterList is fed only by
     * requestNetworkCatalog.
     */
    private val mutableChapters = MutableLiveData<ArrayList<Chapter>>()
    private val mutableChapterList = MutableLiveData<List<Chapter>>()

    val chapters: LiveData<ArrayList<Chapter>> = mutableChapters
    val chapterList: LiveData<List<Chapter>> = mutableChapterList

    /**
     * If the book is already stored, it is deleted and the callback gets "delete_bookshelf" with
     * the delete result. Otherwise it is inserted and the callback gets "insert_bookshelf" with
     * whether the insert returned a positive value. The callback runs on the caller's thread.
     */
    fun toggleBookshelf(bookDetail: BookDetail, callback: (tag: String, result: Boolean) -> Unit) {
        // Rejecting an empty id returns before the callback, so callers get no result for this
        // case.
        if (bookDetail.bookId.isEmpty()) {
            ToastUtil.showToastOnMain("书籍信息异常，请稍后再试！")
            return
        }
        val localDataRepository = LocalDataRepository
        val book = localDataRepository.getBook(bookDetail.bookId)
        if (book != null) {
            ToastUtil.showToastOnMain("成功从书架移除！")
            val deleted = localDataRepository.deleteBook(bookDetail.bookId)
            callback.invoke("delete_bookshelf", deleted)
            SensorsUtils.trackBookNegative(
                book.bookId,
                "remove_bookshelf",
                book.reqId ?: ""
            )
            return
        }
        val insertResult = localDataRepository.insertBook(bookDetail.transform())
        // Only a positive return counts as success. Any other value is passed on as an Int to pick
        // the message; for example -1 gives showAddShelfResult(-1) and the callback receives
        // false.
        if (insertResult > 0L) {
            ToastUtil.showToastOnMain("成功添加到书架！")
            ReportManager.reportInsertedBookShelf(bookDetail.bookId)
            SensorsUtils.trackBookInteract(
                bookDetail.bookId,
                "add_bookshelf"
            )
        } else {
            showAddShelfResult(insertResult.toInt())
        }
        callback.invoke("insert_bookshelf", insertResult > 0L)
    }

    fun loadCachedChapters() {
        val chapterList = ReaderStatus.chapterList
        if (chapterList.isNotEmpty()) {
            // The clone is a shallow copy, so observers get a list apart from the shared one while
            // the Chapter objects stay shared. The safe cast posts null if the copy is not an
            // ArrayList.
            mutableChapters.postValue(chapterList.clone() as? ArrayList<Chapter>)
        } else {
            // An empty list is posted as null to match requestNetworkCatalog's convention.
            mutableChapters.postValue(null)
        }
    }

    fun requestNetworkCatalog(bookDetail: BookDetail) {
        viewModelScope.launch(Dispatchers.IO) {
            // Any exception thrown in the three stages ends up in onFailure, which posts null.
            val runCatching = runCatching {
                var chapterList: MutableList<Chapter> = mutableListOf()

                val bookId = bookDetail.bookId
                val catalogId = bookDetail.catalogId

                val catalogData =
                    CatalogCacheUtil.loadCatalog(bookId, catalogId)
                if (catalogData != null && catalogData.chapters.isNotEmpty()) {
                    // The index is the position in the source list, so dropped entries still use
                    // up numbers: if chapter 1 maps to null, the next one keeps index 2.
                    chapterList = catalogData.chapters.mapIndexedNotNull { index, bookChapter ->
                        bookChapter.transformChapter(bookId, catalogId, index)
                    }.toMutableList()
                    Logger.t(tag)
                        .v("从本地缓存中获取到的章节信息为: BookId=$bookId, CatalogId=$catalogId, ChapterCount=${chapterList.size}")
                }

                // Fall back to the cached catalog URL, then to the catalog API
                if (chapterList.isEmpty()) {
                    // Reached only when the local cache was missing or gave no usable chapters.
                    val catalogCacheResult =
                        ApiService.requestService.requestCatalogCacheUrl(bookId, catalogId)
                    if (catalogCacheResult != null && catalogCacheResult.checkResultAvailable()) {
                        val catalogCacheData = catalogCacheResult.data
                        if (catalogCacheData != null && catalogCacheData.checkParamsValidity()) {
                            val catalogUrl = catalogCacheData.chapterUrl ?: ""
                            val catalogDataFromCache = CommonService.service.fetchCatalog(catalogUrl)
                            if (catalogDataFromCache != null && catalogDataFromCache.chapters.isNotEmpty()) {
                                chapterList =
                                    catalogDataFromCache.chapters.mapIndexedNotNull { index, bookChapter ->
                                        bookChapter.transformChapter(
                                            bookId,
                                            catalogId,
                                            index
                                        )
                                    }
                                        .toMutableList()
                                // Saving the fetched catalog lets the next call for the same book
                                // and catalog succeed at the first stage.
                                CatalogCacheUtil.saveCatalog(
                                    bookId,
                                    catalogId,
                                    catalogDataFromCache
                                )
                                Logger.t(tag)
                                    .v("从缓存地址中获取到的章节信息为: BookId=$bookId, CatalogId=$catalogId, ChapterCount=${chapterList.size}")
                            }
                        }
                    }
                }

                if (chapterList.isEmpty()) {
                    val catalogDataResult = ApiService.requestService
                        .requestBookCatalogData(bookId, catalogId, 0)
                    if (catalogDataResult != null && catalogDataResult.checkResultAvailable()) {
                        // A null data or chapters field gives an empty list, which ends as a null
                        // result.
                        chapterList =
                            catalogDataResult.data?.chapters?.mapIndexedNotNull { index, bookChapter ->
                                bookChapter.transformChapter(bookId, catalogId, index)
                            }?.toMutableList()
                                ?: mutableListOf()
                        Logger.t(tag)
                            .v("请求服务端获取到的章节信息为: BookId=$bookId, CatalogId=$catalogId, ChapterCount=${chapterList.size}")
                    }
                }

                // An empty result becomes null, so observers see the same value as on failure.
                if (chapterList.isEmpty()) null else chapterList
            }
            runCatching.onSuccess {
                // postValue is needed because this runs on an IO thread, not the main thread.
                mutableChapterList.postValue(it)
            }.onFailure {
                it.printStackTrace()
                mutableChapterList.postValue(null)
            }
        }
    }
}
