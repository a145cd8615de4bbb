/*
 * Field-free Callback2 implementation. The generic success, the failure and the Timeouts-typed
 * result each forward the request id and second argument to the protection SDK, with this object
 * as receiver.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.network.api.AdApi;
import com.zalroro.ad.yzz.network.model.Timeouts;

public final class PackageCallback implements AdApi.Callback2 {
    public void onResult(String id, Timeouts timeouts) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11529, this, id, timeouts);
    }

    @Override
    public void onSuccess(String id, Object data) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11531, this, id, data);
    }

    @Override
    public void onFailed(String id, String errorType) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11532, this, id, errorType);
    }
}
