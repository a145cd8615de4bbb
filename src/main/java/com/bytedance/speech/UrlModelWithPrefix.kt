/*
 * Pairs a list of URL prefixes with an optional uri; toString prints both.
 */
package com.bytedance.speech

data class UrlModelWithPrefix(
    val url_prefix: List<String> = arrayListOf(),
    var uri: String? = null
) {
    override fun toString(): String =
        "UrlModelWithPrefix(url_prefix=$url_prefix, uri=$uri)"
}
