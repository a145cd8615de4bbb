package com.media.vortex.basic.widget

import java.io.Serializable

/**
 * 触摸事件的数据
 */
data class MediaMotionEvent(
    /**
     * 事件类型
     */
    val type: Int,
    /**
     * 触摸点 X 坐标
     */
    val x: Float,
    /**
     * 触摸点 Y 坐标
     */
    val y: Float,
    /**
     * 事件触发时间
     */
    val time: Long
) : Serializable
