/*
 * Carries one reminder parsed from JSON: a title, daily start and end hour and minute, optional
 * start and until timestamps in seconds or milliseconds, and optional text.
 */
package net.ralterio.kit.utils.calendarutil

import java.io.Serializable

class CalendarRemindData(
    val title: String,
    val startHour: Int,
    val startMin: Int,
    val endHour:Int,
    val endMin: Int,
    val start: Long?,
    val until: Long?,
    val content: String?,

): Serializable {

    override fun toString(): String {
        return "CalendarRemindData(title='$title', startHour=$startHour, startMin=$startMin, endHour=$endHour, endMin=$endMin, start=$start, until=$until, content=$content)"
    }
}
