package com.mitabex.basic.config

/**
 * Switches of the app's web pages. The author web page has no page in this app and no switch in
 * the app config, so it stays off and author suggestions are searched like other words.
 */
object WebViewConfig {
    fun isAuthorPageEnabled(): Boolean = false
}
