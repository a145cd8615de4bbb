/*
 * Room queries on the chapter table, keyed by chapterId or by sequence. None of these queries
 * filter by book, so they act on every stored chapter.
 */
package com.mitabex.basic.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torbebex.basic.bean.Chapter
import kotlin.jvm.JvmSuppressWildcards

@Dao
interface ChapterDao : BaseDao<Chapter> {
    /**
     * Returns the row ids in the same order as the list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @JvmSuppressWildcards
    fun insertChapters(chapters: List<Chapter>): LongArray

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertChapter(chapter: Chapter): Long

    @Update
    fun updateChapter(chapter: Chapter): Int

    @Query("SELECT * FROM chapter")
    fun getAllChapters(): List<Chapter>

    @Query("SELECT * FROM chapter WHERE chapterId = :chapterId")
    fun getChapterById(chapterId: String): Chapter?

    @Query("SELECT * FROM chapter WHERE sequence = :sequence")
    fun getChapterBySequence(sequence: Int): Chapter?

    @Query("SELECT chapterId FROM chapter WHERE sequence = :sequence")
    fun getChapterIdBySequence(sequence: Int): String?

    @Query("SELECT COUNT(*) FROM chapter WHERE chapterId = :chapterId")
    fun countChapterById(chapterId: String): Int

    @Query("SELECT COUNT(*) FROM chapter")
    fun countChapters():Int
    @Query("DELETE FROM chapter")
    fun deleteAllChapters()

    /**
     * Deletes the given sequence and every later one. With 5, chapters 5, 6, 7 and so on are
     * removed, while 0 to 4 stay.
     */
    @Query("DELETE FROM chapter WHERE sequence >= :sequence")
    fun deleteChaptersFromSequence(sequence: Int)
    /**
     * On an empty table MAX yields NULL, so no row matches and the result is null.
     */
    @Query("SELECT * FROM chapter WHERE sequence = (SELECT MAX(sequence) FROM chapter)")
    fun getLastChapter(): Chapter?
}
