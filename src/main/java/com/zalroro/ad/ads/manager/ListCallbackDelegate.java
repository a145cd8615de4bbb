/*
 * An AdListCallback that wraps another AdListCallback, so wrappers can be stacked. Each creative
 * list goes to the protection SDK with this wrapper as receiver, and the inner callback stays
 * reachable through its final field.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.network.model.AdCreative;

import java.util.List;

public final class ListCallbackDelegate implements AdManager2.AdListCallback {

    public final AdManager2.AdListCallback callback;

    public ListCallbackDelegate(AdManager2.AdListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdsLoaded(List<AdCreative> list) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11559, this, list);
    }
}
