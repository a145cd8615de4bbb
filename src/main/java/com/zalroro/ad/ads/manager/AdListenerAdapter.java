/*
 * Stateless PageDataStore.AdLoadListener that forwards both the error callback (code boxed as
 * Integer, plus message) and the success callback (an AdData2 list) to the dispatcher, with itself
 * as the receiver.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.adapter.nativead.AdData2;
import com.zalroro.ad.yzz.network.api.PageDataStore;

import java.util.List;

public final class AdListenerAdapter implements PageDataStore.AdLoadListener {
    @Override
    public void loadAdError(int i, String str) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11924, this, Integer.valueOf(i), str);
    }

    @Override
    public void loadAdSuccess(List<AdData2> list) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11923, this, list);
    }
}
