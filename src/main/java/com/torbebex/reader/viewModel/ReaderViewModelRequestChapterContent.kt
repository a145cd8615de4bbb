/*
 * Loads one chapter's text by list index, from the local cache or the repository. It splits the
 * text into pages, inserts media, records page info and caches the result by sequence. The
 * callback gets true with the chapter, or false with null on empty content or any error.
 */
package com.torbebex.reader.viewModel

import com.mitabex.basic.util.DataCache
import com.torbebex.basic.bean.Chapter
import com.torbebex.reader.bean.reader.ChapterSeparated
import com.torbebex.reader.reader.ReaderDataManager
import com.torbebex.reader.reader.ReaderStatus
import com.torbebex.reader.reader.helper.ReaderMediaInsertHelper
import com.torbebex.reader.reader.separate.SeparateManager
import com.torbebex.reader.repository.ZhuiShuRepository
import com.orhanobut.logger.Logger

internal suspend fun ReaderViewModel.requestChapterContentAction(
    index: Int,
    callback: ((result: Boolean, model: Chapter?) -> Unit)?
) {
    try {
        // An out-of-range index throws, and the catch reports it as a failure.
        val chapter = ReaderStatus.chapterList[index]
        val cacheText = DataCache.readCache(chapter)
        // Null, empty, or the literal text "null" all count as a cache miss and trigger a fetch.
        if (cacheText == null || cacheText.isEmpty() || cacheText == "null") {
            val result = ZhuiShuRepository.requestChapterContent(chapter)
            chapter.content = result.content
        } else {
            chapter.content = cacheText
        }
        if (!chapter.content.isNullOrEmpty()) {
            val separated = SeparateManager.separateChapterContent(chapter, chapter.name ?: "")
            // The media helper is given sequence minus one, so sequence 1 becomes 0.
            val values = ReaderMediaInsertHelper.insertChapterMedia(chapter.sequence - 1, separated)
            assignPagerInfo(chapter.sequence, chapter.name ?: "", values)

            // The cache key is the chapter's sequence, not the list index.
            ReaderDataManager.chapterSeparatedCache.put(
                chapter.sequence,
                ChapterSeparated(chapter, values)
            )
        } else {
            callback?.invoke(false, null)
            return
        }
        callback?.invoke(true, chapter)
    } catch (e: Throwable) {
        e.printStackTrace()
        Logger.t(tag).v("请求章节内容失败: Message=${e.message}")
        // The callback is optional, and when it is null, failures are only logged.
        callback?.invoke(false, null)
    }
}
