/*
 * Returns true only when the old text is exactly "SERIALIZE". Any other string, including other
 * casings, gives false.
 */
package com.mitabex.basic.db.migration

class StatusConverter : DBFieldConverter<String, Boolean> {
    override fun convert(old: String): Boolean {
        return old == "SERIALIZE"
    }
}
