/*
 * Receives network results through two overridden methods, success and failure, plus an extra
 * onLoaded method. All three forward this callback and their two arguments to the runtime dispatch
 * call, each under its own index.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.network.api.AdApi;
import com.zalroro.ad.yzz.network.model.AdConfig;

public final class ConfigCallback implements AdApi.Callback2 {
    public void onLoaded(String id, AdConfig config) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12136, this, id, config);
    }

    @Override
    public void onFailed(String error, String type) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12135, this, error, type);
    }

    @Override
    public void onSuccess(String id, Object data) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12130, this, id, data);
    }
}
