/*
 * Caches per-chapter separated listener data keyed by chapter sequence and builds listener
 * Positions from a chapter index and offset. buildPosition maps the index through
 * ListenerStatus.chapters, so that list must be filled first. The cache holds at most maxSize
 * entries, evicting from the end away from the new key.
 */
package com.torbebex.reader.listener

import com.torbebex.basic.bean.reader.Position
import com.torbebex.reader.bean.reader.ListenerSeparated
import com.torbebex.reader.reader.separate.SeparateManager
import java.util.TreeMap

object ListenerDataManager {

    val cache = ListenerSeparatedCache(5)

    fun isValidIndex(index: Int): Boolean {
        // -1 is accepted as the "no chapter" group.
        return index in -1 until ListenerStatus.chapters.size
    }

    @Synchronized
    fun clearCache() {
        cache.clear()
    }

    fun buildPosition(bookId: String, chapterIndex: Int, offset: Int): Position {
        // An invalid index falls back to group -1, giving a bare Position with no child data.
        val group = if (isValidIndex(chapterIndex)) chapterIndex else -1
        val position = Position(bookId, group, 0, 1)
        if (group >= 0) {
            val separated = cache[ListenerStatus.chapters[group].sequence]
            // On a cache miss, the position keeps index 0 and child count 1 from the constructor.
            separated?.periodList?.let {
                position.groupChildCount = it.size
                position.index = SeparateManager.loadListenerStartIndex(offset, it)
                position.setExtra(offset)
            }
        }
        return position
    }

    class ListenerSeparatedCache(val maxSize: Int) {
        val entries = TreeMap<Int, ListenerSeparated>()

        operator fun get(key: Int): ListenerSeparated? {
            return entries[key]
        }

        fun put(key: Int, value: ListenerSeparated) {
            // When full, drops the lowest key if the new key is higher, otherwise the highest. For
            // example, with keys 3..7 and a limit of 5, putting 8 evicts 3 and putting 1 evicts 7.
            if (entries.size >= maxSize) {
                val first = entries.firstKey()
                if (first < key)
                    entries.remove(first)
                else
                    entries.remove(entries.lastKey())
            }
            entries[key] = value
        }

        fun clear() {
            entries.clear()
        }

        fun removeFarEntries(chapterIndex: Int) {
            // Keeps only keys within 1 of chapterIndex, so at most three entries remain.
            val removeList = entries.keys.filter { Math.abs(chapterIndex - it) > 1 }
            removeList.forEach { entries.remove(it) }
        }
    }

}
