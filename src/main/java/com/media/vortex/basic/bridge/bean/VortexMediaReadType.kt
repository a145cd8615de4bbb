package com.media.vortex.basic.bridge.bean

/**
 * 视频媒体资源读取类型
 *
 */
enum class VortexMediaReadType {
    // 媒体资源
    TYPE_MATERIAL,
    // 媒体资源模板
    TYPE_TEMPLATE,
    // 未知类型
    TYPE_UNKNOWN
}
