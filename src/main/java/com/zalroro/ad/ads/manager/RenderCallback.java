/*
 * Field-free Callback2 implementation. Success, failure and an AdGroups-typed render result each
 * forward the id and payload to the protection SDK, with this object as receiver.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.network.api.AdApi;
import com.zalroro.ad.yzz.network.model.AdGroups;

public final class RenderCallback implements AdApi.Callback2 {
    @Override
    public void onSuccess(String id, Object data) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11576, this, id, data);
    }

    @Override
    public void onFailed(String id, String error) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11573, this, id, error);
    }

    public void onRendered(String id, AdGroups groups) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11574, this, id, groups);
    }
}
