/*
 * Keeps the bookshelf sort setting and orders books by it: setSortType writes the value to three
 * stores, getSortType reads it back from the settings helper only, and MultiComparator sorts by
 * the chosen timestamp.
 */
package net.ralterio.kit.utils.book

import com.torbebex.basic.BasicApplication
import com.torbebex.basic.BasicVariable
import com.torbebex.basic.bean.Book
import com.mitabex.basic.util.sp.PreferencesUtil
import java.io.Serializable
import java.util.Comparator
import net.ralterio.kit.utils.SettingItemsHelper

object CommonContract {

    private var lastSyncTime: Long = 0

    /**
     * The sort type is written to three places: the sort-type variable, preferences and the
     * settings helper. Keep them in step.
     */
    fun setSortType(type: Int) {
        BasicVariable.bookshelfSortType = type
        PreferencesUtil.setInt("booklist_sort_type", type)
        val helper = SettingItemsHelper.getSettingHelper(BasicApplication.getApplication())
        helper.setParameter(helper.sortTypeParameter, type)
    }


    fun getSortType(): Int {
        // Only the settings helper is read, so a value written only to BasicVariable or
        // preferences is not seen here.
        return SettingItemsHelper.getSettingHelper(BasicApplication.getApplication())
            .getValues().booklist_sort_type
    }

    /**
     * Type 2 sorts by insertTime and every other type by readTime, newest first; equal times
     * return 0 with no further tie-break. Example: readTime 5 against 9 returns 1, so book2 comes
     * first.
     */
    class MultiComparator(val type: Int) : Comparator<Book>, Serializable {
        override fun compare(book1: Book, book2: Book): Int {
            if (type == 0) {
                if (book1.readTime != book2.readTime) {
                    return if (book1.readTime < book2.readTime) 1 else -1
                }
            } else if (type == 2) {
                if (book1.insertTime != book2.insertTime) {
                    return if (book1.insertTime < book2.insertTime) 1 else -1
                }

            } else {
                if (book1.readTime != book2.readTime) {
                    return if (book1.readTime < book2.readTime) 1 else -1
                }
            }
            return 0
        }
    }
}
