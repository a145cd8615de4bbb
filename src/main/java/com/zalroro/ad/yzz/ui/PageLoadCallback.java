/*
 * Request callback that holds an ActionClickListener rather than an activity; the onboarding
 * activity can be reached through that listener's final field. The two interface callbacks and the
 * AdConfig-typed onLoaded pass their arguments, with this callback, to a static call on the
 * imported class.
 */
package com.zalroro.ad.yzz.ui;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.network.api.callback.RequestCallback;
import com.zalroro.ad.yzz.network.model.entity.AdConfig;

public class PageLoadCallback implements RequestCallback {
    public final ActionClickListener listener;

    public PageLoadCallback(ActionClickListener listener) {
        this.listener = listener;
    }

    public void onLoaded(String message, AdConfig response) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9166, this, message, response);
    }

    @Override
    public void onFailed(String errorMessage, String timestamp) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9165, this, errorMessage, timestamp);
    }

    @Override
    public void onSuccess(String message, Object data) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-9168, this, message, data);
    }
}
