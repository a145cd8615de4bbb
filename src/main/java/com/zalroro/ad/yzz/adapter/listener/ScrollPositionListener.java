/*
 * Base RecyclerView scroll listener: subclasses implement onPositionsChanged, which may receive a
 * null array, and onLoadMoreRange with a min and a max. The scroll overrides and
 * getVisiblePositions pass their arguments, with this instance, to static calls.
 */
package com.zalroro.ad.yzz.adapter.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;

import org.jetbrains.annotations.Nullable;

public abstract class ScrollPositionListener extends RecyclerView.OnScrollListener {
    /**
     * Not final, so a subclass that overrides this without calling super skips this class's scroll
     * handling; the same holds for onScrollStateChanged.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
       A0e441261900a35f199a5577b926bef834f80ec68.v(-16026, this, recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-16031, this, recyclerView, newState);
    }


    /**
     * Final; takes a LinearLayoutManager and returns the object from a static call cast to int[].
     */
    public final int[] getVisiblePositions(LinearLayoutManager mLayoutManager) {
        return (int[]) A0e441261900a35f199a5577b926bef834f80ec68.l(-16032, this, mLayoutManager);
    }

    /**
     * The array is declared nullable, so implementations must handle null.
     */
    abstract public void onPositionsChanged(@Nullable int[] visiblePositions);

    abstract public void onLoadMoreRange(int min, int max);

}
