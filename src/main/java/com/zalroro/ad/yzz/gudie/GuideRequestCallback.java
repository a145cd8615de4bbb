/*
 * Receives the reply to an AdApi request for a GuideController, which is the only state it keeps.
 * onSuccess, onFailed and onResponse each pass this and their two arguments to a static call on
 * A0e441261900a35f199a5577b926bef834f80ec68. onResponse takes a typed Bidding where onSuccess
 * takes an Object.
 */
package com.zalroro.ad.yzz.gudie;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.network.api.AdApi;
import com.zalroro.ad.yzz.network.model.Bidding;

public final class GuideRequestCallback implements AdApi.Callback2 {
    public final GuideController controller;

    public GuideRequestCallback(GuideController guideController) {
        this.controller = guideController;
    }

    @Override
    public void onSuccess(String str, Object obj) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12916, this, str, obj);
    }

    @Override
    public void onFailed(String str, String str2) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12913, this, str, str2);
    }

    public void onResponse(String str, Bidding bidding) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12914, this, str, bidding);
    }
}
