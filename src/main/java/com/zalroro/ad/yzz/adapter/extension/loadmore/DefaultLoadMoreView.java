/*
 * Concrete LoadMoreView that fills in the item view and the four per-state views (loading, failed,
 * end, complete) declared abstract in the base class. Each override passes its parent or holder,
 * with this instance, to a static call under its own constant and casts the result to View. The
 * class is final, so these overrides cannot be replaced by a further subclass.
 */
package com.zalroro.ad.yzz.adapter.extension.loadmore;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public final class DefaultLoadMoreView extends LoadMoreView {

    @Override
    public @NotNull
    View getItemView(@NotNull ViewGroup parent) {
        return (View) A0e441261900a35f199a5577b926bef834f80ec68.l(-15910, this, parent);
    }

    @Override
    public @NotNull
    View getLoadingView(@NotNull BaseViewHolder holder) {
        return (View) A0e441261900a35f199a5577b926bef834f80ec68.l(-15909, this, holder);
    }

    @Override
    public @NotNull
    View getLoadFailedView(@NotNull BaseViewHolder holder) {
        return (View) A0e441261900a35f199a5577b926bef834f80ec68.l(-15912, this, holder);
    }

    @Override
    public @NotNull
    View getLoadEndView(@NotNull BaseViewHolder holder) {
        return (View) A0e441261900a35f199a5577b926bef834f80ec68.l(-15911, this, holder);
    }

    @Override
    public @NotNull
    View getLoadCompleteView(@NotNull BaseViewHolder holder) {
        return (View) A0e441261900a35f199a5577b926bef834f80ec68.l(-15906, this, holder);
    }
}
