/*
 * Room entity for the bookmark table: each row is one saved reading position, giving the book,
 * catalog and chapter, the chapter's name and content, and where the reader was in it.
 */
package com.torbebex.basic.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

/**
 * 书签
 */
@Entity(tableName = "bookmark")
class Bookmark : Serializable {

    /**
     * With autoGenerate, Room gives a row inserted with id 0 a new key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "ID")
    var id: Int = 0

    @ColumnInfo(name = "bookId")
    var bookId: String = ""

    @ColumnInfo(name = "catalogId")
    var catalogId: String = ""

    @ColumnInfo(name = "chapterId")
    var chapterId: String = ""

    @ColumnInfo(name = "chapterName")
    var chapterName: String? = null

    @ColumnInfo(name = "chapterContent")
    var chapterContent: String? = null

    @ColumnInfo(name = "sequence")
    var sequence: Int = 0

    @ColumnInfo(name = "offset")
    var offset: Int = 0

    @ColumnInfo(name = "insertTime")
    var insertTime: Long = 0
}
