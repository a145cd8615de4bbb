/*
 * Holds a contact string and a list of help entries, and either one may be null.
 */
package com.mitabex.basic.model

import androidx.annotation.Keep

@Keep
class QAHelpConfig(
    val contact: String?,
    val help_info: List<HelpInfo>?
)
