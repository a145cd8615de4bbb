/*
 * Handles the reply to an AdApi request for a GuideAdLoader and keeps the loader, the Context and
 * the PageConfig given at construction. onSuccess, onFailed and onResponse each pass this and
 * their two arguments to a static call on A0e441261900a35f199a5577b926bef834f80ec68, which can
 * reach the three fields through this.
 */
package com.zalroro.ad.yzz.gudie;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;
import com.zalroro.ad.yzz.network.api.AdApi;
import com.zalroro.ad.yzz.network.model.Bidding;

public final class ConfigRequestCallback implements AdApi.Callback2 {
    public final Context context;
    public final PageConfig config;
    public final GuideAdLoader loader;

    public ConfigRequestCallback(GuideAdLoader guideAdLoader, Context context, PageConfig pageConfig) {
        this.loader = guideAdLoader;
        this.context = context;
        this.config = pageConfig;
    }

    @Override
    public void onSuccess(String str, Object obj) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13370, this, str, obj);
    }

    @Override
    public void onFailed(String str, String str2) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13375, this, str, str2);
    }

    /**
     * It takes a typed Bidding where onSuccess takes an Object.
     */
    public void onResponse(String str, Bidding bidding) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-13376, this, str, bidding);
    }
}
