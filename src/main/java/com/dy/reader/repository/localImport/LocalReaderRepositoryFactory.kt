/*
 * Gets a local book chapter's text as a one-item Flowable. It uses the content cache first;
 * otherwise it cuts the text out of the source file with LocalDivideHelper and caches it. All
 * reading and writing runs on the calling thread before the Flowable is returned, and the Flowable
 * only emits the chapter that is already filled in and then completes.
 */
package com.dy.reader.repository.localImport

import android.text.TextUtils
import com.torbebex.basic.bean.Chapter
import com.mitabex.basic.db.repository.LocalRequestRepository
import com.mitabex.basic.net.exception.WriteFileFailException
import com.mitabex.basic.util.ChapterCacheUtil
import com.renrezo.base.cache.saveChapterContent
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable

class LocalReaderRepositoryFactory private constructor() {
    fun loadChapter(chapter: Chapter, filePath: String?): Flowable<Chapter> {
        val content = ChapterCacheUtil.readCachedContent(chapter)
        // The literal text "null" marks cached content as empty, matching what saveChapterCache
        // writes.
        return if (!content.isNullOrEmpty() && "null" != content) {
            chapter.content = content
            Flowable.create<Chapter>(
                {
                    it.onNext(chapter)
                    it.onComplete()
                },
                BackpressureStrategy.BUFFER
            )
        } else {
            // On a cache miss, the byte range is read from the file. Empty text becomes the
            // placeholder 暂无内容 before caching, so later calls find a non-empty cache entry.
            chapter.content = LocalDivideHelper.readChapterContent(chapter, filePath)
            if ("null" == chapter.content || TextUtils.isEmpty(chapter.content)) {
                chapter.content = "暂无内容"
            }
            saveChapterCache(chapter)
            Flowable.create<Chapter>(
                {
                    it.onNext(chapter)
                    it.onComplete()
                },
                BackpressureStrategy.BUFFER
            )
        }

    }

    /**
     * Writes only for books that the local repository finds, and stores empty content as the text
     * null. A failed write throws WriteFileFailException out of loadChapter before any Flowable
     * exists.
     */
    private fun saveChapterCache(chapter: Chapter?) {
        if (chapter != null) {
            if (LocalRequestRepository.getRepository().findBook(chapter.bookId) != null) {
                val content = chapter.content
                val success =
                    saveChapterContent(if (content == null || content.isEmpty()) "null" else content, chapter)
                if (!success) {
                    throw WriteFileFailException()
                }
            }
        }
    }

    companion object {

        fun create(): LocalReaderRepositoryFactory {
            return LocalReaderRepositoryFactory()
        }
    }
}
