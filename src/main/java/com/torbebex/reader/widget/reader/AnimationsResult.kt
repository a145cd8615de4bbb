package com.torbebex.reader.widget.reader

/**
 * 手势事件动画结果
 *
 * shouldComplete 为 false 表示拖拽不足，回弹
 * isForward = true 前进（手指向左滑）；= false 后退（手指向右滑）
 */
data class AnimationsResult(
    val shouldComplete: Boolean,
    val isForward: Boolean
)
