package com.torbebex.basic

/**
 * Process-wide runtime state shared between the modules; held in memory only.
 */
object BasicVariable {

    // Application start, set in BasicApplication.attachBaseContext
    var startTime: Long = 0L

    // Pure mode: ads are turned off (server feature switch)
    var isPureMode: Boolean = false

    // Review mode (server feature switch)
    var isReviewMode: Boolean = false

    var isVip: Boolean = false

    var isNightMode: Boolean = false

    var fullScreen: Boolean = false

    // Bookshelf sort type, see CommonContract.MultiComparator
    var bookshelfSortType: Int = 0

    // Reader screen brightness
    var readerBrightness: Int = 0

    var lastReadTime: Long = 0L

    // Reader events (name, params) sent from the setting views to the reader screen
    var eventCallback: ((String, HashMap<String, Any>?) -> Unit)? = null
}
