/*
 * Null-aware helpers for null checks, emptiness checks that treat null as empty, and toString that
 * gives "" for null.
 */
package com.mitabex.basic.ext

fun Any?.isNotNull(): Boolean {
    return this != null
}

fun CharSequence?.isNotEmpty(): Boolean {
    return isNull().not() && this?.isEmpty()?.not() ?: false
}
fun String?.isNotEmpty(): Boolean {
    return isNull().not() && this?.isEmpty()?.not() ?: false
}

fun Any?.isNull(): Boolean {
    return this == null
}

fun Any?.toSafeString(): String = this?.toString() ?: ""
