package com.torbebex.basic.utils

import java.math.BigInteger
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Number, date and duration helpers shared by the views and beans.
 */
class CommonMethodUtil {

    companion object {

        val instance: Companion
            get() = this

        /**
         * Numbers are truncated; strings are parsed as decimals ("12.8" gives 12); anything else
         * gives 0.
         */
        fun toInt(value: Any?): Int = when (value) {
            is Number -> value.toInt()
            is String -> value.trim().toDoubleOrNull()?.toInt() ?: 0
            else -> 0
        }

        /** 12345 -> "1.2万", 123456789 -> "1.2亿", below 10000 the plain number. */
        fun formatCountWithUnit(count: Int): String = when {
            count >= 100_000_000 -> formatFloatOneDecimal(count / 100_000_000f) + "亿"
            count >= 10_000 -> formatFloatOneDecimal(count / 10_000f) + "万"
            else -> count.toString()
        }

        /** The number alone, in ten-thousands from 10000 (callers show the unit beside it): 520000 -> "52". */
        fun formatCountNumber(count: Int): String = if (count >= 10_000) formatFloatOneDecimal(count / 10_000f) else count.toString()

        /** One decimal place, a trailing ".0" dropped: 8.25f -> "8.3", 9f -> "9". */
        fun formatFloatOneDecimal(value: Float): String {
            val text = String.format(Locale.CHINA, "%.1f", value)
            return if (text.endsWith(".0")) text.dropLast(2) else text
        }

        /** Two digits: 5 -> "05". */
        fun formatTwoDigits(value: Int): String = String.format(Locale.CHINA, "%02d", value)

        /** Seconds to "mm:ss". */
        fun formatMinutesSeconds(seconds: Int): String =
            formatTwoDigits(seconds / 60) + ":" + formatTwoDigits(seconds % 60)

        /** Seconds to "HH:mm:ss". */
        fun formatDuration(seconds: Long): String =
            formatTwoDigits((seconds / 3600).toInt()) + ":" + formatTwoDigits((seconds % 3600 / 60).toInt()) +
                ":" + formatTwoDigits((seconds % 60).toInt())

        /** Seconds to whole minutes, at least 1: 30 -> "1分钟", 150 -> "3分钟". */
        fun formatDurationMinutes(seconds: Int): String = "${maxOf(1, (seconds + 59) / 60)}分钟"

        fun isSameDay(time: Long, now: Long = System.currentTimeMillis()): Boolean {
            val a = Calendar.getInstance().apply { timeInMillis = time }
            val b = Calendar.getInstance().apply { timeInMillis = now }
            return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
        }

        /**
         * A time string ("yyyy-MM-dd HH:mm:ss" or seconds/millis since the epoch) shown relative
         * to now: "刚刚", "5分钟前", "3小时前", "2天前", else the date "yyyy-MM-dd".
         */
        fun normalizeDate(time: String?): String {
            if (time.isNullOrBlank()) return ""
            val millis = time.toLongOrNull()?.let { if (it < 10_000_000_000L) it * 1000 else it }
                ?: try {
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time)?.time
                } catch (e: Exception) {
                    null
                } ?: return time
            val diff = (System.currentTimeMillis() - millis) / 1000
            return when {
                diff < 60 -> "刚刚"
                diff < 3600 -> "${diff / 60}分钟前"
                diff < 86400 -> "${diff / 3600}小时前"
                diff < 86400 * 7 -> "${diff / 86400}天前"
                else -> SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(Date(millis))
            }
        }

        /** MD5 hex of the string, "" for null. */
        fun hashString(text: String?): String {
            if (text == null) return ""
            val digest = MessageDigest.getInstance("MD5").digest(text.toByteArray())
            return String.format("%032x", BigInteger(1, digest))
        }
    }
}
