/*
 * Contract for turning a field's old stored value of type F into its new type T.
 */
package com.mitabex.basic.db.migration

interface DBFieldConverter<F, T> {
    fun convert(old: F): T
}
