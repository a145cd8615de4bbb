/*
 * Returns "qg" for one specific old value and "zh" for every other string.
 */
package com.mitabex.basic.db.migration

class BookTypeConverter : DBFieldConverter<String, String> {
    override fun convert(old: String): String =
        if (old == "api.qingoo.cn") "qg" else "zh"
}
