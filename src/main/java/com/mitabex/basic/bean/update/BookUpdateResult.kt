/*
 * Groups a list of book update entries with a list of FixContent items.
 */
package com.mitabex.basic.bean.update

import java.io.Serializable

class BookUpdateResult : Serializable {
    var books: List<BookUpdateBean>? = null
    var fix_contents: List<FixContent>? = null
}
