/*
 * RequestCallback bound to one AdRequestTask; each method passes its arguments, with this
 * instance, to a static call under its own constant.
 */
package com.zalroro.ad.yzz.adit;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.network.model.AdResponseData;
import com.zalroro.ad.yzz.network.request.callback.RequestCallback;

public class ForwardCallback implements RequestCallback {
    public final AdRequestTask task;

    public ForwardCallback(AdRequestTask task) {
        this.task = task;
    }

    /**
     * Implements the raw RequestCallback type, so response arrives as Object and must be cast
     * before it can be used as AdResponseData.
     */
    @Override
    public void onSuccess(String key, Object response) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15575, this, key, response);
    }

    @Override
    public void onFailed(String code, String submsg) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15576, this, code, submsg);
    }

    /**
     * Typed counterpart of onSuccess, taking the key and an AdResponseData.
     */
    public void forward(String key, AdResponseData data) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-15573, this, key, data);
    }
}
