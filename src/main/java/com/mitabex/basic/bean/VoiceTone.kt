package com.mitabex.basic.bean

/**
 * 音色
 */
data class VoiceTone(val key: String?, val name: String?, val voicetone: Int?)
