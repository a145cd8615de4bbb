/*
 * An AdListCallback bound to one SceneCallbackHolderV2, the same holder type AdManager2 queues in
 * pendingList. Each creative list it receives goes to the protection SDK with this forwarder as
 * receiver.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.network.model.AdCreative;

import java.util.List;

public final class ListCallbackForwarder implements AdManager2.AdListCallback {
    public final SceneCallbackHolderV2 holder;

    public ListCallbackForwarder(SceneCallbackHolderV2 holder) {
        this.holder = holder;
    }

    @Override
    public void onAdsLoaded(List<AdCreative> list) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11558, this, list);
    }
}
