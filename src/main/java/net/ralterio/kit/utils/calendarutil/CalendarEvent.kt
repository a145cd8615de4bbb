package net.ralterio.kit.utils.calendarutil

/**
 * One calendar event to insert: times in milliseconds, a reminder [advanceTime] minutes before the
 * start, and an optional repeat rule (RFC 5545 RRULE, e.g. "FREQ=DAILY;INTERVAL=1;until=...").
 */
class CalendarEvent(
    val title: String,
    val description: String,
    val eventLocation: String,
    val start: Long,
    val end: Long,
    val advanceTime: Int,
    val rRule: String?
)
