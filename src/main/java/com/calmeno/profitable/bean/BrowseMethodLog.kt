package com.calmeno.profitable.bean

import com.mitabex.basic.bean.browse.BrowseTaskDetail
import com.renrezo.base.utils.YouthLogger

/**
 * The steps of one browse task (start, completion) with the click, slide and stay counts at that
 * moment, kept in order and written to the log.
 */
class BrowseMethodLog(val taskDetail: BrowseTaskDetail) {

    class Entry(val event: String, val clickCount: Int, val slideCount: Int, val stayTime: Int, val time: Long)

    val entries = ArrayList<Entry>()

    fun record(event: String, clickCount: Int, slideCount: Int, stayTime: Int) {
        entries.add(Entry(event, clickCount, slideCount, stayTime, System.currentTimeMillis()))
        YouthLogger.info("BrowseMethodLog", "Task=${taskDetail.taskId}, Event=$event, Click=$clickCount, Slide=$slideCount, Stay=$stayTime")
    }
}
