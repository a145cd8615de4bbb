/*
 * Mutable, serializable chapter record whose fields all start as null or zero; CommonBook embeds
 * one as lastChapter.
 */
package com.mitabex.basic.bean.common

import java.io.Serializable

class CommonChapter : Serializable {
    var chapterId: String? = null
    var name: String? = null
    var updateTime: Long = 0L
    var url: String? = null
    var serialNumber = 0
    var wordCount = 0
    var vip = 0
    var price = 0.0
    var defaultCode = 0
}
