/*
 * Room entity for one row of the "chapter" table, with a unique index on sequence, so no two
 * stored rows may share a sequence value. It is Serializable. The name, url, vip, sequence and
 * position columns are stored but play no part in identity. equals and hashCode use only the three
 * id strings, so they are stable while those other fields change.
 */
package com.torbebex.basic.bean

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

import java.io.Serializable

/**
 * 章节
 */
@Entity(
    tableName = "chapter",
    indices = [Index(value = ["sequence"], unique = true)]
)
class Chapter : Serializable {

    @ColumnInfo(name = "bookId")
    var bookId: String = ""

    @ColumnInfo(name = "catalogId")
    var catalogId: String = ""

    /**
     * Only chapterId forms the primary key, so table rows are unique by it alone, while equals
     * also compares bookId and catalogId.
     */
    @PrimaryKey
    @ColumnInfo(name = "chapterId")
    var chapterId: String = ""

    @ColumnInfo(name = "name")
    var name: String? = null

    @ColumnInfo(name = "url")
    var url: String? = null

    @ColumnInfo(name = "vip")
    var vip: Boolean = false

    /**
     * Not a Room column, so chapters read from the table carry null here until content is assigned
     * in memory.
     */
    @Ignore
    var content: String? = null

    // 章节顺序
    @ColumnInfo(name = "sequence")
    var sequence: Int = -1

    // 起始位置
    @ColumnInfo(name = "startPosition")
    var startPosition: Int = 0

    // 结束位置
    @ColumnInfo(name = "finishPosition")
    var finishPosition: Int = 0

    /**
     * Two chapters are equal when bookId, catalogId and chapterId all match. Name, url, vip,
     * content, sequence and positions are ignored, so a chapter whose text or range was updated
     * still equals its older copy.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Chapter

        if (bookId != other.bookId) return false
        if (catalogId != other.catalogId) return false
        if (chapterId != other.chapterId) return false

        return true
    }

    /**
     * Hashes the same three fields that equals compares, in the same order, so equal chapters
     * always give equal hash codes.
     */
    override fun hashCode(): Int {
        var result = bookId.hashCode()
        result = 31 * result + catalogId.hashCode()
        result = 31 * result + chapterId.hashCode()
        return result
    }

    override fun toString(): String {
        return "Chapter(bookId='$bookId', catalogId='$catalogId', chapterId='$chapterId', name=$name, url=$url, vip=$vip, content=$content, sequence=$sequence, startPosition=$startPosition, finishPosition=$finishPosition)"
    }
}
