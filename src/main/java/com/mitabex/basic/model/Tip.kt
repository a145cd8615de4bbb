/*
 * Pairs a needed amount with a total amount, both kept as strings.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep

@Keep
data class Tip(
    val need_money: String,
    val total_money: String
)
