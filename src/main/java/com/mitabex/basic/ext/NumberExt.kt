/*
 * Null-tolerant number checks and formatting helpers for counts and decimals, including values in
 * units of ten thousand marked with w. The zero and empty checks build on isNullOrZero. Text
 * counts as empty when it is null, "", or parses to a zero float.
 */
package com.mitabex.basic.ext

import com.torbebex.basic.utils.CommonMethodUtil
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 数字扩展
 */
fun isNegative(number: Number?, defaultValue: Boolean = false): Boolean {
    return number?.let { it.toDouble() < 0 } ?: defaultValue
}

fun isNotEmptyText(sequence: CharSequence?): Boolean {
    return !isEmptyText(sequence)
}

fun isNotNullOrZero(number: Number?): Boolean {
    return !isNullOrZero(number)
}

/**
 * Non-numeric text parses to null and so also counts as empty: "0.0" and "abc" both give true.
 */
fun isEmptyText(sequence: CharSequence?): Boolean {
    return if (sequence == null || sequence == "") {
        true
    } else {
        isNullOrZero(sequence.toString().toFloatOrNull())
    }
}

/**
 * Matching uses equals on the boxed value, so only Int, Long, Float and Double zeros match. A
 * Short or BigDecimal zero returns false.
 */
fun isNullOrZero(number: Number?): Boolean {
    return when (number) {
        null -> true
        0 -> true
        0L -> true
        0.0f -> true
        0.0 -> true
        else -> false
    }
}

fun isPositive(number: Number?, defaultValue: Boolean = false): Boolean {
    return number?.let { it.toDouble() > 0 } ?: defaultValue
}

fun formatCompactCount(integer: Int?): String {
    val count = CommonMethodUtil.Companion.toInt(integer)
    return if (count < 100000) {
        count.toString()
    } else {
        // Integer division truncates before scaling, so 123456 becomes 123, then 12.3, giving
        // "12.3w".
        val texValue: Float = count / 1000 / 10.0f
        return "${texValue}w"
    }
}

fun formatTwoDecimals(f: Float): String {
    // Going through the decimal text avoids binary float expansion, so 1.005f rounds to "1.01".
    return BigDecimal(f.toString()).setScale(2, RoundingMode.HALF_UP).toString()
}

fun formatWanTwoDecimals(i: Int): String {
    // Divides by ten thousand, so 12345 gives "1.23". The format uses the default locale.
    return "%.2f".format(i * 1f / 1000f / 10f)
}

fun String.formatWanFromString(): String {
    return "%.2f".format(this.let { CommonMethodUtil.Companion.toInt(it) } * 1f / 1000f / 10f)
}

/**
 * Zero counts as non-negative, so it prints as "+0.0".
 */
fun formatSignedDouble(d: Double): String = if (d < 0) "$d" else "+$d"

fun formatSignedFloat(f: Float): String = if (f < 0) "$f" else "+$f"

fun formatSignedInt(i: Int): String = if (i < 0) "$i" else "+$i"

fun formatSignedLong(l: Long): String = if (l < 0) "$l" else "+$l"

fun toIntOrDefault(
    o: Any?,
    defaultValue: Int
): Int {
    // Numbers truncate toward zero. Other values go through their text, so null becomes "null" and
    // falls back to defaultValue.
    return when (o) {
        is Number -> o.toInt()
        is String -> o.toIntOrNull() ?: defaultValue
        else -> "$o".toIntOrNull() ?: defaultValue
    }
}

fun toIntOrZero(number: Number?): Int {
    return number?.toInt() ?: 0
}

fun formatOneDecimal(f: Float): String = "%.1f".format(f)
