/*
 * Keep-annotated author model; all five fields are nullable, so readers must handle missing
 * values.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep

@Keep
data class Author(
        val _id: String?,
        val avatar: String?,
        val gender: String?,
        val lv: Int?,
        val nickname: String?
)
