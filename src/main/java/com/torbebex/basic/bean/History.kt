/*
 * Room entity for the "history" table, holding one browsed book's details plus browsing data such
 * as browseTime and browseType. CategoriesConverter is registered for the entity, so the
 * categories list can be stored as a column. The serial column is annotated with FieldMigration
 * naming an old column "status" and StatusConverter. transform copies the book fields into a new
 * Book. browseTime, styleType, browseType, browseGroup and rawData stay behind.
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

import java.io.Serializable

/**
 * 历史浏览记录
 */
@Entity(tableName = "history")
@TypeConverters(CategoriesConverter::class)
class History : Serializable {

    /**
     * bookId alone is the primary key, so the table holds at most one history row per book.
     */
    @PrimaryKey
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

    // 评分
    @ColumnInfo(name = "score")
    var score: Float = 0f

    // 评分人数
    @ColumnInfo(name = "scoreNumber")
    var scoreNumber: Int = 0

    // 读者人数
    @ColumnInfo(name = "readNumber")
    var readNumber: Int = 0

    // 主分类
    @ColumnInfo(name = "majorCategory")
    var majorCategory: String = ""

    // 次分类
    @ColumnInfo(name = "minorCategory")
    var minorCategory: String = ""

    // 分类列表
    @ColumnInfo(name = "categories")
    var categories: ArrayList<String> = arrayListOf()

    // 总章节数
    @ColumnInfo(name = "chapterCount")
    var chapterCount: Int = 0

    @ColumnInfo(name = "followNumber")
    var followNumber: Int = 0

    // 最后一次浏览时间
    @ColumnInfo(name = "browseTime")
    var browseTime: Long = 0

    // 样式类型
    @ColumnInfo(name = "styleType")
    var styleType: Int = 0

    /**
     * transform passes the defaults of sequence (-2) and offset (-1) through to Book unchanged.
     */
    @ColumnInfo(name = "sequence")
    var sequence: Int = -2

    @ColumnInfo(name = "offset")
    var offset: Int = -1

    /**
     * transform copies this string as it stands. A row saved without setting it carries "Network".
     */
    @ColumnInfo(name = "bookType")
    var bookType: String = "Network"

    // 浏览类型
    @ColumnInfo(name = "browseType")
    var browseType: String = "read"

    /**
     * Not stored by Room, so a row read back from the table has an empty string here. transform
     * does not copy it either.
     */
    @Ignore
    var browseGroup: String = ""

    /**
     * Nullable. transform copies it to Book as it stands, including null.
     */
    @ColumnInfo(name = "reqId")
    var reqId: String? = null

    /**
     * Stored under the column name raw_data rather than the property name. It is not passed on by
     * transform.
     */
    @ColumnInfo(name = "raw_data")
    var rawData: String? = null

    /**
     * Builds a fresh Book by copying the book fields one by one. Any field later added here and to
     * Book needs its own line to be carried over.
     */
    fun transform(): Book {
        val book = Book()
        book.bookId = bookId
        book.catalogId = catalogId
        book.name = name
        book.cover = cover
        book.description = description
        book.author = author
        book.avatar = avatar
        book.wordNumber = wordNumber
        book.serial = serial
        book.score = score
        book.scoreNumber = scoreNumber
        book.readNumber = readNumber
        book.majorCategory = majorCategory
        book.minorCategory = minorCategory
        book.chapterCount = chapterCount
        book.categories = categories
        book.followNumber = followNumber
        book.sequence = sequence
        book.offset = offset
        book.bookType = bookType
        book.reqId = reqId

        return book
    }
}
