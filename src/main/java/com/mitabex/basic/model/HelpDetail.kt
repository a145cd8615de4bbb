/*
 * Holds one question with its answer for the help screen.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep

@Keep
class HelpDetail(
    val answer: String?,
    val question: String?
)
