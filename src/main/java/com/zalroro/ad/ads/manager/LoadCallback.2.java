package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.network.api.AdApi;
import com.zalroro.ad.yzz.network.model.AdConfig2;

public final class LoadCallback implements AdApi.Callback2 {
    public void onLoaded(String id, AdConfig2 adData) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12094, this, id, adData);
    }

    /**
     * Receives the request id together with an error string.
     */
    @Override
    public void onFailed(String id, String error) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12093, this, id, error);
    }

    @Override
    public void onSuccess(String id, Object data) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12096, this, id, data);
    }
}
