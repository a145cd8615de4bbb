/*
 * LinearLayoutManager subclass with only a context constructor, so it lays out like the default
 * vertical list.
 */
package com.zalroro.ad.yzz.adapter.quick;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

public class ScrollLinearLayoutManager extends LinearLayoutManager {
    public ScrollLinearLayoutManager(Context context) {
        super(context);
    }
}
