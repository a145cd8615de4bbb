/*
 * Abstract RecyclerView adapter over a list of items. It takes the row count from data and
 * forwards holder creation, binding and window attachment to abstract hooks. Listener wiring,
 * settings, color, release and destroy are left to the subclass.
 */
package com.zalroro.ad.yzz.adapter.nativead;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import com.zalroro.ad.yzz.adapter.base.viewholder.BaseViewHolder;
import com.zalroro.ad.yzz.adapter.listener.AdEventListener;
import com.zalroro.ad.yzz.innerconfig.model.PageManager;
import com.zalroro.ad.yzz.network.model.AdResponse2;

/**
 * Base of the native ad list adapter: holds the items, builds and binds the rows, and takes the
 * listeners and page settings the subclass applies.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    public List<T> data;

    public BaseAdapter(List<T> data) {
        // A null list is replaced by a new empty one, so data is never null here.
        this.data = data != null ? data : new ArrayList<>();
    }

    public abstract BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType);

    public abstract void convert(BaseViewHolder holder, T item);

    public abstract void onViewAttached(BaseViewHolder holder);

    public abstract void setItemListener(AdEventListener listener);

    public abstract void setQuickAdapterListener(OnQuickAdapterListener listener);

    public abstract void setSceneDataInfo(PageManager sceneDataInfo);

    public abstract void applySettings(AdResponse2.AdSettings2 settings);

    public abstract void setColor(String color);

    public abstract void onRelease();

    public abstract void onDestroy();

    @Override
    public int getItemCount() {
        // The count is exactly data.size(), so every bound position is a valid index.
        return data.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateDefViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Binding looks up the item and hands it to convert, the subclass's per-row hook.
        convert(holder, data.get(position));
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        // Each time a row's view attaches to the window, onViewAttached runs with its holder.
        onViewAttached(holder);
    }

    /**
     * Declares nothing; setQuickAdapterListener takes an instance of it.
     */
    public interface OnQuickAdapterListener {
    }
}
