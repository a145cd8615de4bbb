/*
 * Adapts the page-data store's load listener to an AdManager2.AdItemsCallback fixed at
 * construction. Both the error and the success notification go to the protection SDK with this
 * listener as receiver, and the wrapped callback stays reachable through the callback field.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.adapter.nativead.AdData2;
import com.zalroro.ad.yzz.network.api.PageDataStore;

import java.util.List;

public final class AdLoadListener implements PageDataStore.AdLoadListener {

    /**
     * Final and set only in the constructor, so one listener always targets the same callback;
     * null is not rejected.
     */
    public final AdManager2.AdItemsCallback callback;

    public AdLoadListener(AdManager2.AdItemsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loadAdError(int err, String desc) {
        // The numeric error code and its description pass through unchanged.
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11557, this, err, desc);
    }

    @Override
    public void loadAdSuccess(List<AdData2> list) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11560, this, list);
    }
}
