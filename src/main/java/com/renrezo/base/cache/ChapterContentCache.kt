@file:JvmName("ChapterContentCache")

package com.renrezo.base.cache

import com.mitabex.basic.util.DataCache
import com.torbebex.basic.bean.Chapter
import java.io.File

/**
 * Writes a chapter's text to the chapter cache (the file [DataCache] reads back); false when it
 * could not be written.
 */
fun saveChapterContent(content: String, chapter: Chapter): Boolean {
    return try {
        val file = File(DataCache.getCachePath(chapter))
        file.parentFile?.mkdirs()
        file.writeText(content)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}
