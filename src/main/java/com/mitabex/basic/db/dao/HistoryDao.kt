/*
 * Room queries on the reading history table. List reads are sorted newest first by browseTime, and
 * browseType separates kinds of history such as 'listen' and 'drama'. deleteOldestHistory removes
 * every row tied at the smallest browseTime and does nothing on an empty table.
 */
package com.mitabex.basic.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torbebex.basic.bean.History

/**
 * @Title: HistoryDao
 * @Package com.mitabex.basic.db.dao
 * @Description: 阅读历史数据库操作接口
*/
@Dao
interface HistoryDao : BaseDao<History> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertHistory(history: History): Long

    @Update
    fun updateHistory(history: History): Int

    @Query("SELECT * FROM history ORDER BY browseTime DESC")
    fun getAllHistories(): List<History?>?

    @Query("SELECT * FROM history ORDER BY browseTime DESC LIMIT 1")
    fun getLatestHistory():History?

    @Query("DELETE FROM history")
    fun deleteAllHistories()

    /**
     * If several rows share the bookId, Room returns only the first row the query yields.
     */
    @Query("SELECT * FROM history WHERE bookId = :bookId")
    fun getHistoryByBookId(bookId: String): History?

    @Query("SELECT * FROM history WHERE browseType = :browseType ORDER BY browseTime DESC")
    fun getHistoriesByBrowseType(browseType: String): List<History?>?

    @Query("SELECT * FROM history WHERE browseType = 'listen' ORDER BY browseTime DESC LIMIT 1")
    fun getLatestListenHistory(): History?

    @Query("DELETE FROM history WHERE browseTime = (SELECT MIN(browseTime) FROM history)")
    fun deleteOldestHistory(): Unit

    @Query("SELECT COUNT(*) FROM history")
    fun getCount():Long

    /**
     * Offset paging, newest first: limtNum 20 with startNum 40 returns the 41st to 60th most
     * recent entries.
     */
    @Query("SELECT * FROM history ORDER BY browseTime DESC LIMIT :limtNum OFFSET :startNum")
    fun getHistoryPage(limtNum: Long,startNum: Long): List<History>

    /**
     * 查询剧类型的历史
     */
    @Query("SELECT * FROM history WHERE browseType = 'drama' AND styleType = :styleType ORDER BY browseTime DESC")
    fun getDramaHistories(styleType: Int): List<History?>?
}
