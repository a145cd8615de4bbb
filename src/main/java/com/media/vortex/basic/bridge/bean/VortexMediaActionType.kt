/*
 * Lists the click action kinds a media resource can carry, plus ACTION_UNKNOWN.
 */
package com.media.vortex.basic.bridge.bean

/**
 * 媒体资源点击操作类型
 *
 */
enum class VortexMediaActionType {
    ACTION_DOWNLOAD,
    ACTION_INFO,
    ACTION_DEEP_LINK,
    ACTION_CALL_PHONE,
    ACTION_UNKNOWN
}
