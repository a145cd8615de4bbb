package com.mitabex.basic.bean

import com.google.gson.annotations.SerializedName

//每本书的某一章
class ZhuiShuChapter(
    val _id: String?,
    val isVip: Boolean?,
    val title: String?,
    val link: String?,
    @SerializedName(value = "order", alternate = ["Order"]) val order: Int?,
    val ccid: String?,
    val chapterCover: String?,
    val currency: Int?,
    val id: String?,
    val isLimitFree: Boolean?,
    val isLock: Boolean?,
    val partsize: Int?,
    val time: Int?,
    val totalpage: Int?,
    val unreadble: Boolean?,
    val voiceTones: List<VoiceTone>?
)
