/*
 * Holds one barrage entry: an avatar image URL and its text.
 */
package com.torbebex.reader.widget

data class BarrageItem(
    /* 头像链接 */
    val avatarUrl: String,
    /* 内容 */
    val content: String
)
