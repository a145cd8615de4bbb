/*
 * Hooks that receive an Activity on attach, an AdViewHolder typed to AdData and AdAdapter, and an
 * ADActivity once it is created.
 */
package com.zalroro.ad.yzz.ui;

import android.app.Activity;
import com.zalroro.ad.yzz.core.adapter.AdAdapter;
import com.zalroro.ad.yzz.core.data.AdData;
import com.zalroro.ad.yzz.core.loader.holder.AdViewHolder;

public interface AdActivityCallback {
    void onAttach(Activity activity);

    void setAdViewHolder(AdViewHolder<AdData, AdAdapter> holder);

    void onActivityCreated(ADActivity activity);
}
