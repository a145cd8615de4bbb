/*
 * Collection helpers that wrap a nullable value in a list, fill map entries on demand, check
 * emptiness with null allowed, and dump string maps only when Config.Develop is true.
 */
package com.mitabex.basic.ext

import com.mitabex.basic.net.Config

/**
 * 把对象包装成list, 为null时返回空list
 */
fun <T : Any> T?.toListOrEmpty(): List<T> = when {
    this == null -> ArrayList()
    else -> mutableListOf(this)
}

/**
 * A key mapped to null counts as absent, so mappingFunction runs again and its result overwrites
 * that entry.
 */
inline fun <K, V> MutableMap<K, V>.getOrPut(key: K, mappingFunction: (K) -> V): V = this.let {
    val value = it[key]
    when (value) {
        null -> mappingFunction(key).also {
            this[key] = it
        }
        else -> value
    }
}


fun <T> Collection<T>?.isNotEmpty(): Boolean = !this.isNullOrEmpty()

fun Map<String, String?>.toDebugString(): String {
    return if (Config.Develop) {
        StringBuilder()
                .also { sb ->
                    keys.forEach {
                        sb.append("$it: ${this[it]}")
                            .append('\n')
                    }
                }
                .toString()
    } else {
        ""
    }
}
