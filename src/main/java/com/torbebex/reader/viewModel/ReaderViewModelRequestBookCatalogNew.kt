/*
 * Fetches and caches a book's chapter catalog. A private loader skips all work when a catalog is
 * already cached, asks the API for a catalog URL, downloads it, and saves it only if it has
 * chapters.
 */
package com.torbebex.reader.viewModel

import com.mitabex.basic.net.api.service.ApiService
import com.mitabex.basic.net.api.service.CommonService
import com.torbebex.basic.utils.params.CatalogCacheUtil
import com.torbebex.reader.reader.ReaderStatus

internal suspend fun ReaderViewModel.requestBookCatalogNewAction() {
    loadBookCatalog()
}

/** Saves the catalog file the server offers for the book being read, if none is cached yet. */
private suspend fun ReaderViewModel.loadBookCatalog() {
    val book = ReaderStatus.book
    // The cache is keyed by both bookId and catalogId, so a new catalogId causes a fresh download.
    if (CatalogCacheUtil.loadCatalog(book.bookId, book.catalogId) != null) return
    // runCatching drops any failure silently, and nothing is saved then.
    runCatching {
        val cacheData = ApiService.requestService.requestCatalogCacheUrl(book.bookId, book.catalogId).data
        if (cacheData?.checkParamsValidity() == true) {
            val catalog = CommonService.service.fetchCatalog(cacheData.chapterUrl ?: "")
            // Null or empty catalogs are not cached, so the next call tries again.
            if (catalog?.chapters?.isNotEmpty() == true) CatalogCacheUtil.saveCatalog(book.bookId, book.catalogId, catalog)
        }
    }
}
