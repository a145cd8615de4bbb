/*
 * Stateless static helper that builds an item View for a parent ViewGroup from a layout resource
 * id.
 */
package com.zalroro.ad.yzz.adapter.extension.util;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.jetbrains.annotations.NotNull;

/**
 * 创建 itemView
 */
public final class ItemViewFactory {

    @NotNull
    public static final View createItemView(@NotNull ViewGroup parent, int layoutResId) {
        return (View) A0e441261900a35f199a5577b926bef834f80ec68.l(-15901, null, parent, layoutResId);
    }
}
