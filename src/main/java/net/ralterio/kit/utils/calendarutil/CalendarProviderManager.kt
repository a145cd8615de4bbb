/*
 * Adds reminder events to the system calendar, and deletes them, inside a local calendar account
 * of the app's own. addCalendarEvent first checks both calendar permissions. obtainCalendarId then
 * finds that calendar by account name, or creates it. Next the event row is inserted, and the id
 * taken from its returned URI links a reminder row. Outcomes come back as codes: 0 for done, -1
 * for a failed step, -2 for no permission. Deletion matches events by title alone.
 */
package net.ralterio.kit.utils.calendarutil

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.CalendarContract
import androidx.core.content.ContextCompat
import java.util.TimeZone

/**
 * The app's events in the system calendar (CalendarContract), kept in a local calendar of the
 * app's own, which is made on first use.
 */
object CalendarProviderManager {

    /**
     * The account name both finds the calendar again and owns it, so changing it makes a new
     * calendar on the next call.
     */
    private const val ACCOUNT_NAME = "ninenine_reader"
    private const val CALENDAR_NAME = "阅读提醒"

    private fun hasPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED

    /** The id of the app's calendar, made if missing; -1 when it can't be had. */
    private fun obtainCalendarId(context: Context): Long {
        // Any calendar under this account name counts; returning from inside use still closes the
        // cursor.
        context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID),
            "${CalendarContract.Calendars.ACCOUNT_NAME} = ?", arrayOf(ACCOUNT_NAME), null
        )?.use { if (it.moveToFirst()) return it.getLong(0) }
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, CALENDAR_NAME)
            put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
        }
        // The provider lets only a sync adapter create calendars, and that caller must name the
        // account in the URI.
        val uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build()
        // The new id is the returned URI's last path segment, so ".../calendars/7" gives 7; a null
        // URI or a non-numeric segment gives -1.
        return context.contentResolver.insert(uri, values)?.lastPathSegment?.toLongOrNull() ?: -1L
    }

    /** @return 0 inserted, -1 insert failed, -2 no calendar permission. */
    fun addCalendarEvent(context: Context, event: CalendarEvent): Int {
        // Checked before any provider call, which would throw a SecurityException without the
        // permissions.
        if (!hasPermission(context)) return -2
        val calendarId = obtainCalendarId(context)
        if (calendarId < 0) return -1
        val values = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, event.title)
            put(CalendarContract.Events.DESCRIPTION, event.description)
            put(CalendarContract.Events.EVENT_LOCATION, event.eventLocation)
            put(CalendarContract.Events.DTSTART, event.start)
            // The provider refuses event inserts without a time zone.
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            put(CalendarContract.Events.HAS_ALARM, 1)
            // An event carries either DTEND or, when it repeats, a DURATION; a null or empty rule
            // makes a single event.
            if (event.rRule.isNullOrEmpty()) {
                put(CalendarContract.Events.DTEND, event.end)
            } else {
                // A repeating event carries its length as a duration instead of an end time.
                put(CalendarContract.Events.RRULE, event.rRule)
                // With start 09:00 and end 09:30, the difference is 1,800,000 ms, which gives
                // "P1800S"; an end before the start gives "P0S".
                put(CalendarContract.Events.DURATION, "P${(event.end - event.start).coerceAtLeast(0) / 1000}S")
            }
        }
        // A failed event insert returns -1 before any reminder is tried.
        val eventUri: Uri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values) ?: return -1
        val eventId = eventUri.lastPathSegment?.toLongOrNull() ?: return -1
        val reminder = ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            // advanceTime is counted back from DTSTART: 10 alerts ten minutes before the start.
            put(CalendarContract.Reminders.MINUTES, event.advanceTime)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }
        return if (context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) == null) -1 else 0
    }

    /** Deletes the events with this title; @return how many, or -2 without calendar permission. */
    fun deleteCalendarEvent(context: Context, title: String): Int {
        if (!hasPermission(context)) return -2
        // Returns the number of rows deleted, 0 when no event has this title, and counts events in
        // any calendar.
        return context.contentResolver.delete(
            CalendarContract.Events.CONTENT_URI, "${CalendarContract.Events.TITLE} = ?", arrayOf(title)
        )
    }
}
