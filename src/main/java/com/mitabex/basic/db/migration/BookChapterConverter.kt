/*
 * Converts an old text value into a new Chapter that carries the text as its name.
 */
package com.mitabex.basic.db.migration

import com.torbebex.basic.bean.Chapter

class BookChapterConverter : DBFieldConverter<String, Chapter> {
    override fun convert(old: String): Chapter = Chapter().also { it.name = old }
}
