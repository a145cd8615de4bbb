/*
 * Generic RecyclerView adapter that routes each framework callback to a protected hook. Counts and
 * view types come from overridable defaults, and holders come from onCreateDefViewHolder. Binding
 * passes the item at each position to the two-argument onBindViewHolder.
 */
package com.zalroro.ad.yzz.adapter.base;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import com.zalroro.ad.yzz.adapter.base.viewholder.BaseViewHolder;

/**
 * Adapter over a list of items: subclasses give the item view types, build the holders and bind
 * each holder to its item.
 */
public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    public final int layoutResId;
    public List<T> data;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        // data is never null after construction; a null list becomes a new empty one.
        this.data = data != null ? data : new ArrayList<>();
    }

    /**
     * The default of 0 gives every row the same view type.
     */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getDefItemCount() {
        return data.size();
    }

    protected abstract VH onCreateDefViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindViewHolder(VH holder, T item);

    @Override
    public int getItemCount() {
        return getDefItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return getDefItemViewType(position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The position indexes data directly, so a getDefItemCount override must not exceed
        // data.size().
        onBindViewHolder(holder, data.get(position));
    }
}
