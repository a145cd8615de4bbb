/*
 * Runs each string through filter, drops null or blank results, and keeps null for a null list.
 */
package com.bytedance.speech

fun UrlFilter.decryptList(list: List<String>?): List<String>? {
    return list?.asSequence()
        ?.map { filter(it) ?: "" }
        ?.filter { it.isNotBlank() }
        ?.toList()
}
