/*
 * Pairs an optional chapter with a nullable status flag, code and message.
 */
package com.mitabex.basic.bean

data class ZhuiShuChapterContentResp(
    val chapter: ZhuiShuChapterContent?,
    val ok: Boolean?,
    val code: String?,
    val msg: String?
)
