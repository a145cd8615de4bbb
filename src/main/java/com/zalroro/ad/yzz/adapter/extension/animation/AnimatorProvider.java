/*
 * Contract for building the animators to run on one item view; the view passed in and the returned
 * array are both declared non-null.
 */
package com.zalroro.ad.yzz.adapter.extension.animation;

import android.animation.Animator;
import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * 为 View 创建动画
 */
public interface AnimatorProvider {
    @NotNull
    Animator[] createAnimators(@NotNull View view);
}
