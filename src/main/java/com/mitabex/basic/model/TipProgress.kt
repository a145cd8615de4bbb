/*
 * Describes progress as a title, a completed count out of a total, and an optional action item.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep

@Keep
data class TipProgress(
    val title: String? = null,
    val total: Int? = null,
    val complete: Int? = null,
    val button: TaskCenterItem? = null,
)
