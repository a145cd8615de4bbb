/*
 * Tracks which string keys are selected, using one public HashSet. Add, remove, query and clear
 * each pass this instance and their key (null when there is none) to a static call with its own
 * negative constant, and isSelected returns that call's boolean.
 */
package com.zalroro.ad.yzz.adapter;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import java.util.HashSet;

/**
 * 用一张 HashSet 记录被选中的 key
 */
public final class SelectionTracker {
    /**
     * Public and mutable, so code outside these methods can read or change the same set; as a
     * HashSet it holds each key once and accepts a null key.
     */
    public final HashSet<String> selectedKeys = new HashSet<>();

    // 添加选中
    public final void addSelection(String s) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15917, this, s);
    }

    // 移除选中
    public final void removeSelection(String s) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15919, this, s);
    }

    // 是否选中
    public final boolean isSelected(String s) {
        return A0e441261900a35f199a5577b926bef834f80ec68.z(-15920, this, s);
    }

    public final void clearSelection() {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15918, this, null);
    }
}
