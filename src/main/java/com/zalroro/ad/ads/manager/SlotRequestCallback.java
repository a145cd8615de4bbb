/*
 * AdApi.Callback2 that keeps an AdListListener and forwards failure, untyped success and an
 * AdGroup-typed result to the dispatcher.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.network.api.AdApi;
import com.zalroro.ad.yzz.network.model.AdGroup;

public final class SlotRequestCallback implements AdApi.Callback2 {
    /**
     * Assigned once in the constructor with no null check.
     */
    public final AdCacheManager.AdListListener listener;

    public SlotRequestCallback(AdCacheManager.AdListListener adListListener) {
        this.listener = adListListener;
    }

    /**
     * A typed overload, not an override of the Callback2 contract.
     */
    public void onResult(String str, AdGroup adGroup) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11977, this, str, adGroup);
    }

    @Override
    public void onFailed(String str, String str2) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11980, this, str, str2);
    }

    @Override
    public void onSuccess(String str, Object obj) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11979, this, str, obj);
    }
}
