/*
 * Maps a Chinese rank title to the fixed key used when reporting that rank.
 */
package com.torbebex.reader.manager.report

object ReportHelper {

    fun getRankKey(rankName: String): String {
        // Titles are matched exactly, so any title not listed here gets "other_rank".
        return when (rankName) {
            "原创榜" -> "original_rank"
            "完结榜" -> "complete_rank"
            "推荐榜" -> "recommend_rank"
            "新书榜" -> "mew_book_rank"
            "热搜榜" -> "hot_search_rank"
            "热读榜" -> "hot_read_rank"
            "飙升榜" -> "trending_rank"
            else -> "other_rank"
        }
    }

}
