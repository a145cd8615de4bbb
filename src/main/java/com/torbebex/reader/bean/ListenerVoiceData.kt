/*
 * Holds one listen-voice entry as text fields plus an integer progress, which defaults to -1.
 */
package com.torbebex.reader.bean

data class ListenerVoiceData(
    var tag: String = "",
    var type: String = "",
    var title: String = "",
    var description: String = "",
    var fileName: String = "",
    var progress: Int = -1
)
