/*
 * Title and button text of the opening prompt, matched by field name.
 */
package com.torbebex.basic.bean.response.actual

class PromptInit(
    val buttonText: String?,
    val title: String?
)
