/*
 * RecyclerView holder that only wraps the row view given to its constructor.
 */
package com.zalroro.ad.yzz.adapter.base.viewholder;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
