/*
 * Position marks a page inside a book: group is the chapter, index is the page within that
 * chapter, and groupChildCount is the chapter's page count, with -1 meaning not yet known. next
 * and previous return new Positions and leave this one unchanged. When they cross into another
 * chapter, groupChildCount resets to -1, and going back also sets index to -1, so the caller must
 * fill these in once that chapter is paginated. equals and hashCode compare only bookId, group and
 * index.
 */
package com.torbebex.basic.bean.reader

/**
 * 书 的位置 一章 就是一个位置
 * chapter 就是group index 就是position
 */
class Position(
    val bookId:String,
    var group: Int = 0,//第几章
    var index: Int = 0,//章节的第几个分页
    var groupChildCount: Int = -1//多少页

){
    private var extra: Int = 0

    fun getBookIdString():String{
        return bookId
    }
    /**
     * 获取阅读进度字符串
     * 获取位置的文本
     */
    fun getProgressText(): String {
        // If the count is still unknown, index 0 shows as "1/-1".
        return "${index + 1}/$groupChildCount"
    }

    fun getGroupNumber(): Int {
        return group
    }

    fun getChildCount(): Int {
        return groupChildCount
    }

    fun getPageIndex(): Int {
        return index
    }

    fun getExtra(): Int {
        return extra
    }

    fun setExtra(value: Int) {
        extra = value
    }
    //判断是不是当前章的的最后一页
    fun isLast(): Boolean {
        return index == groupChildCount - 1
    }
    //判断是不是当前章的第一页
    fun isFirst(): Boolean {
        return index == 0
    }
    //下一页功能
    fun next():Position{
        // For example, index 3 of 5 pages moves to index 4, while index 4 moves to page 0 of the
        // next group.
        return if(index < groupChildCount -1){
            copy(index = index+1)
        }else{
            copy(group = group+1,index = 0,groupChildCount = -1)
        }
    }
    //上一页功能
    fun previous():Position{
        if(index == 0){
            return copy(group = group-1,index = -1,groupChildCount = -1)
        }else{
            return copy(index = index-1)
        }
    }

    //copy重写的方法
    fun copy(bookId: String = this.bookId,
             group: Int = this.group,
             index: Int = this.index,
             groupChildCount: Int = this.groupChildCount
    ): Position {
        // extra is not a constructor parameter, so every copy, including those from next and
        // previous, starts with extra 0.
        return Position(bookId,group,index,groupChildCount)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as Position

        if (group != other.group) return false
        if (index != other.index) return false
        if (bookId != other.bookId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = group
        result = 31 * result + index
        result = 31 * result + bookId.hashCode()
        return result
    }

    override fun toString(): String {
        return "${group}:${index}:${groupChildCount}:${extra}"
    }


}
