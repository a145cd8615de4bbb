/*
 * Groups help entries under a model value; "help_detail" is also the JSON key.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep

@Keep
class HelpInfo(
    val help_detail: List<HelpDetail>?,
    val model: String?
)
