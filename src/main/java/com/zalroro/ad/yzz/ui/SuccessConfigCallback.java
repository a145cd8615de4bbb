/*
 * Request callback for the success screen that carries that screen and the PageConfig it was built
 * with. It follows ConfigLoadCallback: onFailed and onSuccess implement RequestCallback, and
 * onLoaded is an extra method typed for AdMaterialInfo. All three pass their arguments to a static
 * call on the imported class.
 */
package com.zalroro.ad.yzz.ui;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;
import com.zalroro.ad.yzz.network.api.callback.RequestCallback;
import com.zalroro.ad.yzz.network.model.AdMaterialInfo;

public class SuccessConfigCallback implements RequestCallback {
    public final NewUserOnboardingSuccessActivity activity;
    public final PageConfig pageConfig;


    public SuccessConfigCallback(NewUserOnboardingSuccessActivity activity, PageConfig pageConfig) {
        this.activity = activity;
        this.pageConfig = pageConfig;
    }

    public void onLoaded(String message, AdMaterialInfo response) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8233, this, message, response);
    }

    /**
     * Both arguments are Strings, so only their position keeps the error and the timestamp apart.
     */
    @Override
    public void onFailed(String error, String timestamp) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8236, this, error, timestamp);
    }

    @Override
    public void onSuccess(String message, Object data) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-8235, this, message, data);
    }
}
