/*
 * Serializable index range that can be parsed from a dash-separated path.
 */
package com.mitabex.basic.bean

import java.io.Serializable

class CachePackage(val startIndex: Int, val endIndex: Int) : Serializable {

    companion object {
        fun parseCachePackage(path: String): CachePackage? {
            return try {
                val list = path.split("-")
                // Uses the third and fourth fields, so "a-b-3-9" gives start 3 and end 9; their
                // order is not checked.
                CachePackage(list[2].toInt(), list[3].toInt())
            } catch (ex: Exception) {
                // Too few fields or a non-numeric field throws; the trace is printed and null is
                // returned.
                ex.printStackTrace()
                null
            }
        }
    }
}
