/*
 * Declares the callbacks for a banner ad load: the raw response, loaded ad data with its response,
 * and a list of creatives, all possibly null. The nested ItemCallback carries four events for a
 * single ad item.
 */
package com.zalroro.ad.yzz.gudie.banner;

import com.zalroro.ad.yzz.adapter.nativead.AdData2;
import com.zalroro.ad.yzz.adrequest.model.AdResponse;
import com.zalroro.ad.yzz.network.model.AdCreative;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface BannerCallback {
    void onResponse(@Nullable AdResponse response);
    void onAdDataLoaded(@Nullable List<AdData2> data,@Nullable AdResponse response);
    void onAdListLoaded(@Nullable List<AdCreative> data);

    interface ItemCallback{
        void onExposure();
        void onDismiss();
        void onVisibilityChanged(boolean visible);
        void onShow();
    }
}
