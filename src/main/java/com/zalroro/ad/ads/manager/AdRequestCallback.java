/*
 * Bridges the network API's Callback2 to an AdManager2.AdListCallback held from construction. The
 * generic success, the failure and the AdGroup-typed response each forward the request id and
 * payload to the protection SDK, with this object as receiver. The held callback stays reachable
 * through its final field.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.network.api.AdApi;
import com.zalroro.ad.yzz.network.model.AdGroup;

public final class AdRequestCallback implements AdApi.Callback2 {
    public final AdManager2.AdListCallback callback;

    public AdRequestCallback(AdManager2.AdListCallback callback) {
        this.callback = callback;
    }

    /**
     * Receives a typed AdGroup, where onSuccess receives a plain Object.
     */
    public void onAdResponse(String id, AdGroup adGroup) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11562, this, id, adGroup);
    }

    @Override
    public void onFailed(String id, String error) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11561, this, id, error);
    }

    @Override
    public void onSuccess(String id, Object data) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11564, this, id, data);
    }
}
