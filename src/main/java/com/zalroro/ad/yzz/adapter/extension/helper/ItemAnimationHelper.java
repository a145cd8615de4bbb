/*
 * Connects item animation to a RecyclerView and its holders: attachToRecyclerView takes the list,
 * bindViewHolder takes a BaseViewHolder, and each forwards its argument with this instance to a
 * static call.
 */
package com.zalroro.ad.yzz.adapter.extension.helper;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.adapter.base.viewholder.BaseViewHolder;

public class ItemAnimationHelper {

    public final void bindViewHolder(BaseViewHolder holder) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15908, this, holder);
    }

    public final void attachToRecyclerView(RecyclerView recyclerView) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15905, this, recyclerView);
    }
}
