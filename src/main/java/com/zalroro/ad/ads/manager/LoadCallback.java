/*
 * AdApi.Callback2 that captures the PageConfig and Context of a load. It forwards success, failure
 * and the two typed result callbacks to the dispatcher. onSuccess receives an untyped Object.
 * onResult (AdGroups) and onLoaded (AdConfig2) are extra overloads that carry specific response
 * types.
 */
package com.zalroro.ad.ads.manager;

import android.content.Context;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.innerconfig.model.PageConfig;
import com.zalroro.ad.yzz.network.api.AdApi;
import com.zalroro.ad.yzz.network.model.AdConfig2;
import com.zalroro.ad.yzz.network.model.AdGroups;

public final class LoadCallback implements AdApi.Callback2 {
    public final PageConfig pageConfig;
    public final Context context;

    public LoadCallback(PageConfig pageConfig, Context context) {
        this.pageConfig = pageConfig;
        this.context = context;
    }

    public void onResult(String str, AdGroups adGroups) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11927, this, str, adGroups);
    }

    public void onLoaded(String id, AdConfig2 adData) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-12094, this, id, adData);
    }

    /**
     * Receives two strings, and both go to the dispatcher unchanged.
     */
    @Override
    public void onFailed(String str, String str2) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11922, this, str, str2);
    }

    @Override
    public void onSuccess(String str, Object obj) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11921, this, str, obj);
    }
}
