package com.renrezo.base.utils

import android.text.Spanned
import androidx.core.text.HtmlCompat

object StringUtils {
    /** Parses server text that may carry HTML; null or blank gives empty text. */
    @JvmStatic
    fun fromHtmlSafe(html: String?): Spanned = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
}
