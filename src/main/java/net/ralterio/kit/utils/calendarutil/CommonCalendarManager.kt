/*
 * Turns reminder lists, given as objects or JSON, into calendar work after asking for calendar
 * permission. The JSON entry points parse a list of CalendarRemindData, hand it to a worker and
 * turn the worker's integer result into two booleans. addRemindersToCalendar only deletes existing
 * events whose title matches, on a thread pool; sendContentToCalendar deletes them and then adds a
 * daily recurring event for each item on a blocking thread. Results follow
 * OnCalendarCommonListener: -1 and -2 for permission, 0 for failure, 1 for success.
 */
package net.ralterio.kit.utils.calendarutil

import android.content.Context
import com.torbebex.basic.extensions.postToMainThread
import com.torbebex.basic.extensions.runOnThreadPool
import com.mitabex.basic.util.YouthDateUtils
import com.mitabex.basic.util.YouthJsonUtils
import com.renrezo.base.utils.YouthLogger
import com.talrovan.reader.util.RunUtils
import java.util.Calendar
import net.ralterio.kit.utils.YouthPermissionUtils

object CommonCalendarManager {

    /**
     * 请求日历权限后，按标题删除日历中已有的事件
     */
    fun addRemindersToCalendar(
        context: Context,
        contents: MutableList<CalendarRemindData>,
        listener: OnCalendarCommonListener?
    ) {
        // A denial (-1 or -2) is reported to the listener and nothing else runs; otherwise the
        // deletion below runs.
        YouthPermissionUtils.requestCalendarPermission { result ->
            when (result) {
                -1 -> {
                    listener?.onResult(-1)
                    return@requestCalendarPermission
                }

                -2 -> {
                    listener?.onResult(-2)
                    return@requestCalendarPermission
                }
            }
            // Deletion runs off the caller's thread; the result, 1 after all titles are processed
            // or 0 on the first exception, is posted back to the main thread.
            runOnThreadPool {
                try {
                    contents.forEach {
                        CalendarProviderManager.deleteCalendarEvent(context, it.title)
                    }
                    postToMainThread {
                        listener?.onResult(1)
                    }
                } catch (e: Exception) {
                    postToMainThread {
                        listener?.onResult(0)
                    }
                }
            }
        }
    }


    /**
     * 解析json中的提醒数据后交给addRemindersToCalendar处理
     * @param context context
     * @param json json
     */
    fun addRemindersFromJson(context: Context, json: String?, callback: (Boolean, Boolean) -> Unit) {
        val list = YouthJsonUtils.parseList(
            json,
            CalendarRemindData::class.java
        )
        // A null or empty parsed list ends here, and the callback is never called.
        if (!list.isNullOrEmpty()) {
            // The first boolean is true only for result 1, the second false only for -1 or -2, so
            // 1 gives (true, true), 0 gives (false, true) and -1 gives (false, false).
            addRemindersToCalendar(context, list.toMutableList()) { result ->
                callback(
                    when (result) {
                        1 -> true
                        0 -> false
                        else -> false
                    }, when (result) {
                        -1 -> false
                        -2 -> false
                        else -> true
                    }
                )
            }
        }
    }


    /**
     * 发送本地消息
     * @param context context
     * @param json json
     */
    fun sendRemindersFromJson(context: Context, json: String?, callback: (Boolean, Boolean) -> Unit) {
        val list = YouthJsonUtils.parseList(
            json,
            CalendarRemindData::class.java
        )
        // Same mapping as addRemindersFromJson: nothing happens for a null or empty list,
        // otherwise (success, permission granted) is reported.
        if (!list.isNullOrEmpty()) {
            sendContentToCalendar(context, list.toMutableList()) { result ->
                callback(when (result) {
                    1 -> true
                    0 -> false
                    else -> false
                }, when (result) {
                    -1 -> false
                    -2 -> false
                    else -> true
                })
            }
        }
    }

    /**
     * 发送本地消息
     * @param context context
     * @param contents contents
     */
    private fun sendContentToCalendar(
        context: Context,
        contents: MutableList<CalendarRemindData>,
        listener: OnCalendarCommonListener?
    ) {
        YouthPermissionUtils.requestCalendarPermission(object :
            YouthPermissionUtils.PermissionCallback {
            override fun onResult(result: Int) {
                // Denial returns before any calendar work; every other result counts as granted.
                when (result) {
                    -1 -> {
                        listener?.onResult(-1)
                        return
                    }

                    -2 -> {
                        listener?.onResult(-2)
                        return
                    }
                }

                RunUtils.runOnBlockingThread {
                    // Deletion errors are only printed, so adding still runs after a failed
                    // delete.
                    try {
                        contents.forEach {
                            CalendarProviderManager.deleteCalendarEvent(context, it.title)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // One try covers every item, so an exception skips the remaining items and
                    // reports 0.
                    try {
                        contents.forEach {
                            // 小于10000000000L的时间按秒处理，换算为毫秒
                            val addDate = if ((it.until ?: 0) < 10000000000L) {
                                // A null until passes the check as 0 and falls back to the current
                                // time; an until of 1700000000 seconds becomes 1700000000000 ms.
                                it.until?.times(1000) ?: System.currentTimeMillis()
                            } else {
                                it.until ?: System.currentTimeMillis()
                            }
                            val untilStr =
                                YouthDateUtils.formatTime("yyyyMMdd", addDate) + "t235959z"
                            val recurrenceRule = "FREQ=DAILY;INTERVAL=1;until=$untilStr"
                            val calendar = Calendar.getInstance()
                            // Without start the calendar keeps the current time, so the event
                            // begins today; start is scaled to milliseconds the same way as until.
                            if (it.start != null) {
                                val begintime =
                                    if ((it.start ?: 0) < 10000000000L) {
                                        (it.start ?: 0) * 1000
                                    } else {
                                        it.start ?: 0
                                    }
                                calendar.setTimeInMillis(begintime)
                            }
                            // Only the time of day is replaced, so start and end share the base
                            // date; for example 9:30 to 10:00 gives a 30-minute event each day.
                            calendar.set(Calendar.HOUR_OF_DAY, it.startHour)
                            calendar.set(Calendar.MINUTE, it.startMin)
                            calendar.set(Calendar.SECOND, 0)
                            val startTime = calendar.getTimeInMillis()
                            calendar.set(Calendar.HOUR_OF_DAY, it.endHour)
                            calendar.set(Calendar.MINUTE, it.endMin)
                            calendar.set(Calendar.SECOND, 0)
                            val endTime = calendar.getTimeInMillis()
                            val event: CalendarEvent = CalendarEvent(
                                it.title,
                                it.content ?: "提醒消息",
                                "",
                                startTime,
                                endTime,
                                0,
                                recurrenceRule
                            )

                            // The add result only picks the log message; it does not change the
                            // result sent to the listener.
                            val resultCode = CalendarProviderManager.addCalendarEvent(context, event)
                            YouthLogger.debug(
                                "sendContentToCalendar",
                                when (resultCode) {
                                    -2 -> {
                                        "没有权限"
                                    }

                                    -1 -> {
                                        "插入失败"
                                    }

                                    0 -> {
                                        "插入成功"
                                    }

                                    else -> {
                                        "插入数据"
                                    }
                                })

                        }
                        // Success is reported once after every item is processed without an
                        // exception, through RunUtils.runWithoutFallback.
                        RunUtils.runWithoutFallback {
                            listener?.onResult(1)
                        }
                    } catch (e: Exception) {
                        RunUtils.runWithoutFallback {
                            listener?.onResult(0)
                        }
                    }
                }

            }
        })
    }


}
