/*
 * Keeps split chapter data in a small key-ordered cache and turns a chapter index plus a text
 * offset into a page Position. createPosition validates the group, looks up the cached split by
 * the chapter's sequence and, when one is present, fills in the page count and the page index
 * found by loadChapterPagerIndex. loadCurrentChapterPageLines reads the same cache under
 * ReaderStatus.position.group + 1 to fetch the lines of the current page. clear empties the cache
 * and the media insert helper together under the object's lock.
 */
package com.torbebex.reader.reader

import com.torbebex.basic.bean.reader.Position
import com.torbebex.reader.bean.reader.ChapterPager
import com.torbebex.reader.bean.reader.ChapterPagerLine
import com.torbebex.reader.bean.reader.ChapterSeparated
import com.torbebex.reader.reader.helper.ReaderMediaInsertHelper
import java.util.TreeMap
import kotlin.math.abs

object ReaderDataManager {

    val chapterSeparatedCache = ChapterSeparatedCache(5)

    /**
     * 判断目录索引是否有效
     */
    fun checkGroupAvailable(group: Int): Boolean {
        // The range includes -1, so with 10 chapters any group from -1 to 9 passes, and
        // createPosition maps every other value to -1.
        return group in -1 until ReaderStatus.chapterList.size
    }

    /**
     * 释放数据
     */
    @Synchronized
    fun clear() {
        chapterSeparatedCache.clearCache()
        ReaderMediaInsertHelper.clear()
    }

    /**
     * 构造 Position
     *
     * @param group     目录索引
     * @param offset    章节内文字偏移量
     */
    fun createPosition(bookId: String, group: Int, offset: Int): Position {

        val mGroup = if (checkGroupAvailable(group)) group else -1
        val position = Position(
            bookId = bookId,
            group = mGroup,
            index = 0,
            groupChildCount = 1
        )

        // When the group is -1 or its chapter has no cached split, the Position keeps index 0 and
        // a child count of 1, and no extra offset is set.
        if (mGroup >= 0) {
            val curChapter = ReaderStatus.chapterList[mGroup]
            val chapterSeparated = chapterSeparatedCache.load(curChapter.sequence)
            chapterSeparated?.pagerList?.let {
                position.groupChildCount = it.size
                position.index = loadChapterPagerIndex(offset, it)
                position.setExtra(offset)
            }
        }
        return position
    }

    /**
     * 根据章节内文字偏移量计算，页码
     *
     * @param offset 章节内文字偏移量
     * @param pagerList 分割结果
     */
    fun loadChapterPagerIndex(offset: Int, pagerList: ArrayList<ChapterPager>): Int {
        var index = -1
        //从后往前遍历
        val iterator = pagerList.listIterator(pagerList.size)
        while (iterator.hasPrevious()) {
            // Greater-or-equal: an offset equal to a page's start offset belongs to that page.
            // Offsets below the first page's offset return -1.
            if (offset >= iterator.previous().offset) {
                // After previous(), nextIndex() equals the index of the element just returned.
                // With page offsets 0, 500 and 1100 and an offset of 700, the scan skips 1100,
                // matches 500 and yields 1. An empty list also yields -1.
                index = iterator.nextIndex()
                break
            }
        }
        return index
    }

    /** 返回当前章节绘制五花肉需要用的数据 */
    fun loadCurrentChapterPageLines(): List<ChapterPagerLine>? {
        // 找到内存数据
        val chapterSeparated = chapterSeparatedCache.load(ReaderStatus.position.group + 1)
        // Returns null when the chapter is not cached or when the stored page index is past the
        // last page.
        if (chapterSeparated != null &&
            ReaderStatus.position.index < chapterSeparated.pagerList.size
        ) {
            return chapterSeparated.pagerList[ReaderStatus.position.index].pagerLineList
        }
        return null
    }

    /**
     * 章节缓存
     */
    class ChapterSeparatedCache(val maxSize: Int) {

        /**
         * The TreeMap keeps keys sorted so that put can evict from either end.
         */
        val treeMap: TreeMap<Int, ChapterSeparated> = TreeMap()

        fun clearCache() {
            treeMap.clear()
        }

        /**
         * 获取本地相应目录数据
         *
         * @param key 目录索引
         */
        fun load(key: Int): ChapterSeparated? {
            return treeMap[key]
        }

        fun put(key: Int, chapterSeparated: ChapterSeparated) {
            // When the cache is full, the entry at the far end from the new key is dropped. With
            // maxSize 5 and keys 1 to 5, putting 6 evicts 1, while putting 0 evicts 5 because the
            // smallest key is not below 0.
            if (treeMap.size >= maxSize) {
                val first = treeMap.firstKey() // 最小值
                if (first < key) {
                    treeMap.remove(first)
                } else {
                    treeMap.remove(treeMap.lastKey())
                }
            }
            treeMap[key] = chapterSeparated
        }

        /**
         * 移除其他缓存
         *
         * @param key 当前章节索引
         */
        fun removeOther(key: Int) {
            // Keys are gathered first and removed afterwards because removing from the TreeMap
            // while iterating its key set would throw ConcurrentModificationException. With key 5,
            // only entries 4, 5 and 6 survive.
            val arrayList = ArrayList<Int>()
            for (index in treeMap.keys) {
                if (abs(key - index) > 1) {
                    arrayList.add(index)
                }
            }
            for (index in arrayList) {
                treeMap.remove(index)
            }
        }
    }

}
