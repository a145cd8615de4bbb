/*
 * String helpers that treat null and empty alike.
 */
package com.bytedance.speech

object StringUtils2 {

    fun isNullOrEmpty(str: String?): Boolean {
        return str == null || str.length == 0
    }

    fun areStringsEqual(s1: String?, s2: String?): Boolean {
        // A null and an empty string compare equal here; otherwise plain equality applies.
        return if (isNullOrEmpty(s1) && isNullOrEmpty(s2))
            true
        else
            (s1 == s2)
    }
}
