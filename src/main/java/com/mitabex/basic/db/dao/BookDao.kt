/*
 * Room queries over the book table, which split books by bookType into 'local' ones and all
 * others.
 */
package com.mitabex.basic.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.torbebex.basic.bean.Book

@Dao
interface BookDao : BaseDao<Book> {
    @Query("SELECT * FROM book")
    fun getAllBooks(): List<Book>?

    @Query("SELECT * FROM book WHERE  bookType is null or bookType != 'local' ")
    fun getNonLocalBooks(): List<Book>?

    @Query("SELECT * FROM book WHERE bookType == 'local'")
    fun getLocalBooks(): List<Book>?

    @Query("SELECT * FROM book WHERE bookId = :bookId")
    fun getBook(bookId: String): Book?

    @Query("SELECT * FROM book WHERE filePath = :filePath")
    fun getBookByFilePath(filePath: String): Book?

    @Query("SELECT * FROM book WHERE readTime != 0")
    fun getReadBooks(): List<Book>?
    @Query("SELECT * FROM book WHERE bookId = :bookId")
    fun findBook(bookId: String): Book?

    @Query("SELECT COUNT(*) FROM book")
    fun countBooks(): Long

    /**
     * Unlike getNonLocalBooks, this does not count rows with a null bookType, because NULL !=
     * 'local' is not true in SQL. The count can therefore be smaller than the size of that list.
     */
    @Query("SELECT COUNT(*) FROM book WHERE bookType != 'local'")
    fun countNonLocalBooks(): Long

    /**
     * Both deletes return how many rows were removed, which is 0 when nothing matched.
     */
    @Query("DELETE FROM book WHERE bookId = :bookId")
    fun deleteBookByBookId(bookId: String): Int

    @Query("DELETE FROM book WHERE id = :id")
    fun deleteBookById(id: Int): Int
    @Query("DELETE FROM book")
    fun deleteAll()

    /**
     * Uses the same filter as getNonLocalBooks, but types the list elements as nullable.
     */
    @Query("SELECT * FROM book WHERE  bookType is null or bookType != 'local' ")
    fun getNonLocalBookList(): List<Book?>?
}
