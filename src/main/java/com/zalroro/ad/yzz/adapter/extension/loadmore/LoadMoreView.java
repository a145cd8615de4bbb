/*
 * Abstract description of a load-more item. Subclasses supply the item view from a parent and one
 * view per load state from a holder. convert takes a holder, a position and a LoadMoreStatus and
 * may be overridden, while setViewVisible is final and shared by every subclass.
 */
package com.zalroro.ad.yzz.adapter.extension.loadmore;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.adapter.base.loadmore.LoadMoreStatus;
import com.zalroro.ad.yzz.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public abstract class LoadMoreView {

    public abstract @NotNull View getItemView(@NotNull ViewGroup parent);

    public abstract @NotNull View getLoadingView(@NotNull BaseViewHolder holder);

    public abstract @NotNull View getLoadFailedView(@NotNull BaseViewHolder holder);

    public abstract @NotNull View getLoadEndView(@NotNull BaseViewHolder holder);

    public abstract @NotNull View getLoadCompleteView(@NotNull BaseViewHolder holder);

    /**
     * Final, so every subclass applies visibility the same way; it takes the view and a plain
     * boolean flag.
     */
    public final void setViewVisible(View view, boolean visible) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15916, this, view, visible);
    }

    /**
     * 根据 loadMoreStatus 处理 holder 中的视图，子类可重写
     */
    public void convert(BaseViewHolder holder, int position, LoadMoreStatus loadMoreStatus) {
        // Not final, unlike setViewVisible, so a subclass can replace the status handling;
        // position is passed along with the holder and the status.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15915, this, holder, position, loadMoreStatus);
    }
}
