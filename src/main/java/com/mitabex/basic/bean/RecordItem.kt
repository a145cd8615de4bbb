/*
 * Holds one record entry; money and time stay as unparsed strings.
 */
package com.mitabex.basic.bean

data class RecordItem(
    val type: String,
    val title: String,
    val money: String,
    val time: String
)
