/*
 * Adapts an AdItemsCallback to a ListCallbackForwarder fixed at construction. Each loaded AdData2
 * list goes to the protection SDK with this object as receiver, and its forwarder field in turn
 * leads to a SceneCallbackHolderV2.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.adapter.nativead.AdData2;

import java.util.List;

public final class ItemsCallbackForwarder implements AdManager2.AdItemsCallback {

    public final ListCallbackForwarder forwarder;

    public ItemsCallbackForwarder(ListCallbackForwarder forwarder) {
        this.forwarder = forwarder;
    }

    @Override
    public void onItemsLoaded(List<AdData2> list) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11563, this, list);
    }
}
