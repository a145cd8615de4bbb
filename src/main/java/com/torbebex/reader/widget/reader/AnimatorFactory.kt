/*
 * Maps a ReaderAnimationType to a new PageAnimator instance on every call, so animators are never
 * shared between calls; any type without its own branch falls back to OverlapAnimator.
 */
package com.torbebex.reader.widget.reader

import com.torbebex.reader.bean.ReaderAnimationType
import com.torbebex.reader.widget.reader.animator.CurlAnimator
import com.torbebex.reader.widget.reader.animator.ListAnimator
import com.torbebex.reader.widget.reader.animator.NoneAnimator
import com.torbebex.reader.widget.reader.animator.OverlapAnimator
import com.torbebex.reader.widget.reader.animator.TranslationAnimator

/**
 * 阅读器动画模式工厂
 *
 * 根据 ReaderAnimationType 创建对应的 PageAnimator 实例。
 * scroll 模式目前使用 ListAnimator。
 */
internal object AnimatorFactory {

    /**
     * 创建指定类型的页面动画器
     */
    fun create(type: ReaderAnimationType): PageAnimator {
        return when (type) {
            ReaderAnimationType.CURL -> CurlAnimator()
            ReaderAnimationType.OVERLAP -> OverlapAnimator()
            ReaderAnimationType.TRANSLATION -> TranslationAnimator()
            ReaderAnimationType.LIST -> ListAnimator()
            ReaderAnimationType.NONE -> NoneAnimator()
            // SCROLL and LIST both give ListAnimator, which AutoReadController detects with an
            // is-check to choose line scrolling and the shorter per-line interval.
            ReaderAnimationType.SCROLL -> ListAnimator()
            else -> OverlapAnimator()
        }
    }
}
