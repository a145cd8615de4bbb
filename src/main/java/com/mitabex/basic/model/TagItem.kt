/*
 * Text tag whose mutable selected flag starts out false.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep

@Keep
data class TagItem(
    var text: String,
    var selected: Boolean = false
)
