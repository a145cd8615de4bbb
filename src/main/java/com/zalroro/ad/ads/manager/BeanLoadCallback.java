/*
 * PageDataStore.AdLoadListener that keeps a caller's AdBeanListListener. It forwards the error
 * callback (boxed code plus message) and the success callback (AdData2 list) to the dispatcher
 * with itself as receiver.
 */
package com.zalroro.ad.ads.manager;

import com.baidu.protect.sdk.A0e441261900a35f199a5577b926bef834f80ec68;
import com.zalroro.ad.yzz.adapter.nativead.AdData2;
import com.zalroro.ad.yzz.network.api.PageDataStore;

import java.util.List;

public final class BeanLoadCallback implements PageDataStore.AdLoadListener {
    /**
     * Final and assigned only in the constructor. The constructor does not check it for null.
     */
    public final AdCacheManager.AdBeanListListener listener;

    public BeanLoadCallback(AdCacheManager.AdBeanListListener adBeanListListener) {
        this.listener = adBeanListListener;
    }

    @Override
    public void loadAdError(int i, String str) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11976, this, Integer.valueOf(i), str);
    }

    @Override
    public void loadAdSuccess(List<AdData2> list) {
        A0e441261900a35f199a5577b926bef834f80ec68.v(-11975, this, list);
    }
}
