/*
 * Converts nullable text into a Spanned by HTML parsing. Also supplies a fallback for null or
 * empty character sequences, computed only when needed.
 */
package com.mitabex.basic.ext

import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils

fun String?.toSpannedOrDefault(defaultValue: String = ""): Spanned {
    return if (this == null || TextUtils.isEmpty(this)) {
        SpannableString(defaultValue)
    } else {
        Html.fromHtml(this, 0, null, null)
    }
}

fun <T : CharSequence> T?.ifNullOrEmpty(defaultValue: () -> T): T {
    return if (this.isNullOrEmpty()) defaultValue() else this
}
