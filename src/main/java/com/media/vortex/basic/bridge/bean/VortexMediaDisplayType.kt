package com.media.vortex.basic.bridge.bean

/**
 * 媒体资源内容展示类型
 */
enum class VortexMediaDisplayType {
    // 视频
    TYPE_VIDEO,
    // 网页
    TYPE_HTML,
    /**
     * TYPE_LIVE has no comment of its own, unlike its neighbours; TYPE_UNKNOWN marks values
     * outside this set.
     */
    TYPE_LIVE,
    // 普通点击拉起
    TYPE_NORMAL,
    // 三方单图
    TYPE_LARGE_PICTURE,
    // 三方小图
    TYPE_SMALL_PICTURE,
    // 三方组图
    TYPE_GROUP_PICTURES,
    // 未知
    TYPE_UNKNOWN;
}
