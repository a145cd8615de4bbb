/*
 * One text segment of a chapter used for listening, starting at offset within the chapter.
 */
package com.torbebex.reader.bean.reader

import java.io.Serializable

class ListenerPeriod(var content: String, var offset: Int = 0) : Serializable {

    var sequence: Int = 0
    var chapterName: String? = null
    var position = 0       // 当前播放位置，保存点

    override fun toString(): String {
        return "ListenerPeriod(content='$content', offset=$offset)"
    }

}
