/*
 * Replaces one specific old value with its replacement and passes every other string through
 * unchanged.
 */
package com.mitabex.basic.db.migration

class BookHostConverter : DBFieldConverter<String, String> {
    override fun convert(old: String): String =
        if (old == "api.qingoo.cn") "open.qingoo.cn" else old
}
