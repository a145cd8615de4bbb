/*
 * Request callback that carries a NewUserOnboardingActivity and the PageConfig it was built with,
 * so any result handling has both at hand. The two interface methods and the typed onLoaded each
 * pass their arguments, along with this callback, to a static call on the imported class.
 */
package com.zalroro.ad.yzz.ui;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;
import com.zalroro.ad.yzz.network.api.callback.RequestCallback;
import com.zalroro.ad.yzz.network.model.AdMaterialInfo;

public class ConfigLoadCallback implements RequestCallback {
    public final NewUserOnboardingActivity activity;
    public final PageConfig pageConfig;

    public ConfigLoadCallback(NewUserOnboardingActivity activity, PageConfig pageConfig) {
        this.activity = activity;
        this.pageConfig = pageConfig;
    }

    /**
     * This method is not an override: it takes an AdMaterialInfo, where onSuccess gets a plain
     * Object.
     */
    public void onLoaded(String message, AdMaterialInfo response) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9160, this, message, response);
    }

    @Override
    public void onFailed(String errorMessage, String timestamp) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9159, this, errorMessage, timestamp);
    }

    @Override
    public void onSuccess(String message, Object data) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9154, this, message, data);
    }
}
