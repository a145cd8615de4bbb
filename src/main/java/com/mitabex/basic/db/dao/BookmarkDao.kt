/*
 * Room queries on the bookmark table. A bookmark is addressed either by its ID or by the triple of
 * bookId, sequence and offset.
 */
package com.mitabex.basic.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torbebex.basic.bean.Bookmark

@Dao
interface BookmarkDao : BaseDao<Bookmark> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertBookmark(bookmark: Bookmark)

    @Query("DELETE FROM bookmark WHERE bookId = :bookId AND sequence = :sequence AND offset = :offset")
    fun deleteBookmark(bookId: String, sequence: Int, offset: Int)

    /**
     * A result above 0 means that exact position in the book is already bookmarked.
     */
    @Query("SELECT COUNT(*) FROM bookmark WHERE bookId = :bookId AND sequence = :sequence AND offset = :offset")
    fun countBookmark(bookId: String, sequence: Int, offset: Int): Long

    @Query("SELECT * FROM bookmark WHERE bookId = :bookId")
    fun getBookmarks(bookId: String): List<Bookmark>

    @Query("DELETE FROM bookmark WHERE ID = :id")
    fun deleteBookmarkById(id: Int)

    @Query("DELETE FROM bookmark")
    fun deleteAllBookmarks()

    /**
     * Removes every bookmark of one book and leaves other books' bookmarks in place.
     */
    @Query("DELETE FROM bookmark WHERE bookId = :bookId")
    fun deleteBookmarksByBookId(bookId: String)
}
