/*
 * Holds one chapter's content and metadata; every field is nullable, so missing values stay null.
 */
package com.mitabex.basic.bean

data class ZhuiShuChapterContent(
    val body: String?,
    val cpContent: String?,
    val created: String?,
    val currency: Int?,
    val id: String?,
    val isLock: Boolean?,
    val isVip: Boolean?,
    val order: Int?,
    val title: String?,
    val updated: String?
)
