/*
 * Stateless AdApi.Callback2 that forwards failure, untyped success and an AdResponse-typed
 * onResult to the dispatcher.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.network.api.AdApi;
import com.zalroro.ad.yzz.network.model.AdResponse;

public final class ResponseCallback implements AdApi.Callback2 {
    /**
     * Not an override. It is a typed overload beside onSuccess(String, Object).
     */
    public void onResult(String str, AdResponse adResponse) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12014, this, str, adResponse);
    }

    @Override
    public void onFailed(String str, String str2) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12013, this, str, str2);
    }

    @Override
    public void onSuccess(String str, Object obj) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12016, this, str, obj);
    }
}
