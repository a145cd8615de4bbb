/*
 * Writes a chapter's text to the chapter cache through saveChapterContent. It writes only when the
 * chapter is non-null, its book is in LocalDataRepository and its content is non-empty; a failed
 * write is thrown as WriteFileFailException.
 */
package com.dy.reader.repository

import com.torbebex.basic.bean.Book
import com.torbebex.basic.bean.Chapter
import com.mitabex.basic.db.repository.LocalDataRepository
import com.mitabex.basic.net.exception.WriteFileFailException
import com.renrezo.base.cache.saveChapterContent

class ReaderRepositoryFactory private constructor() : ReaderRepository {

    override fun saveChapter(chapter: Chapter?, book: Book) {
        if (chapter != null && LocalDataRepository.hasBook(chapter.bookId)) {
            val content = chapter.content
            if (content != null && content.isNotEmpty()) {
                val success = saveChapterContent(content, chapter)
                if (!success) {
                    throw WriteFileFailException()
                }
            }
        }
    }

    companion object {

        /**
         * The constructor is private, so instances come only from here, and each call returns a
         * new one.
         */
        fun create(): ReaderRepositoryFactory {
            return ReaderRepositoryFactory()
        }
    }
}
