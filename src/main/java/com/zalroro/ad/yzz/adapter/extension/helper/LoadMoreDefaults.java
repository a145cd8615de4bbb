/*
 * Keeps one process-wide default LoadMoreView, built eagerly as a DefaultLoadMoreView when the
 * class is loaded.
 */
package com.zalroro.ad.yzz.adapter.extension.helper;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.adapter.extension.loadmore.DefaultLoadMoreView;
import com.zalroro.ad.yzz.adapter.extension.loadmore.LoadMoreView;

import org.jetbrains.annotations.NotNull;

/**
 * 持有默认的加载更多视图
 */

public final class LoadMoreDefaults {

    /**
     * Static and not final, so assigning a new view here changes the default for every caller in
     * the process.
     */
    @NotNull
    public static LoadMoreView defaultLoadMoreView = new DefaultLoadMoreView();

    /**
     * Static, so null goes in for both the instance and the argument; the returned object is cast
     * to LoadMoreView.
     */
    public static final LoadMoreView getDefaultLoadMoreView() {
        return (LoadMoreView) A0e441261900a35f199a5577b926bef834f80ec68.l(-15902, null, null);
    }
}
