/*
 * Room entity stored in the book table. Its categories list goes through CategoriesConverter. It
 * implements Serializable, so it can be written as a whole object. Two fields are marked @Ignore
 * and are not stored as columns.
 */
package com.torbebex.basic.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

import com.mitabex.basic.db.migration.CategoriesConverter
import com.mitabex.basic.db.migration.FieldMigration
import com.mitabex.basic.db.migration.StatusConverter
import com.mitabex.basic.model.BookShelfConfig

import java.io.Serializable

/**
 * 书架书籍
 */
@Entity(tableName = "book")
@TypeConverters(CategoriesConverter::class)
class Book : Serializable {

    /**
     * With autoGenerate, Room treats 0 as unset and assigns the row id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0

    /**
     * The book's own identifier. This is separate from id, which is only the local row key.
     */
    @ColumnInfo(name = "bookId")
    var bookId: String = ""

    @ColumnInfo(name = "catalogId")
    var catalogId: String = ""

    @ColumnInfo(name = "name")
    var name: String = ""

    @ColumnInfo(name = "cover")
    var cover: String = ""

    @ColumnInfo(name = "description")
    var description: String = ""

    @ColumnInfo(name = "author")
    var author: String = ""

    @ColumnInfo(name = "avatar")
    var avatar: String = ""

    // 总字数
    @ColumnInfo(name = "wordNumber")
    var wordNumber: Int = 0

    // 是否连载
    @ColumnInfo(name = "serial")
    @FieldMigration(oldName = "status", converter = StatusConverter::class)
    var serial: Boolean = false

    @ColumnInfo(name = "score")
    var score: Float = 0f

    @ColumnInfo(name = "scoreNumber")
    var scoreNumber: Int = 0

    @ColumnInfo(name = "readNumber")
    var readNumber: Int = 0

    @ColumnInfo(name = "majorCategory")
    var majorCategory: String = ""

    @ColumnInfo(name = "minorCategory")
    var minorCategory: String = ""

    /**
     * Stored as one column through the class-level CategoriesConverter.
     */
    @ColumnInfo(name = "categories")
    var categories: ArrayList<String> = arrayListOf()

    @ColumnInfo(name = "chapterCount")
    var chapterCount: Int = 0

    @ColumnInfo(name = "followNumber")
    var followNumber: Int = 0

    @ColumnInfo(name = "commentCount")
    var commentCount: Int = 0

    // 阅读位置
    @ColumnInfo(name = "sequence")
    var sequence: Int = -2

    /**
     * Together with sequence, gives the reading position. Both start at negative defaults
     * (sequence at -2, offset at -1).
     */
    @ColumnInfo(name = "offset")
    var offset: Int = -1

    // "Network" 或本地导入的 "Local"
    @ColumnInfo(name = "bookType")
    var bookType: String = "Network"

    // 本地书籍的文件路径
    @ColumnInfo(name = "filePath")
    var filePath: String? = null

    /**
     * Set when the book is added, kept apart from readTime.
     */
    @ColumnInfo(name = "insertTime")
    var insertTime: Long = 0

    // 最后一次阅读时间
    @ColumnInfo(name = "readTime")
    var readTime: Long = 0

    // 1: 已更新
    @ColumnInfo(name = "updateStatus")
    var updateStatus: Int = 0

    /**
     * Nullable; it stays null unless set.
     */
    @ColumnInfo(name = "reqId")
    var reqId: String? = null

    // 书架列表项类型: 0 书籍, 96 阅读时长
    @Ignore
    var itemType: Int = 0

    @Ignore
    @Transient
    var bookshelfConfig: BookShelfConfig? = null
}
